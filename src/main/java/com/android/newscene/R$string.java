/*
 * Maps string names to fixed int values, one public static final int per name, in a final class
 * that cannot be instantiated. Most fields get their value in the declaration and are therefore
 * compile-time constants. The rest are declared blank and get their values in the static
 * initializer at the end, which runs once when the class is first initialized. Nothing here writes
 * a field after initialization or computes anything. Read from top to bottom, the values rise
 * strictly, so no two fields share one. Each blank field's value falls in the gap between its
 * initialized neighbours, so both kinds keep that order.
 */
package com.android.newscene;

/**
 * Being final with only a private constructor, this class is never subclassed or instantiated, and
 * every member is static. The dollar sign is a legal identifier character, so other code refers to
 * a field directly as R$string.app_name.
 */
public final class R$string {
    /**
     * An initialized static final int like this one is a constant variable under the Java language
     * rules. Another class that reads it has the number itself placed in its code when it is
     * compiled, and that read does not trigger initialization of this class. A change to the
     * number here reaches other classes only after they are recompiled.
     */
    public static final int abc_action_bar_home_description = 2131886093;

    /**
     * The abc_ group runs from 2131886093 upward in steps of one, one value per field in
     * declaration order.
     */
    public static final int abc_action_bar_up_description = 2131886094;

    public static final int abc_action_menu_overflow_description = 2131886095;

    public static final int abc_action_mode_done = 2131886096;

    public static final int abc_activity_chooser_view_see_all = 2131886097;

    public static final int abc_activitychooserview_choose_application = 2131886098;

    public static final int abc_capital_off = 2131886099;

    public static final int abc_capital_on = 2131886100;

    public static final int abc_font_family_body_1_material = 2131886101;

    public static final int abc_font_family_body_2_material = 2131886102;

    public static final int abc_font_family_button_material = 2131886103;

    public static final int abc_font_family_caption_material = 2131886104;

    public static final int abc_font_family_display_1_material = 2131886105;

    public static final int abc_font_family_display_2_material = 2131886106;

    public static final int abc_font_family_display_3_material = 2131886107;

    public static final int abc_font_family_display_4_material = 2131886108;

    public static final int abc_font_family_headline_material = 2131886109;

    public static final int abc_font_family_menu_material = 2131886110;

    public static final int abc_font_family_subhead_material = 2131886111;

    public static final int abc_font_family_title_material = 2131886112;

    public static final int abc_menu_alt_shortcut_label = 2131886113;

    public static final int abc_menu_ctrl_shortcut_label = 2131886114;

    public static final int abc_menu_delete_shortcut_label = 2131886115;

    public static final int abc_menu_enter_shortcut_label = 2131886116;

    public static final int abc_menu_function_shortcut_label = 2131886117;

    public static final int abc_menu_meta_shortcut_label = 2131886118;

    public static final int abc_menu_shift_shortcut_label = 2131886119;

    public static final int abc_menu_space_shortcut_label = 2131886120;

    public static final int abc_menu_sym_shortcut_label = 2131886121;

    public static final int abc_prepend_shortcut_label = 2131886122;

    public static final int abc_search_hint = 2131886123;

    public static final int abc_searchview_description_clear = 2131886124;

    public static final int abc_searchview_description_query = 2131886125;

    public static final int abc_searchview_description_search = 2131886126;

    public static final int abc_searchview_description_submit = 2131886127;

    public static final int abc_searchview_description_voice = 2131886128;

    public static final int abc_shareactionprovider_share_with = 2131886129;

    public static final int abc_shareactionprovider_share_with_application = 2131886130;

    /**
     * Closes a run of 39 consecutive values, from 2131886093 at the top to 2131886131 here. A new
     * name sorted inside this run would need a value that is already taken, so any added field has
     * to use an integer that no field here holds yet.
     */
    public static final int abc_toolbar_collapse_description = 2131886131;

    /**
     * A blank final: the declaration has no value, and the static initializer below assigns
     * 2131886136. It is not a constant variable, so each read in other code loads it from this
     * class at run time. The first such read forces the static initializer to run first.
     */
    public static final int activity_battery_saver;

    /**
     * Assigned 2131886138 below. That lies between the initialized neighbours 2131886131 and
     * 2131886141, which keeps the top-to-bottom order. Neither 2131886137 nor 2131886139 is held
     * by any field in this class.
     */
    public static final int activity_cooler_label;

    /**
     * After 2131886141 the next value is 2131886171, a gap of 30. The 29 integers from 2131886142
     * to 2131886170 have no name here.
     */
    public static final int ad = 2131886141;

    public static final int analyzing_power_hungry_Apps = 2131886171;

    public static final int androidx_startup = 2131886172;

    /**
     * app_boost_content, app_clear_content and app_cooler_content get 2131886174, 2131886175 and
     * 2131886176 below. The initialized app_detection follows at 2131886177. Blank and initialized
     * fields interleave with no gap, so which kind a field is does not depend on its value.
     */
    public static final int app_boost_content;

