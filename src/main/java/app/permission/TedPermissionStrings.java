/*
 * Integer string resource ids for AppCompat and permission-dialog texts, used as plain constants.
 * PermissionRequestBuilder reads tedpermission_close and tedpermission_confirm for its default
 * button labels. Each id must match the app's generated resource table, or Resources.getString
 * throws Resources.NotFoundException or returns some other text.
 */
package app.permission;

public abstract class TedPermissionStrings {
    /**
     * These fields are compile-time constants, so their values are copied into any class that
     * reads them when that class is compiled.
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
    public static final int app_name = 2132017255;
    public static final int search_menu_title = 2132017832;
    public static final int status_bar_notification_info_overflow = 2132017848;
    /**
     * These three are blank finals assigned in the static block below. Unlike the constants above,
     * they are not compile-time constants, so readers load them from this class at run time
     * instead of inlining them.
     */
    public static final int tedpermission_close;
    public static final int tedpermission_confirm;
    public static final int tedpermission_setting;

    static {
        tedpermission_close = 2132017854;
        tedpermission_confirm = 2132017855;
        tedpermission_setting = 2132017856;
    }
}
