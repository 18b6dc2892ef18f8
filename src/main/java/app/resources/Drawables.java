/*
 * Holds named int constants, one per static final field, which other code reads by name; nothing
 * here computes with them. Most fields get a literal initializer and so are compile-time
 * constants, while nine are blank finals assigned in the static block at the end, which runs once
 * when the class is initialized. Names are declared in alphabetical order, and the values rise
 * with that same order, mostly in consecutive runs separated by gaps. There are no instance
 * members, so the class works purely as a namespace for these values.
 */
package app.resources;

/**
 * Marked abstract although it declares no abstract methods, so new Drawables() is rejected by the
 * compiler while a subclass would still be allowed; with only static fields, callers read values
 * as Drawables.name and never need an instance.
 */
public abstract class Drawables {
    /**
     * Values from here up to 2131230848 form one unbroken run: 2131230770 to 2131230848 is 78
     * steps of 1, giving 79 fields with no repeats. Because each initializer is a literal
     * constant, javac copies the number into every class that reads it, so changing one here has
     * no effect on already compiled readers until they are rebuilt too.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230770;
    public static final int abc_action_bar_item_background_material = 2131230771;
    public static final int abc_btn_borderless_material = 2131230772;
    public static final int abc_btn_check_material = 2131230773;
    public static final int abc_btn_check_material_anim = 2131230774;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230775;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230776;
    public static final int abc_btn_colored_material = 2131230777;
    public static final int abc_btn_default_mtrl_shape = 2131230778;
    public static final int abc_btn_radio_material = 2131230779;
    public static final int abc_btn_radio_material_anim = 2131230780;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230781;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230782;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230783;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230784;
    public static final int abc_cab_background_internal_bg = 2131230785;
    public static final int abc_cab_background_top_material = 2131230786;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230787;
    public static final int abc_control_background_material = 2131230788;
    public static final int abc_dialog_material_background = 2131230789;
    public static final int abc_edit_text_material = 2131230790;
    public static final int abc_ic_ab_back_material = 2131230791;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230792;
    public static final int abc_ic_clear_material = 2131230793;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230794;
    public static final int abc_ic_go_search_api_material = 2131230795;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230796;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230797;
    public static final int abc_ic_menu_overflow_material = 2131230798;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230799;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230800;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230801;
    public static final int abc_ic_search_api_material = 2131230802;
    public static final int abc_ic_voice_search_api_material = 2131230803;
    public static final int abc_item_background_holo_dark = 2131230804;
    public static final int abc_item_background_holo_light = 2131230805;
    public static final int abc_list_divider_material = 2131230806;
    public static final int abc_list_divider_mtrl_alpha = 2131230807;
    public static final int abc_list_focused_holo = 2131230808;
    public static final int abc_list_longpressed_holo = 2131230809;
    public static final int abc_list_pressed_holo_dark = 2131230810;
    public static final int abc_list_pressed_holo_light = 2131230811;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230812;
    public static final int abc_list_selector_background_transition_holo_light = 2131230813;
    public static final int abc_list_selector_disabled_holo_dark = 2131230814;
    public static final int abc_list_selector_disabled_holo_light = 2131230815;
    public static final int abc_list_selector_holo_dark = 2131230816;
    public static final int abc_list_selector_holo_light = 2131230817;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230818;
    public static final int abc_popup_background_mtrl_mult = 2131230819;
    public static final int abc_ratingbar_indicator_material = 2131230820;
    public static final int abc_ratingbar_material = 2131230821;
    public static final int abc_ratingbar_small_material = 2131230822;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230823;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230824;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230825;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230826;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230827;
    public static final int abc_seekbar_thumb_material = 2131230828;
    public static final int abc_seekbar_tick_mark_material = 2131230829;
    public static final int abc_seekbar_track_material = 2131230830;
    public static final int abc_spinner_mtrl_am_alpha = 2131230831;
    public static final int abc_spinner_textfield_background_material = 2131230832;
    public static final int abc_star_black_48dp = 2131230833;
    public static final int abc_star_half_black_48dp = 2131230834;
    public static final int abc_switch_thumb_material = 2131230835;
    public static final int abc_switch_track_mtrl_alpha = 2131230836;
    public static final int abc_tab_indicator_material = 2131230837;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230838;
    public static final int abc_text_cursor_material = 2131230839;
    public static final int abc_text_select_handle_left_mtrl = 2131230840;
    public static final int abc_text_select_handle_middle_mtrl = 2131230841;
    public static final int abc_text_select_handle_right_mtrl = 2131230842;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230843;
    public static final int abc_textfield_default_mtrl_alpha = 2131230844;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230845;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230846;
    public static final int abc_textfield_search_material = 2131230847;
    public static final int abc_vector_test = 2131230848;
    /**
     * The sequence jumps here from 2131230848 to 2131230920, a gap of 72, then climbs by 1 to
     * 2131230921; gaps like this leave numbers unused but never break the rule that each value is
     * larger than the one declared above it.
     */
    public static final int avd_hide_password = 2131230920;
    public static final int avd_show_password = 2131230921;
    /**
     * Two four-field runs follow, 2131230927 to 2131230930 and, after a gap of 9, 2131230939 to
     * 2131230942; since each field holds its own distinct number, code comparing these ints tells
     * every entry apart, whereas reusing a number already taken would make two names compare
     * equal.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230927;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230928;
    public static final int btn_checkbox_unchecked_mtrl = 2131230929;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230930;
    public static final int btn_radio_off_mtrl = 2131230939;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230940;
    public static final int btn_radio_on_mtrl = 2131230941;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230942;
    public static final int button_rect_normal = 2131230943;
    /**
     * Skipping 2131230944, a run starts here that climbs by 1 through the rest of this prefix and
     * straight on into the next group, so from 2131230945 to 2131230968 there are 24 values
     * without a gap.
     */
    public static final int common_full_open_on_phone = 2131230945;
    public static final int common_google_signin_btn_icon_dark = 2131230946;
    public static final int common_google_signin_btn_icon_dark_focused = 2131230947;
    public static final int common_google_signin_btn_icon_dark_normal = 2131230948;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131230949;
    public static final int common_google_signin_btn_icon_disabled = 2131230950;
    public static final int common_google_signin_btn_icon_light = 2131230951;
    public static final int common_google_signin_btn_icon_light_focused = 2131230952;
    public static final int common_google_signin_btn_icon_light_normal = 2131230953;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131230954;
    public static final int common_google_signin_btn_text_dark = 2131230955;
    public static final int common_google_signin_btn_text_dark_focused = 2131230956;
    public static final int common_google_signin_btn_text_dark_normal = 2131230957;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131230958;
    public static final int common_google_signin_btn_text_disabled = 2131230959;
    public static final int common_google_signin_btn_text_light = 2131230960;
    public static final int common_google_signin_btn_text_light_focused = 2131230961;
    public static final int common_google_signin_btn_text_light_normal = 2131230962;
    public static final int common_google_signin_btn_text_light_normal_background = 2131230963;
    public static final int design_fab_background = 2131230964;
    public static final int design_ic_visibility = 2131230965;
    public static final int design_ic_visibility_off = 2131230966;
    public static final int design_password_eye = 2131230967;
    public static final int design_snackbar_background = 2131230968;
    public static final int dot_background = 2131230970;
    /**
     * 2131231053 follows 2131230970 directly above, a jump of 83, the widest so far; it and the
     * next field are the only two in their run, sitting 1 apart.
     */
    public static final int googleg_disabled_color_18 = 2131231053;
    public static final int googleg_standard_color_18 = 2131231054;
    /**
     * The values here move in small hops: 2131231086, then 2131231088 to 2131231095 as eight
     * consecutive fields, then 2131231101, then 2131231103 to 2131231109 as another seven; all
     * stay strictly increasing.
     */
    public static final int ic_arrow_back_black_24 = 2131231086;
    public static final int ic_call_answer = 2131231088;
    public static final int ic_call_answer_low = 2131231089;
    public static final int ic_call_answer_video = 2131231090;
    public static final int ic_call_answer_video_low = 2131231091;
    public static final int ic_call_decline = 2131231092;
    public static final int ic_call_decline_low = 2131231093;
    public static final int ic_clear_black_24 = 2131231094;
    public static final int ic_clock_black_24dp = 2131231095;
    public static final int ic_keyboard_black_24dp = 2131231101;
    public static final int ic_m3_chip_check = 2131231103;
    public static final int ic_m3_chip_checked_circle = 2131231104;
    public static final int ic_m3_chip_close = 2131231105;
    public static final int ic_mtrl_checked_circle = 2131231106;
    public static final int ic_mtrl_chip_checked_black = 2131231107;
    public static final int ic_mtrl_chip_checked_circle = 2131231108;
    public static final int ic_mtrl_chip_close_circle = 2131231109;
    /**
     * After 2131231117 the next value, 2131231152, is 35 higher; the field right after it skips
     * one number again, landing on 2131231154.
     */
    public static final int ic_search_black_24 = 2131231117;
    public static final int indeterminate_static = 2131231152;
    /**
     * A run of 21 consecutive values starts here, from 2131231154 to 2131231174, so each field in
     * it is exactly 1 more than the one above.
     */
    public static final int m3_avd_hide_password = 2131231154;
    public static final int m3_avd_show_password = 2131231155;
    public static final int m3_bottom_sheet_drag_handle = 2131231156;
    public static final int m3_password_eye = 2131231157;
    public static final int m3_popupmenu_background_overlay = 2131231158;
    public static final int m3_radiobutton_ripple = 2131231159;
    public static final int m3_selection_control_ripple = 2131231160;
    public static final int m3_tabs_background = 2131231161;
    public static final int m3_tabs_line_indicator = 2131231162;
    public static final int m3_tabs_rounded_line_indicator = 2131231163;
    public static final int m3_tabs_transparent_background = 2131231164;
    public static final int material_cursor_drawable = 2131231165;
    public static final int material_ic_calendar_black_24dp = 2131231166;
    public static final int material_ic_clear_black_24dp = 2131231167;
    public static final int material_ic_edit_black_24dp = 2131231168;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231169;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231170;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231171;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231172;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231173;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231174;
    /**
     * The next value jumps by 239, from 2131231174 to 2131231413. From here on, literal fields are
     * mixed with blank finals, yet counting the static-block assignments the numbers stay
     * consecutive: 2131231413, then 2131231414 for the blank final below, then 2131231415 and
     * 2131231416.
     */
    public static final int mn_exit_btn_exit = 2131231413;
    /**
     * No initializer here, so this is a blank final that Java requires the static block to assign
     * exactly once. Unlike the literal fields it is not a compile-time constant: readers fetch it
     * at run time, which first initializes the class, and it cannot serve as a switch case label
     * or an annotation argument.
     */
    public static final int mn_exit_btn_stay;
    public static final int mn_exit_mobcraze_img_popup = 2131231415;
    public static final int mn_exit_mobcraze_popup_top = 2131231416;
    public static final int mn_mobcraze_ad_action_btn_bg = 2131231417;
    public static final int mn_mobcraze_ad_attribution_bg = 2131231418;
    /**
     * 2131231442 follows 2131231418, a gap of 24, and from here the numbers climb by 1 through the
     * entries of the next prefix.
     */
    public static final int mn_ob_default_back_ic = 2131231442;
    public static final int mn_rate_mobcraze_bg_confirm = 2131231443;
    public static final int mn_rate_mobcraze_bg_popup_result = 2131231444;
    public static final int mn_rate_mobcraze_bg_popup_short = 2131231445;
    public static final int mn_rate_mobcraze_btn_blue = 2131231446;
    public static final int mn_rate_mobcraze_ic_close = 2131231447;
    public static final int mn_rate_mobcraze_img1_5star = 2131231448;
    public static final int mn_rate_mobcraze_img2_5star = 2131231449;
    /**
     * These six blank finals receive 2131231450 through 2131231455 in the static block, exactly
     * the six numbers between 2131231449 above and 2131231456 below, so the ascending order holds
     * once class initialization has run.
     */
    public static final int mn_rate_mobcraze_img_popup1;
    public static final int mn_rate_mobcraze_img_popup2;
    public static final int mn_rate_mobcraze_img_popup3;
    public static final int mn_rate_mobcraze_img_popup4;
    public static final int mn_rate_mobcraze_img_popup5;
    public static final int mn_rate_mobcraze_img_popup6;
    public static final int mn_rate_mobcraze_img_top_result = 2131231456;
    /**
     * Both are assigned in the static block as 2131231457 and 2131231458, continuing by 1 from
     * 2131231456 above, the last literal before the jump to 2131231463 below.
     */
    public static final int mn_rate_mobcraze_star_selected;
    public static final int mn_rate_mobcraze_star_unselected;
    /**
     * A run of 51 consecutive values starts here, 2131231463 up to 2131231513, the longest
     * unbroken stretch after the first; inside it the names change prefix several times without
     * any gap in the numbers.
     */
    public static final int mtrl_bottomsheet_drag_handle = 2131231463;
    public static final int mtrl_checkbox_button = 2131231464;
    public static final int mtrl_checkbox_button_checked_unchecked = 2131231465;
    public static final int mtrl_checkbox_button_icon = 2131231466;
    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131231467;
    public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131231468;
    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131231469;
    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231470;
    public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131231471;
    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231472;
    public static final int mtrl_checkbox_button_unchecked_checked = 2131231473;
    public static final int mtrl_dialog_background = 2131231474;
    public static final int mtrl_dropdown_arrow = 2131231475;
    public static final int mtrl_ic_arrow_drop_down = 2131231476;
    public static final int mtrl_ic_arrow_drop_up = 2131231477;
    public static final int mtrl_ic_cancel = 2131231478;
    public static final int mtrl_ic_check_mark = 2131231479;
    public static final int mtrl_ic_checkbox_checked = 2131231480;
    public static final int mtrl_ic_checkbox_unchecked = 2131231481;
    public static final int mtrl_ic_error = 2131231482;
    public static final int mtrl_ic_indeterminate = 2131231483;
    public static final int mtrl_navigation_bar_item_background = 2131231484;
    public static final int mtrl_popupmenu_background = 2131231485;
    public static final int mtrl_popupmenu_background_overlay = 2131231486;
    public static final int mtrl_switch_thumb = 2131231487;
    public static final int mtrl_switch_thumb_checked = 2131231488;
    public static final int mtrl_switch_thumb_checked_pressed = 2131231489;
    public static final int mtrl_switch_thumb_checked_unchecked = 2131231490;
    public static final int mtrl_switch_thumb_pressed = 2131231491;
    public static final int mtrl_switch_thumb_pressed_checked = 2131231492;
    public static final int mtrl_switch_thumb_pressed_unchecked = 2131231493;
    public static final int mtrl_switch_thumb_unchecked = 2131231494;
    public static final int mtrl_switch_thumb_unchecked_checked = 2131231495;
    public static final int mtrl_switch_thumb_unchecked_pressed = 2131231496;
    public static final int mtrl_switch_track = 2131231497;
    public static final int mtrl_switch_track_decoration = 2131231498;
    public static final int mtrl_tabs_default_indicator = 2131231499;
    public static final int navigation_empty_icon = 2131231500;
    public static final int notification_action_background = 2131231501;
    public static final int notification_bg = 2131231502;
    public static final int notification_bg_low = 2131231503;
    public static final int notification_bg_low_normal = 2131231504;
    public static final int notification_bg_low_pressed = 2131231505;
    public static final int notification_bg_normal = 2131231506;
    public static final int notification_bg_normal_pressed = 2131231507;
    public static final int notification_icon_background = 2131231508;
    public static final int notification_oversize_large_icon_bg = 2131231509;
    public static final int notification_template_icon_bg = 2131231510;
    public static final int notification_template_icon_low_bg = 2131231511;
    public static final int notification_tile_bg = 2131231512;
    public static final int notify_panel_notification_icon_bg = 2131231513;
    /**
     * The tail splits into short runs with gaps between them: 2131231520 to 2131231522, then
     * 2131231528 and 2131231529, then 2131231539 to 2131231541.
     */
    public static final int qw_cmn_adchoices = 2131231520;
    public static final int qw_cmn_btn_download_banner = 2131231521;
    public static final int qw_cmn_btn_download_native = 2131231522;
    public static final int spring_dot_background = 2131231528;
    public static final int spring_dot_stroke_background = 2131231529;
    public static final int test_level_drawable = 2131231539;
    public static final int tooltip_frame_dark = 2131231540;
    public static final int tooltip_frame_light = 2131231541;
    /**
     * These two hold the largest values, 2131231630 and 2131231631, 89 above 2131231541; being
     * last both alphabetically and numerically keeps the two orders in agreement to the end of the
     * list.
     */
    public static final int worm_dot_background = 2131231630;
    public static final int worm_dot_stroke_background = 2131231631;

    static {
        // Runs once, during class initialization and before any blank final can be read, and gives
        // each of the nine blank finals its single permitted assignment; leaving one out or
        // assigning one twice is a compile error. Editing these numbers changes what readers see
        // without recompiling them, unlike the literal initializers above.
        mn_exit_btn_stay = 2131231414;
        mn_rate_mobcraze_img_popup1 = 2131231450;
        mn_rate_mobcraze_img_popup2 = 2131231451;
        mn_rate_mobcraze_img_popup3 = 2131231452;
        mn_rate_mobcraze_img_popup4 = 2131231453;
        mn_rate_mobcraze_img_popup5 = 2131231454;
        mn_rate_mobcraze_img_popup6 = 2131231455;
        mn_rate_mobcraze_star_selected = 2131231457;
        mn_rate_mobcraze_star_unselected = 2131231458;
    }
}