    public static final int app_clear_content;

    public static final int app_cooler_content;

    public static final int app_detection = 2131886177;

    /**
     * Gets 2131886178 below, one past app_detection. The next field, app_name, jumps to
     * 2131886188.
     */
    public static final int app_install_security_desc;

    /**
     * Every read of this field in another class compiles to the literal 2131886188. Such reads run
     * without loading or initializing R$string.
     */
    public static final int app_name = 2131886188;

    /**
     * Assigned 2131886191 below, three above app_name's 2131886188. The intervening 2131886189 and
     * 2131886190 are unnamed here.
     */
    public static final int app_remove_clean_desc;

    /**
     * Assigned 2131886194 below, directly before the initialized 2131886195 on the next field.
     */
    public static final int applock_title;

    public static final int applovin_list_item_image_description = 2131886195;

    /**
     * apps_clean_title (2131886196) and audios (2131886197) come straight after the initialized
     * 2131886195. This is another case of values ordered by name regardless of whether a field is
     * blank.
     */
    public static final int apps_clean_title;

    public static final int audios;

    public static final int boost = 2131886207;

    /**
     * boost_content, boost_now and boost_title get 2131886209, 2131886212 and 2131886213. They
     * bracket boost at 2131886207 from above, which leaves 2131886208, 2131886210 and 2131886211
     * unnamed.
     */
    public static final int boost_content;

    public static final int boost_now;

    public static final int boost_title;

    /**
     * The size-unit names follow name order, not magnitude: byte_short 2131886246, giga_byte_short
     * 2131886428, kilo_byte_short 2131886467, mega_byte_short 2131886545, peta_byte_short
     * 2131886648, tera_byte_short 2131886885. Code that picks a unit by scale has to name each
     * field explicitly, because stepping from one value by a fixed offset would not reach the next
     * unit.
     */
    public static final int byte_short = 2131886246;

    public static final int cached_files = 2131886248;

    /**
     * Three consecutive values, 2131886249 to 2131886251, followed by the blank cancel at
     * 2131886252.
     */
    public static final int campaign_appName = 2131886249;

    public static final int campaign_iconUrl = 2131886250;

    public static final int campaign_imageUrl = 2131886251;

    /**
     * Assigned 2131886252 below. It is a separate field from tt_cancel (2131886914) and
     * tt_label_cancel (2131886956), whose names differ only by a prefix, so each holds its own
     * value.
     */
    public static final int cancel;

    public static final int charge_improver = 2131886256;

    public static final int clean_file_size_suffix = 2131886257;

    /**
     * clean_now, clean_title and clean_up get 2131886260 to 2131886262, just above
     * clean_file_size_suffix at 2131886257.
     */
    public static final int clean_now;

    public static final int clean_title;

    public static final int clean_up;

    /**
     * Eighteen consecutive values, from 2131886274 on this line to 2131886291 at the end of the
     * group.
     */
    public static final int common_google_play_services_enable_button = 2131886274;

    public static final int common_google_play_services_enable_text = 2131886275;

    public static final int common_google_play_services_enable_title = 2131886276;

    public static final int common_google_play_services_install_button = 2131886277;

    public static final int common_google_play_services_install_text = 2131886278;

    public static final int common_google_play_services_install_title = 2131886279;

    public static final int common_google_play_services_notification_channel_name = 2131886280;

    public static final int common_google_play_services_notification_ticker = 2131886281;

    public static final int common_google_play_services_unknown_issue = 2131886282;

    public static final int common_google_play_services_unsupported_text = 2131886283;

    public static final int common_google_play_services_update_button = 2131886284;

    public static final int common_google_play_services_update_text = 2131886285;

    public static final int common_google_play_services_update_title = 2131886286;

    public static final int common_google_play_services_updating_text = 2131886287;

    public static final int common_google_play_services_wear_update_text = 2131886288;

    public static final int common_open_on_phone = 2131886289;

    public static final int common_signin_button_text = 2131886290;

    public static final int common_signin_button_text_long = 2131886291;

    public static final int continue_go_app = 2131886292;

    /**
     * Assigned 2131886294. It sits between continue_go_app at 2131886292 and copy_toast_msg at
     * 2131886297.
     */
    public static final int cool_down;

    public static final int copy_toast_msg = 2131886297;

    /**
     * Assigned 2131886299, two below date_format_month_day at 2131886301.
     */
    public static final int cpu_content;

    public static final int date_format_month_day = 2131886301;

    public static final int date_format_year_month_day = 2131886302;

    public static final int defaults = 2131886305;

    /**
     * delete and delete_selected_files take 2131886306 and 2131886307, right after defaults at
     * 2131886305.
     */
    public static final int delete;

    public static final int delete_selected_files;

    /**
     * Assigned 2131886310. The next blank field, do_junk_clean, jumps to 2131886321, and the
     * initialized do_not_show_today follows it at 2131886322.
     */
    public static final int detected_some_apps_slowing_down;

