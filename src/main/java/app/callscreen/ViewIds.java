package app.callscreen;

import com.pj.remotecontrol.mouseapp.R;

/** The ids of the call-screen module's views that its Java bindings look up. */
public final class ViewIds {
    public static final int btn_end_call = R.id.btn_end_call;
    public static final int imageView17 = R.id.imageView17;
    public static final int imageView32 = R.id.imageView32;
    public static final int iv_keypad_0 = R.id.iv_keypad_0;
    public static final int iv_keypad_1 = R.id.iv_keypad_1;
    public static final int iv_keypad_2 = R.id.iv_keypad_2;
    public static final int iv_keypad_3 = R.id.iv_keypad_3;
    public static final int iv_keypad_4 = R.id.iv_keypad_4;
    public static final int iv_keypad_5 = R.id.iv_keypad_5;
    public static final int iv_keypad_6 = R.id.iv_keypad_6;
    public static final int iv_keypad_7 = R.id.iv_keypad_7;
    public static final int iv_keypad_8 = R.id.iv_keypad_8;
    public static final int iv_keypad_9 = R.id.iv_keypad_9;
    public static final int iv_keypad_square = R.id.iv_keypad_square;
    public static final int iv_keypad_star = R.id.iv_keypad_star;
    public static final int tv_hide_keypad = R.id.tv_hide_keypad;
    public static final int imageView12 = R.id.imageView12;
    public static final int imageView13 = R.id.imageView13;
    public static final int routeCaptionBottomSheet = R.id.routeCaptionBottomSheet;
    public static final int textView5 = R.id.textView5;
    public static final int textView7 = R.id.textView7;
    public static final int tv_continue = R.id.tv_continue;

    private ViewIds() {}
}
