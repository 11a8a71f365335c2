/*
 * Holds 1582 named integer ids as public static final int constants on one final class that cannot
 * be instantiated. The values start at 0x7f0a0000 and rise by exactly one per field, ending at
 * 0x7f0a062d. Names are sorted by character code, so upper-case names come first and each value
 * follows that order rather than any meaning of the name. No field depends on another, and there
 * is no shared state or call order. These are compile-time constants, so Java copies each value
 * into every class that reads it, and a changed value only reaches callers that are recompiled.
 */
package com.zaltano.clean;

/**
 * Final with only a private constructor, so it serves purely as a namespace for its int fields.
 * Every value is distinct, so two names that look alike still give different ids and must not be
 * swapped.
 */
public final class R$id {
  /**
   * The block of all-capital names sorts before every lower-case name, which is why it takes the
   * lowest values, 0x7f0a0000 through 0x7f0a0008.
   */
  public static final int ALT = 0x7f0a0000;

  public static final int CTRL = 0x7f0a0001;

  public static final int FUNCTION = 0x7f0a0002;

  public static final int LEADERBOARD = 0x7f0a0003;

  public static final int MEDIUM = 0x7f0a0004;

  public static final int META = 0x7f0a0005;

  public static final int SHIFT = 0x7f0a0006;

  /**
   * STANDARD (0x7f0a0007) and standard further down (0x7f0a0447) differ only in letter case but
   * are separate ids; Java names are case-sensitive, so each must be referenced exactly as
   * written.
   */
  public static final int STANDARD = 0x7f0a0007;

  public static final int SYM = 0x7f0a0008;

  /**
   * Lower-case names begin here, one past SYM at 0x7f0a0008.
   */
  public static final int accessibility_action_clickable_span = 0x7f0a0009;

  /**
   * The numbered custom action ids follow string order, not numeric order. For example, _0 is
   * 0x7f0a000a, _1 is 0x7f0a000b, but _10 is 0x7f0a000c, and _2 only appears at 0x7f0a0016. Adding
   * the suffix number to the _0 value therefore gives the wrong field for any suffix above 1.
   */
  public static final int accessibility_custom_action_0 = 0x7f0a000a;

  public static final int accessibility_custom_action_1 = 0x7f0a000b;

  public static final int accessibility_custom_action_10 = 0x7f0a000c;

  public static final int accessibility_custom_action_11 = 0x7f0a000d;

  public static final int accessibility_custom_action_12 = 0x7f0a000e;

  public static final int accessibility_custom_action_13 = 0x7f0a000f;

  public static final int accessibility_custom_action_14 = 0x7f0a0010;

  public static final int accessibility_custom_action_15 = 0x7f0a0011;

  public static final int accessibility_custom_action_16 = 0x7f0a0012;

  public static final int accessibility_custom_action_17 = 0x7f0a0013;

  public static final int accessibility_custom_action_18 = 0x7f0a0014;

  public static final int accessibility_custom_action_19 = 0x7f0a0015;

  /**
   * _2 sits after _19 because "2" sorts after "19" as text. Its value, 0x7f0a0016, is twelve past
   * _1, not one.
   */
  public static final int accessibility_custom_action_2 = 0x7f0a0016;

  public static final int accessibility_custom_action_20 = 0x7f0a0017;

  public static final int accessibility_custom_action_21 = 0x7f0a0018;

  public static final int accessibility_custom_action_22 = 0x7f0a0019;

  public static final int accessibility_custom_action_23 = 0x7f0a001a;

  public static final int accessibility_custom_action_24 = 0x7f0a001b;

  public static final int accessibility_custom_action_25 = 0x7f0a001c;

  public static final int accessibility_custom_action_26 = 0x7f0a001d;

  public static final int accessibility_custom_action_27 = 0x7f0a001e;

  public static final int accessibility_custom_action_28 = 0x7f0a001f;

  public static final int accessibility_custom_action_29 = 0x7f0a0020;

  public static final int accessibility_custom_action_3 = 0x7f0a0021;

  public static final int accessibility_custom_action_30 = 0x7f0a0022;

  public static final int accessibility_custom_action_31 = 0x7f0a0023;

  public static final int accessibility_custom_action_4 = 0x7f0a0024;

  public static final int accessibility_custom_action_5 = 0x7f0a0025;

  public static final int accessibility_custom_action_6 = 0x7f0a0026;

  public static final int accessibility_custom_action_7 = 0x7f0a0027;

  public static final int accessibility_custom_action_8 = 0x7f0a0028;

  /**
   * _9 is the last of the 32 numbered action ids, at 0x7f0a0029. The span from 0x7f0a000a to
   * 0x7f0a0029 holds exactly 32 values, from _0 to _31.
   */
  public static final int accessibility_custom_action_9 = 0x7f0a0029;

  public static final int act_start_scanning_layout = 0x7f0a002a;

  public static final int act_start_scanning_result_layout = 0x7f0a002b;

  public static final int action0 = 0x7f0a002c;

  public static final int action_app_clear = 0x7f0a002d;

  public static final int action_app_locker = 0x7f0a002e;

  public static final int action_app_manager = 0x7f0a002f;

  public static final int action_bar = 0x7f0a0030;

  public static final int action_bar_activity_content = 0x7f0a0031;

  public static final int action_bar_container = 0x7f0a0032;

  public static final int action_bar_root = 0x7f0a0033;

  public static final int action_bar_spinner = 0x7f0a0034;

  public static final int action_bar_subtitle = 0x7f0a0035;

  public static final int action_bar_title = 0x7f0a0036;

  public static final int action_boost = 0x7f0a0037;

  public static final int action_clipboard_mgr = 0x7f0a0038;

  public static final int action_container = 0x7f0a0039;

  public static final int action_context_bar = 0x7f0a003a;

  public static final int action_cooler = 0x7f0a003b;

  public static final int action_divider = 0x7f0a003c;

  public static final int action_image = 0x7f0a003d;

  public static final int action_junk_clean = 0x7f0a003e;

  public static final int action_large_files = 0x7f0a003f;

  public static final int action_menu_divider = 0x7f0a0040;

  public static final int action_menu_presenter = 0x7f0a0041;

  public static final int action_mode_bar = 0x7f0a0042;

  public static final int action_mode_bar_stub = 0x7f0a0043;

  public static final int action_mode_close_button = 0x7f0a0044;

  public static final int action_notification_cleaner = 0x7f0a0045;

  public static final int action_privacy = 0x7f0a0046;

  public static final int action_safe_photos = 0x7f0a0047;

  public static final int action_saver = 0x7f0a0048;

  public static final int action_settings = 0x7f0a0049;

  public static final int action_share = 0x7f0a004a;

  public static final int action_similar_photo = 0x7f0a004b;

  public static final int action_text = 0x7f0a004c;

  public static final int action_turn_off = 0x7f0a004d;

  public static final int action_wifi_scan = 0x7f0a004e;

  public static final int actions = 0x7f0a004f;

  public static final int actions_list1 = 0x7f0a0050;

  public static final int activity_chooser_view_content = 0x7f0a0051;

  public static final int activity_enable_smart_lock = 0x7f0a0052;

  /**
   * adContainer here (0x7f0a0053) and ad_container on the next field (0x7f0a0054) are different
   * ids despite naming the same idea. A view looked up with one will not be found under the other.
   */
  public static final int adContainer = 0x7f0a0053;

  public static final int ad_container = 0x7f0a0054;

  public static final int ad_control_button = 0x7f0a0055;

  public static final int ad_controls_view = 0x7f0a0056;

  public static final int ad_notice = 0x7f0a0057;

  public static final int ad_presenter_view = 0x7f0a0058;

  public static final int ad_view_container = 0x7f0a0059;

  public static final int add = 0x7f0a005a;

  public static final int adjust_height = 0x7f0a005b;

  public static final int adjust_width = 0x7f0a005c;

  public static final int ads = 0x7f0a005d;

  public static final int ads_container = 0x7f0a005e;

  public static final int af_audio_size = 0x7f0a005f;

  public static final int af_audio_sum = 0x7f0a0060;

  public static final int af_cache_files_ll = 0x7f0a0061;

  public static final int af_cache_items = 0x7f0a0062;

  public static final int af_file_audios_ll = 0x7f0a0063;

  public static final int af_file_files_ll = 0x7f0a0064;

  public static final int af_file_image_ll = 0x7f0a0065;

  public static final int af_file_size = 0x7f0a0066;

  public static final int af_file_sum = 0x7f0a0067;

  public static final int af_file_videos_ll = 0x7f0a0068;

  public static final int af_image_size = 0x7f0a0069;

  public static final int af_image_sum = 0x7f0a006a;

  public static final int af_scan_audio_title = 0x7f0a006b;

  public static final int af_scan_clean = 0x7f0a006c;

  public static final int af_scan_file_title = 0x7f0a006d;

  public static final int af_scan_free_up_size = 0x7f0a006e;

  public static final int af_scan_image_title = 0x7f0a006f;

  public static final int af_scan_video_title = 0x7f0a0070;

  public static final int af_video_size = 0x7f0a0071;

  public static final int af_video_sum = 0x7f0a0072;

  public static final int af_work_scan = 0x7f0a0073;

  public static final int afterRelease = 0x7f0a0074;

  public static final int alertAct = 0x7f0a0075;

  public static final int alertDesc = 0x7f0a0076;

  public static final int alertTitle = 0x7f0a0077;

  public static final int all = 0x7f0a0078;

  public static final int all_remind_btn = 0x7f0a0079;

  public static final int always = 0x7f0a007a;

  public static final int analyze_info_container = 0x7f0a007b;

  public static final int anim_bg = 0x7f0a007c;

  public static final int anim_fg = 0x7f0a007d;

  public static final int anim_layer = 0x7f0a007e;

  public static final int anim_view = 0x7f0a007f;

  public static final int answer_label = 0x7f0a0080;

  /**
   * appIcon (0x7f0a0081) and app_icon (0x7f0a0085) are separate values, in the same way as appName
   * and app_name.
   */
  public static final int appIcon = 0x7f0a0081;

  public static final int appName = 0x7f0a0082;

  public static final int app_bar = 0x7f0a0083;

  public static final int app_date = 0x7f0a0084;

  public static final int app_icon = 0x7f0a0085;

  public static final int app_icon_container = 0x7f0a0086;

  public static final int app_info_container = 0x7f0a0087;

  public static final int app_info_group = 0x7f0a0088;

  public static final int app_lable = 0x7f0a0089;

  public static final int app_logo = 0x7f0a008a;

  public static final int app_name = 0x7f0a008b;

  public static final int app_name_logo = 0x7f0a008c;

  public static final int app_package = 0x7f0a008d;

  public static final int app_risk = 0x7f0a008e;

  public static final int app_select = 0x7f0a008f;

  public static final int app_size = 0x7f0a0090;

  public static final int app_version = 0x7f0a0091;

  public static final int appclear_info_layout = 0x7f0a0092;

  public static final int applog_tag_ignore = 0x7f0a0093;

  public static final int applog_tag_view_id = 0x7f0a0094;

  public static final int applog_tag_view_name = 0x7f0a0095;

  public static final int apps_count = 0x7f0a0096;

  public static final int appusage_icon = 0x7f0a0097;

  public static final int arrow = 0x7f0a0098;

  public static final int arrow_iv = 0x7f0a0099;

  public static final int async = 0x7f0a009a;

  public static final int auto = 0x7f0a009b;

  public static final int auto_center = 0x7f0a009c;

  public static final int automatic = 0x7f0a009d;

  public static final int av_scan = 0x7f0a009e;

  public static final int banner_ad_view_container = 0x7f0a009f;

  public static final int banner_control_button = 0x7f0a00a0;

  public static final int banner_control_view = 0x7f0a00a1;

  public static final int banner_label = 0x7f0a00a2;

  public static final int barrier = 0x7f0a00a3;

  public static final int battery_remind_btn = 0x7f0a00a4;

  public static final int battery_saver_message = 0x7f0a00a5;

  public static final int bdb_bar = 0x7f0a00a6;

  public static final int beginning = 0x7f0a00a7;

  public static final int bevel = 0x7f0a00a8;

  public static final int bgImg = 0x7f0a00a9;

  public static final int blocking = 0x7f0a00aa;

  public static final int bold = 0x7f0a00ab;

  public static final int bold_italic = 0x7f0a00ac;

  public static final int boost_anim_view = 0x7f0a00ad;

  public static final int boost_icon = 0x7f0a00ae;

  public static final int boost_info_container = 0x7f0a00af;

  public static final int boost_message_container = 0x7f0a00b0;

  public static final int boost_remind_btn = 0x7f0a00b1;

  public static final int boost_rocket = 0x7f0a00b2;

  public static final int boost_star = 0x7f0a00b3;

  public static final int boost_view_container = 0x7f0a00b4;

  public static final int bottom = 0x7f0a00b5;