    public static final int do_junk_clean;

    public static final int do_not_show_today = 2131886322;

    public static final int dummy_button = 2131886325;

    public static final int dummy_content = 2131886326;

    public static final int duplicate_photo = 2131886327;

    /**
     * duplicate_photo_clean and duplicate_photo_cleaned_up take 2131886328 and 2131886329,
     * continuing from duplicate_photo at 2131886327 without a break.
     */
    public static final int duplicate_photo_clean;

    public static final int duplicate_photo_cleaned_up;

    /**
     * Seventeen consecutive values, 2131886330 to 2131886346, spread over the dyAction_, dyEffect_
     * and dyStrategy_ names. Within that run the uppercase letter after the prefix decides the
     * order: A before E before S.
     */
    public static final int dyAction_getClick = 2131886330;

    public static final int dyAction_getLogicClick = 2131886331;

    public static final int dyAction_getLongClick = 2131886332;

    public static final int dyAction_getMove = 2131886333;

    public static final int dyAction_getWobble = 2131886334;

    public static final int dyEffect_getCountDown = 2131886335;

    public static final int dyEffect_getVisible = 2131886336;

    public static final int dyEffect_getVisibleParam = 2131886337;

    public static final int dyEffect_getWobble = 2131886338;

    public static final int dyStrategy_feedback = 2131886339;

    public static final int dyStrategy_getActivity = 2131886340;

    public static final int dyStrategy_getClose = 2131886341;

    public static final int dyStrategy_getDeeplink = 2131886342;

    public static final int dyStrategy_getDownload = 2131886343;

    public static final int dyStrategy_notice = 2131886344;

    public static final int dyStrategy_permissionInfo = 2131886345;

    public static final int dyStrategy_privateAddress = 2131886346;

    public static final int empty = 2131886349;

    public static final int exit = 2131886350;

    /**
     * Fifty-one consecutive values, 2131886351 up to exo_track_unknown at 2131886401, with
     * expand_button_title right after at 2131886402.
     */
    public static final int exo_controls_cc_disabled_description = 2131886351;

    public static final int exo_controls_cc_enabled_description = 2131886352;

    public static final int exo_controls_custom_playback_speed = 2131886353;

    public static final int exo_controls_fastforward_description = 2131886354;

    public static final int exo_controls_fullscreen_enter_description = 2131886355;

    public static final int exo_controls_fullscreen_exit_description = 2131886356;

    public static final int exo_controls_hide = 2131886357;

    public static final int exo_controls_next_description = 2131886358;

    public static final int exo_controls_overflow_hide_description = 2131886359;

    public static final int exo_controls_overflow_show_description = 2131886360;

    public static final int exo_controls_pause_description = 2131886361;

    public static final int exo_controls_play_description = 2131886362;

    public static final int exo_controls_playback_speed = 2131886363;

    public static final int exo_controls_playback_speed_normal = 2131886364;

    public static final int exo_controls_previous_description = 2131886365;

    public static final int exo_controls_repeat_all_description = 2131886366;

    public static final int exo_controls_repeat_off_description = 2131886367;

    public static final int exo_controls_repeat_one_description = 2131886368;

    public static final int exo_controls_rewind_description = 2131886369;

    public static final int exo_controls_seek_bar_description = 2131886370;

    public static final int exo_controls_settings_description = 2131886371;

    public static final int exo_controls_show = 2131886372;

    public static final int exo_controls_shuffle_off_description = 2131886373;

    public static final int exo_controls_shuffle_on_description = 2131886374;

    public static final int exo_controls_stop_description = 2131886375;

    public static final int exo_controls_time_placeholder = 2131886376;

    public static final int exo_controls_vr_description = 2131886377;

    public static final int exo_download_completed = 2131886378;

    public static final int exo_download_description = 2131886379;

    public static final int exo_download_downloading = 2131886380;

    public static final int exo_download_failed = 2131886381;

    public static final int exo_download_notification_channel_name = 2131886382;

    public static final int exo_download_removing = 2131886383;

    public static final int exo_item_list = 2131886384;

    public static final int exo_track_bitrate = 2131886385;

    public static final int exo_track_mono = 2131886386;

    public static final int exo_track_resolution = 2131886387;

    public static final int exo_track_role_alternate = 2131886388;

    public static final int exo_track_role_closed_captions = 2131886389;

    public static final int exo_track_role_commentary = 2131886390;

    public static final int exo_track_role_supplementary = 2131886391;

    public static final int exo_track_selection_auto = 2131886392;

    public static final int exo_track_selection_none = 2131886393;

    public static final int exo_track_selection_title_audio = 2131886394;

    public static final int exo_track_selection_title_text = 2131886395;

    public static final int exo_track_selection_title_video = 2131886396;

    public static final int exo_track_stereo = 2131886397;

    public static final int exo_track_surround = 2131886398;

    public static final int exo_track_surround_5_point_1 = 2131886399;

    public static final int exo_track_surround_7_point_1 = 2131886400;

