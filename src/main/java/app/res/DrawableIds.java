/*
 * Declares named integer identifiers for drawable entries as public static final int fields that
 * callers read by name, such as DrawableIds.mtrl_ic_error, instead of writing raw numbers. Most
 * fields get a hexadecimal literal where they are declared. Six fields in the mn_barcode_ group
 * are declared without a value and are set once by the static block at the end of the class. Every
 * value begins with 0x7f08, and values strictly rise in the alphabetical order of the names, so no
 * two fields share a value. The runs of values have gaps between them.
 */
package app.res;

/**
 * Being abstract, the class cannot be created with new, and all of its members are static, so
 * callers never need an instance. Fields with a literal initializer are compile-time constants,
 * and javac copies their values into the classes that use them. If one of those values is changed,
 * every class that refers to it must be recompiled, or it keeps the old number.
 */
public abstract class DrawableIds {
    /**
     * The abc_ run, from here to abc_vector_test, is contiguous: 79 entries running from
     * 0x7f080032 to 0x7f080080 with no gaps. A value placed between two entries of this run would
     * collide with an existing one, and strict ordering would be lost.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080032;
    public static final int abc_action_bar_item_background_material = 0x7f080033;
    public static final int abc_btn_borderless_material = 0x7f080034;
    public static final int abc_btn_check_material = 0x7f080035;
    /**
     * Each _anim variant sits one above its base entry: 0x7f080035 for abc_btn_check_material and
     * 0x7f080036 here. This is the same alphabetical-by-value rule that holds for the whole class.
     */
    public static final int abc_btn_check_material_anim = 0x7f080036;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080037;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080038;
    public static final int abc_btn_colored_material = 0x7f080039;
    public static final int abc_btn_default_mtrl_shape = 0x7f08003a;
    public static final int abc_btn_radio_material = 0x7f08003b;
    public static final int abc_btn_radio_material_anim = 0x7f08003c;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08003d;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f08003e;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f08003f;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080040;
    public static final int abc_cab_background_internal_bg = 0x7f080041;
    public static final int abc_cab_background_top_material = 0x7f080042;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080043;
    public static final int abc_control_background_material = 0x7f080044;
    public static final int abc_dialog_material_background = 0x7f080045;
    public static final int abc_edit_text_material = 0x7f080046;
    public static final int abc_ic_ab_back_material = 0x7f080047;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080048;
    public static final int abc_ic_clear_material = 0x7f080049;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08004a;
    public static final int abc_ic_go_search_api_material = 0x7f08004b;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08004c;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08004d;
    public static final int abc_ic_menu_overflow_material = 0x7f08004e;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08004f;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080050;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080051;
    public static final int abc_ic_search_api_material = 0x7f080052;
    public static final int abc_ic_voice_search_api_material = 0x7f080053;
    public static final int abc_item_background_holo_dark = 0x7f080054;
    public static final int abc_item_background_holo_light = 0x7f080055;
    public static final int abc_list_divider_material = 0x7f080056;
    public static final int abc_list_divider_mtrl_alpha = 0x7f080057;
    public static final int abc_list_focused_holo = 0x7f080058;
    public static final int abc_list_longpressed_holo = 0x7f080059;
    public static final int abc_list_pressed_holo_dark = 0x7f08005a;
    public static final int abc_list_pressed_holo_light = 0x7f08005b;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f08005c;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f08005d;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f08005e;
    public static final int abc_list_selector_disabled_holo_light = 0x7f08005f;
    public static final int abc_list_selector_holo_dark = 0x7f080060;
    public static final int abc_list_selector_holo_light = 0x7f080061;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080062;
    public static final int abc_popup_background_mtrl_mult = 0x7f080063;
    public static final int abc_ratingbar_indicator_material = 0x7f080064;
    public static final int abc_ratingbar_material = 0x7f080065;
    public static final int abc_ratingbar_small_material = 0x7f080066;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080067;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080068;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080069;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08006a;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f08006b;
    public static final int abc_seekbar_thumb_material = 0x7f08006c;
    public static final int abc_seekbar_tick_mark_material = 0x7f08006d;
    public static final int abc_seekbar_track_material = 0x7f08006e;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f08006f;
    public static final int abc_spinner_textfield_background_material = 0x7f080070;
    public static final int abc_star_black_48dp = 0x7f080071;
    public static final int abc_star_half_black_48dp = 0x7f080072;
    public static final int abc_switch_thumb_material = 0x7f080073;
    public static final int abc_switch_track_mtrl_alpha = 0x7f080074;
    public static final int abc_tab_indicator_material = 0x7f080075;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f080076;
    public static final int abc_text_cursor_material = 0x7f080077;
    public static final int abc_text_select_handle_left_mtrl = 0x7f080078;
    public static final int abc_text_select_handle_middle_mtrl = 0x7f080079;
    public static final int abc_text_select_handle_right_mtrl = 0x7f08007a;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f08007b;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f08007c;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f08007d;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08007e;
    public static final int abc_textfield_search_material = 0x7f08007f;
    public static final int abc_vector_test = 0x7f080080;
    /**
     * The values jump here from 0x7f080080 to 0x7f0800c8, a gap of 72, and no field in the class
     * uses the skipped values. Callers therefore cannot find a neighbouring entry by adding one to
     * an id. They must use the named field.
     */
    public static final int avd_hide_password = 0x7f0800c8;
    public static final int avd_show_password = 0x7f0800c9;
    public static final int btn_checkbox_checked_mtrl = 0x7f0800cf;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800d0;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f0800d1;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800d2;
    /**
     * The btn_radio_ values continue the order after a gap:
     * btn_checkbox_unchecked_to_checked_mtrl_animation is 0x7f0800d2, and this entry is
     * 0x7f0800db.
     */
    public static final int btn_radio_off_mtrl = 0x7f0800db;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800dc;
    public static final int btn_radio_on_mtrl = 0x7f0800dd;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800de;
    public static final int button_rect_normal = 0x7f0800df;
    public static final int common_full_open_on_phone = 0x7f0800e1;
    public static final int common_google_signin_btn_icon_dark = 0x7f0800e2;
    public static final int common_google_signin_btn_icon_dark_focused = 0x7f0800e3;
    public static final int common_google_signin_btn_icon_dark_normal = 0x7f0800e4;
    public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f0800e5;
    public static final int common_google_signin_btn_icon_disabled = 0x7f0800e6;
    public static final int common_google_signin_btn_icon_light = 0x7f0800e7;
    public static final int common_google_signin_btn_icon_light_focused = 0x7f0800e8;
    public static final int common_google_signin_btn_icon_light_normal = 0x7f0800e9;
    public static final int common_google_signin_btn_icon_light_normal_background = 0x7f0800ea;
    public static final int common_google_signin_btn_text_dark = 0x7f0800eb;
    public static final int common_google_signin_btn_text_dark_focused = 0x7f0800ec;
    public static final int common_google_signin_btn_text_dark_normal = 0x7f0800ed;
    public static final int common_google_signin_btn_text_dark_normal_background = 0x7f0800ee;
    public static final int common_google_signin_btn_text_disabled = 0x7f0800ef;
    public static final int common_google_signin_btn_text_light = 0x7f0800f0;
    public static final int common_google_signin_btn_text_light_focused = 0x7f0800f1;
    public static final int common_google_signin_btn_text_light_normal = 0x7f0800f2;
    public static final int common_google_signin_btn_text_light_normal_background = 0x7f0800f3;
    public static final int design_fab_background = 0x7f0800f4;
    public static final int design_ic_visibility = 0x7f0800f5;
    public static final int design_ic_visibility_off = 0x7f0800f6;
    public static final int design_password_eye = 0x7f0800f7;
    public static final int design_snackbar_background = 0x7f0800f8;
    public static final int dot_background = 0x7f0800fa;
    /**
     * The two googleg_ entries are adjacent to each other, but they sit well above dot_background,
     * which is 0x7f0800fa. That shows again that gaps appear between name groups.
     */
    public static final int googleg_disabled_color_18 = 0x7f08014d;
    public static final int googleg_standard_color_18 = 0x7f08014e;
    /**
     * The ic_ entries do not form one contiguous block. 0x7f08016e is followed by 0x7f080170, and
     * the run breaks again before ic_keyboard_black_24dp at 0x7f08017d and before
     * ic_search_black_24 at 0x7f08018d.
     */
    public static final int ic_arrow_back_black_24 = 0x7f08016e;
    public static final int ic_call_answer = 0x7f080170;
    public static final int ic_call_answer_low = 0x7f080171;
    public static final int ic_call_answer_video = 0x7f080172;
    public static final int ic_call_answer_video_low = 0x7f080173;
    public static final int ic_call_decline = 0x7f080174;
    public static final int ic_call_decline_low = 0x7f080175;
    public static final int ic_clear_black_24 = 0x7f080176;
    public static final int ic_clock_black_24dp = 0x7f080177;
    public static final int ic_keyboard_black_24dp = 0x7f08017d;
    public static final int ic_m3_chip_check = 0x7f08017f;
    public static final int ic_m3_chip_checked_circle = 0x7f080180;
    public static final int ic_m3_chip_close = 0x7f080181;
    public static final int ic_mtrl_checked_circle = 0x7f080182;
    public static final int ic_mtrl_chip_checked_black = 0x7f080183;
    public static final int ic_mtrl_chip_checked_circle = 0x7f080184;
    public static final int ic_mtrl_chip_close_circle = 0x7f080185;
    public static final int ic_search_black_24 = 0x7f08018d;
    public static final int indeterminate_static = 0x7f0801b0;
    /**
     * From m3_avd_hide_password through material_ic_menu_arrow_up_black_24dp, the 21 entries are
     * contiguous, 0x7f0801b2 to 0x7f0801c6. The m3_ names sort before the material_ names, and
     * their values follow that sort.
     */
    public static final int m3_avd_hide_password = 0x7f0801b2;
    public static final int m3_avd_show_password = 0x7f0801b3;
    public static final int m3_bottom_sheet_drag_handle = 0x7f0801b4;
    public static final int m3_password_eye = 0x7f0801b5;
    public static final int m3_popupmenu_background_overlay = 0x7f0801b6;
    public static final int m3_radiobutton_ripple = 0x7f0801b7;
    public static final int m3_selection_control_ripple = 0x7f0801b8;
    public static final int m3_tabs_background = 0x7f0801b9;
    public static final int m3_tabs_line_indicator = 0x7f0801ba;
    public static final int m3_tabs_rounded_line_indicator = 0x7f0801bb;
    public static final int m3_tabs_transparent_background = 0x7f0801bc;
    public static final int material_cursor_drawable = 0x7f0801bd;
    public static final int material_ic_calendar_black_24dp = 0x7f0801be;
    public static final int material_ic_clear_black_24dp = 0x7f0801bf;
    public static final int material_ic_edit_black_24dp = 0x7f0801c0;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0801c1;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0801c2;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0801c3;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0801c4;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0801c5;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0801c6;
    public static final int mn_barcode_bg_category_unselected = 0x7f080261;
    public static final int mn_barcode_bg_scan_button = 0x7f080262;
    public static final int mn_barcode_bottom_bg = 0x7f080263;
    public static final int mn_barcode_dot_grey = 0x7f080264;
    public static final int mn_barcode_ic_back = 0x7f080265;
    public static final int mn_barcode_ic_contact = 0x7f080266;
    /**
     * This field is a blank final. The static block gives it 0x7f080267, which lies between
     * mn_barcode_ic_contact (0x7f080266) and mn_barcode_ic_download (0x7f080268). Because it is
     * not a constant expression, it cannot be used as a switch case label or an annotation value.
     * Any use of it reads the field at run time, which starts initialization of this class.
     */
    public static final int mn_barcode_ic_contact_mirrored;
    public static final int mn_barcode_ic_download = 0x7f080268;
    public static final int mn_barcode_ic_download_mirrored = 0x7f080269;
    /**
     * This field is also assigned in the static block, to 0x7f08026a, between
     * mn_barcode_ic_download_mirrored (0x7f080269) and mn_barcode_ic_share (0x7f08026b). Java
     * requires each blank static final to be assigned exactly once before the class finishes
     * initializing. Deleting its line in the static block, or assigning it twice, is a compile
     * error.
     */
    public static final int mn_barcode_ic_phone;
    public static final int mn_barcode_ic_share = 0x7f08026b;
    public static final int mn_barcode_ic_share_mirrored = 0x7f08026c;
    public static final int mn_barcode_ic_text;
    public static final int mn_barcode_ic_text_mirrored;
    public static final int mn_barcode_ic_web;
    public static final int mn_barcode_ic_wifi;
    public static final int mn_barcode_img_camera = 0x7f080271;
    public static final int mn_barcode_img_gallery = 0x7f080272;
    public static final int mn_barcode_img_select_ellipse = 0x7f080273;
    public static final int mn_barcode_ripple_bg_oval_black = 0x7f080274;
    public static final int mn_barcode_ripple_rectangular = 0x7f080275;
    public static final int mn_barcode_ripple_select_camera = 0x7f080276;
    public static final int mn_barcode_ripple_select_gallery = 0x7f080277;
    /**
     * The mn_ob_ entry stands alone. Its value, 0x7f0802d2, is 91 above the last mn_barcode_
     * value, 0x7f080277.
     */
    public static final int mn_ob_default_back_ic = 0x7f0802d2;
    /**
     * The mtrl_ entries through mtrl_tabs_default_indicator, together with the navigation_ and
     * notification_ entries after them, are one contiguous run. It starts at 0x7f0802e7 and ends
     * at notify_panel_notification_icon_bg, 0x7f080319, which is 51 values.
     */
    public static final int mtrl_bottomsheet_drag_handle = 0x7f0802e7;
    public static final int mtrl_checkbox_button = 0x7f0802e8;
    public static final int mtrl_checkbox_button_checked_unchecked = 0x7f0802e9;
    public static final int mtrl_checkbox_button_icon = 0x7f0802ea;
    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f0802eb;
    public static final int mtrl_checkbox_button_icon_checked_unchecked = 0x7f0802ec;
    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f0802ed;
    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f0802ee;
    public static final int mtrl_checkbox_button_icon_unchecked_checked = 0x7f0802ef;
    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f0802f0;
    public static final int mtrl_checkbox_button_unchecked_checked = 0x7f0802f1;
    public static final int mtrl_dialog_background = 0x7f0802f2;
    public static final int mtrl_dropdown_arrow = 0x7f0802f3;
    public static final int mtrl_ic_arrow_drop_down = 0x7f0802f4;
    public static final int mtrl_ic_arrow_drop_up = 0x7f0802f5;
    public static final int mtrl_ic_cancel = 0x7f0802f6;
    public static final int mtrl_ic_check_mark = 0x7f0802f7;
    public static final int mtrl_ic_checkbox_checked = 0x7f0802f8;
    public static final int mtrl_ic_checkbox_unchecked = 0x7f0802f9;
    public static final int mtrl_ic_error = 0x7f0802fa;
    public static final int mtrl_ic_indeterminate = 0x7f0802fb;
    public static final int mtrl_navigation_bar_item_background = 0x7f0802fc;
    public static final int mtrl_popupmenu_background = 0x7f0802fd;
    public static final int mtrl_popupmenu_background_overlay = 0x7f0802fe;
    /**
     * The mtrl_switch_thumb_ names sort with _checked before _checked_pressed and before _pressed,
     * so the values rise from 0x7f0802ff to 0x7f080308 in that order.
     */
    public static final int mtrl_switch_thumb = 0x7f0802ff;
    public static final int mtrl_switch_thumb_checked = 0x7f080300;
    public static final int mtrl_switch_thumb_checked_pressed = 0x7f080301;
    public static final int mtrl_switch_thumb_checked_unchecked = 0x7f080302;
    public static final int mtrl_switch_thumb_pressed = 0x7f080303;
    public static final int mtrl_switch_thumb_pressed_checked = 0x7f080304;
    public static final int mtrl_switch_thumb_pressed_unchecked = 0x7f080305;
    public static final int mtrl_switch_thumb_unchecked = 0x7f080306;
    public static final int mtrl_switch_thumb_unchecked_checked = 0x7f080307;
    public static final int mtrl_switch_thumb_unchecked_pressed = 0x7f080308;
    public static final int mtrl_switch_track = 0x7f080309;
    public static final int mtrl_switch_track_decoration = 0x7f08030a;
    public static final int mtrl_tabs_default_indicator = 0x7f08030b;
    public static final int navigation_empty_icon = 0x7f08030c;
    /**
     * The notification_bg_low entries at 0x7f08030f through 0x7f080311 come before
     * notification_bg_normal at 0x7f080312, because "low" sorts before "normal".
     */
    public static final int notification_action_background = 0x7f08030d;
    public static final int notification_bg = 0x7f08030e;
    public static final int notification_bg_low = 0x7f08030f;
    public static final int notification_bg_low_normal = 0x7f080310;
    public static final int notification_bg_low_pressed = 0x7f080311;
    public static final int notification_bg_normal = 0x7f080312;
    public static final int notification_bg_normal_pressed = 0x7f080313;
    public static final int notification_icon_background = 0x7f080314;
    public static final int notification_oversize_large_icon_bg = 0x7f080315;
    public static final int notification_template_icon_bg = 0x7f080316;
    public static final int notification_template_icon_low_bg = 0x7f080317;
    public static final int notification_tile_bg = 0x7f080318;
    public static final int notify_panel_notification_icon_bg = 0x7f080319;
    /**
     * The quickie_ and qw_ entries are two adjacent runs, 0x7f08031c to 0x7f08031f and 0x7f080320
     * to 0x7f080322. The values 0x7f08031a and 0x7f08031b, just after
     * notify_panel_notification_icon_bg, are not used by any field.
     */
    public static final int quickie_bg_round = 0x7f08031c;
    public static final int quickie_ic_close = 0x7f08031d;
    public static final int quickie_ic_qrcode = 0x7f08031e;
    public static final int quickie_ic_torch = 0x7f08031f;
    public static final int qw_cmn_adchoices = 0x7f080320;
    public static final int qw_cmn_btn_download_banner = 0x7f080321;
    public static final int qw_cmn_btn_download_native = 0x7f080322;
    public static final int spring_dot_background = 0x7f080328;
    public static final int spring_dot_stroke_background = 0x7f080329;
    /**
     * The test_, tooltip_ and worm_ groups each follow a gap: 0x7f080329 to 0x7f080333, then
     * 0x7f080335 to 0x7f08038e.
     */
    public static final int test_level_drawable = 0x7f080333;
    public static final int tooltip_frame_dark = 0x7f080334;
    public static final int tooltip_frame_light = 0x7f080335;
    /**
     * The worm_dot_ pair holds the two largest values in the class, 0x7f08038e and 0x7f08038f. A
     * new name that sorts after them would need a value above 0x7f08038f to keep the order.
     */
    public static final int worm_dot_background = 0x7f08038e;
    public static final int worm_dot_stroke_background = 0x7f08038f;

    // Assigned at class initialization, so these are not compile-time constants.
    static {
        // The JVM runs these assignments once, in textual order, when DrawableIds is first
        // initialized. Reading any of the six fields earlier than that, for example from another
        // class's static initializer during a circular initialization, would see 0. Each value
        // here must match the slot between its alphabetical neighbours above, or the strictly
        // rising order of the class breaks.
        mn_barcode_ic_contact_mirrored = 0x7f080267;
        mn_barcode_ic_phone = 0x7f08026a;
        mn_barcode_ic_text = 0x7f08026d;
        mn_barcode_ic_text_mirrored = 0x7f08026e;
        mn_barcode_ic_web = 0x7f08026f;
        // This is the last of the six blank finals. After this line, every field in the class has
        // a non-zero value that differs from all the others.
        mn_barcode_ic_wifi = 0x7f080270;
    }
}