  public static final int bottomNavigation = 0x7f0a00b6;

  public static final int bottom_layout = 0x7f0a00b7;

  public static final int browser_actions_header_text = 0x7f0a00b8;

  public static final int browser_actions_menu_item_icon = 0x7f0a00b9;

  public static final int browser_actions_menu_item_text = 0x7f0a00ba;

  public static final int browser_actions_menu_items = 0x7f0a00bb;

  public static final int browser_actions_menu_view = 0x7f0a00bc;

  public static final int btnBackward = 0x7f0a00bd;

  public static final int btnClean = 0x7f0a00be;

  public static final int btnClose = 0x7f0a00bf;

  public static final int btnContent = 0x7f0a00c0;

  public static final int btnForward = 0x7f0a00c1;

  public static final int btnLayoutBottom = 0x7f0a00c2;

  public static final int btnLayoutTop = 0x7f0a00c3;

  public static final int btnOpenExternal = 0x7f0a00c4;

  public static final int btnRefresh = 0x7f0a00c5;

  public static final int btn_boost = 0x7f0a00c6;

  public static final int btn_cancel = 0x7f0a00c7;

  public static final int btn_clean = 0x7f0a00c8;

  public static final int btn_confirm = 0x7f0a00c9;

  public static final int btn_cooler = 0x7f0a00ca;

  public static final int btn_delete = 0x7f0a00cb;

  public static final int btn_detail = 0x7f0a00cc;

  public static final int btn_enable = 0x7f0a00cd;

  public static final int btn_junk_clean = 0x7f0a00ce;

  public static final int btn_login = 0x7f0a00cf;

  public static final int btn_more = 0x7f0a00d0;

  public static final int btn_saver = 0x7f0a00d1;

  public static final int btn_setting = 0x7f0a00d2;

  public static final int buffer = 0x7f0a00d3;

  public static final int butt = 0x7f0a00d4;

  public static final int buttonPanel = 0x7f0a00d5;

  public static final int button_call_to_action = 0x7f0a00d6;

  public static final int cache_image = 0x7f0a00d7;

  public static final int cancel = 0x7f0a00d8;

  public static final int cancel_action = 0x7f0a00d9;

  public static final int center = 0x7f0a00da;

  public static final int center_bg = 0x7f0a00db;

  public static final int center_horizontal = 0x7f0a00dc;

  public static final int center_layout = 0x7f0a00dd;

  public static final int center_vertical = 0x7f0a00de;

  public static final int chains = 0x7f0a00df;

  public static final int charCounter = 0x7f0a00e0;

  public static final int charge_remind_btn = 0x7f0a00e1;

  public static final int chargin_improver_app_icon = 0x7f0a00e2;

  public static final int charging_improver_image = 0x7f0a00e3;

  public static final int charging_improver_improver = 0x7f0a00e4;

  public static final int charging_improver_later = 0x7f0a00e5;

  public static final int charging_improver_text = 0x7f0a00e6;

  /**
   * checkBox (0x7f0a00e7) and checkbox (0x7f0a00ea) differ only in case. Upper-case B sorts before
   * lower-case b, which puts checkContainer and check_mark between them.
   */
  public static final int checkBox = 0x7f0a00e7;

  public static final int checkContainer = 0x7f0a00e8;

  public static final int check_mark = 0x7f0a00e9;

  public static final int checkbox = 0x7f0a00ea;

  public static final int chronometer = 0x7f0a00eb;

  public static final int clamp = 0x7f0a00ec;

  public static final int cleanBtnContainer = 0x7f0a00ed;

  public static final int clean_all_btn = 0x7f0a00ee;

  public static final int clean_anim = 0x7f0a00ef;

  public static final int clean_btn = 0x7f0a00f0;

  public static final int clean_content = 0x7f0a00f1;

  public static final int clean_icon = 0x7f0a00f2;

  public static final int clean_now = 0x7f0a00f3;

  public static final int clean_tv = 0x7f0a00f4;

  public static final int clip_horizontal = 0x7f0a00f5;

  public static final int clip_vertical = 0x7f0a00f6;

  public static final int clipboard_manager_data = 0x7f0a00f7;

  public static final int clipboard_toggle = 0x7f0a00f8;

  public static final int close = 0x7f0a00f9;

  public static final int closeBtn = 0x7f0a00fa;

  public static final int close_btn = 0x7f0a00fb;

  public static final int close_button_container = 0x7f0a00fc;

  public static final int collapseActionView = 0x7f0a00fd;

  public static final int confirm_button = 0x7f0a00fe;

  public static final int connect = 0x7f0a00ff;

  public static final int container = 0x7f0a0100;

  public static final int content = 0x7f0a0101;

  public static final int contentPanel = 0x7f0a0102;

  public static final int contentTv = 0x7f0a0103;

  public static final int content_container = 0x7f0a0104;

  public static final int content_layout = 0x7f0a0105;

  public static final int content_tv = 0x7f0a0106;

  public static final int continue_tip = 0x7f0a0107;

  public static final int controller = 0x7f0a0108;

  public static final int cooling_info = 0x7f0a0109;

  public static final int coordinator = 0x7f0a010a;

  public static final int cp_btn_click = 0x7f0a010b;

  public static final int cp_img_bg = 0x7f0a010c;

  public static final int cp_img_end = 0x7f0a010d;

  public static final int cp_img_icon = 0x7f0a010e;

  public static final int cp_img_tips = 0x7f0a010f;

  public static final int cp_layout_skip = 0x7f0a0110;

  public static final int cp_rl_root = 0x7f0a0111;

  public static final int cp_tv_choice = 0x7f0a0112;

  public static final int cp_tv_desc = 0x7f0a0113;

  public static final int cp_tv_skip = 0x7f0a0114;

  public static final int cp_tv_title = 0x7f0a0115;

  public static final int cp_view_countdown = 0x7f0a0116;

  public static final int cp_view_skip = 0x7f0a0117;

  public static final int cpu_native_action_btn = 0x7f0a0118;

  public static final int cpu_native_action_layout = 0x7f0a0119;

  public static final int cpu_native_ad_choices_container = 0x7f0a011a;

  public static final int cpu_native_cover_info = 0x7f0a011b;

  public static final int cpu_native_detail = 0x7f0a011c;

  public static final int cpu_native_header_info = 0x7f0a011d;

  public static final int cpu_native_icon = 0x7f0a011e;

  public static final int cpu_native_image_cover = 0x7f0a011f;

  public static final int cpu_native_media_cover = 0x7f0a0120;

  public static final int cpu_native_native_ad_unit = 0x7f0a0121;

  public static final int cpu_native_social = 0x7f0a0122;

  public static final int cpu_native_sponsored_label = 0x7f0a0123;

  public static final int cpu_native_title = 0x7f0a0124;

  public static final int cup_remind_btn = 0x7f0a0125;

  public static final int custom = 0x7f0a0126;

  public static final int customPanel = 0x7f0a0127;

  /**
   * The rotation-style names are ordered as text, giving cw_0 0x7f0a0128, cw_180 0x7f0a0129,
   * cw_270 0x7f0a012a and cw_90 0x7f0a012b. A lookup that assumes ascending degrees would pick the
   * wrong field.
   */
  public static final int cw_0 = 0x7f0a0128;

  public static final int cw_180 = 0x7f0a0129;

  public static final int cw_270 = 0x7f0a012a;

  public static final int cw_90 = 0x7f0a012b;

  public static final int dark = 0x7f0a012c;

  public static final int dash_container = 0x7f0a012d;

  public static final int data_header = 0x7f0a012e;

  public static final int dateContainer = 0x7f0a012f;

  public static final int date_picker = 0x7f0a0130;

  public static final int decor_content_parent = 0x7f0a0131;

  public static final int default_activity_button = 0x7f0a0132;

  public static final int desc_content = 0x7f0a0133;

  public static final int description = 0x7f0a0134;

  public static final int description_icon = 0x7f0a0135;

  public static final int design_bottom_sheet = 0x7f0a0136;

  public static final int design_menu_item_action_area = 0x7f0a0137;

  public static final int design_menu_item_action_area_stub = 0x7f0a0138;

  public static final int design_menu_item_text = 0x7f0a0139;

  public static final int design_navigation_view = 0x7f0a013a;

  public static final int detail = 0x7f0a013b;

  public static final int detailImageView = 0x7f0a013c;

  public static final int detail_toolbar = 0x7f0a013d;

  public static final int details = 0x7f0a013e;

  public static final int determinate = 0x7f0a013f;

  public static final int dialog = 0x7f0a0140;

  public static final int dialog_button = 0x7f0a0141;

  public static final int dialog_content = 0x7f0a0142;

  public static final int dialog_desc = 0x7f0a0143;

  public static final int dialog_msg_content = 0x7f0a0144;

  public static final int dialog_title = 0x7f0a0145;

  public static final int dimensions = 0x7f0a0146;

  public static final int direct = 0x7f0a0147;

  public static final int disableHome = 0x7f0a0148;

  public static final int do_junk_clean = 0x7f0a0149;

  public static final int doubleRipple = 0x7f0a014a;

  public static final int drainage_info_header = 0x7f0a014b;

  public static final int drawer_layout = 0x7f0a014c;

  public static final int edit_query = 0x7f0a014d;

  public static final int edit_search = 0x7f0a014e;

  public static final int empty_container = 0x7f0a014f;

  public static final int empty_layout = 0x7f0a0150;

  public static final int end = 0x7f0a0151;

  public static final int end_padder = 0x7f0a0152;

  public static final int enterAlways = 0x7f0a0153;

  public static final int enterAlwaysCollapsed = 0x7f0a0154;

  public static final int exit = 0x7f0a0155;

  public static final int exitUntilCollapsed = 0x7f0a0156;

  public static final int exo_ad_overlay = 0x7f0a0157;

  public static final int exo_artwork = 0x7f0a0158;

  public static final int exo_audio_track = 0x7f0a0159;

  public static final int exo_basic_controls = 0x7f0a015a;

  public static final int exo_bottom_bar = 0x7f0a015b;

  public static final int exo_buffering = 0x7f0a015c;

  public static final int exo_center_controls = 0x7f0a015d;

  public static final int exo_check = 0x7f0a015e;

  public static final int exo_content_frame = 0x7f0a015f;

  public static final int exo_controller = 0x7f0a0160;

  public static final int exo_controller_placeholder = 0x7f0a0161;

  public static final int exo_controls_background = 0x7f0a0162;

  public static final int exo_duration = 0x7f0a0163;

  public static final int exo_error_message = 0x7f0a0164;

  public static final int exo_extra_controls = 0x7f0a0165;

  public static final int exo_extra_controls_scroll_view = 0x7f0a0166;

  public static final int exo_ffwd = 0x7f0a0167;

  public static final int exo_ffwd_with_amount = 0x7f0a0168;

  public static final int exo_fullscreen = 0x7f0a0169;

  public static final int exo_icon = 0x7f0a016a;

  public static final int exo_main_text = 0x7f0a016b;

  public static final int exo_minimal_controls = 0x7f0a016c;

  public static final int exo_minimal_fullscreen = 0x7f0a016d;

  public static final int exo_next = 0x7f0a016e;

  public static final int exo_overflow_hide = 0x7f0a016f;

  public static final int exo_overflow_show = 0x7f0a0170;

  public static final int exo_overlay = 0x7f0a0171;

  public static final int exo_pause = 0x7f0a0172;

  public static final int exo_play = 0x7f0a0173;

  public static final int exo_play_pause = 0x7f0a0174;

  public static final int exo_playback_speed = 0x7f0a0175;

  public static final int exo_position = 0x7f0a0176;

  public static final int exo_prev = 0x7f0a0177;

  public static final int exo_progress = 0x7f0a0178;

  public static final int exo_progress_placeholder = 0x7f0a0179;

  public static final int exo_repeat_toggle = 0x7f0a017a;

  public static final int exo_rew = 0x7f0a017b;

  public static final int exo_rew_with_amount = 0x7f0a017c;

  public static final int exo_settings = 0x7f0a017d;

  public static final int exo_settings_listview = 0x7f0a017e;

  public static final int exo_shuffle = 0x7f0a017f;

  public static final int exo_shutter = 0x7f0a0180;

  public static final int exo_sub_text = 0x7f0a0181;

  public static final int exo_subtitle = 0x7f0a0182;

  public static final int exo_subtitles = 0x7f0a0183;

  public static final int exo_text = 0x7f0a0184;

  public static final int exo_time = 0x7f0a0185;

  public static final int exo_track_selection_view = 0x7f0a0186;

  public static final int exo_vr = 0x7f0a0187;

  public static final int expand_activities_button = 0x7f0a0188;

  public static final int expanded_menu = 0x7f0a0189;

  public static final int fab = 0x7f0a018a;

  public static final int feed_back = 0x7f0a018b;

  public static final int file_audios = 0x7f0a018c;

  public static final int file_desc = 0x7f0a018d;

