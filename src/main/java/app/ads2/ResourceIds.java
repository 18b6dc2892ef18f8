/*
 * Holds int IDs for string resources, and code in this package passes them to Context.getString to
 * read text. Most fields have literal initializers. Thirteen are blank finals set in the static
 * block at the end. Because these thirteen are not compile-time constants, other classes read them
 * from this class at runtime rather than inlining them. Each value must equal the ID that the
 * packaged app assigns to that string, or getString cannot find the right text.
 */
package app.ads2;

/**
 * Only static int constants are declared here, and no instance is ever created.
 */
public abstract class ResourceIds {
	/**
	 * The entries are in alphabetical order by name, and their IDs rise in the same order; the
	 * abc_ entries take every ID from 2132017217 to 2132017243.
	 */
	public static final int abc_action_bar_home_description = 2132017217;
	public static final int abc_action_bar_up_description = 2132017218;
	public static final int abc_action_menu_overflow_description = 2132017219;
	public static final int abc_action_mode_done = 2132017220;
	public static final int abc_activity_chooser_view_see_all = 2132017221;
	public static final int abc_activitychooserview_choose_application = 2132017222;
	public static final int abc_capital_off = 2132017223;
	public static final int abc_capital_on = 2132017224;
	public static final int abc_menu_alt_shortcut_label = 2132017225;
	public static final int abc_menu_ctrl_shortcut_label = 2132017226;
	public static final int abc_menu_delete_shortcut_label = 2132017227;
	public static final int abc_menu_enter_shortcut_label = 2132017228;
	public static final int abc_menu_function_shortcut_label = 2132017229;
	public static final int abc_menu_meta_shortcut_label = 2132017230;
	public static final int abc_menu_shift_shortcut_label = 2132017231;
	public static final int abc_menu_space_shortcut_label = 2132017232;
	public static final int abc_menu_sym_shortcut_label = 2132017233;
	public static final int abc_prepend_shortcut_label = 2132017234;
	public static final int abc_search_hint = 2132017235;
	public static final int abc_searchview_description_clear = 2132017236;
	public static final int abc_searchview_description_query = 2132017237;
	public static final int abc_searchview_description_search = 2132017238;
	public static final int abc_searchview_description_submit = 2132017239;
	public static final int abc_searchview_description_voice = 2132017240;
	public static final int abc_shareactionprovider_share_with = 2132017241;
	public static final int abc_shareactionprovider_share_with_application = 2132017242;
	public static final int abc_toolbar_collapse_description = 2132017243;
	/**
	 * The next ID after abc_toolbar_collapse_description is 2132017254, so the IDs in between are
	 * not listed here.
	 */
	public static final int androidx_startup = 2132017254;
	public static final int app_name = 2132017255;
	public static final int appbar_scrolling_view_behavior = 2132017256;
	/**
	 * 2132017270 follows 2132017256, which leaves another gap in the numbering.
	 */
	public static final int bottom_sheet_behavior = 2132017270;
	public static final int bottomsheet_action_collapse = 2132017271;
	public static final int bottomsheet_action_expand = 2132017272;
	public static final int bottomsheet_action_expand_halfway = 2132017273;
	public static final int bottomsheet_drag_handle_clicked = 2132017274;
	public static final int bottomsheet_drag_handle_content_description = 2132017275;
	public static final int call_notification_answer_action = 2132017276;
	public static final int call_notification_answer_video_action = 2132017277;
	public static final int call_notification_decline_action = 2132017278;
	public static final int call_notification_hang_up_action = 2132017279;
	public static final int call_notification_incoming_text = 2132017280;
	public static final int call_notification_ongoing_text = 2132017281;
	public static final int call_notification_screening_text = 2132017282;
	/**
	 * Here the run jumps from 2132017282 to 2132017286.
	 */
	public static final int character_counter_content_description = 2132017286;
	public static final int character_counter_overflowed_content_description = 2132017287;
	public static final int character_counter_pattern = 2132017288;
	public static final int clear_text_end_icon_content_description = 2132017289;
	/**
	 * These fifteen common_ IDs run without a break from 2132017293 to 2132017307, and the next
	 * two continue to 2132017310.
	 */
	public static final int common_google_play_services_enable_button = 2132017293;
	public static final int common_google_play_services_enable_text = 2132017294;
	public static final int common_google_play_services_enable_title = 2132017295;
	public static final int common_google_play_services_install_button = 2132017296;
	public static final int common_google_play_services_install_text = 2132017297;
	public static final int common_google_play_services_install_title = 2132017298;
	public static final int common_google_play_services_notification_channel_name = 2132017299;
	public static final int common_google_play_services_notification_ticker = 2132017300;
	public static final int common_google_play_services_unknown_issue = 2132017301;
	public static final int common_google_play_services_unsupported_text = 2132017302;
	public static final int common_google_play_services_update_button = 2132017303;
	public static final int common_google_play_services_update_text = 2132017304;
	public static final int common_google_play_services_update_title = 2132017305;
	public static final int common_google_play_services_updating_text = 2132017306;
	public static final int common_google_play_services_wear_update_text = 2132017307;
	public static final int common_open_on_phone = 2132017308;
	public static final int common_signin_button_text = 2132017309;
	public static final int common_signin_button_text_long = 2132017310;
	/**
	 * The IDs jump from 2132017310 to 2132017343.
	 */
	public static final int error_a11y_label = 2132017343;
	public static final int error_icon_content_description = 2132017344;
	public static final int exposed_dropdown_menu_content_description = 2132017397;
	public static final int fab_transformation_scrim_behavior = 2132017398;
	public static final int fab_transformation_sheet_behavior = 2132017399;
	public static final int fcm_fallback_notification_channel_label = 2132017406;
	public static final int hide_bottom_view_on_scroll_behavior = 2132017412;
	public static final int icon_content_description = 2132017424;
	public static final int item_view_role_description = 2132017428;
	/**
	 * The m3_ entries run from 2132017442 to 2132017457.
	 */
	public static final int m3_exceed_max_badge_text_suffix = 2132017442;
	public static final int m3_ref_typeface_brand_medium = 2132017443;
	public static final int m3_ref_typeface_brand_regular = 2132017444;
	public static final int m3_ref_typeface_plain_medium = 2132017445;
	public static final int m3_ref_typeface_plain_regular = 2132017446;
	public static final int m3_sys_motion_easing_emphasized = 2132017447;
	public static final int m3_sys_motion_easing_emphasized_accelerate = 2132017448;
	public static final int m3_sys_motion_easing_emphasized_decelerate = 2132017449;
	public static final int m3_sys_motion_easing_emphasized_path_data = 2132017450;
	public static final int m3_sys_motion_easing_legacy = 2132017451;
	public static final int m3_sys_motion_easing_legacy_accelerate = 2132017452;
	public static final int m3_sys_motion_easing_legacy_decelerate = 2132017453;
	public static final int m3_sys_motion_easing_linear = 2132017454;
	public static final int m3_sys_motion_easing_standard = 2132017455;
	public static final int m3_sys_motion_easing_standard_accelerate = 2132017456;
	public static final int m3_sys_motion_easing_standard_decelerate = 2132017457;
	/**
	 * The material_ entries take the run from 2132017522 to 2132017543.
	 */
	public static final int material_clock_display_divider = 2132017522;
	public static final int material_clock_toggle_content_description = 2132017523;
	public static final int material_hour_24h_suffix = 2132017524;
	public static final int material_hour_selection = 2132017525;
	public static final int material_hour_suffix = 2132017526;
	public static final int material_minute_selection = 2132017527;
	public static final int material_minute_suffix = 2132017528;
	public static final int material_motion_easing_accelerated = 2132017529;
	public static final int material_motion_easing_decelerated = 2132017530;
	public static final int material_motion_easing_emphasized = 2132017531;
	public static final int material_motion_easing_linear = 2132017532;
	public static final int material_motion_easing_standard = 2132017533;
	public static final int material_slider_range_end = 2132017534;
	public static final int material_slider_range_start = 2132017535;
	public static final int material_slider_value = 2132017536;
	public static final int material_timepicker_am = 2132017537;
	public static final int material_timepicker_clock_mode_description = 2132017538;
	public static final int material_timepicker_hour = 2132017539;
	public static final int material_timepicker_minute = 2132017540;
	public static final int material_timepicker_pm = 2132017541;
	public static final int material_timepicker_select_time = 2132017542;
	public static final int material_timepicker_text_input_mode_description = 2132017543;
	/**
	 * This field and the next one have no value here; the static block assigns 2132017655 and
	 * 2132017671, so they still fit the rising order before 2132017700.
	 */
	public static final int mn_license_label;
	public static final int mn_onboarding_last_page_button_text;
	/**
	 * The mn_tut_ entries run from 2132017700 to 2132017705, and the mtrl_ entries continue
	 * straight on to 2132017767.
	 */
	public static final int mn_tut_continue = 2132017700;
	public static final int mn_tut_go_to_app = 2132017701;
	public static final int mn_tut_next = 2132017702;
	public static final int mn_tut_prev = 2132017703;
	public static final int mn_tut_start = 2132017704;
	public static final int mn_tut_try_effect = 2132017705;
	public static final int mtrl_badge_numberless_content_description = 2132017706;
	public static final int mtrl_checkbox_button_icon_path_checked = 2132017707;
	public static final int mtrl_checkbox_button_icon_path_group_name = 2132017708;
	public static final int mtrl_checkbox_button_icon_path_indeterminate = 2132017709;
	public static final int mtrl_checkbox_button_icon_path_name = 2132017710;
	public static final int mtrl_checkbox_button_path_checked = 2132017711;
	public static final int mtrl_checkbox_button_path_group_name = 2132017712;
	public static final int mtrl_checkbox_button_path_name = 2132017713;
	public static final int mtrl_checkbox_button_path_unchecked = 2132017714;
	public static final int mtrl_checkbox_state_description_checked = 2132017715;
	public static final int mtrl_checkbox_state_description_indeterminate = 2132017716;
	public static final int mtrl_checkbox_state_description_unchecked = 2132017717;
	public static final int mtrl_chip_close_icon_content_description = 2132017718;
	public static final int mtrl_exceed_max_badge_number_content_description = 2132017719;
	public static final int mtrl_exceed_max_badge_number_suffix = 2132017720;
	public static final int mtrl_picker_a11y_next_month = 2132017721;
	public static final int mtrl_picker_a11y_prev_month = 2132017722;
	public static final int mtrl_picker_announce_current_range_selection = 2132017723;
	public static final int mtrl_picker_announce_current_selection = 2132017724;
	public static final int mtrl_picker_announce_current_selection_none = 2132017725;
	public static final int mtrl_picker_cancel = 2132017726;
	public static final int mtrl_picker_confirm = 2132017727;
	public static final int mtrl_picker_date_header_selected = 2132017728;
	public static final int mtrl_picker_date_header_title = 2132017729;
	public static final int mtrl_picker_date_header_unselected = 2132017730;
	public static final int mtrl_picker_day_of_week_column_header = 2132017731;
	public static final int mtrl_picker_end_date_description = 2132017732;
	public static final int mtrl_picker_invalid_format = 2132017733;
	public static final int mtrl_picker_invalid_format_example = 2132017734;
	public static final int mtrl_picker_invalid_format_use = 2132017735;
	public static final int mtrl_picker_invalid_range = 2132017736;
	public static final int mtrl_picker_navigate_to_current_year_description = 2132017737;
	public static final int mtrl_picker_navigate_to_year_description = 2132017738;
	public static final int mtrl_picker_out_of_range = 2132017739;
	public static final int mtrl_picker_range_header_only_end_selected = 2132017740;
	public static final int mtrl_picker_range_header_only_start_selected = 2132017741;
	public static final int mtrl_picker_range_header_selected = 2132017742;
	public static final int mtrl_picker_range_header_title = 2132017743;
	public static final int mtrl_picker_range_header_unselected = 2132017744;
	public static final int mtrl_picker_save = 2132017745;
	public static final int mtrl_picker_start_date_description = 2132017746;
	public static final int mtrl_picker_text_input_date_hint = 2132017747;
	public static final int mtrl_picker_text_input_date_range_end_hint = 2132017748;
	public static final int mtrl_picker_text_input_date_range_start_hint = 2132017749;
	public static final int mtrl_picker_text_input_day_abbr = 2132017750;
	public static final int mtrl_picker_text_input_month_abbr = 2132017751;
	public static final int mtrl_picker_text_input_year_abbr = 2132017752;
	public static final int mtrl_picker_today_description = 2132017753;
	public static final int mtrl_picker_toggle_to_calendar_input_mode = 2132017754;
	public static final int mtrl_picker_toggle_to_day_selection = 2132017755;
	public static final int mtrl_picker_toggle_to_text_input_mode = 2132017756;
	public static final int mtrl_picker_toggle_to_year_selection = 2132017757;
	public static final int mtrl_switch_thumb_group_name = 2132017758;
	public static final int mtrl_switch_thumb_path_checked = 2132017759;
	public static final int mtrl_switch_thumb_path_morphing = 2132017760;
	public static final int mtrl_switch_thumb_path_name = 2132017761;
	public static final int mtrl_switch_thumb_path_pressed = 2132017762;
	public static final int mtrl_switch_thumb_path_unchecked = 2132017763;
	public static final int mtrl_switch_track_decoration_path = 2132017764;
	public static final int mtrl_switch_track_path = 2132017765;
	public static final int mtrl_timepicker_cancel = 2132017766;
	public static final int mtrl_timepicker_confirm = 2132017767;
	/**
	 * The IDs jump from 2132017767 to 2132017792 and then run to 2132017796.
	 */
	public static final int password_toggle_content_description = 2132017792;
	public static final int path_password_eye = 2132017793;
	public static final int path_password_eye_mask_strike_through = 2132017794;
	public static final int path_password_eye_mask_visible = 2132017795;
	public static final int path_password_strike_through = 2132017796;
	/**
	 * The qw_cmn_ group covers every ID from 2132017806 to 2132017821. Twelve of the sixteen are
	 * blank finals set in the static block.
	 */
	public static final int qw_cmn_ad_attribution = 2132017806;
	public static final int qw_cmn_ag_watch_failed = 2132017807;
	/**
	 * KeyProvider.buildKey parses this string as a decimal integer, so the resource must contain
	 * only such a number.
	 */
	public static final int qw_cmn_base_number;
	public static final int qw_cmn_default_draw_overlay_permission_denied_msg = 2132017809;
	public static final int qw_cmn_default_permission_denied_msg;
	public static final int qw_cmn_error_fetch_data = 2132017811;
	public static final int qw_cmn_error_show_consent;
	/**
	 * KeyProvider.buildKey splices this string directly into the outer encoded text.
	 */
	public static final int qw_cmn_human_resources;
	public static final int qw_cmn_msg_write_permission;
	public static final int qw_cmn_notif_permission_required;
	/**
	 * This string goes through KeyProvider.lowerFirst, so it must not be empty.
	 */
	public static final int qw_cmn_old_help_extension;
	/**
	 * KeyProvider uses this string twice, once reversed with its first character lowercased and
	 * once as it is, so it must not be empty.
	 */
	public static final int qw_cmn_old_plural_i;
	public static final int qw_cmn_publisher_name = 2132017818;
	/**
	 * shareApp passes this ID to shareText as the message body.
	 */
	public static final int qw_cmn_share_app_msg;
	/**
	 * shareText uses this string as the title of the chooser.
	 */
	public static final int qw_cmn_share_choose_one;
	/**
	 * shareUriToPackage uses this string as the title of the chooser.
	 */
	public static final int qw_cmn_share_using;
	public static final int search_menu_title = 2132017832;
	public static final int searchbar_scrolling_view_behavior = 2132017833;
	public static final int searchview_clear_text_content_description = 2132017835;
	public static final int searchview_navigation_content_description = 2132017836;
	public static final int side_sheet_accessibility_pane_title = 2132017841;
	public static final int side_sheet_behavior = 2132017842;
	public static final int status_bar_notification_info_overflow = 2132017848;
	public static final int tedpermission_close = 2132017854;
	public static final int tedpermission_confirm = 2132017855;
	public static final int tedpermission_setting = 2132017856;
	/**
	 * This is the highest ID listed; the last run before it ends at 2132017856.
	 */
	public static final int version = 2132017999;

	static {
		// These assignments supply all thirteen blank finals. They run once, when the class is
		// initialized, before any of these fields can be read.
		mn_license_label = 2132017655;
		mn_onboarding_last_page_button_text = 2132017671;
		qw_cmn_base_number = 2132017808;
		qw_cmn_default_permission_denied_msg = 2132017810;
		qw_cmn_error_show_consent = 2132017812;
		qw_cmn_human_resources = 2132017813;
		qw_cmn_msg_write_permission = 2132017814;
		qw_cmn_notif_permission_required = 2132017815;
		qw_cmn_old_help_extension = 2132017816;
		qw_cmn_old_plural_i = 2132017817;
		qw_cmn_share_app_msg = 2132017819;
		qw_cmn_share_choose_one = 2132017820;
		qw_cmn_share_using = 2132017821;
	}
}
