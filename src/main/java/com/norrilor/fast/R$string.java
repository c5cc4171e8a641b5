/*
 * Maps each string resource name to a fixed int identifier, in the shape of Android's generated
 * R.string nested class, so code can name a piece of text by a compile-time constant instead of a
 * literal. The class holds no logic and no mutable state: every member is a static final int, and
 * the values run from 2131755008 up to 2131755298 in declaration order. Callers only read the
 * fields statically, so there is no setup and no call order to respect.
 */
package com.norrilor.fast;

/**
 * The class is declared final and has only a private constructor, so it can neither be subclassed
 * nor instantiated from outside and serves purely as a namespace. Because each field is a constant
 * expression, javac copies its value into every class that reads it. Editing a number here without
 * rebuilding those readers leaves them holding the old value.
 */
public final class R$string {
    /**
     * Java names are case-sensitive, so Cancel here and cancel further down are two separate
     * fields with separate values, 2131755008 and 2131755086. Picking the wrong one still compiles
     * and silently resolves to a different entry. Cancel sits first even though lowercase names
     * follow it, which is consistent with uppercase letters sorting before lowercase ones.
     */
    public static final int Cancel = 2131755008;
    /**
     * The abc_ entries form one contiguous run of 27 values, from 2131755009 to 2131755035. A
     * shared prefix does not make one value derivable from another, so each must be referenced by
     * its own field and never computed by adding an offset to a neighbour.
     */
    public static final int abc_action_bar_home_description = 2131755009;
    public static final int abc_action_bar_up_description = 2131755010;
    public static final int abc_action_menu_overflow_description = 2131755011;
    public static final int abc_action_mode_done = 2131755012;
    public static final int abc_activity_chooser_view_see_all = 2131755013;
    public static final int abc_activitychooserview_choose_application = 2131755014;
    public static final int abc_capital_off = 2131755015;
    public static final int abc_capital_on = 2131755016;
    public static final int abc_menu_alt_shortcut_label = 2131755017;
    public static final int abc_menu_ctrl_shortcut_label = 2131755018;
    public static final int abc_menu_delete_shortcut_label = 2131755019;
    public static final int abc_menu_enter_shortcut_label = 2131755020;
    public static final int abc_menu_function_shortcut_label = 2131755021;
    public static final int abc_menu_meta_shortcut_label = 2131755022;
    public static final int abc_menu_shift_shortcut_label = 2131755023;
    public static final int abc_menu_space_shortcut_label = 2131755024;
    public static final int abc_menu_sym_shortcut_label = 2131755025;
    public static final int abc_prepend_shortcut_label = 2131755026;
    public static final int abc_search_hint = 2131755027;
    public static final int abc_searchview_description_clear = 2131755028;
    public static final int abc_searchview_description_query = 2131755029;
    public static final int abc_searchview_description_search = 2131755030;
    public static final int abc_searchview_description_submit = 2131755031;
    public static final int abc_searchview_description_voice = 2131755032;
    public static final int abc_shareactionprovider_share_with = 2131755033;
    public static final int abc_shareactionprovider_share_with_application = 2131755034;
    public static final int abc_toolbar_collapse_description = 2131755035;
    public static final int accept_terms = 2131755036;
    /**
     * Adjacent values carry no meaning of their own. account_bind_wechat is 2131755037 and
     * account_wechat_login_notice is 2131755053 only because of where they sit in the list. Code
     * should therefore compare identifiers for equality, never for order or distance.
     */
    public static final int account_bind_wechat = 2131755037;
    public static final int account_does_not_exist = 2131755038;
    public static final int account_force_bind_wechat = 2131755039;
    public static final int account_hint_captcha = 2131755040;
    public static final int account_hint_mobile = 2131755041;
    public static final int account_hint_password = 2131755042;
    public static final int account_login_alipay = 2131755043;
    public static final int account_login_phone = 2131755044;
    public static final int account_login_right_now = 2131755045;
    public static final int account_login_verity = 2131755046;
    public static final int account_login_wechat = 2131755047;
    public static final int account_other_login_way = 2131755048;
    public static final int account_send_captcha = 2131755049;
    public static final int account_verity_agreement_text = 2131755050;
    public static final int account_verity_btn_text = 2131755051;
    public static final int account_verity_title = 2131755052;
    public static final int account_wechat_login_notice = 2131755053;
    public static final int ad = 2131755054;
    public static final int add = 2131755055;
    /**
     * The agentweb_ entries form a 19-value run, 2131755056 through 2131755074. A field such as
     * agentweb_current_downloading_progress holds only the number that names the text, so any
     * placeholders inside that text cannot be seen or checked from this class.
     */
    public static final int agentweb_camera = 2131755056;
    public static final int agentweb_cancel = 2131755057;
    public static final int agentweb_click_open = 2131755058;
    public static final int agentweb_coming_soon_download = 2131755059;
    public static final int agentweb_current_downloaded_length = 2131755060;
    public static final int agentweb_current_downloading_progress = 2131755061;
    public static final int agentweb_default_page_error = 2131755062;
    public static final int agentweb_download = 2131755063;
    public static final int agentweb_download_fail = 2131755064;
    public static final int agentweb_download_task_has_been_exist = 2131755065;
    public static final int agentweb_file_chooser = 2131755066;
    public static final int agentweb_file_download = 2131755067;
    public static final int agentweb_honeycomblow = 2131755068;
    public static final int agentweb_leave = 2131755069;
    public static final int agentweb_leave_app_and_go_other_page = 2131755070;
    public static final int agentweb_loading = 2131755071;
    public static final int agentweb_max_file_length_limit = 2131755072;
    public static final int agentweb_tips = 2131755073;
    public static final int agentweb_trickter = 2131755074;
    public static final int album_view = 2131755075;
    public static final int and = 2131755076;
    public static final int androidx_startup = 2131755077;
    public static final int app_name = 2131755078;
    public static final int app_tile_first_use = 2131755079;
    public static final int appbar_scrolling_view_behavior = 2131755080;
    public static final int bottom_sheet_behavior = 2131755081;
    public static final int brvah_app_name = 2131755082;
    public static final int brvah_load_end = 2131755083;
    public static final int brvah_load_failed = 2131755084;
    public static final int brvah_loading = 2131755085;
    /**
     * This is the lowercase twin of Cancel. Its value, 2131755086, sits 78 above Cancel's
     * 2131755008, matching the 78 fields declared between them. Counting fields against the
     * difference in values is how the one-per-field step can be checked while reading the list.
     */
    public static final int cancel = 2131755086;
    public static final int change = 2131755087;
    public static final int character_counter_content_description = 2131755088;
    public static final int character_counter_pattern = 2131755089;
    public static final int choose_vpn_sever = 2131755090;
    /**
     * This field sorts ahead of the 23 com_ names that follow it, although its name would come
     * after them alphabetically. The list is therefore not strictly alphabetical: values follow
     * declaration order alone, and any search that assumes sorted names would go wrong here.
     */
    public static final int com_google_firebase_crashlytics_mapping_file_id = 2131755091;
    public static final int com_facebook_device_auth_instructions = 2131755092;
    public static final int com_facebook_image_download_unknown_error = 2131755093;
    public static final int com_facebook_internet_permission_error_message = 2131755094;
    public static final int com_facebook_internet_permission_error_title = 2131755095;
    public static final int com_facebook_like_button_liked = 2131755096;
    public static final int com_facebook_like_button_not_liked = 2131755097;
    public static final int com_facebook_loading = 2131755098;
    public static final int com_facebook_loginview_cancel_action = 2131755099;
    public static final int com_facebook_loginview_log_in_button = 2131755100;
    public static final int com_facebook_loginview_log_in_button_continue = 2131755101;
    public static final int com_facebook_loginview_log_in_button_long = 2131755102;
    public static final int com_facebook_loginview_log_out_action = 2131755103;
    public static final int com_facebook_loginview_log_out_button = 2131755104;
    public static final int com_facebook_loginview_logged_in_as = 2131755105;
    public static final int com_facebook_loginview_logged_in_using_facebook = 2131755106;
    public static final int com_facebook_send_button_text = 2131755107;
    public static final int com_facebook_share_button_text = 2131755108;
    public static final int com_facebook_smart_device_instructions = 2131755109;
    public static final int com_facebook_smart_device_instructions_or = 2131755110;
    public static final int com_facebook_smart_login_confirmation_cancel = 2131755111;
    public static final int com_facebook_smart_login_confirmation_continue_as = 2131755112;
    public static final int com_facebook_smart_login_confirmation_title = 2131755113;
    public static final int com_facebook_tooltip_default = 2131755114;
    public static final int common_download_error = 2131755115;
    public static final int common_download_success = 2131755116;
    public static final int common_google_play_services_enable_button = 2131755117;
    public static final int common_google_play_services_enable_text = 2131755118;
    public static final int common_google_play_services_enable_title = 2131755119;
    public static final int common_google_play_services_install_button = 2131755120;
    public static final int common_google_play_services_install_text = 2131755121;
    public static final int common_google_play_services_install_title = 2131755122;
    public static final int common_google_play_services_notification_channel_name = 2131755123;
    public static final int common_google_play_services_notification_ticker = 2131755124;
    public static final int common_google_play_services_unknown_issue = 2131755125;
    public static final int common_google_play_services_unsupported_text = 2131755126;
    public static final int common_google_play_services_update_button = 2131755127;
    public static final int common_google_play_services_update_text = 2131755128;
    public static final int common_google_play_services_update_title = 2131755129;
    public static final int common_google_play_services_updating_text = 2131755130;
    public static final int common_google_play_services_wear_update_text = 2131755131;
    public static final int common_open_on_phone = 2131755132;
    public static final int common_signin_button_text = 2131755133;
    public static final int common_signin_button_text_long = 2131755134;
    public static final int common_start_download = 2131755135;
    public static final int common_upload_error = 2131755136;
    public static final int connected = 2131755137;
    public static final int connected_tips = 2131755138;
    /**
     * The connection_test_ entries take six consecutive values, 2131755139 to 2131755144, one per
     * status word. Code that shows text for a test outcome has to map each outcome to its field
     * explicitly, since the outcome order elsewhere need not match this order.
     */
    public static final int connection_test_available = 2131755139;
    public static final int connection_test_error = 2131755140;
    public static final int connection_test_error_status_code = 2131755141;
    public static final int connection_test_fail = 2131755142;
    public static final int connection_test_pending = 2131755143;
    public static final int connection_test_testing = 2131755144;
    public static final int copy = 2131755145;
    public static final int copy_toast_msg = 2131755146;
    public static final int crop__cancel = 2131755147;
    public static final int crop__done = 2131755148;
    public static final int crop__pick_error = 2131755149;
    public static final int crop__saving = 2131755150;
    public static final int crop__wait = 2131755151;
    public static final int default_flow = 2131755152;
    /**
     * This field, like the config-style names further on such as the *_app_id, *_api_key and
     * *_client_token entries, is a plain int that points at resource text. Reading it yields a
     * lookup number such as 2131755153, not the value itself; getting the actual text always needs
     * a resource lookup.
     */
    public static final int default_web_client_id = 2131755153;
    public static final int disconnect_dialog_cancel = 2131755154;
    public static final int disconnect_dialog_content = 2131755155;
    public static final int disconnect_dialog_disconnect = 2131755156;
    public static final int download = 2131755157;
    public static final int download_now = 2131755158;
    public static final int ensure = 2131755159;
    public static final int error_null_cursor = 2131755160;
    public static final int expand_button_title = 2131755161;
    public static final int fab_transformation_scrim_behavior = 2131755162;
    public static final int fab_transformation_sheet_behavior = 2131755163;
    public static final int face_qr_code = 2131755164;
    public static final int facebook_app_id = 2131755165;
    public static final int facebook_client_token = 2131755166;
    public static final int fallback_menu_item_copy_link = 2131755167;
    public static final int fallback_menu_item_open_in_browser = 2131755168;
    public static final int fallback_menu_item_share_link = 2131755169;
    public static final int feedback = 2131755170;
    public static final int feedback_content_toast = 2131755171;
    public static final int feedback_thanks_toast = 2131755172;
    /**
     * filter_config_all (2131755173) and title_filter_config (2131755281) share a word but sit 108
     * apart. Position follows declaration order rather than any grouping by meaning, so finding
     * related names takes a text search over the fields, not a numeric range.
     */
    public static final int filter_config_all = 2131755173;
    public static final int gcm_defaultSenderId = 2131755174;
    public static final int google_api_key = 2131755175;
    public static final int google_app_id = 2131755176;
    public static final int google_crash_reporting_api_key = 2131755177;
    public static final int google_storage_bucket = 2131755178;
    public static final int grant_permission = 2131755179;
    public static final int group_send = 2131755180;
    public static final int hide_bottom_view_on_scroll_behavior = 2131755181;
    public static final int host = 2131755182;
    public static final int i_agree = 2131755183;
    public static final int image_view = 2131755184;
    public static final int invite_share_desc = 2131755185;
    public static final int key_format = 2131755186;
    public static final int leak_canary_display_activity_label = 2131755187;
    public static final int limit_exceeded = 2131755188;
    public static final int main_task_rewarded = 2131755189;
    public static final int mb_s = 2131755190;
    public static final int messenger_send_button_text = 2131755191;
    public static final int mine_qr_code_course1 = 2131755192;
    public static final int mine_qr_code_course2 = 2131755193;
    public static final int mine_qr_code_course3 = 2131755194;
    public static final int mine_qr_code_course4 = 2131755195;
    public static final int mine_qr_code_pull = 2131755196;
    public static final int mine_qr_code_share = 2131755197;
    public static final int msg_compress_failed = 2131755198;
    public static final int msg_crop_canceled = 2131755199;
    public static final int msg_crop_failed = 2131755200;
    public static final int msg_operation_canceled = 2131755201;
    public static final int mtrl_chip_close_icon_content_description = 2131755202;
    public static final int not_now = 2131755203;
    public static final int not_set = 2131755204;
    public static final int notification_action_stop_v2ray = 2131755205;
    public static final int offline_notification_text = 2131755206;
    public static final int offline_notification_title = 2131755207;
    public static final int offline_opt_in_confirm = 2131755208;
    public static final int offline_opt_in_confirmation = 2131755209;
    public static final int offline_opt_in_decline = 2131755210;
    public static final int offline_opt_in_message = 2131755211;
    public static final int offline_opt_in_title = 2131755212;
    public static final int password_toggle_content_description = 2131755213;
    public static final int path_password_eye = 2131755214;
    public static final int path_password_eye_mask_strike_through = 2131755215;
    public static final int path_password_eye_mask_visible = 2131755216;
    public static final int path_password_strike_through = 2131755217;
    /**
     * permission_album is 2131755218 and the next field is 2131755220, so 2131755219 belongs to no
     * field in this class. Past this point each value is one higher than its position alone would
     * predict. Code that counts fields from the start to find a value will be off by one for every
     * later entry.
     */
    public static final int permission_album = 2131755218;
    public static final int permission_denied_albums = 2131755220;
    public static final int permission_denied_images = 2131755221;
    public static final int permission_location = 2131755222;
    public static final int permission_phone = 2131755223;
    public static final int permission_write = 2131755224;
    public static final int preference_copied = 2131755225;
    public static final int privacy_policy = 2131755226;
    public static final int privacy_policy_tip = 2131755227;
    public static final int project_id = 2131755228;
    public static final int public_cancel = 2131755229;
    public static final int public_confirm = 2131755230;
    public static final int public_load_more_end = 2131755231;
    public static final int public_login = 2131755232;
    public static final int public_ok = 2131755233;
    public static final int qq = 2131755234;
    public static final int qq_zone = 2131755235;
    public static final int rate_content = 2131755236;
    public static final int rate_feedback_tip = 2131755237;
    public static final int rate_title = 2131755238;
    public static final int s1 = 2131755239;
    public static final int s2 = 2131755240;
    public static final int s3 = 2131755241;
    public static final int s4 = 2131755242;
    public static final int s5 = 2131755243;
    public static final int s6 = 2131755244;
    public static final int s7 = 2131755245;
    public static final int scheme = 2131755246;
    public static final int search_menu_title = 2131755247;
    public static final int selected = 2131755248;
    /**
     * The srl_ entries cover 2131755249 to 2131755265, 17 values split into footer and header
     * names. Header and footer names are not paired by a fixed distance: srl_footer_pulling to
     * srl_header_pulling is 6 apart, but srl_footer_failed to srl_header_failed is 7. One set
     * cannot be reached from the other by arithmetic.
     */
    public static final int srl_component_falsify = 2131755249;
    public static final int srl_content_empty = 2131755250;
    public static final int srl_footer_failed = 2131755251;
    public static final int srl_footer_finish = 2131755252;
    public static final int srl_footer_loading = 2131755253;
    public static final int srl_footer_nothing = 2131755254;
    public static final int srl_footer_pulling = 2131755255;
    public static final int srl_footer_refreshing = 2131755256;
    public static final int srl_footer_release = 2131755257;
    public static final int srl_header_failed = 2131755258;
    public static final int srl_header_finish = 2131755259;
    public static final int srl_header_loading = 2131755260;
    public static final int srl_header_pulling = 2131755261;
    public static final int srl_header_refreshing = 2131755262;
    public static final int srl_header_release = 2131755263;
    public static final int srl_header_secondary = 2131755264;
    public static final int srl_header_update = 2131755265;
    public static final int starting = 2131755266;
    public static final int status_bar_notification_info_overflow = 2131755267;
    public static final int submit = 2131755268;
    public static final int summary_collapsed_preference_list = 2131755269;
    public static final int tasker_setting_confirm = 2131755270;
    public static final int terms_of_service = 2131755271;
    public static final int tip_compress = 2131755272;
    public static final int tip_compress_failed = 2131755273;
    public static final int tip_no_camera = 2131755274;
    public static final int tip_permission_camera = 2131755275;
    public static final int tip_permission_camera_storage = 2131755276;
    public static final int tip_permission_storage = 2131755277;
    public static final int tip_tips = 2131755278;
    public static final int tip_type_not_image = 2131755279;
    public static final int title_del_duplicate_config_count = 2131755280;
    public static final int title_filter_config = 2131755281;
    public static final int toast_decoding_failed = 2131755282;
    public static final int toast_failure = 2131755283;
    public static final int toast_incorrect_protocol = 2131755284;
    public static final int toast_none_data = 2131755285;
    public static final int toast_services_failure = 2131755286;
    /**
     * toast_services_start and toast_services_stop are neighbours at 2131755287 and 2131755288.
     * Code switching between them on a running or stopped flag must name both fields, because
     * nothing fixes their order.
     */
    public static final int toast_services_start = 2131755287;
    public static final int toast_services_stop = 2131755288;
    public static final int toast_services_success = 2131755289;
    public static final int toast_success = 2131755290;
    public static final int toast_warning_pref_proxysharing_short = 2131755291;
    public static final int two_decimal_places = 2131755292;
    public static final int upload = 2131755293;
    /**
     * Off and on sit next to each other, 2131755294 and 2131755295, but only by position. A
     * boolean must be mapped to the right field explicitly rather than by adding 0 or 1 to
     * v7_preference_off.
     */
    public static final int v7_preference_off = 2131755294;
    public static final int v7_preference_on = 2131755295;
    public static final int virtual_location = 2131755296;
    public static final int wechat = 2131755297;
    /**
     * wechat_circle holds the last value, 2131755298. With the start at 2131755008 and one value
     * skipped, the class declares 290 fields, all distinct, so any two identifiers from it can be
     * told apart with ==.
     */
    public static final int wechat_circle = 2131755298;

    /**
     * The constructor is private and empty because nothing needs an instance: every member is
     * static and is read through the class name.
     */
    private R$string() {
    }
}