  public static final int file_files = 0x7f0a018e;

  public static final int file_image = 0x7f0a018f;

  public static final int file_iv = 0x7f0a0190;

  public static final int file_iv_layout = 0x7f0a0191;

  public static final int file_name = 0x7f0a0192;

  public static final int file_size = 0x7f0a0193;

  public static final int file_videos = 0x7f0a0194;

  public static final int fill = 0x7f0a0195;

  public static final int fill_horizontal = 0x7f0a0196;

  public static final int fill_vertical = 0x7f0a0197;

  public static final int filled = 0x7f0a0198;

  public static final int fit = 0x7f0a0199;

  public static final int fixed = 0x7f0a019a;

  public static final int fixed_height = 0x7f0a019b;

  public static final int fixed_width = 0x7f0a019c;

  public static final int flWrapper = 0x7f0a019d;

  public static final int forever = 0x7f0a019e;

  public static final int forget_psw = 0x7f0a019f;

  public static final int forget_pwd = 0x7f0a01a0;

  public static final int fragment_container_view_tag = 0x7f0a01a1;

  public static final int free_up_ll = 0x7f0a01a2;

  public static final int function = 0x7f0a01a3;

  public static final int game_function = 0x7f0a01a4;

  public static final int gesturepwd_root = 0x7f0a01a5;

  public static final int ghost_view = 0x7f0a01a6;

  public static final int ghost_view_holder = 0x7f0a01a7;

  public static final int glide_custom_view_target_tag = 0x7f0a01a8;

  public static final int goBtn = 0x7f0a01a9;

  public static final int goBtnBg = 0x7f0a01aa;

  public static final int gone = 0x7f0a01ab;

  public static final int group_divider = 0x7f0a01ac;

  public static final int groups = 0x7f0a01ad;

  public static final int guide_confirm_layout = 0x7f0a01ae;

  public static final int guide_container = 0x7f0a01af;

  public static final int guide_msg = 0x7f0a01b0;

  public static final int guide_switch = 0x7f0a01b1;

  public static final int hand_view = 0x7f0a01b2;

  public static final int hardware = 0x7f0a01b3;

  public static final int header = 0x7f0a01b4;

  public static final int header_img = 0x7f0a01b5;

  public static final int header_info_container = 0x7f0a01b6;

  public static final int header_junk_size = 0x7f0a01b7;

  public static final int header_junk_size_unit = 0x7f0a01b8;

  public static final int header_title = 0x7f0a01b9;

  public static final int helper = 0x7f0a01ba;

  public static final int helperWithError = 0x7f0a01bb;

  public static final int hint = 0x7f0a01bc;

  public static final int hold_content = 0x7f0a01bd;

  public static final int home = 0x7f0a01be;

  public static final int homeAsUp = 0x7f0a01bf;

  public static final int home_clean = 0x7f0a01c0;

  public static final int home_days_remind = 0x7f0a01c1;

  public static final int home_tools_title = 0x7f0a01c2;

  public static final int hour = 0x7f0a01c3;

  public static final int hs_icon = 0x7f0a01c4;

  public static final int hs_item = 0x7f0a01c5;

  public static final int hs_optimize_function = 0x7f0a01c6;

  public static final int hs_recommended_features = 0x7f0a01c7;

  public static final int hs_recycler_view = 0x7f0a01c8;

  public static final int hs_recycler_view_optimize = 0x7f0a01c9;

  public static final int hs_recycler_view_security = 0x7f0a01ca;

  public static final int hs_security_function = 0x7f0a01cb;

  public static final int hs_title = 0x7f0a01cc;

  public static final int ia_ad_content = 0x7f0a01cd;

  public static final int ia_b_end_card_call_to_action = 0x7f0a01ce;

  public static final int ia_buffering_overlay = 0x7f0a01cf;

  public static final int ia_clickable_close_button = 0x7f0a01d0;

  public static final int ia_close_button_background_item = 0x7f0a01d1;

  public static final int ia_default_endcard_video_overlay = 0x7f0a01d2;

  public static final int ia_endcard_video_overlay = 0x7f0a01d3;

  public static final int ia_fl_close_button = 0x7f0a01d4;

  public static final int ia_iv_close_button = 0x7f0a01d5;

  public static final int ia_iv_expand_collapse_button = 0x7f0a01d6;

  public static final int ia_iv_last_frame = 0x7f0a01d7;

  public static final int ia_iv_mute_button = 0x7f0a01d8;

  public static final int ia_iv_play_button = 0x7f0a01d9;

  public static final int ia_paused_video_overlay = 0x7f0a01da;

  public static final int ia_texture_view_host = 0x7f0a01db;

  public static final int ia_tv_call_to_action = 0x7f0a01dc;

  public static final int ia_tv_close_button = 0x7f0a01dd;

  public static final int ia_tv_remaining_time = 0x7f0a01de;

  public static final int ia_tv_skip = 0x7f0a01df;

  public static final int ia_video_progressbar = 0x7f0a01e0;

  public static final int ic_content = 0x7f0a01e1;

  public static final int ic_logo = 0x7f0a01e2;

  public static final int ic_yes = 0x7f0a01e3;

  public static final int icon = 0x7f0a01e4;

  public static final int iconBg = 0x7f0a01e5;

  public static final int icon_1 = 0x7f0a01e6;

  public static final int icon_2 = 0x7f0a01e7;

  public static final int icon_3 = 0x7f0a01e8;

  public static final int icon_4 = 0x7f0a01e9;

  public static final int icon_frame = 0x7f0a01ea;

  public static final int icon_group = 0x7f0a01eb;

  public static final int icon_only = 0x7f0a01ec;

  public static final int ifRoom = 0x7f0a01ed;

  public static final int ignore = 0x7f0a01ee;

  public static final int im_select_photo = 0x7f0a01ef;

  public static final int image = 0x7f0a01f0;

  public static final int imageView = 0x7f0a01f1;

  public static final int image_view = 0x7f0a01f2;

  public static final int img_empty = 0x7f0a01f3;

  public static final int img_photo = 0x7f0a01f4;

  public static final int img_toggle = 0x7f0a01f5;

  public static final int indeterminate = 0x7f0a01f6;

  public static final int info = 0x7f0a01f7;

  public static final int inn_texture_view = 0x7f0a01f8;

  public static final int inner_circle = 0x7f0a01f9;

  public static final int inner_parent_layout = 0x7f0a01fa;

  public static final int inneractive_vast_endcard_gif = 0x7f0a01fb;

  public static final int inneractive_vast_endcard_html = 0x7f0a01fc;

  public static final int inneractive_vast_endcard_iframe = 0x7f0a01fd;

  public static final int inneractive_vast_endcard_static = 0x7f0a01fe;

  public static final int inneractive_webview_internal_browser = 0x7f0a01ff;

  public static final int inneractive_webview_mraid = 0x7f0a0200;

  public static final int inneractive_webview_vast_endcard = 0x7f0a0201;

  public static final int inneractive_webview_vast_vpaid = 0x7f0a0202;

  public static final int interstitial_control_button = 0x7f0a0203;

  public static final int interstitial_control_view = 0x7f0a0204;

  public static final int invisible = 0x7f0a0205;

  public static final int italic = 0x7f0a0206;

  public static final int item = 0x7f0a0207;

  public static final int item_content = 0x7f0a0208;

  public static final int item_detail = 0x7f0a0209;

  public static final int item_detail_container = 0x7f0a020a;

  public static final int item_list = 0x7f0a020b;

  public static final int item_touch_helper_previous_elevation = 0x7f0a020c;

  public static final int ivCheck = 0x7f0a020d;

  public static final int ivCheckAll = 0x7f0a020e;

  public static final int ivClose = 0x7f0a020f;

  public static final int ivLargeFileType = 0x7f0a0210;

  public static final int ivLogo = 0x7f0a0211;

  public static final int ivWifiSetting = 0x7f0a0212;

  public static final int ivWifiStatus = 0x7f0a0213;

  public static final int iv_app_icon = 0x7f0a0214;

  public static final int iv_center = 0x7f0a0215;

  public static final int iv_clipboard_empty = 0x7f0a0216;

  public static final int iv_logo = 0x7f0a0217;

  public static final int iv_red_dot = 0x7f0a0218;

  public static final int iv_select = 0x7f0a0219;

  public static final int iv_select_all = 0x7f0a021a;

  public static final int iv_top = 0x7f0a021b;

  public static final int iv_wifi_close = 0x7f0a021c;

  public static final int junk_count = 0x7f0a021d;

  public static final int junk_guide_head = 0x7f0a021e;

  public static final int junk_icon = 0x7f0a021f;

  public static final int junk_name = 0x7f0a0220;

  public static final int junk_remind_btn = 0x7f0a0221;

  public static final int junk_scan_info_container = 0x7f0a0222;

  public static final int junk_scanning = 0x7f0a0223;

  public static final int junk_size = 0x7f0a0224;

  public static final int junk_size_unit = 0x7f0a0225;

  public static final int junk_type_name = 0x7f0a0226;

  public static final int junks_info = 0x7f0a0227;

  public static final int laWifiStatus = 0x7f0a0228;

  public static final int labeled = 0x7f0a0229;

  public static final int largeFileContainer = 0x7f0a022a;

  public static final int largeLabel = 0x7f0a022b;

  public static final int largefile_layout = 0x7f0a022c;

  public static final int layout_adchoices = 0x7f0a022d;

  public static final int layout_boost_more = 0x7f0a022e;

  public static final int layout_icon = 0x7f0a022f;

  public static final int layout_info = 0x7f0a0230;

  public static final int layout_root_view = 0x7f0a0231;

  public static final int left = 0x7f0a0232;

  public static final int light = 0x7f0a0233;

  public static final int linAdWrapper = 0x7f0a0234;

  public static final int linContent = 0x7f0a0235;

  public static final int linWrapper = 0x7f0a0236;

  public static final int line = 0x7f0a0237;

  /**
   * line1 (0x7f0a0238) and line3 (0x7f0a0239) are adjacent values because no field named line2
   * exists between them.
   */
  public static final int line1 = 0x7f0a0238;

  public static final int line3 = 0x7f0a0239;

  public static final int linear = 0x7f0a023a;

  public static final int linear_tips = 0x7f0a023b;

  public static final int listMode = 0x7f0a023c;

  public static final int listView = 0x7f0a023d;

  public static final int list_item = 0x7f0a023e;

  public static final int list_layout = 0x7f0a023f;

  public static final int ll_auto_boost = 0x7f0a0240;

  public static final int ll_content = 0x7f0a0241;

  public static final int load_layout = 0x7f0a0242;

  public static final int locale = 0x7f0a0243;

  public static final int lockHeight = 0x7f0a0244;

  public static final int lockWidth = 0x7f0a0245;

  public static final int lock_app_icon = 0x7f0a0246;

  public static final int lock_app_name = 0x7f0a0247;

  public static final int lock_info = 0x7f0a0248;

  public static final int lock_pattern_view = 0x7f0a0249;

  public static final int lock_tip = 0x7f0a024a;

  public static final int logoIv = 0x7f0a024b;

  public static final int lottie_layer_name = 0x7f0a024c;

  public static final int ltr = 0x7f0a024d;

  public static final int main_anim = 0x7f0a024e;

  public static final int main_anim_container = 0x7f0a024f;

  public static final int main_entries = 0x7f0a0250;

  public static final int main_lock_title = 0x7f0a0251;

  public static final int marquee = 0x7f0a0252;

  public static final int masked = 0x7f0a0253;

  public static final int match_parent = 0x7f0a0254;

  public static final int match_view = 0x7f0a0255;

  public static final int mbridge_bottom_finger_bg = 0x7f0a0256;

  public static final int mbridge_bottom_icon_iv = 0x7f0a0257;

  public static final int mbridge_bottom_item_rl = 0x7f0a0258;

  public static final int mbridge_bottom_iv = 0x7f0a0259;

  public static final int mbridge_bottom_play_bg = 0x7f0a025a;

  public static final int mbridge_bottom_ration = 0x7f0a025b;

  public static final int mbridge_bottom_title_tv = 0x7f0a025c;

  public static final int mbridge_bt_container = 0x7f0a025d;

  public static final int mbridge_bt_container_root = 0x7f0a025e;

  public static final int mbridge_center_view = 0x7f0a025f;

  public static final int mbridge_choice_frl = 0x7f0a0260;

  public static final int mbridge_choice_one_countdown_tv = 0x7f0a0261;

  public static final int mbridge_cloud_view = 0x7f0a0262;

  public static final int mbridge_cta_layout = 0x7f0a0263;

  public static final int mbridge_ec_layout_center = 0x7f0a0264;

  public static final int mbridge_ec_layout_top = 0x7f0a0265;

  public static final int mbridge_full_animation_content = 0x7f0a0266;

  public static final int mbridge_full_animation_player = 0x7f0a0267;