    public static final int exo_track_unknown = 2131886401;

    public static final int expand_button_title = 2131886402;

    /**
     * Assigned 2131886405 below. Its _title partner on the next line takes 2131886406. This
     * pairing of a blank _clean field with a blank _title field at consecutive values recurs
     * through the rest of the class.
     */
    public static final int facebook_clean;

    public static final int facebook_clean_title;

    public static final int failed_to_get_more = 2131886407;

    public static final int failed_to_load = 2131886408;

    public static final int failed_to_refresh = 2131886409;

    public static final int fallback_menu_item_copy_link = 2131886410;

    public static final int fallback_menu_item_open_in_browser = 2131886411;

    public static final int fallback_menu_item_share_link = 2131886412;

    public static final int fcm_fallback_notification_channel_label = 2131886413;

    /**
     * Assigned 2131886417, one below the two initialized fiverocks_ values at 2131886418 and
     * 2131886419.
     */
    public static final int files;

    public static final int fiverocks_app_id = 2131886418;

    public static final int fiverocks_app_key = 2131886419;

    /**
     * Assigned 2131886422. It is immediately followed by free_up_more at 2131886423 and
     * freeable_memory at 2131886424.
     */
    public static final int free_up_des;

    public static final int free_up_more = 2131886423;

    public static final int freeable_memory = 2131886424;

    public static final int getting_more = 2131886427;

    public static final int giga_byte_short = 2131886428;

    public static final int group_children_num = 2131886433;

    public static final int hours_ago = 2131886441;

    public static final int ia_str_video_error = 2131886444;

    public static final int ia_video_before_skip_format = 2131886445;

    public static final int ia_video_install_now_text = 2131886446;

    public static final int ia_video_skip_text = 2131886447;

    /**
     * images (2131886449), items (2131886454), junk_content1 (2131886458) and junk_content2
     * (2131886459) are all blank fields. They are separated by initialized ones, for example
     * junk_clean_remind at 2131886456.
     */
    public static final int images;

    public static final int instagram_clean;

    public static final int instagram_clean_title;

    public static final int items;

    public static final int junk_clean_remind = 2131886456;

    public static final int junk_content1;

    public static final int junk_content2;

    public static final int junk_files = 2131886460;

    public static final int junk_scan_size = 2131886464;

    public static final int just_before = 2131886465;

    public static final int just_now = 2131886466;

    public static final int kilo_byte_short = 2131886467;

    public static final int later = 2131886480;

    public static final int line_clean;

    public static final int line_clean_title;

    public static final int loading = 2131886487;

    /**
     * These six names start with a lowercase m followed by uppercase S. In character-code order
     * uppercase letters come before lowercase ones, so their values 2131886511 to 2131886516 come
     * before manage_now at 2131886518 even though m followed by a would sort first in
     * case-insensitive order.
     */
    public static final int mSplashData_setAdClickText = 2131886511;

    public static final int mSplashData_setAppInfo = 2131886512;

    public static final int mSplashData_setCountDownText = 2131886513;

    public static final int mSplashData_setLogoImage = 2131886514;

    public static final int mSplashData_setLogoText = 2131886515;

    public static final int mSplashData_setNoticeImage = 2131886516;

    /**
     * Assigned 2131886518, one below manager at 2131886519.
     */
    public static final int manage_now;

    public static final int manager = 2131886519;

    /**
     * Twenty-two consecutive values, 2131886520 to 2131886541, then a gap before mega_byte_short
     * at 2131886545.
     */
    public static final int mbridge_cm_feedback_btn_text = 2131886520;

    public static final int mbridge_cm_feedback_dialog_close_close = 2131886521;

    public static final int mbridge_cm_feedback_dialog_close_submit = 2131886522;

    public static final int mbridge_cm_feedback_dialog_content_balck_screen = 2131886523;

    public static final int mbridge_cm_feedback_dialog_content_cnr = 2131886524;

    public static final int mbridge_cm_feedback_dialog_content_other = 2131886525;

    public static final int mbridge_cm_feedback_dialog_content_stuck = 2131886526;

    public static final int mbridge_cm_feedback_dialog_title = 2131886527;

    public static final int mbridge_dynamic_view_install_text = 2131886528;

    public static final int mbridge_dynamic_view_open_text = 2131886529;

    public static final int mbridge_dynamic_view_view_text = 2131886530;

    public static final int mbridge_reward_appdesc = 2131886531;

    public static final int mbridge_reward_apptitle = 2131886532;

    public static final int mbridge_reward_clickable_cta_btntext = 2131886533;

    public static final int mbridge_reward_endcard_ad = 2131886534;

    public static final int mbridge_reward_endcard_vast_notice = 2131886535;

    public static final int mbridge_reward_install = 2131886536;

    public static final int mbridge_reward_video_view_reward_time_complete = 2131886537;

    public static final int mbridge_reward_video_view_reward_time_left = 2131886538;

    public static final int mbridge_splash_count_time_can_skip = 2131886539;

