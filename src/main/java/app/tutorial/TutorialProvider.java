/*
 * Maps each tutorial type to its two-page popup content and selects one through an index stored in
 * TutorialPrefs. The table is built once when the class loads. getTutorial reads the index, turns
 * it into a TutorialType by enum order, and looks that type up in the table.
 */
package app.tutorial;

import android.content.Context;

import com.pj.remotecontrol.mouseapp.R;

import java.util.Map;

import app.prefs.TutorialPrefs;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class TutorialProvider {
    public static final TutorialProvider instance = new TutorialProvider();
    /**
     * Each entry pairs a type with a pager of two pages, and each page holds an image, a title and
     * a subtitle resource id.
     */
    private static final Map tutorials = MapsKt.mapOf(new Pair[]{TuplesKt.to(TutorialType.REMOTE_CONTROL, new TutorialPopupPagerViewData(TutorialType.REMOTE_CONTROL, CollectionsKt.listOf(new TutorialViewData[]{new TutorialViewData(R.drawable.tut_remote_control1, R.string.tut_remote_control_title1, R.string.tut_remote_control_subtitle1), new TutorialViewData(R.drawable.tut_remote_control2, R.string.tut_remote_control_title2, R.string.tut_remote_control_subtitle2)}))), TuplesKt.to(TutorialType.CALL_SCREEN, new TutorialPopupPagerViewData(TutorialType.CALL_SCREEN, CollectionsKt.listOf(new TutorialViewData[]{new TutorialViewData(R.drawable.tut_call_screen1, R.string.tut_call_screen_title1, R.string.tut_call_screen_subtitle1), new TutorialViewData(R.drawable.tut_call_screen2, R.string.tut_call_screen_title2, R.string.tut_call_screen_subtitle2)}))), TuplesKt.to(TutorialType.QR_READER, new TutorialPopupPagerViewData(TutorialType.QR_READER, CollectionsKt.listOf(new TutorialViewData[]{new TutorialViewData(R.drawable.tut_qr_reader1, R.string.tut_qr_reader_title1, R.string.tut_qr_reader_subtitle1), new TutorialViewData(R.drawable.tut_qr_reader2, R.string.tut_qr_reader_title2, R.string.tut_qr_reader_subtitle2)})))});

    private TutorialProvider() {
    }

    /**
     * Returns null for a null context and for any exception. For example, a stored index of 3
     * exceeds the three entries, and the resulting IndexOutOfBoundsException is caught. The index
     * follows enum declaration order, not the code field.
     */
    public final TutorialPopupPagerViewData getTutorial(Context context) {
        try {
            if (context == null) {
                return null;
            } else {
                return (TutorialPopupPagerViewData) tutorials.get(TutorialType.getEntries().get(TutorialPrefs.instance.getSelectedIndex(context)));
            }
        } catch (Exception e) {
            return null;
        }
    }
}