  public static final int mbridge_full_iv_close = 0x7f0a0268;

  public static final int mbridge_full_pb_loading = 0x7f0a0269;

  public static final int mbridge_full_player_parent = 0x7f0a026a;

  public static final int mbridge_full_rl_close = 0x7f0a026b;

  public static final int mbridge_full_rl_playcontainer = 0x7f0a026c;

  public static final int mbridge_full_tv_display_content = 0x7f0a026d;

  public static final int mbridge_full_tv_display_description = 0x7f0a026e;

  public static final int mbridge_full_tv_display_icon = 0x7f0a026f;

  public static final int mbridge_full_tv_display_title = 0x7f0a0270;

  public static final int mbridge_full_tv_feeds_star = 0x7f0a0271;

  public static final int mbridge_full_tv_install = 0x7f0a0272;

  public static final int mbridge_interstitial_iv_close = 0x7f0a0273;

  public static final int mbridge_interstitial_pb = 0x7f0a0274;

  public static final int mbridge_interstitial_wv = 0x7f0a0275;

  public static final int mbridge_iv_adbanner = 0x7f0a0276;

  public static final int mbridge_iv_adbanner_bg = 0x7f0a0277;

  public static final int mbridge_iv_appicon = 0x7f0a0278;

  public static final int mbridge_iv_close = 0x7f0a0279;

  public static final int mbridge_iv_flag = 0x7f0a027a;

  public static final int mbridge_iv_icon = 0x7f0a027b;

  public static final int mbridge_iv_iconbg = 0x7f0a027c;

  public static final int mbridge_iv_link = 0x7f0a027d;

  public static final int mbridge_iv_logo = 0x7f0a027e;

  public static final int mbridge_iv_pause = 0x7f0a027f;

  public static final int mbridge_iv_play = 0x7f0a0280;

  public static final int mbridge_iv_playend_pic = 0x7f0a0281;

  public static final int mbridge_iv_sound = 0x7f0a0282;

  public static final int mbridge_iv_sound_animation = 0x7f0a0283;

  public static final int mbridge_iv_vastclose = 0x7f0a0284;

  public static final int mbridge_iv_vastok = 0x7f0a0285;

  public static final int mbridge_layout_bottomLayout = 0x7f0a0286;

  public static final int mbridge_ll_loading = 0x7f0a0287;

  public static final int mbridge_ll_playerview_container = 0x7f0a0288;

  public static final int mbridge_more_offer_fl = 0x7f0a0289;

  public static final int mbridge_more_offer_ll_item = 0x7f0a028a;

  public static final int mbridge_my_big_img = 0x7f0a028b;

  public static final int mbridge_native_ec_controller = 0x7f0a028c;

  public static final int mbridge_native_ec_layout = 0x7f0a028d;

  public static final int mbridge_native_endcard_feed_btn = 0x7f0a028e;

  public static final int mbridge_native_pb = 0x7f0a028f;

  public static final int mbridge_native_rl_root = 0x7f0a0290;

  public static final int mbridge_nativex_webview_layout = 0x7f0a0291;

  public static final int mbridge_nativex_webview_layout_webview = 0x7f0a0292;

  public static final int mbridge_playercommon_ll_loading = 0x7f0a0293;

  public static final int mbridge_playercommon_ll_sur_container = 0x7f0a0294;

  public static final int mbridge_playercommon_rl_root = 0x7f0a0295;

  public static final int mbridge_progress = 0x7f0a0296;

  public static final int mbridge_reward_choice_one_like_iv = 0x7f0a0297;

  public static final int mbridge_reward_click_tv = 0x7f0a0298;

  public static final int mbridge_reward_desc_tv = 0x7f0a0299;

  public static final int mbridge_reward_end_card_item_iv = 0x7f0a029a;

  public static final int mbridge_reward_end_card_item_title_tv = 0x7f0a029b;

  public static final int mbridge_reward_end_card_like_tv = 0x7f0a029c;

  public static final int mbridge_reward_end_card_list_rlv = 0x7f0a029d;

  public static final int mbridge_reward_end_card_more_offer_rl = 0x7f0a029e;

  public static final int mbridge_reward_end_card_offer_title_rl = 0x7f0a029f;

  public static final int mbridge_reward_icon_riv = 0x7f0a02a0;

  public static final int mbridge_reward_logo_iv = 0x7f0a02a1;

  public static final int mbridge_reward_stars_mllv = 0x7f0a02a2;

  public static final int mbridge_reward_title_tv = 0x7f0a02a3;

  public static final int mbridge_rl_content = 0x7f0a02a4;

  public static final int mbridge_rl_mediaview_root = 0x7f0a02a5;

  public static final int mbridge_rl_playing_close = 0x7f0a02a6;

  public static final int mbridge_sound_switch = 0x7f0a02a7;

  public static final int mbridge_splash_feedback = 0x7f0a02a8;

  public static final int mbridge_splash_iv_foregroundimage = 0x7f0a02a9;

  public static final int mbridge_splash_iv_icon = 0x7f0a02aa;

  public static final int mbridge_splash_iv_image = 0x7f0a02ab;

  public static final int mbridge_splash_iv_image_bg = 0x7f0a02ac;

  public static final int mbridge_splash_iv_link = 0x7f0a02ad;

  public static final int mbridge_splash_landscape_foreground = 0x7f0a02ae;

  public static final int mbridge_splash_layout_appinfo = 0x7f0a02af;

  public static final int mbridge_splash_layout_foreground = 0x7f0a02b0;

  public static final int mbridge_splash_topcontroller = 0x7f0a02b1;

  public static final int mbridge_splash_tv_adcircle = 0x7f0a02b2;

  public static final int mbridge_splash_tv_adrect = 0x7f0a02b3;

  public static final int mbridge_splash_tv_appinfo = 0x7f0a02b4;

  public static final int mbridge_splash_tv_click = 0x7f0a02b5;

  public static final int mbridge_splash_tv_permission = 0x7f0a02b6;

  public static final int mbridge_splash_tv_privacy = 0x7f0a02b7;

  public static final int mbridge_splash_tv_skip = 0x7f0a02b8;

  public static final int mbridge_splash_tv_title = 0x7f0a02b9;

  public static final int mbridge_sv_starlevel = 0x7f0a02ba;

  public static final int mbridge_tag_icon = 0x7f0a02bb;

  public static final int mbridge_tag_title = 0x7f0a02bc;

  public static final int mbridge_temp_container = 0x7f0a02bd;

  public static final int mbridge_textureview = 0x7f0a02be;

  public static final int mbridge_title_layout = 0x7f0a02bf;

  public static final int mbridge_top_control = 0x7f0a02c0;

  public static final int mbridge_top_finger_bg = 0x7f0a02c1;

  public static final int mbridge_top_icon_iv = 0x7f0a02c2;

  public static final int mbridge_top_item_rl = 0x7f0a02c3;

  public static final int mbridge_top_iv = 0x7f0a02c4;

  public static final int mbridge_top_play_bg = 0x7f0a02c5;

  public static final int mbridge_top_ration = 0x7f0a02c6;

  public static final int mbridge_top_title_tv = 0x7f0a02c7;

  public static final int mbridge_tv_appdesc = 0x7f0a02c8;

  public static final int mbridge_tv_apptitle = 0x7f0a02c9;

  public static final int mbridge_tv_count = 0x7f0a02ca;

  public static final int mbridge_tv_cta = 0x7f0a02cb;

  public static final int mbridge_tv_desc = 0x7f0a02cc;

  public static final int mbridge_tv_install = 0x7f0a02cd;

  public static final int mbridge_tv_number = 0x7f0a02ce;

  public static final int mbridge_tv_number_layout = 0x7f0a02cf;

  public static final int mbridge_tv_title = 0x7f0a02d0;

  public static final int mbridge_tv_vasttag = 0x7f0a02d1;

  public static final int mbridge_tv_vasttitle = 0x7f0a02d2;

  public static final int mbridge_vec_btn = 0x7f0a02d3;

  public static final int mbridge_vec_iv_close = 0x7f0a02d4;

  public static final int mbridge_vec_iv_icon = 0x7f0a02d5;

  public static final int mbridge_vec_tv_desc = 0x7f0a02d6;

  public static final int mbridge_vec_tv_title = 0x7f0a02d7;

  public static final int mbridge_vfpv = 0x7f0a02d8;

  public static final int mbridge_vfpv_fl = 0x7f0a02d9;

  public static final int mbridge_video_common_alertview_cancel_button = 0x7f0a02da;

  public static final int mbridge_video_common_alertview_confirm_button = 0x7f0a02db;

  public static final int mbridge_video_common_alertview_contentview = 0x7f0a02dc;

  public static final int mbridge_video_common_alertview_contentview_scrollview = 0x7f0a02dd;

  public static final int mbridge_video_common_alertview_line = 0x7f0a02de;

  public static final int mbridge_video_common_alertview_titleview = 0x7f0a02df;

  public static final int mbridge_video_progress_bar = 0x7f0a02e0;

  public static final int mbridge_video_templete_container = 0x7f0a02e1;

  public static final int mbridge_video_templete_progressbar = 0x7f0a02e2;

  public static final int mbridge_video_templete_videoview = 0x7f0a02e3;

  public static final int mbridge_video_templete_webview_parent = 0x7f0a02e4;

  public static final int mbridge_videoview_bg = 0x7f0a02e5;

  public static final int mbridge_view_cover = 0x7f0a02e6;

  public static final int mbridge_viewgroup_ctaroot = 0x7f0a02e7;

  public static final int mbridge_windwv_close = 0x7f0a02e8;

  public static final int mbridge_windwv_content_rl = 0x7f0a02e9;

  public static final int me_days = 0x7f0a02ea;

  public static final int me_days_title = 0x7f0a02eb;

  public static final int me_days_unit = 0x7f0a02ec;

  public static final int me_header = 0x7f0a02ed;

  public static final int me_space = 0x7f0a02ee;

  public static final int me_space_title = 0x7f0a02ef;

  public static final int media_actions = 0x7f0a02f0;

  public static final int media_controller_compat_view_tag = 0x7f0a02f1;

  public static final int memory_des = 0x7f0a02f2;

  public static final int memory_format = 0x7f0a02f3;

  public static final int memory_ll = 0x7f0a02f4;

  public static final int memory_scanning = 0x7f0a02f5;

  public static final int memory_size = 0x7f0a02f6;

  public static final int message = 0x7f0a02f7;

  public static final int message_group = 0x7f0a02f8;

  public static final int middle = 0x7f0a02f9;

  public static final int mini = 0x7f0a02fa;

  public static final int minute = 0x7f0a02fb;

  public static final int mirror = 0x7f0a02fc;

  public static final int miter = 0x7f0a02fd;

  public static final int mraid_video_view = 0x7f0a02fe;

  public static final int mrec_ad_view_container = 0x7f0a02ff;

  public static final int mrec_control_button = 0x7f0a0300;

  public static final int mrec_control_view = 0x7f0a0301;

  public static final int mtrl_child_content_container = 0x7f0a0302;

  public static final int mtrl_internal_children_alpha_tag = 0x7f0a0303;

  public static final int multi = 0x7f0a0304;

  public static final int multiply = 0x7f0a0305;

  public static final int native_ad_banner = 0x7f0a0306;

  public static final int native_ad_content_linear_layout = 0x7f0a0307;

  public static final int native_ad_view_container = 0x7f0a0308;

  public static final int native_advertiser_text_view = 0x7f0a0309;

  public static final int native_body_text_view = 0x7f0a030a;

  public static final int native_control_button = 0x7f0a030b;

  public static final int native_control_view = 0x7f0a030c;

  public static final int native_cover_info = 0x7f0a030d;

  public static final int native_cta_button = 0x7f0a030e;

  public static final int native_icon_and_text_layout = 0x7f0a030f;

  public static final int native_icon_image_view = 0x7f0a0310;

  public static final int native_icon_view = 0x7f0a0311;

  public static final int native_image_cover = 0x7f0a0312;

  public static final int native_leader_icon_and_text_layout = 0x7f0a0313;

  public static final int native_media_content_view = 0x7f0a0314;

  public static final int native_media_cover = 0x7f0a0315;

  public static final int native_media_layout = 0x7f0a0316;

  public static final int native_outer_view = 0x7f0a0317;

  public static final int native_title_text_view = 0x7f0a0318;

  public static final int nav_controller_view_tag = 0x7f0a0319;

  public static final int nav_host_fragment = 0x7f0a031a;

  public static final int nav_host_fragment_container = 0x7f0a031b;

  public static final int navi_title = 0x7f0a031c;

  public static final int navigation_header_container = 0x7f0a031d;

  public static final int never = 0x7f0a031e;

  public static final int none = 0x7f0a031f;

  public static final int normal = 0x7f0a0320;

  public static final int notification_background = 0x7f0a0321;

  public static final int notification_battery_title = 0x7f0a0322;