    public static final int mbridge_splash_count_time_can_skip_not = 2131886540;

    public static final int mbridge_splash_count_time_can_skip_s = 2131886541;

    public static final int mega_byte_short = 2131886545;

    public static final int messenger_clean;

    public static final int messenger_clean_title;

    public static final int minutes_ago = 2131886550;

    public static final int navi_function_home = 2131886554;

    public static final int no = 2131886558;

    public static final int no_item = 2131886559;

    public static final int no_thank_you = 2131886561;

    public static final int notif_alert_act_cpu = 2131886563;

    public static final int notif_alert_btn_boost = 2131886564;

    /**
     * Assigned 2131886565. It continues notif_alert_act_cpu at 2131886563 and
     * notif_alert_btn_boost at 2131886564 with no gap, and the next field,
     * offline_notification_text, jumps to 2131886594.
     */
    public static final int notif_alert_btn_cpu;

    public static final int offline_notification_text = 2131886594;

    public static final int offline_notification_title = 2131886595;

    public static final int offline_opt_in_confirm = 2131886596;

    public static final int offline_opt_in_confirmation = 2131886597;

    public static final int offline_opt_in_decline = 2131886598;

    public static final int offline_opt_in_message = 2131886599;

    public static final int offline_opt_in_title = 2131886600;

    public static final int ok = 2131886601;

    public static final int optimize = 2131886603;

    /**
     * Assigned 2131886604. optimize at 2131886603 and optimizing at 2131886605 sit on either side.
     */
    public static final int optimize_now;

    public static final int optimizing = 2131886605;

    public static final int permission_request_content = 2131886646;

    public static final int permission_request_title = 2131886647;

    public static final int peta_byte_short = 2131886648;

    public static final int please_agree_privacy_policy = 2131886649;

    /**
     * please_choose_one (2131886651) and protect_now (2131886655) fall among initialized values
     * from 2131886649 to 2131886656.
     */
    public static final int please_choose_one;

    public static final int please_wait = 2131886652;

    public static final int privacy_agree_to = 2131886653;

    public static final int protect_now;

    public static final int pull_down_to_load = 2131886656;

    public static final int pull_down_to_refresh = 2131886657;

    public static final int pull_up_to_get_more = 2131886658;

    public static final int refresh = 2131886663;

    public static final int release_to_get_more = 2131886664;

    public static final int release_to_load = 2131886665;

    public static final int release_to_refresh = 2131886666;

    /**
     * Assigned 2131886667, one above release_to_refresh at 2131886666.
     */
    public static final int reminder;

    /**
     * s1 to s7 hold the seven consecutive values 2131886675 to 2131886681, so s7 is s1 plus 6.
     */
    public static final int s1 = 2131886675;

    public static final int s2 = 2131886676;

    public static final int s3 = 2131886677;

    public static final int s4 = 2131886678;

    public static final int s5 = 2131886679;

    public static final int s6 = 2131886680;

    public static final int s7 = 2131886681;

    /**
     * safephoto_photo (2131886701), saver_content1 (2131886708), saver_content2 (2131886709) and
     * scan_now (2131886710) form a run of blank fields. Only scanning_phone at 2131886712 is
     * initialized before search.
     */
    public static final int safephoto_photo;

    public static final int saver_content1;

    public static final int saver_content2;

    public static final int scan_now;

    public static final int scanning_phone = 2131886712;

    /**
     * search gets 2131886713 below, and search_hint and search_menu_title follow at 2131886714 and
     * 2131886715. The shorter name sorts first, so it has the smallest value.
     */
    public static final int search;

    public static final int search_hint = 2131886714;

    public static final int search_menu_title = 2131886715;

    /**
     * security_content at 2131886716 and security_title at 2131886725 are nine apart. The
     * initialized setting_cate_clean follows at 2131886738.
     */
    public static final int security_content;

    public static final int security_title;

    public static final int setting_cate_clean = 2131886738;

    public static final int settings = 2131886744;

    public static final int sign_in = 2131886757;

    public static final int sign_out = 2131886758;

    public static final int sign_up = 2131886759;

    /**
     * similar_content, similar_photo and similar_size take 2131886760 to 2131886762, just after
     * sign_up at 2131886759.
     */
    public static final int similar_content;

    public static final int similar_photo;

    public static final int similar_size;

    public static final int skip = 2131886763;

    /**
     * Twelve consecutive values, 2131886764 to 2131886775, directly followed by a blank _clean and
     * _title pair at 2131886776 and 2131886777.
     */
    public static final int smaato_sdk_core_fullscreen_dimension = 2131886764;

    public static final int smaato_sdk_corelight_browser_hostname_content_description = 2131886765;

    public static final int smaato_sdk_corelight_btn_browser_backward_content_description = 2131886766;

    public static final int smaato_sdk_corelight_btn_browser_close_content_description = 2131886767;

    public static final int smaato_sdk_corelight_btn_browser_forward_content_description = 2131886768;