  public static final int notification_boost_title = 0x7f0a0323;

  public static final int notification_charge_title = 0x7f0a0324;

  public static final int notification_content = 0x7f0a0325;

  public static final int notification_cup_title = 0x7f0a0326;

  public static final int notification_enable_text = 0x7f0a0327;

  public static final int notification_guide_anim = 0x7f0a0328;

  public static final int notification_icon = 0x7f0a0329;

  public static final int notification_info_container = 0x7f0a032a;

  public static final int notification_install_title = 0x7f0a032b;

  public static final int notification_junk_title = 0x7f0a032c;

  public static final int notification_main_column = 0x7f0a032d;

  public static final int notification_main_column_container = 0x7f0a032e;

  public static final int notification_time = 0x7f0a032f;

  public static final int notification_title = 0x7f0a0330;

  public static final int notification_toggle = 0x7f0a0331;

  public static final int one = 0x7f0a0332;

  public static final int open_btn = 0x7f0a0333;

  public static final int optimizing = 0x7f0a0334;

  public static final int options_view = 0x7f0a0335;

  public static final int os_bgimage_notif_bgimage = 0x7f0a0336;

  public static final int os_bgimage_notif_bgimage_align_layout = 0x7f0a0337;

  public static final int os_bgimage_notif_bgimage_right_aligned = 0x7f0a0338;

  public static final int os_bgimage_notif_body = 0x7f0a0339;

  public static final int os_bgimage_notif_title = 0x7f0a033a;

  public static final int others = 0x7f0a033b;

  public static final int outer_circle = 0x7f0a033c;

  public static final int outline = 0x7f0a033d;

  public static final int oval = 0x7f0a033e;

  public static final int packed = 0x7f0a033f;

  public static final int pangle_banner_root_view = 0x7f0a0340;

  public static final int parallax = 0x7f0a0341;

  public static final int parent = 0x7f0a0342;

  public static final int parentPanel = 0x7f0a0343;

  public static final int parent_matrix = 0x7f0a0344;

  public static final int password = 0x7f0a0345;

  public static final int pathContainer = 0x7f0a0346;

  public static final int percent = 0x7f0a0347;

  public static final int pin = 0x7f0a0348;

  public static final int powered_by_lorlebex = 0x7f0a0349;

  public static final int privacy_confirm_layout = 0x7f0a034a;

  public static final int privacy_layout = 0x7f0a034b;

  public static final int privacy_policy = 0x7f0a034c;

  public static final int progress = 0x7f0a034d;

  public static final int progressBar = 0x7f0a034e;

  public static final int progressBar1 = 0x7f0a034f;

  public static final int progressView = 0x7f0a0350;

  public static final int progress_bar = 0x7f0a0351;

  public static final int progress_circular = 0x7f0a0352;

  public static final int progress_horizontal = 0x7f0a0353;

  public static final int progressbar = 0x7f0a0354;

  public static final int pwd_settings = 0x7f0a0355;

  public static final int query = 0x7f0a0356;

  public static final int question = 0x7f0a0357;

  public static final int question_group = 0x7f0a0358;

  public static final int question_spinner = 0x7f0a0359;

  public static final int radial = 0x7f0a035a;

  public static final int radio = 0x7f0a035b;

  public static final int ram_line = 0x7f0a035c;

  public static final int rateClose = 0x7f0a035d;

  public static final int rate_anim_view = 0x7f0a035e;

  public static final int rate_indicator = 0x7f0a035f;

  public static final int rate_layout = 0x7f0a0360;

  public static final int rate_us = 0x7f0a0361;

  public static final int ratingBar = 0x7f0a0362;

  public static final int rating_tip = 0x7f0a0363;

  public static final int ratio_frame_layout = 0x7f0a0364;

  public static final int ratio_image_view = 0x7f0a0365;

  public static final int rectangle = 0x7f0a0366;

  public static final int recycle_photo_list = 0x7f0a0367;

  /**
   * recycle_view, recyclerView and recycler_view are three distinct ids (0x7f0a0368, 0x7f0a0369,
   * 0x7f0a036a), so each layout must use the exact spelling its code expects.
   */
  public static final int recycle_view = 0x7f0a0368;

  public static final int recyclerView = 0x7f0a0369;

  public static final int recycler_view = 0x7f0a036a;

  public static final int red_dot = 0x7f0a036b;

  public static final int remind_app_clear_notification_layout = 0x7f0a036c;

  public static final int remind_charge_notification_layout = 0x7f0a036d;

  public static final int remind_notification_layout = 0x7f0a036e;

  public static final int remind_setting = 0x7f0a036f;

  public static final int remind_uninstall_notification_layout = 0x7f0a0370;

  public static final int remove_btn = 0x7f0a0371;

  public static final int repeat = 0x7f0a0372;

  public static final int restart = 0x7f0a0373;

  public static final int result_layout = 0x7f0a0374;

  public static final int reverse = 0x7f0a0375;

  public static final int rewarded_control_button = 0x7f0a0376;

  public static final int rewarded_control_view = 0x7f0a0377;

  public static final int rewarded_interstitial_control_button = 0x7f0a0378;

  public static final int rewarded_interstitial_control_view = 0x7f0a0379;

  public static final int right = 0x7f0a037a;

  public static final int right_icon = 0x7f0a037b;

  public static final int right_side = 0x7f0a037c;

  public static final int ring = 0x7f0a037d;

  public static final int risk_content = 0x7f0a037e;

  public static final int risk_detail_tv = 0x7f0a037f;

  public static final int risk_title = 0x7f0a0380;

  public static final int rlApps = 0x7f0a0381;

  public static final int rlContent = 0x7f0a0382;

  public static final int rlWrapper = 0x7f0a0383;

  public static final int rl_content = 0x7f0a0384;

  public static final int root_container = 0x7f0a0385;

  public static final int root_layout = 0x7f0a0386;

  public static final int round = 0x7f0a0387;

  public static final int rtl = 0x7f0a0388;

  public static final int running_app_label = 0x7f0a0389;

  public static final int safephote_home_fragment_image = 0x7f0a038a;

  public static final int safephoto_add_buttons = 0x7f0a038b;

  public static final int safephoto_add_hide_button = 0x7f0a038c;

  public static final int safephoto_add_more_activity_buttons = 0x7f0a038d;

  public static final int safephoto_add_more_activity_confirm_button = 0x7f0a038e;

  public static final int safephoto_add_more_activity_confirm_button_text = 0x7f0a038f;

  public static final int safephoto_add_more_recyclerview = 0x7f0a0390;

  public static final int safephoto_add_more_select_all = 0x7f0a0391;

  public static final int safephoto_add_more_toolbar = 0x7f0a0392;

  public static final int safephoto_add_recycleview = 0x7f0a0393;

  public static final int safephoto_add_select_all = 0x7f0a0394;

  public static final int safephoto_add_toolbar = 0x7f0a0395;

  public static final int safephoto_browse_header = 0x7f0a0396;

  public static final int safephoto_browse_header_ratio_text = 0x7f0a0397;

  public static final int safephoto_browse_header_select_icon = 0x7f0a0398;

  public static final int safephoto_browse_header_title_text = 0x7f0a0399;

  public static final int safephoto_browse_row1 = 0x7f0a039a;

  /**
   * Within a row, the image, select, shadow and video ids each form a run of four consecutive
   * values. For example, image1 to image4 are 0x7f0a039b to 0x7f0a039e. Index-based arithmetic
   * inside a run holds only while no name is added that sorts between them.
   */
  public static final int safephoto_browse_row1_image1 = 0x7f0a039b;

  public static final int safephoto_browse_row1_image2 = 0x7f0a039c;

  public static final int safephoto_browse_row1_image3 = 0x7f0a039d;

  public static final int safephoto_browse_row1_image4 = 0x7f0a039e;

  public static final int safephoto_browse_row1_select1 = 0x7f0a039f;

  public static final int safephoto_browse_row1_select2 = 0x7f0a03a0;

  public static final int safephoto_browse_row1_select3 = 0x7f0a03a1;

  public static final int safephoto_browse_row1_select4 = 0x7f0a03a2;

  public static final int safephoto_browse_row1_shadow1 = 0x7f0a03a3;

  public static final int safephoto_browse_row1_shadow2 = 0x7f0a03a4;

  public static final int safephoto_browse_row1_shadow3 = 0x7f0a03a5;

  public static final int safephoto_browse_row1_shadow4 = 0x7f0a03a6;

  public static final int safephoto_browse_row1_video1 = 0x7f0a03a7;

  public static final int safephoto_browse_row1_video2 = 0x7f0a03a8;

  public static final int safephoto_browse_row1_video3 = 0x7f0a03a9;

  public static final int safephoto_browse_row1_video4 = 0x7f0a03aa;

  public static final int safephoto_browse_row2 = 0x7f0a03ab;

  public static final int safephoto_browse_row2_image1 = 0x7f0a03ac;

  public static final int safephoto_browse_row2_image2 = 0x7f0a03ad;

  public static final int safephoto_browse_row2_image3 = 0x7f0a03ae;

  public static final int safephoto_browse_row2_image4 = 0x7f0a03af;

  /**
   * row2 has an extra more_shadow field that row1 lacks. It shifts every later row2 value by one
   * relative to row1's pattern, so row1 offsets cannot be reused for row2.
   */
  public static final int safephoto_browse_row2_more_shadow = 0x7f0a03b0;

  public static final int safephoto_browse_row2_select1 = 0x7f0a03b1;

  public static final int safephoto_browse_row2_select2 = 0x7f0a03b2;

  public static final int safephoto_browse_row2_select3 = 0x7f0a03b3;

  public static final int safephoto_browse_row2_select4 = 0x7f0a03b4;

  public static final int safephoto_browse_row2_shadow1 = 0x7f0a03b5;

  public static final int safephoto_browse_row2_shadow2 = 0x7f0a03b6;

  public static final int safephoto_browse_row2_shadow3 = 0x7f0a03b7;

  public static final int safephoto_browse_row2_shadow4 = 0x7f0a03b8;

  public static final int safephoto_browse_row2_video1 = 0x7f0a03b9;

  public static final int safephoto_browse_row2_video2 = 0x7f0a03ba;

  public static final int safephoto_browse_row2_video3 = 0x7f0a03bb;

  public static final int safephoto_browse_row2_video4 = 0x7f0a03bc;

  public static final int safephoto_detail_activity_buttons = 0x7f0a03bd;

  public static final int safephoto_detail_activity_delete_button = 0x7f0a03be;

  public static final int safephoto_detail_activity_delete_icon = 0x7f0a03bf;

  public static final int safephoto_detail_activity_delete_text = 0x7f0a03c0;

  public static final int safephoto_detail_activity_unhide_button = 0x7f0a03c1;

  public static final int safephoto_detail_activity_unhide_icon = 0x7f0a03c2;

  public static final int safephoto_detail_activity_unhide_text = 0x7f0a03c3;

  public static final int safephoto_detail_toolbar = 0x7f0a03c4;

  public static final int safephoto_detail_viewpager = 0x7f0a03c5;

  public static final int safephoto_grid_image = 0x7f0a03c6;

  public static final int safephoto_grid_select = 0x7f0a03c7;

  public static final int safephoto_grid_shadow = 0x7f0a03c8;

  public static final int safephoto_grid_video_indicator = 0x7f0a03c9;

  public static final int safephoto_help_toolbar = 0x7f0a03ca;

  public static final int safephoto_home_fragment_add_image = 0x7f0a03cb;

  public static final int safephoto_home_fragment_alert = 0x7f0a03cc;

  public static final int safephoto_home_fragment_alert_cancel_image = 0x7f0a03cd;

  public static final int safephoto_home_fragment_alert_image = 0x7f0a03ce;

  public static final int safephoto_home_fragment_buttons = 0x7f0a03cf;

  public static final int safephoto_home_fragment_delete_button = 0x7f0a03d0;

  public static final int safephoto_home_fragment_delete_button_image = 0x7f0a03d1;

  public static final int safephoto_home_fragment_delete_button_text = 0x7f0a03d2;

  public static final int safephoto_home_fragment_invite_text = 0x7f0a03d3;

  public static final int safephoto_home_fragment_progressbar = 0x7f0a03d4;

  public static final int safephoto_home_fragment_recycleview = 0x7f0a03d5;

  public static final int safephoto_home_fragment_unhide_button = 0x7f0a03d6;

  public static final int safephoto_home_fragment_unhide_button_image = 0x7f0a03d7;

  public static final int safephoto_home_fragment_unhide_button_text = 0x7f0a03d8;

  public static final int safephoto_home_menu_help = 0x7f0a03d9;

  public static final int safephoto_home_menu_select = 0x7f0a03da;

  public static final int safephoto_home_more_activity_buttons = 0x7f0a03db;

  public static final int safephoto_home_more_activity_delete_button = 0x7f0a03dc;

  public static final int safephoto_home_more_activity_delete_button_image = 0x7f0a03dd;

  public static final int safephoto_home_more_activity_delete_button_text = 0x7f0a03de;

  public static final int safephoto_home_more_activity_unhide_button = 0x7f0a03df;

  public static final int safephoto_home_more_activity_unhide_button_image = 0x7f0a03e0;

  public static final int safephoto_home_more_activity_unhide_button_text = 0x7f0a03e1;

  public static final int safephoto_home_more_menu_select = 0x7f0a03e2;

  public static final int safephoto_home_more_recyclerview = 0x7f0a03e3;

  public static final int safephoto_home_more_toolbar = 0x7f0a03e4;

  public static final int safephoto_home_tab = 0x7f0a03e5;

  public static final int safephoto_home_toolbar = 0x7f0a03e6;

  public static final int safephoto_home_viewpager = 0x7f0a03e7;

  public static final int safephoto_uninstall_tip = 0x7f0a03e8;

  public static final int safety_scanning = 0x7f0a03e9;

  public static final int save_non_transition_alpha = 0x7f0a03ea;

  public static final int save_overlay_view = 0x7f0a03eb;

  public static final int scanStatus = 0x7f0a03ec;

  public static final int scan_animation = 0x7f0a03ed;

  public static final int scan_info_layout = 0x7f0a03ee;

  public static final int scan_now = 0x7f0a03ef;

  public static final int scan_result = 0x7f0a03f0;

  public static final int scan_result_center_bg = 0x7f0a03f1;

  public static final int scan_result_des = 0x7f0a03f2;

  public static final int scan_result_open_btn = 0x7f0a03f3;

  public static final int scanningView = 0x7f0a03f4;

  public static final int scanning_info_container = 0x7f0a03f5;

  public static final int scanning_tv = 0x7f0a03f6;

  public static final int screen = 0x7f0a03f7;

  public static final int scroll = 0x7f0a03f8;

  public static final int scrollIndicatorDown = 0x7f0a03f9;

  public static final int scrollIndicatorUp = 0x7f0a03fa;

  public static final int scrollView = 0x7f0a03fb;

  public static final int scrollable = 0x7f0a03fc;

  public static final int search_badge = 0x7f0a03fd;

  public static final int search_bar = 0x7f0a03fe;

  public static final int search_button = 0x7f0a03ff;

  public static final int search_close_btn = 0x7f0a0400;

  public static final int search_edit_frame = 0x7f0a0401;

  public static final int search_go_btn = 0x7f0a0402;

  public static final int search_mag_icon = 0x7f0a0403;

  public static final int search_plate = 0x7f0a0404;

  public static final int search_src_text = 0x7f0a0405;

  public static final int search_tv = 0x7f0a0406;

  public static final int search_voice_btn = 0x7f0a0407;

  public static final int security = 0x7f0a0408;

  public static final int security_detail = 0x7f0a0409;

  public static final int security_install_btn = 0x7f0a040a;

  public static final int security_msg = 0x7f0a040b;

  public static final int security_scan_content = 0x7f0a040c;

  public static final int security_title = 0x7f0a040d;

  public static final int seekbar = 0x7f0a040e;

  public static final int seekbar_value = 0x7f0a040f;

  public static final int selectAllContainer = 0x7f0a0410;

  public static final int select_dialog_listview = 0x7f0a0411;

  public static final int select_ok = 0x7f0a0412;

  public static final int selected = 0x7f0a0413;

  public static final int shimmer_above_cta = 0x7f0a0414;

  public static final int shortcut = 0x7f0a0415;

  public static final int showCustom = 0x7f0a0416;

  public static final int showHome = 0x7f0a0417;

  public static final int showTitle = 0x7f0a0418;

  public static final int show_mrec_button = 0x7f0a0419;

  public static final int show_native_button = 0x7f0a041a;

  public static final int simpleRipple = 0x7f0a041b;

  public static final int single = 0x7f0a041c;

  public static final int sizeContainer = 0x7f0a041d;

  public static final int skip_btn = 0x7f0a041e;

  public static final int slide_guide_text = 0x7f0a041f;

  public static final int slide_text = 0x7f0a0420;

  public static final int smaato_sdk_core_progress_view_id = 0x7f0a0421;

  public static final int smaato_sdk_interstitial_close = 0x7f0a0422;

  public static final int smaato_sdk_interstitial_content = 0x7f0a0423;

  public static final int smaato_sdk_interstitial_loading = 0x7f0a0424;

  public static final int smaato_sdk_rewarded_ads_close = 0x7f0a0425;

  public static final int smaato_sdk_rewarded_ads_content = 0x7f0a0426;

  public static final int smaato_sdk_video_companion_view_id = 0x7f0a0427;

  public static final int smaato_sdk_video_icon_view_id = 0x7f0a0428;

  public static final int smaato_sdk_video_mute_button = 0x7f0a0429;

  public static final int smaato_sdk_video_player_layout = 0x7f0a042a;

  public static final int smaato_sdk_video_player_surface_layout = 0x7f0a042b;

  public static final int smaato_sdk_video_skip_button = 0x7f0a042c;

  public static final int smaato_sdk_video_surface_holder_view_id = 0x7f0a042d;

  public static final int smaato_sdk_video_video_player_view_id = 0x7f0a042e;

  public static final int smaato_sdk_video_video_progress = 0x7f0a042f;

  public static final int smaato_sdk_video_watermark_button_id = 0x7f0a0430;

  public static final int smallLabel = 0x7f0a0431;

  public static final int smart = 0x7f0a0432;

  public static final int snackbar_action = 0x7f0a0433;

  public static final int snackbar_text = 0x7f0a0434;

  public static final int snap = 0x7f0a0435;

  public static final int snapMargins = 0x7f0a0436;

  public static final int software = 0x7f0a0437;

  public static final int sort_date = 0x7f0a0438;

  public static final int sort_frequency = 0x7f0a0439;

  public static final int sort_name = 0x7f0a043a;

  public static final int sort_size = 0x7f0a043b;

  public static final int spacer = 0x7f0a043c;

  public static final int spherical_gl_surface_view = 0x7f0a043d;

  public static final int spinner = 0x7f0a043e;

  public static final int splash_view = 0x7f0a043f;

  public static final int split_action_bar = 0x7f0a0440;

  public static final int spread = 0x7f0a0441;

  public static final int spread_inside = 0x7f0a0442;

  public static final int square = 0x7f0a0443;

  public static final int src_atop = 0x7f0a0444;

  public static final int src_in = 0x7f0a0445;

  public static final int src_over = 0x7f0a0446;

  /**
   * Lower-case standard, at 0x7f0a0447, is distinct from the upper-case STANDARD at 0x7f0a0007.
   */
  public static final int standard = 0x7f0a0447;

  /**
   * star_1 to star_5 are consecutive, 0x7f0a0448 to 0x7f0a044c. With single-digit suffixes, text
   * order matches numeric order here, so star_n equals star_1 plus n minus 1 for n from 1 to 5.
   */
  public static final int star_1 = 0x7f0a0448;

  public static final int star_2 = 0x7f0a0449;

  public static final int star_3 = 0x7f0a044a;

  public static final int star_4 = 0x7f0a044b;

  public static final int star_5 = 0x7f0a044c;

  public static final int start = 0x7f0a044d;

  public static final int status_bar_latest_event_content = 0x7f0a044e;

  public static final int status_textview = 0x7f0a044f;

  public static final int storage_line = 0x7f0a0450;

  public static final int str_wifi_name = 0x7f0a0451;

  public static final int str_wifi_name2 = 0x7f0a0452;

  public static final int str_wifi_speed = 0x7f0a0453;

  public static final int str_wifi_status = 0x7f0a0454;

  public static final int stretch = 0x7f0a0455;

  public static final int sub_title = 0x7f0a0456;

  public static final int submenuarrow = 0x7f0a0457;

  public static final int submit_area = 0x7f0a0458;

  public static final int surface_view = 0x7f0a0459;

  public static final int sweep = 0x7f0a045a;

  public static final int switchWidget = 0x7f0a045b;

  public static final int switch_compat = 0x7f0a045c;

  public static final int tabMode = 0x7f0a045d;

  public static final int tabsLargeFileType = 0x7f0a045e;

  public static final int tabtitle = 0x7f0a045f;

  public static final int tag_accessibility_actions = 0x7f0a0460;

  public static final int tag_accessibility_clickable_spans = 0x7f0a0461;

  public static final int tag_accessibility_heading = 0x7f0a0462;

  public static final int tag_accessibility_pane_title = 0x7f0a0463;

  public static final int tag_on_apply_window_listener = 0x7f0a0464;

  public static final int tag_on_receive_content_listener = 0x7f0a0465;

  public static final int tag_on_receive_content_mime_types = 0x7f0a0466;

  public static final int tag_screen_reader_focusable = 0x7f0a0467;

  public static final int tag_state_description = 0x7f0a0468;

  public static final int tag_transition_group = 0x7f0a0469;

  public static final int tag_unhandled_key_event_manager = 0x7f0a046a;

  public static final int tag_unhandled_key_listeners = 0x7f0a046b;

  public static final int tag_window_insets_animation_callback = 0x7f0a046c;

  public static final int temp_info_container = 0x7f0a046d;

  public static final int terms = 0x7f0a046e;

  public static final int text = 0x7f0a046f;

  public static final int text2 = 0x7f0a0470;

  public static final int textSpacerNoButtons = 0x7f0a0471;

  public static final int textSpacerNoTitle = 0x7f0a0472;

  public static final int textStart = 0x7f0a0473;

  public static final int textView = 0x7f0a0474;

  public static final int text_input_password_toggle = 0x7f0a0475;

  public static final int text_tip = 0x7f0a0476;

  public static final int textinput_counter = 0x7f0a0477;

  public static final int textinput_error = 0x7f0a0478;

  public static final int textinput_helper_text = 0x7f0a0479;

  public static final int texture_view = 0x7f0a047a;

  public static final int textview_adversiter = 0x7f0a047b;

  public static final int textview_body = 0x7f0a047c;

  public static final int textview_subtitle = 0x7f0a047d;

  public static final int textview_title = 0x7f0a047e;

  public static final int thinking_analytics_tag_view_fragment_name = 0x7f0a047f;

  public static final int thinking_analytics_tag_view_id = 0x7f0a0480;

  public static final int thinking_analytics_tag_view_ignored = 0x7f0a0481;

  public static final int thinking_analytics_tag_view_onclick_timestamp = 0x7f0a0482;

  public static final int thinking_analytics_tag_view_properties = 0x7f0a0483;

  public static final int thinking_analytics_tag_view_value = 0x7f0a0484;

  public static final int time = 0x7f0a0485;

  public static final int tips_label = 0x7f0a0486;

  public static final int title = 0x7f0a0487;

  public static final int titleDividerNoCustom = 0x7f0a0488;

  public static final int titleTv = 0x7f0a0489;

  public static final int title_template = 0x7f0a048a;

  public static final int title_type = 0x7f0a048b;

  public static final int toggle_container = 0x7f0a048c;

  public static final int toolbar = 0x7f0a048d;

  public static final int toolbar_layout = 0x7f0a048e;

  public static final int tools_game = 0x7f0a048f;

  public static final int top = 0x7f0a0490;

  public static final int topContainer = 0x7f0a0491;

  public static final int topPanel = 0x7f0a0492;

  public static final int top_bar = 0x7f0a0493;

  public static final int top_bg_iv = 0x7f0a0494;

  public static final int top_container = 0x7f0a0495;

  public static final int top_layout = 0x7f0a0496;

  public static final int top_lock_app_info = 0x7f0a0497;

  public static final int total_size = 0x7f0a0498;

  public static final int touch = 0x7f0a0499;

  public static final int touch_outside = 0x7f0a049a;

  public static final int tp_ad_choices_container = 0x7f0a049b;

  public static final int tp_img_close = 0x7f0a049c;

  public static final int tp_img_endcard = 0x7f0a049d;

  public static final int tp_img_mute = 0x7f0a049e;

  public static final int tp_img_skip = 0x7f0a049f;

  public static final int tp_inner_activity_webview = 0x7f0a04a0;

  public static final int tp_inner_mediaview = 0x7f0a04a1;

  public static final int tp_layout_ad = 0x7f0a04a2;

  public static final int tp_layout_intersittial_webview = 0x7f0a04a3;

  public static final int tp_layout_render = 0x7f0a04a4;

  public static final int tp_layout_skip = 0x7f0a04a5;

  public static final int tp_ll_ad_choices = 0x7f0a04a6;

  public static final int tp_ll_nativebanner = 0x7f0a04a7;

  public static final int tp_mopub_native_main_image = 0x7f0a04a8;

  public static final int tp_native_ad_choice = 0x7f0a04a9;

  public static final int tp_native_ad_sponsored_label = 0x7f0a04aa;

  public static final int tp_native_cta_btn = 0x7f0a04ab;