    public static final int smaato_sdk_corelight_btn_browser_open_content_description = 2131886769;

    public static final int smaato_sdk_corelight_btn_browser_refresh_content_description = 2131886770;

    public static final int smaato_sdk_corelight_no_external_browser_found = 2131886771;

    public static final int smaato_sdk_richmedia_collapse_mraid_ad = 2131886772;

    public static final int smaato_sdk_video_close_button_text = 2131886773;

    public static final int smaato_sdk_video_mute_button_text = 2131886774;

    public static final int smaato_sdk_video_skip_button_text = 2131886775;

    public static final int snapchat_clean;

    public static final int snapchat_clean_title;

    public static final int star_4_8 = 2131886778;

    public static final int status_bar_notification_info_overflow = 2131886780;

    /**
     * The widest gap in the class: status_bar_notification_info_overflow at 2131886780 is followed
     * by 2131886877 here. That is a difference of 97, and 96 integers in between have no field in
     * this class.
     */
    public static final int summary_collapsed_preference_list = 2131886877;

    /**
     * Assigned 2131886878, immediately after summary_collapsed_preference_list.
     */
    public static final int sure_to_clean_files;

    public static final int tera_byte_short = 2131886885;

    public static final int tiktok_clean;

    public static final int tiktok_clean_title;

    public static final int title_activity_inner_web_view = 2131886890;

    /**
     * Assigned 2131886891. It continues title_activity_inner_web_view at 2131886890, even though
     * only this one of the two is blank.
     */
    public static final int title_activity_junk_clean;

    public static final int to_be_optimized = 2131886895;

    public static final int today = 2131886896;

    public static final int too_many_background_apps = 2131886897;

    /**
     * The tt_ group takes 92 consecutive values, 2131886898 to tt_request_pb_error at 2131886989.
     * tt_00_00 comes first because a digit sorts before any letter.
     */
    public static final int tt_00_00 = 2131886898;

    public static final int tt_ad = 2131886899;

    public static final int tt_ad_clicked_text = 2131886900;

    public static final int tt_ad_close_text = 2131886901;

    public static final int tt_ad_data_error = 2131886902;

    public static final int tt_ad_is_closed = 2131886903;

    public static final int tt_ad_logo_txt = 2131886904;

    public static final int tt_ad_showed_text = 2131886905;

    public static final int tt_adslot_empty = 2131886906;

    public static final int tt_adslot_id_error = 2131886907;

    public static final int tt_adslot_size_empty = 2131886908;

    public static final int tt_adtype_not_match_rit = 2131886909;

    public static final int tt_app_empty = 2131886910;

    public static final int tt_app_name = 2131886911;

    public static final int tt_auto_play_cancel_text = 2131886912;

    public static final int tt_banner_ad_load_image_error = 2131886913;

    public static final int tt_cancel = 2131886914;

    public static final int tt_choose_language = 2131886915;

    public static final int tt_click_to_replay = 2131886916;

    public static final int tt_comment_num = 2131886917;

    public static final int tt_comment_num_backup = 2131886918;

    public static final int tt_comment_score = 2131886919;

    public static final int tt_confirm_download = 2131886920;

    public static final int tt_confirm_download_have_app_name = 2131886921;

    public static final int tt_content_type = 2131886922;

    public static final int tt_count_down_view = 2131886923;

    public static final int tt_dislike_header_tv_back = 2131886924;

    public static final int tt_dislike_header_tv_title = 2131886925;

    public static final int tt_error_access_method_pass = 2131886926;

    public static final int tt_error_ad_able_false_msg = 2131886927;

    public static final int tt_error_ad_sec_false_msg = 2131886928;

    public static final int tt_error_ad_type = 2131886929;

    public static final int tt_error_adtype_differ = 2131886930;

    public static final int tt_error_apk_sign_check_error = 2131886931;

    public static final int tt_error_code_adcount_error = 2131886932;

    public static final int tt_error_code_click_event_error = 2131886933;

    public static final int tt_error_image_size = 2131886934;

    public static final int tt_error_media_id = 2131886935;

    public static final int tt_error_media_type = 2131886936;

    public static final int tt_error_new_register_limit = 2131886937;

    public static final int tt_error_origin_ad_error = 2131886938;

    public static final int tt_error_package_name = 2131886939;

    public static final int tt_error_redirect = 2131886940;

    public static final int tt_error_request_invalid = 2131886941;

    public static final int tt_error_slot_id_app_id_differ = 2131886942;

    public static final int tt_error_splash_ad_type = 2131886943;

    public static final int tt_error_union_os_error = 2131886944;

    public static final int tt_error_union_sdk_too_old = 2131886945;

    public static final int tt_error_unknow = 2131886946;

    public static final int tt_error_verify_reward = 2131886947;

    public static final int tt_feedback_experience_text = 2131886948;

    public static final int tt_feedback_submit_text = 2131886949;

    public static final int tt_feedback_thank_text = 2131886950;

    public static final int tt_frequent_call_erroe = 2131886951;