  public static final int tp_native_icon_image = 0x7f0a04ac;

  public static final int tp_native_main_image = 0x7f0a04ad;

  public static final int tp_native_star = 0x7f0a04ae;

  public static final int tp_native_text = 0x7f0a04af;

  public static final int tp_native_title = 0x7f0a04b0;

  public static final int tp_policy_agree_view = 0x7f0a04b1;

  public static final int tp_policy_content_view = 0x7f0a04b2;

  public static final int tp_policy_loading_view = 0x7f0a04b3;

  public static final int tp_policy_reject_view = 0x7f0a04b4;

  public static final int tp_policy_webview_area = 0x7f0a04b5;

  public static final int tp_splash_container_id = 0x7f0a04b6;

  public static final int tp_star_container = 0x7f0a04b7;

  public static final int tp_star_score = 0x7f0a04b8;

  public static final int tp_tips = 0x7f0a04b9;

  public static final int tp_tv_ad = 0x7f0a04ba;

  public static final int tp_tv_countdown = 0x7f0a04bb;

  public static final int tp_tv_skip = 0x7f0a04bc;

  public static final int tp_tx_appname = 0x7f0a04bd;

  public static final int transition_current_scene = 0x7f0a04be;

  public static final int transition_layout_save = 0x7f0a04bf;

  public static final int transition_position = 0x7f0a04c0;

  public static final int transition_scene_layoutid_cache = 0x7f0a04c1;

  public static final int transition_transform = 0x7f0a04c2;

  public static final int translucent_background = 0x7f0a04c3;

  public static final int tt_ad_closed_page_logo = 0x7f0a04c4;

  public static final int tt_ad_closed_text = 0x7f0a04c5;

  public static final int tt_ad_container = 0x7f0a04c6;

  public static final int tt_ad_endcard_logo = 0x7f0a04c7;

  public static final int tt_ad_loading_logo = 0x7f0a04c8;

  public static final int tt_ad_logo = 0x7f0a04c9;

  public static final int tt_ad_logo_layout = 0x7f0a04ca;

  public static final int tt_ad_report_app_package_name = 0x7f0a04cb;

  public static final int tt_ad_report_app_version = 0x7f0a04cc;

  public static final int tt_ad_report_close_button = 0x7f0a04cd;

  public static final int tt_ad_report_copy_button = 0x7f0a04ce;

  public static final int tt_ad_report_creative_info = 0x7f0a04cf;

  public static final int tt_ad_report_device = 0x7f0a04d0;

  public static final int tt_ad_report_os = 0x7f0a04d1;

  public static final int tt_ad_report_sdk_version = 0x7f0a04d2;

  public static final int tt_ad_website = 0x7f0a04d3;

  public static final int tt_app_icon = 0x7f0a04d4;

  public static final int tt_app_name = 0x7f0a04d5;

  public static final int tt_back_container = 0x7f0a04d6;

  public static final int tt_back_container_des = 0x7f0a04d7;

  public static final int tt_back_container_download = 0x7f0a04d8;

  public static final int tt_back_container_icon = 0x7f0a04d9;

  public static final int tt_back_container_title = 0x7f0a04da;

  public static final int tt_backup_draw_bg = 0x7f0a04db;

  public static final int tt_backup_logoLayout = 0x7f0a04dc;

  public static final int tt_battery_time_layout = 0x7f0a04dd;

  public static final int tt_bottom_bar = 0x7f0a04de;

  public static final int tt_bottom_bar_back = 0x7f0a04df;

  public static final int tt_bottom_bar_forward = 0x7f0a04e0;

  public static final int tt_bottom_bar_go_to_browser = 0x7f0a04e1;

  public static final int tt_bottom_bar_refresh = 0x7f0a04e2;

  public static final int tt_browser_download_btn = 0x7f0a04e3;

  public static final int tt_browser_download_btn_stub = 0x7f0a04e4;

  public static final int tt_browser_new_bottom_bar_view_stub = 0x7f0a04e5;

  public static final int tt_browser_new_title_bar_view_stub = 0x7f0a04e6;

  public static final int tt_browser_progress = 0x7f0a04e7;

  public static final int tt_browser_titlebar_dark_view_stub = 0x7f0a04e8;

  public static final int tt_browser_titlebar_view_stub = 0x7f0a04e9;

  public static final int tt_browser_webview = 0x7f0a04ea;

  public static final int tt_browser_webview_loading = 0x7f0a04eb;

  public static final int tt_browser_webview_page_loading = 0x7f0a04ec;

  public static final int tt_browser_webview_top = 0x7f0a04ed;

  public static final int tt_bu_close = 0x7f0a04ee;

  public static final int tt_bu_desc = 0x7f0a04ef;

  public static final int tt_bu_download = 0x7f0a04f0;

  public static final int tt_bu_icon = 0x7f0a04f1;

  public static final int tt_bu_img = 0x7f0a04f2;

  public static final int tt_bu_name = 0x7f0a04f3;

  public static final int tt_bu_score = 0x7f0a04f4;

  public static final int tt_bu_score_bar = 0x7f0a04f5;

  public static final int tt_bu_title = 0x7f0a04f6;

  public static final int tt_bu_total_title = 0x7f0a04f7;

  public static final int tt_bu_video_container = 0x7f0a04f8;

  public static final int tt_click_lower_non_content_layout = 0x7f0a04f9;

  public static final int tt_click_upper_non_content_layout = 0x7f0a04fa;

  public static final int tt_column_line = 0x7f0a04fb;

  public static final int tt_comment_backup = 0x7f0a04fc;

  public static final int tt_comment_vertical = 0x7f0a04fd;

  public static final int tt_dislike_header_back = 0x7f0a04fe;

  public static final int tt_dislike_header_tv = 0x7f0a04ff;

  public static final int tt_dislike_line1 = 0x7f0a0500;

  public static final int tt_dislike_title_content = 0x7f0a0501;

  public static final int tt_filer_words_lv = 0x7f0a0502;

  public static final int tt_filer_words_lv_second = 0x7f0a0503;

  public static final int tt_full_ad_app_name = 0x7f0a0504;

  public static final int tt_full_ad_appname = 0x7f0a0505;

  public static final int tt_full_ad_desc = 0x7f0a0506;

  public static final int tt_full_ad_download = 0x7f0a0507;

  public static final int tt_full_ad_icon = 0x7f0a0508;

  public static final int tt_full_comment = 0x7f0a0509;

  public static final int tt_full_desc = 0x7f0a050a;

  public static final int tt_full_image_full_bar = 0x7f0a050b;

  public static final int tt_full_image_reward_bar = 0x7f0a050c;

  public static final int tt_full_img = 0x7f0a050d;

  public static final int tt_full_rb_score = 0x7f0a050e;

  public static final int tt_full_reward_video_landing_loading = 0x7f0a050f;

  public static final int tt_full_reward_video_loading = 0x7f0a0510;

  public static final int tt_full_reward_video_loading_container = 0x7f0a0511;

  public static final int tt_full_root = 0x7f0a0512;

  public static final int tt_group_image1 = 0x7f0a0513;

  public static final int tt_group_image2 = 0x7f0a0514;

  public static final int tt_group_image3 = 0x7f0a0515;

  public static final int tt_hand_container = 0x7f0a0516;

  public static final int tt_id_click_area_type = 0x7f0a0517;

  public static final int tt_id_click_begin = 0x7f0a0518;

  public static final int tt_id_click_end = 0x7f0a0519;

  public static final int tt_id_click_tag = 0x7f0a051a;

  public static final int tt_id_direction = 0x7f0a051b;

  public static final int tt_id_is_video_picture = 0x7f0a051c;

  public static final int tt_id_open_landing_page = 0x7f0a051d;

  public static final int tt_id_ripple_bg = 0x7f0a051e;

  public static final int tt_id_root_web_view = 0x7f0a051f;

  public static final int tt_id_shine_width = 0x7f0a0520;

  public static final int tt_id_width = 0x7f0a0521;

  public static final int tt_image = 0x7f0a0522;

  public static final int tt_image_full_bar = 0x7f0a0523;

  public static final int tt_image_layout = 0x7f0a0524;

  public static final int tt_image_reward = 0x7f0a0525;

  public static final int tt_image_reward_container = 0x7f0a0526;

  public static final int tt_info_layout = 0x7f0a0527;

  public static final int tt_insert_ad_img = 0x7f0a0528;

  public static final int tt_insert_ad_logo = 0x7f0a0529;

  public static final int tt_insert_ad_text = 0x7f0a052a;

  public static final int tt_insert_dislike_icon_img = 0x7f0a052b;

  public static final int tt_insert_express_ad_fl = 0x7f0a052c;

  public static final int tt_interact_splash_click_bar_text = 0x7f0a052d;

  public static final int tt_interact_splash_progress_img = 0x7f0a052e;

  public static final int tt_interact_splash_top_img = 0x7f0a052f;

  public static final int tt_interact_splash_top_text = 0x7f0a0530;

  public static final int tt_interact_splash_wriggle_layout = 0x7f0a0531;

  public static final int tt_item_arrow = 0x7f0a0532;

  public static final int tt_item_tv = 0x7f0a0533;

  public static final int tt_layout_image_group = 0x7f0a0534;

  public static final int tt_loading_appname = 0x7f0a0535;

  public static final int tt_loading_container = 0x7f0a0536;

  public static final int tt_loading_icon = 0x7f0a0537;

  public static final int tt_loading_progress_number = 0x7f0a0538;

  public static final int tt_loading_progressbar = 0x7f0a0539;

  public static final int tt_loading_progressbar_background = 0x7f0a053a;

  public static final int tt_loading_tip = 0x7f0a053b;

  public static final int tt_lp_new_style_container = 0x7f0a053c;

  public static final int tt_main_image = 0x7f0a053d;

  public static final int tt_message = 0x7f0a053e;

  public static final int tt_native_video_container = 0x7f0a053f;

  public static final int tt_native_video_frame = 0x7f0a0540;

  public static final int tt_native_video_img_cover = 0x7f0a0541;

  public static final int tt_native_video_img_cover_viewStub = 0x7f0a0542;

  public static final int tt_native_video_img_id = 0x7f0a0543;

  public static final int tt_native_video_layout = 0x7f0a0544;

  public static final int tt_native_video_play = 0x7f0a0545;

  public static final int tt_native_video_titlebar = 0x7f0a0546;

  public static final int tt_negtive = 0x7f0a0547;

  public static final int tt_open_ad_back_image = 0x7f0a0548;

  public static final int tt_open_ad_click_button = 0x7f0a0549;

  public static final int tt_open_ad_container = 0x7f0a054a;

  public static final int tt_open_ad_image = 0x7f0a054b;

  public static final int tt_open_ad_video_container = 0x7f0a054c;

  public static final int tt_pangle_ad_btn = 0x7f0a054d;

  public static final int tt_pangle_ad_close_layout = 0x7f0a054e;

  public static final int tt_pangle_ad_content = 0x7f0a054f;

  public static final int tt_pangle_ad_content_layout = 0x7f0a0550;

  public static final int tt_pangle_ad_icon = 0x7f0a0551;

  public static final int tt_pangle_ad_icon_adapter = 0x7f0a0552;

  public static final int tt_pangle_ad_image_layout = 0x7f0a0553;

  public static final int tt_pangle_ad_logo = 0x7f0a0554;

  public static final int tt_pangle_ad_main_img = 0x7f0a0555;

  public static final int tt_pangle_ad_root = 0x7f0a0556;

  public static final int tt_pangle_ad_score = 0x7f0a0557;

  public static final int tt_pangle_ad_score_num = 0x7f0a0558;

  public static final int tt_pangle_ad_title = 0x7f0a0559;

  public static final int tt_playable_ad_close = 0x7f0a055a;

  public static final int tt_playable_ad_close_layout = 0x7f0a055b;

  public static final int tt_playable_ad_dislike = 0x7f0a055c;

  public static final int tt_playable_ad_mute = 0x7f0a055d;

  public static final int tt_playable_loading = 0x7f0a055e;

  public static final int tt_playable_pb_view = 0x7f0a055f;

  public static final int tt_playable_play = 0x7f0a0560;

  public static final int tt_playable_progress_tip = 0x7f0a0561;

  public static final int tt_positive = 0x7f0a0562;

  public static final int tt_privacy_accept_btn = 0x7f0a0563;

  public static final int tt_privacy_back = 0x7f0a0564;

  public static final int tt_privacy_back_layout = 0x7f0a0565;

  public static final int tt_privacy_introduce_msg = 0x7f0a0566;

  public static final int tt_privacy_reject_btn = 0x7f0a0567;

  public static final int tt_privacy_webview = 0x7f0a0568;

  public static final int tt_ratio_image_view = 0x7f0a0569;

  public static final int tt_rb_score = 0x7f0a056a;

  public static final int tt_rb_score_backup = 0x7f0a056b;

  public static final int tt_reward_ad_appname = 0x7f0a056c;