    public static final int tt_full_screen_skip_tx = 2131886952;

    public static final int tt_get_reward = 2131886953;

    public static final int tt_init_setting_config_not_complete = 2131886954;

    public static final int tt_insert_ad_load_image_error = 2131886955;

    public static final int tt_label_cancel = 2131886956;

    public static final int tt_label_ok = 2131886957;

    public static final int tt_lack_android_manifest_configuration = 2131886958;

    public static final int tt_load_creative_icon_error = 2131886959;

    public static final int tt_load_creative_icon_response_error = 2131886960;

    public static final int tt_load_failed_text = 2131886961;

    public static final int tt_load_success_text = 2131886962;

    public static final int tt_loading_language = 2131886963;

    public static final int tt_logo_cn = 2131886964;

    public static final int tt_logo_en = 2131886965;

    public static final int tt_msgPlayable = 2131886966;

    public static final int tt_negtiveBtnBtnText = 2131886967;

    public static final int tt_negtive_txt = 2131886968;

    public static final int tt_net_error = 2131886969;

    public static final int tt_no_ad = 2131886970;

    public static final int tt_no_ad_parse = 2131886971;

    public static final int tt_no_network = 2131886972;

    public static final int tt_parse_fail = 2131886973;

    public static final int tt_permission_denied = 2131886974;

    public static final int tt_playable_btn_play = 2131886975;

    public static final int tt_postiveBtnText = 2131886976;

    public static final int tt_postiveBtnTextPlayable = 2131886977;

    public static final int tt_postive_txt = 2131886978;

    public static final int tt_privacy_title = 2131886979;

    public static final int tt_reder_ad_load_timeout = 2131886980;

    public static final int tt_render_diff_template_invalid = 2131886981;

    public static final int tt_render_fail_meta_invalid = 2131886982;

    public static final int tt_render_fail_template_parse_error = 2131886983;

    public static final int tt_render_fail_timeout = 2131886984;

    public static final int tt_render_fail_unknown = 2131886985;

    public static final int tt_render_main_template_invalid = 2131886986;

    public static final int tt_render_render_parse_error = 2131886987;

    public static final int tt_request_body_error = 2131886988;

    public static final int tt_request_pb_error = 2131886989;

    /**
     * The tt_ run resumes at 2131886993 after 2131886990 to 2131886992 are skipped, then climbs by
     * one per field to 2131887032.
     */
    public static final int tt_reward_feedback = 2131886993;

    public static final int tt_reward_msg = 2131886994;

    public static final int tt_reward_screen_skip_tx = 2131886995;

    public static final int tt_reward_video_show_error = 2131886996;

    /**
     * At 2131886997 this field follows the tt_reward_ names, because r followed by o sorts after r
     * followed by e.
     */
    public static final int tt_ror_code_show_event_error = 2131886997;

    public static final int tt_skip_ad_time_text = 2131886998;

    public static final int tt_splash_ad_load_image_error = 2131886999;

    public static final int tt_splash_cache_expired_error = 2131887000;

    public static final int tt_splash_cache_parse_error = 2131887001;

    public static final int tt_splash_not_have_cache_error = 2131887002;

    public static final int tt_splash_rock_text = 2131887003;

    public static final int tt_splash_rock_top_text = 2131887004;

    public static final int tt_splash_skip_tv = 2131887005;

    public static final int tt_splash_wriggle_text = 2131887006;

    public static final int tt_splash_wriggle_top_text = 2131887007;

    public static final int tt_splash_wriggle_top_text_style_17 = 2131887008;

    public static final int tt_sys_error = 2131887009;

    public static final int tt_template_load_fail = 2131887010;

    public static final int tt_tip = 2131887011;

    public static final int tt_toast_ad_on_rewarded = 2131887012;

    public static final int tt_toast_later_download = 2131887013;

    public static final int tt_toast_no_ad = 2131887014;

    public static final int tt_toast_start_loading = 2131887015;

    public static final int tt_toast_tiktok_ad_failed = 2131887016;

    public static final int tt_try_now = 2131887017;

    public static final int tt_txt_skip = 2131887018;

    public static final int tt_unlike = 2131887019;

    public static final int tt_video_bytesize = 2131887020;

    public static final int tt_video_bytesize_M = 2131887021;

    public static final int tt_video_bytesize_MB = 2131887022;

    public static final int tt_video_continue_play = 2131887023;

    public static final int tt_video_dial_phone = 2131887024;

    public static final int tt_video_download_apk = 2131887025;

    public static final int tt_video_mobile_go_detail = 2131887026;

    public static final int tt_video_retry_des = 2131887027;

    public static final int tt_video_retry_des_txt = 2131887028;

    public static final int tt_video_without_wifi_tips = 2131887029;

    public static final int tt_wap_empty = 2131887030;

    public static final int tt_web_title_default = 2131887031;

    public static final int tt_will_play = 2131887032;