  public static final int tt_reward_ad_appname_backup = 0x7f0a056d;

  public static final int tt_reward_ad_description = 0x7f0a056e;

  public static final int tt_reward_ad_download = 0x7f0a056f;

  public static final int tt_reward_ad_download_backup = 0x7f0a0570;

  public static final int tt_reward_ad_download_layout = 0x7f0a0571;

  public static final int tt_reward_ad_icon = 0x7f0a0572;

  public static final int tt_reward_ad_icon_backup = 0x7f0a0573;

  public static final int tt_reward_browser_webview = 0x7f0a0574;

  public static final int tt_reward_browser_webview_loading = 0x7f0a0575;

  public static final int tt_reward_full_endcard_backup = 0x7f0a0576;

  public static final int tt_reward_full_endcard_backup_container = 0x7f0a0577;

  public static final int tt_reward_full_endcard_vast = 0x7f0a0578;

  public static final int tt_reward_full_endcard_vast_image = 0x7f0a0579;

  public static final int tt_reward_full_endcard_vast_web = 0x7f0a057a;

  public static final int tt_reward_loading_container = 0x7f0a057b;

  public static final int tt_reward_playable_loading = 0x7f0a057c;

  public static final int tt_reward_root = 0x7f0a057d;

  public static final int tt_rl_download = 0x7f0a057e;

  public static final int tt_root_view = 0x7f0a057f;

  public static final int tt_splash_rock_img = 0x7f0a0580;

  public static final int tt_splash_rock_text = 0x7f0a0581;

  public static final int tt_splash_rock_top_text = 0x7f0a0582;

  public static final int tt_splash_slide_up_bg = 0x7f0a0583;

  public static final int tt_splash_slide_up_circle = 0x7f0a0584;

  public static final int tt_splash_slide_up_finger = 0x7f0a0585;

  public static final int tt_splash_slide_up_guide_bar = 0x7f0a0586;

  public static final int tt_title = 0x7f0a0587;

  public static final int tt_title_bar = 0x7f0a0588;

  public static final int tt_title_bar_browser_progress = 0x7f0a0589;

  public static final int tt_title_bar_close = 0x7f0a058a;

  public static final int tt_title_bar_feedback = 0x7f0a058b;

  public static final int tt_title_bar_title = 0x7f0a058c;

  public static final int tt_titlebar_back = 0x7f0a058d;

  public static final int tt_titlebar_browser_progress = 0x7f0a058e;

  public static final int tt_titlebar_close = 0x7f0a058f;

  public static final int tt_titlebar_debug_info = 0x7f0a0590;

  public static final int tt_titlebar_go_to_webview = 0x7f0a0591;

  public static final int tt_titlebar_title = 0x7f0a0592;

  public static final int tt_top_back = 0x7f0a0593;

  public static final int tt_top_countdown = 0x7f0a0594;

  public static final int tt_top_dislike = 0x7f0a0595;

  public static final int tt_top_layout_proxy = 0x7f0a0596;

  public static final int tt_top_mute = 0x7f0a0597;

  public static final int tt_top_skip = 0x7f0a0598;

  public static final int tt_up_slide = 0x7f0a0599;

  public static final int tt_up_slide_image = 0x7f0a059a;

  public static final int tt_user_info = 0x7f0a059b;

  public static final int tt_video_ad_bottom_layout = 0x7f0a059c;

  public static final int tt_video_ad_button = 0x7f0a059d;

  public static final int tt_video_ad_button_draw = 0x7f0a059e;

  public static final int tt_video_ad_close = 0x7f0a059f;

  public static final int tt_video_ad_close_layout = 0x7f0a05a0;

  public static final int tt_video_ad_cover = 0x7f0a05a1;

  public static final int tt_video_ad_cover_center_layout = 0x7f0a05a2;

  public static final int tt_video_ad_cover_center_layout_draw = 0x7f0a05a3;

  public static final int tt_video_ad_covers = 0x7f0a05a4;

  public static final int tt_video_ad_finish_cover_image = 0x7f0a05a5;

  public static final int tt_video_ad_full_screen = 0x7f0a05a6;

  public static final int tt_video_ad_logo_image = 0x7f0a05a7;

  public static final int tt_video_ad_name = 0x7f0a05a8;

  public static final int tt_video_ad_replay = 0x7f0a05a9;

  public static final int tt_video_back = 0x7f0a05aa;

  public static final int tt_video_btn_ad_image_tv = 0x7f0a05ab;

  public static final int tt_video_close = 0x7f0a05ac;

  public static final int tt_video_container_back = 0x7f0a05ad;

  public static final int tt_video_container_root = 0x7f0a05ae;

  public static final int tt_video_current_time = 0x7f0a05af;

  public static final int tt_video_draw_layout_viewStub = 0x7f0a05b0;

  public static final int tt_video_fullscreen_back = 0x7f0a05b1;

  public static final int tt_video_loading_cover_image = 0x7f0a05b2;

  public static final int tt_video_loading_progress = 0x7f0a05b3;

  public static final int tt_video_loading_retry = 0x7f0a05b4;

  public static final int tt_video_loading_retry_layout = 0x7f0a05b5;

  public static final int tt_video_play = 0x7f0a05b6;

  public static final int tt_video_retry = 0x7f0a05b7;

  public static final int tt_video_retry_des = 0x7f0a05b8;

  public static final int tt_video_reward_bar = 0x7f0a05b9;

  public static final int tt_video_reward_container = 0x7f0a05ba;

  public static final int tt_video_seekbar = 0x7f0a05bb;

  public static final int tt_video_time_left_time = 0x7f0a05bc;

  public static final int tt_video_time_play = 0x7f0a05bd;

  public static final int tt_video_title = 0x7f0a05be;

  public static final int tt_video_top_layout = 0x7f0a05bf;

  public static final int tt_video_top_title = 0x7f0a05c0;

  public static final int tt_video_traffic_continue_play_btn = 0x7f0a05c1;

  public static final int tt_video_traffic_continue_play_tv = 0x7f0a05c2;

  public static final int tt_video_traffic_tip_layout = 0x7f0a05c3;

  public static final int tt_video_traffic_tip_layout_viewStub = 0x7f0a05c4;

  public static final int tt_video_traffic_tip_tv = 0x7f0a05c5;

  public static final int tvAccelerate = 0x7f0a05c6;

  public static final int tvAction = 0x7f0a05c7;

  public static final int tvAppSize = 0x7f0a05c8;

  public static final int tvCancel = 0x7f0a05c9;

  public static final int tvCancel1 = 0x7f0a05ca;

  public static final int tvContent = 0x7f0a05cb;

  public static final int tvDate = 0x7f0a05cc;

  public static final int tvDate1 = 0x7f0a05cd;

  public static final int tvExitTitle = 0x7f0a05ce;

  public static final int tvFileName = 0x7f0a05cf;

  public static final int tvFileName1 = 0x7f0a05d0;

  public static final int tvFileSize = 0x7f0a05d1;

  public static final int tvFileSizeNumber = 0x7f0a05d2;

  public static final int tvFileSizeUnit = 0x7f0a05d3;

  public static final int tvHostname = 0x7f0a05d4;

  public static final int tvInfo = 0x7f0a05d5;

  public static final int tvNetName = 0x7f0a05d6;

  public static final int tvNetSpeed = 0x7f0a05d7;

  public static final int tvNetType = 0x7f0a05d8;

  public static final int tvPath = 0x7f0a05d9;

  public static final int tvResult = 0x7f0a05da;

  public static final int tvSize = 0x7f0a05db;

  public static final int tvSizeInfo = 0x7f0a05dc;

  public static final int tvStop = 0x7f0a05dd;

  public static final int tvSubTitle = 0x7f0a05de;

  public static final int tvSure = 0x7f0a05df;

  public static final int tvTips = 0x7f0a05e0;

  public static final int tvTitle = 0x7f0a05e1;

  public static final int tvTotalSize = 0x7f0a05e2;

  public static final int tvVersion1 = 0x7f0a05e3;

  public static final int tvView = 0x7f0a05e4;

  public static final int tvView1 = 0x7f0a05e5;

  public static final int tvWifiStatus = 0x7f0a05e6;

  public static final int tv_bottom_msg1 = 0x7f0a05e7;

  public static final int tv_bottom_msg2 = 0x7f0a05e8;

  public static final int tv_clip_text = 0x7f0a05e9;

  public static final int tv_clipboard_empty = 0x7f0a05ea;

  public static final int tv_clipboard_enable_text = 0x7f0a05eb;

  public static final int tv_detail = 0x7f0a05ec;

  public static final int tv_footer = 0x7f0a05ed;

  public static final int tv_img_size = 0x7f0a05ee;

  public static final int tv_msg1 = 0x7f0a05ef;

  public static final int tv_msg2 = 0x7f0a05f0;

  public static final int tv_ram_percent = 0x7f0a05f1;

  public static final int tv_ram_tip = 0x7f0a05f2;

  public static final int tv_select_all = 0x7f0a05f3;

  public static final int tv_similar_size = 0x7f0a05f4;

  public static final int tv_storage_percent = 0x7f0a05f5;

  public static final int tv_storage_tip = 0x7f0a05f6;

  public static final int tv_submit = 0x7f0a05f7;

  public static final int tv_text = 0x7f0a05f8;

  public static final int tv_time = 0x7f0a05f9;

  public static final int tv_top_msg1 = 0x7f0a05fa;

  public static final int tv_top_msg2 = 0x7f0a05fb;

  public static final int tv_wifi_title = 0x7f0a05fc;

  public static final int uniform = 0x7f0a05fd;

  public static final int uninstall_btn = 0x7f0a05fe;

  public static final int uninstall_content = 0x7f0a05ff;

  public static final int unlabeled = 0x7f0a0600;

  public static final int unlock_fail_tip = 0x7f0a0601;

  public static final int unlock_icon = 0x7f0a0602;

  public static final int unlock_layout = 0x7f0a0603;

  public static final int unlock_lock_view = 0x7f0a0604;

  public static final int unlock_text = 0x7f0a0605;

  public static final int untilRelease = 0x7f0a0606;

  public static final int up = 0x7f0a0607;

  public static final int useLogo = 0x7f0a0608;

  public static final int value = 0x7f0a0609;

  public static final int version_container = 0x7f0a060a;

  public static final int version_name = 0x7f0a060b;

  public static final int version_text = 0x7f0a060c;

  public static final int video_decoder_gl_surface_view = 0x7f0a060d;

  public static final int viewHor = 0x7f0a060e;

  /**
   * viewPager (0x7f0a060f) and viewpager (0x7f0a0615) are separate ids that differ only in case.
   */
  public static final int viewPager = 0x7f0a060f;

  public static final int viewVer = 0x7f0a0610;

  public static final int view_layout = 0x7f0a0611;

  public static final int view_layout_1 = 0x7f0a0612;

  public static final int view_offset_helper = 0x7f0a0613;

  public static final int view_tree_lifecycle_owner = 0x7f0a0614;

  public static final int viewpager = 0x7f0a0615;

  public static final int virus_iv = 0x7f0a0616;

  public static final int visible = 0x7f0a0617;

  public static final int visible_removing_fragment_view_tag = 0x7f0a0618;

  public static final int vpLargeFile = 0x7f0a0619;

  public static final int wave = 0x7f0a061a;

  /**
   * wave1 to wave5 run consecutively from 0x7f0a061b to 0x7f0a061f, directly after the plain wave
   * id at 0x7f0a061a.
   */
  public static final int wave1 = 0x7f0a061b;

  public static final int wave2 = 0x7f0a061c;

  public static final int wave3 = 0x7f0a061d;

  public static final int wave4 = 0x7f0a061e;

  public static final int wave5 = 0x7f0a061f;

  public static final int wave_container = 0x7f0a0620;

  /**
   * webView (0x7f0a0621) and webview (0x7f0a0622) are adjacent but distinct ids.
   */
  public static final int webView = 0x7f0a0621;

  public static final int webview = 0x7f0a0622;

  public static final int when_playing = 0x7f0a0623;

  public static final int wide = 0x7f0a0624;

  public static final int wifi_status_layout = 0x7f0a0625;

  public static final int withText = 0x7f0a0626;

  public static final int wrap = 0x7f0a0627;

  public static final int wrap_content = 0x7f0a0628;

  public static final int yas_vast_adchoices_button = 0x7f0a0629;

  public static final int yas_vast_video_control_buttons = 0x7f0a062a;

  public static final int yas_vast_video_view = 0x7f0a062b;

  public static final int yes = 0x7f0a062c;

  /**
   * Last and highest value, 0x7f0a062d, which is 1581 above ALT. That confirms 1582 fields with no
   * gaps in the sequence.
   */
  public static final int zoom = 0x7f0a062d;

  /**
   * Private and empty, so no instance can be created from outside and every field is read
   * statically.
   */
  private R$id() {
  }
}