    /**
     * A blank pair at 2131887033 and 2131887034, directly after the last tt_ value at 2131887032.
     */
    public static final int twitter_clean;

    public static final int twitter_clean_title;

    public static final int updating = 2131887037;

    public static final int v7_preference_off = 2131887038;

    public static final int v7_preference_on = 2131887039;

    /**
     * Assigned 2131887040, just after the initialized 2131887038 and 2131887039 on the two
     * preceding fields.
     */
    public static final int videos;

    public static final int wechat_clean;

    public static final int wechat_clean_title;

    public static final int whatsapp_clean;

    public static final int whatsapp_clean_title;

    /**
     * Assigned 2131887047. It closes three blank pairs at 2131887043 to 2131887046, and yes at
     * 2131887048 follows with no gap.
     */
    public static final int who_stolen_you_battery;

    public static final int yes = 2131887048;

    public static final int yes_i_agree = 2131887049;

    public static final int yesterday = 2131887050;

    /**
     * The last blank pair, at 2131887051 and 2131887052, holds the two highest values in the
     * class, just above yesterday at 2131887050.
     */
    public static final int youtube_clean;

    public static final int youtube_clean_title;

    /**
     * Private and empty, so no code outside this class can create an instance.
     */
    private R$string() {
    }

    static {
        // Runs once, on first initialization of the class, for example on the first read of a
        // blank field such as cancel. The JVM makes other threads wait until it finishes, so no
        // reader observes these fields at their default of 0. Each of the 71 blank finals above
        // must be assigned exactly once here: leaving one out or assigning one twice stops
        // compilation.
        activity_battery_saver = 2131886136;
        activity_cooler_label = 2131886138;
        app_boost_content = 2131886174;
        app_clear_content = 2131886175;
        app_cooler_content = 2131886176;
        app_install_security_desc = 2131886178;
        app_remove_clean_desc = 2131886191;
        applock_title = 2131886194;
        apps_clean_title = 2131886196;
        audios = 2131886197;
        boost_content = 2131886209;
        boost_now = 2131886212;
        boost_title = 2131886213;
        // cancel gets a value of the same form as the initialized fields. Being assigned here
        // rather than in its declaration is what keeps it from being inlined into callers.
        cancel = 2131886252;
        clean_now = 2131886260;
        clean_title = 2131886261;
        clean_up = 2131886262;
        cool_down = 2131886294;
        cpu_content = 2131886299;
        delete = 2131886306;
        delete_selected_files = 2131886307;
        detected_some_apps_slowing_down = 2131886310;
        do_junk_clean = 2131886321;
        duplicate_photo_clean = 2131886328;
        duplicate_photo_cleaned_up = 2131886329;
        // The _clean fields and their _title partners are assigned in adjacent statements with
        // values one apart, matching their adjacent declarations above.
        facebook_clean = 2131886405;
        facebook_clean_title = 2131886406;
        files = 2131886417;
        free_up_des = 2131886422;
        images = 2131886449;
        instagram_clean = 2131886451;
        instagram_clean_title = 2131886452;
        items = 2131886454;
        junk_content1 = 2131886458;
        junk_content2 = 2131886459;
        line_clean = 2131886485;
        line_clean_title = 2131886486;
        manage_now = 2131886518;
        messenger_clean = 2131886548;
        messenger_clean_title = 2131886549;
        notif_alert_btn_cpu = 2131886565;
        optimize_now = 2131886604;
        // 2131886651 lies between please_agree_privacy_policy at 2131886649 and please_wait at
        // 2131886652. The unnamed 2131886650 stays free.
        please_choose_one = 2131886651;
        protect_now = 2131886655;
        reminder = 2131886667;
        safephoto_photo = 2131886701;
        saver_content1 = 2131886708;
        saver_content2 = 2131886709;
        scan_now = 2131886710;
        search = 2131886713;
        security_content = 2131886716;
        security_title = 2131886725;
        // Three assignments in a row, 2131886760 to 2131886762, matching the three similar_
        // declarations in name order.
        similar_content = 2131886760;
        similar_photo = 2131886761;
        similar_size = 2131886762;
        snapchat_clean = 2131886776;
        snapchat_clean_title = 2131886777;
        sure_to_clean_files = 2131886878;
        tiktok_clean = 2131886888;
        tiktok_clean_title = 2131886889;
        // 2131886891 is one more than the constant title_activity_inner_web_view, so changing
        // either value could collide with the other.
        title_activity_junk_clean = 2131886891;
        twitter_clean = 2131887033;
        twitter_clean_title = 2131887034;
        videos = 2131887040;
        wechat_clean = 2131887043;
        wechat_clean_title = 2131887044;
        whatsapp_clean = 2131887045;
        whatsapp_clean_title = 2131887046;
        who_stolen_you_battery = 2131887047;
        youtube_clean = 2131887051;
        // The final assignment, 2131887052, is the largest value in the class. After this line all
        // 71 blank fields hold their values and the class is fully initialized.
        youtube_clean_title = 2131887052;
    }
}
