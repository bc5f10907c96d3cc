/*
 * Maps each layout name to a fixed int, one public static final field per name, with nothing
 * computed at run time and no state beyond these constants. Every value shares the upper 16 bits
 * 0x7f03. The lower 16 bits run from 0x0000 to 0x0189 without a gap or repeat, rising by one per
 * field in the order the fields appear, so the 394 names use 394 consecutive numbers. Fields are
 * ordered by the character codes of their names, so a name's position in that order equals its low
 * 16 bits. Callers read the fields directly; no method stands between them and the numbers.
 */
package com.soldabex.safe.ln;

/**
 * Declared final, so no subclass can add or hide entries. Every field is a compile-time constant,
 * so the Java compiler copies its value into each class that reads it, and such a class keeps the
 * old number until it is compiled again. The fields can also serve as case labels in a switch.
 */
public final class R$layout {
    /**
     * First entry, low half 0x0000, so the full value is 0x7f030000, which is 2130903040 in
     * decimal (127 × 16777216 + 3 × 65536). Every later value is this base plus the field's
     * zero-based position. The top byte 0x7f is below 0x80, so all values are positive ints and
     * signed comparison keeps the hex order.
     */
    public static final int activity_about = 0x7f030000;
    /**
     * Position 1 follows from the ordering rule: activity_about sorts before this name because 'b'
     * precedes 'd' at the tenth character. Inserting a name between them would push this value and
     * every later one up by one.
     */
    public static final int activity_add_order_service_detail = 0x7f030001;
    public static final int activity_black_list = 0x7f030002;
    public static final int activity_boot_run = 0x7f030003;
    public static final int activity_buy_packet_flow = 0x7f030004;
    public static final int activity_cache_clean = 0x7f030005;
    public static final int activity_cache_clear_list = 0x7f030006;
    public static final int activity_call_black = 0x7f030007;
    public static final int activity_call_block = 0x7f030008;
    public static final int activity_call_white = 0x7f030009;
    public static final int activity_callquery_infodetail_layout = 0x7f03000a;
    /**
     * activity_callquery_infodetail_layout and this name differ first at "callque" against
     * "callqui"; 'e' sorts before 'i', so this name takes the next slot, 0x0b, which is 11.
     */
    public static final int activity_callquiry_layout = 0x7f03000b;
    public static final int activity_clock_view = 0x7f03000c;
    public static final int activity_contact_black = 0x7f03000d;
    public static final int activity_contact_white = 0x7f03000e;
    public static final int activity_desk_ems_layout = 0x7f03000f;
    public static final int activity_dialog_scan = 0x7f030010;
    public static final int activity_download_dialog = 0x7f030011;
    public static final int activity_enter_black = 0x7f030012;
    public static final int activity_enter_white = 0x7f030013;
    public static final int activity_feedback = 0x7f030014;
    public static final int activity_feedback_layout = 0x7f030015;
    public static final int activity_floating_window = 0x7f030016;
    public static final int activity_flowquery_layout = 0x7f030017;
    public static final int activity_flowselect_infodetail_layout = 0x7f030018;
    public static final int activity_forgetpassword = 0x7f030019;
    /**
     * A name that is a prefix of another sorts first, so activity_forgetpassword holds 0x19 (25)
     * and this longer name follows at 0x1a (26).
     */
    public static final int activity_forgetpassword_second = 0x7f03001a;
    public static final int activity_get_flow = 0x7f03001b;
    public static final int activity_get_flow_subview = 0x7f03001c;
    public static final int activity_get_flow_subview_register = 0x7f03001d;
    /**
     * '_' has code 0x5f and 'f' has 0x66, so all three activity_get_flow names sort before
     * activity_getflow_dialog. That puts this entry at 0x1e, which is 30.
     */
    public static final int activity_getflow_dialog = 0x7f03001e;
    public static final int activity_harass = 0x7f03001f;
    public static final int activity_harass_call = 0x7f030020;
    public static final int activity_harass_call_function_layout = 0x7f030021;
    public static final int activity_harass_call_item = 0x7f030022;
    public static final int activity_harass_delete_part = 0x7f030023;
    public static final int activity_harass_delete_part_item = 0x7f030024;
    public static final int activity_harass_empty_call = 0x7f030025;
    public static final int activity_harass_empty_sms = 0x7f030026;
    public static final int activity_harass_prompt_2_black = 0x7f030027;
    public static final int activity_harass_prompt_2_contacts = 0x7f030028;
    public static final int activity_harass_recover_part = 0x7f030029;
    public static final int activity_harass_remark_prompt = 0x7f03002a;
    public static final int activity_harass_settings1 = 0x7f03002b;
    public static final int activity_harass_sms = 0x7f03002c;
    public static final int activity_harass_sms_chat = 0x7f03002d;
    public static final int activity_harass_sms_function_layout = 0x7f03002e;
    public static final int activity_harass_sms_function_new_layout = 0x7f03002f;
    public static final int activity_harass_sms_function_two_layout = 0x7f030030;
    public static final int activity_harass_sms_item = 0x7f030031;
    /**
     * The trailing digit places this name right after activity_harass_sms_item: 0x31 for 0x0031
     * (49), then 0x0032 (50).
     */
    public static final int activity_harass_sms_item1 = 0x7f030032;
    public static final int activity_hardware_test = 0x7f030033;
    public static final int activity_init_data = 0x7f030034;
    public static final int activity_internet_speed = 0x7f030035;
    public static final int activity_keywords_list = 0x7f030036;
    public static final int activity_killvirus_mian = 0x7f030037;
    public static final int activity_login_detail = 0x7f030038;
    public static final int activity_login_layout = 0x7f030039;
    public static final int activity_loginsuccess = 0x7f03003a;
    public static final int activity_main = 0x7f03003b;
    public static final int activity_main_set = 0x7f03003c;
    public static final int activity_main_title = 0x7f03003d;
    public static final int activity_manager = 0x7f03003e;
    public static final int activity_menu = 0x7f03003f;
    public static final int activity_menu_of_optimize = 0x7f030040;
    public static final int activity_new_main = 0x7f030041;
    public static final int activity_newui_layout = 0x7f030042;
    public static final int activity_one_key_calibration = 0x7f030043;
    public static final int activity_open_self_item = 0x7f030044;
    public static final int activity_phone_protect = 0x7f030045;
    public static final int activity_phone_signal = 0x7f030046;
    public static final int activity_phoneinfo = 0x7f030047;
    public static final int activity_phonetest = 0x7f030048;
    public static final int activity_report_call = 0x7f030049;
    public static final int activity_report_sms = 0x7f03004a;
    public static final int activity_report_sms_layout = 0x7f03004b;
    public static final int activity_rubbish_process_clean = 0x7f03004c;
    public static final int activity_scan_notification = 0x7f03004d;
    public static final int activity_screen_dialog = 0x7f03004e;
    public static final int activity_screentest = 0x7f03004f;
    public static final int activity_select_info = 0x7f030050;
    public static final int activity_selfservice = 0x7f030051;
    public static final int activity_selfservice_valuesadd = 0x7f030052;
    public static final int activity_set_username = 0x7f030053;
    public static final int activity_shared_pick_contacts = 0x7f030054;
    public static final int activity_sharedsoftware = 0x7f030055;
    public static final int activity_shareitem = 0x7f030056;
    public static final int activity_single_pick_contacts = 0x7f030057;
    public static final int activity_sms_black = 0x7f030058;
    public static final int activity_sms_white = 0x7f030059;
    public static final int activity_softmanager_main = 0x7f03005a;
    public static final int activity_softunapk = 0x7f03005b;
    public static final int activity_softunapp = 0x7f03005c;
    public static final int activity_splash = 0x7f03005d;
    /**
     * activity_splash at 0x5d (93) is a prefix of this name, so this one follows at 0x5e (94).
     */
    public static final int activity_splash_v2 = 0x7f03005e;
    public static final int activity_task_list = 0x7f03005f;
    public static final int activity_text_phone = 0x7f030060;
    public static final int activity_traffic_main = 0x7f030061;
    public static final int activity_user_regiest_layout = 0x7f030062;
    public static final int activity_user_regiest_layout_question = 0x7f030063;
    public static final int activity_utk_service = 0x7f030064;
    public static final int activity_view_traffic_report = 0x7f030065;
    public static final int activity_virusdownload = 0x7f030066;
    /**
     * Last name with the activity_ prefix, at 0x67 (103). It closes a run of 104 such names
     * covering 0x0000 through 0x0067.
     */
    public static final int activity_white_list = 0x7f030067;
    /**
     * "ac" sorts before "ad", so all 104 activity_ names come before this one, giving it low half
     * 0x68, which is 104.
     */
    public static final int ad_cycle_view = 0x7f030068;
    public static final int app_all_line_style = 0x7f030069;
    /**
     * applica_main_frag_layout and the application_ names share "applica"; '_' (0x5f) sorts before
     * 't' (0x74), so this name takes 0x6a and the application_ names follow at 0x6b through 0x6e.
     */
    public static final int applica_main_frag_layout = 0x7f03006a;
    public static final int application_download_webview = 0x7f03006b;
    public static final int application_gridview_layout = 0x7f03006c;
    public static final int application_gridview_new_layout = 0x7f03006d;
    public static final int application_task_detail_popupwindow = 0x7f03006e;
    /**
     * "appli" sorts before "applo", so this name comes after every application_ name, at 0x6f
     * (111).
     */
    public static final int appload_error_pager = 0x7f03006f;
    public static final int assist_dialog_msg_progressbar = 0x7f030070;
    public static final int backup_dialog = 0x7f030071;
    public static final int baselayout = 0x7f030072;
    public static final int black_white_list_item = 0x7f030073;
    public static final int bootrun = 0x7f030074;
    public static final int bootrun_list_item = 0x7f030075;
    /**
     * The third letters 'a' and 'e' order braekscreenremain_activity (0x76) before
     * breakscreen_text_activity (0x77), so the spelling as written fixes which value each name
     * holds.
     */
    public static final int braekscreenremain_activity = 0x7f030076;
    public static final int breakscreen_text_activity = 0x7f030077;
    public static final int button_all = 0x7f030078;
    /**
     * Eight call_ names run from call_block_list_item at 0x79 (121) to call_report_list_item at
     * 0x80 (128). The six call_record_ names sit between them because "block" < "record" <
     * "report".
     */
    public static final int call_block_list_item = 0x7f030079;
    public static final int call_record_item = 0x7f03007a;
    public static final int call_record_main = 0x7f03007b;
    public static final int call_record_number = 0x7f03007c;
    public static final int call_record_number_from_contact = 0x7f03007d;
    public static final int call_record_number_item = 0x7f03007e;
    public static final int call_record_setting = 0x7f03007f;
    public static final int call_report_list_item = 0x7f030080;
    /**
     * Four charge_ names take 0x81 through 0x84. charge_progress sorts before the charge_protect_
     * names because "prog" < "prot".
     */
    public static final int charge_progress = 0x7f030081;
    public static final int charge_protect_fragment = 0x7f030082;
    public static final int charge_protect_main = 0x7f030083;
    public static final int charge_protect_save_fragment = 0x7f030084;
    public static final int circlepaint_activity2 = 0x7f030085;
    public static final int clear_cache_list_item = 0x7f030086;
    public static final int cloud_customprogressdialog = 0x7f030087;
    /**
     * "dialog" is a prefix of the names after it, so it sorts first at 0x88. '1' (0x31) sorts
     * before '_' (0x5f), so dialog1 takes 0x89 and the dialog_ names follow. The sixteen
     * dialog-prefixed names end at dialog_space, 0x97 (151).
     */
    public static final int dialog = 0x7f030088;
    public static final int dialog1 = 0x7f030089;
    public static final int dialog_antithetft_set_password = 0x7f03008a;
    public static final int dialog_btns = 0x7f03008b;
    public static final int dialog_buttons_layout = 0x7f03008c;
    public static final int dialog_closingday_first = 0x7f03008d;
    public static final int dialog_factory = 0x7f03008e;
    public static final int dialog_factory_progress = 0x7f03008f;
    public static final int dialog_factory_up = 0x7f030090;
    public static final int dialog_factoryup_adapter = 0x7f030091;
    public static final int dialog_import_back_record = 0x7f030092;
    public static final int dialog_import_record = 0x7f030093;
    public static final int dialog_input_layout = 0x7f030094;
    public static final int dialog_priva_set_problem = 0x7f030095;
    public static final int dialog_progressbar = 0x7f030096;
    public static final int dialog_space = 0x7f030097;
    /**
     * Five divider names take 0x98 through 0x9c. divider_draw_own_eeeeee follows divider_draw_own
     * because the shorter name, being its prefix, sorts first.
     */
    public static final int divider = 0x7f030098;
    public static final int divider_color_line = 0x7f030099;
    public static final int divider_draw_own = 0x7f03009a;
    public static final int divider_draw_own_eeeeee = 0x7f03009b;
    public static final int divider_vertical = 0x7f03009c;
    public static final int down_applica_list = 0x7f03009d;
    public static final int drawer_item = 0x7f03009e;
    public static final int exitagain = 0x7f03009f;
    public static final int float_line_down = 0x7f0300a0;
    public static final int float_line_up = 0x7f0300a1;
    /**
     * fragment_home and its three fragment_home_ variants take 0xa2 through 0xa5 (162–165).
     * fragment_my, fragment_order_service and fragment_valueadd follow, ending the fragment_ run
     * at 0xa8.
     */
    public static final int fragment_home = 0x7f0300a2;
    public static final int fragment_home_bottom = 0x7f0300a3;
    public static final int fragment_home_center = 0x7f0300a4;
    public static final int fragment_home_header = 0x7f0300a5;
    public static final int fragment_my = 0x7f0300a6;
    public static final int fragment_order_service = 0x7f0300a7;
    public static final int fragment_valueadd = 0x7f0300a8;
    public static final int frame = 0x7f0300a9;
    public static final int getflow_notification = 0x7f0300aa;
    public static final int hangmu_style_layout = 0x7f0300ab;
    /**
     * Six harass_ names take 0xac through 0xb1 (172–177). Digits inside a name such as
     * harass_report_2_10086 are part of the name and are compared by character code like any
     * letter.
     */
    public static final int harass_black_mark_listitem = 0x7f0300ac;
    public static final int harass_call_black_mark = 0x7f0300ad;
    public static final int harass_chat_item_sms_text_left = 0x7f0300ae;
    public static final int harass_chat_item_sms_text_right = 0x7f0300af;
    public static final int harass_report_2_10086 = 0x7f0300b0;
    public static final int harass_report_call_dialog = 0x7f0300b1;
    public static final int header_phonemanager_log_list = 0x7f0300b2;
    public static final int home_bottom_nav_layout = 0x7f0300b3;
    public static final int home_main_banner = 0x7f0300b4;
    public static final int integration_app_intro = 0x7f0300b5;
    public static final int item_appli_integra_down = 0x7f0300b6;
    public static final int item_grid_appisoft = 0x7f0300b7;
    public static final int item_hardware_text = 0x7f0300b8;
    public static final int jpush_popwin_layout = 0x7f0300b9;
    public static final int jpush_webview_layout = 0x7f0300ba;
    public static final int keywords_list_item = 0x7f0300bb;
    /**
     * Start of the largest run after activity_: 56 layout_ names from 0xbc (188) to 0xf3 (243).
     */
    public static final int layout_add_black_white_dialog = 0x7f0300bc;
    public static final int layout_add_keywords_dialog = 0x7f0300bd;
    public static final int layout_antitheft_control = 0x7f0300be;
    public static final int layout_antitheft_guide1 = 0x7f0300bf;
    public static final int layout_antitheft_guide2 = 0x7f0300c0;
    public static final int layout_antitheft_guide3 = 0x7f0300c1;
    public static final int layout_antitheft_guide4 = 0x7f0300c2;
    public static final int layout_antitheft_login = 0x7f0300c3;
    public static final int layout_antitheft_main = 0x7f0300c4;
    public static final int layout_antitheft_setting = 0x7f0300c5;
    public static final int layout_antitheft_setting_mobile = 0x7f0300c6;
    public static final int layout_attribution_float_window = 0x7f0300c7;
    public static final int layout_attribution_floating_window = 0x7f0300c8;
    public static final int layout_backup_for_safe = 0x7f0300c9;
    public static final int layout_cloudanalysis = 0x7f0300ca;
    public static final int layout_cloudanalysis_import_button = 0x7f0300cb;
    public static final int layout_cloudanalysis_search_result = 0x7f0300cc;
    public static final int layout_contact_list = 0x7f0300cd;
    public static final int layout_flow_float_window = 0x7f0300ce;
    public static final int layout_has_no_content = 0x7f0300cf;
    public static final int layout_login_title = 0x7f0300d0;
    public static final int layout_memory_float_window = 0x7f0300d1;
    public static final int layout_operate_black_white_list = 0x7f0300d2;
    public static final int layout_pay = 0x7f0300d3;
    public static final int layout_pay_content = 0x7f0300d4;
    public static final int layout_permission_item1 = 0x7f0300d5;
    public static final int layout_permission_item2 = 0x7f0300d6;
    public static final int layout_phonemanager_add_keyword = 0x7f0300d7;
    /**
     * The two layout_phonemanager_blackandwhite_ names split at "expened" against "list"; 'e'
     * sorts before 'l', so this one takes 0xd8 and the shorter one 0xd9.
     */
    public static final int layout_phonemanager_blackandwhite_expened_list = 0x7f0300d8;
    public static final int layout_phonemanager_blackandwhite_list = 0x7f0300d9;
    public static final int layout_phonemanager_contact_list = 0x7f0300da;
    public static final int layout_phonemanager_log_list = 0x7f0300db;
    public static final int layout_phonemanager_log_sms_list = 0x7f0300dc;
    public static final int layout_phonemanager_phonestoptypelist = 0x7f0300dd;
    public static final int layout_phonemanager_record_calls = 0x7f0300de;
    public static final int layout_phonemanager_sms_list = 0x7f0300df;
    /**
     * layout_phonemanger_tabhost differs from the layout_phonemanager_ names at "phonemang"
     * against "phonemana". 'g' sorts after 'a', so it follows all of them at 0xe0 (224).
     */
    public static final int layout_phonemanger_tabhost = 0x7f0300e0;
    public static final int layout_priva_forget = 0x7f0300e1;
    public static final int layout_priva_guide1 = 0x7f0300e2;
    public static final int layout_priva_guide2 = 0x7f0300e3;
    public static final int layout_priva_guide3 = 0x7f0300e4;
    public static final int layout_priva_login = 0x7f0300e5;
    public static final int layout_priva_main = 0x7f0300e6;
    public static final int layout_priva_setting = 0x7f0300e7;
    public static final int layout_privacy_protection_space_programlock = 0x7f0300e8;
    public static final int layout_privacy_space_lockprogram_item = 0x7f0300e9;
    public static final int layout_privacy_space_program = 0x7f0300ea;
    public static final int layout_progressbar = 0x7f0300eb;
    public static final int layout_secretary_float_window = 0x7f0300ec;
    public static final int layout_shadu = 0x7f0300ed;
    public static final int layout_shareto = 0x7f0300ee;
    public static final int layout_softmanageritem = 0x7f0300ef;
    public static final int layout_softmanageritems = 0x7f0300f0;
    public static final int layout_title_bar = 0x7f0300f1;
    public static final int layout_traffic_operators = 0x7f0300f2;
    public static final int layout_traffic_realtime = 0x7f0300f3;
    public static final int list_position = 0x7f0300f4;
    /**
     * Twelve listitem_ names run from 0xf5 (245) to 0x100 (256).
     */
    public static final int listitem_antitheft = 0x7f0300f5;
    public static final int listitem_antivirus_main = 0x7f0300f6;
    public static final int listitem_contact = 0x7f0300f7;
    public static final int listitem_contacts_single = 0x7f0300f8;
    public static final int listitem_phonemanager_blockphone = 0x7f0300f9;
    public static final int listitem_phonemanager_contact_list = 0x7f0300fa;
    public static final int listitem_phonemanager_keywords = 0x7f0300fb;
    public static final int listitem_phonemanager_list_blacklist = 0x7f0300fc;
    public static final int listitem_phonemanager_list_block = 0x7f0300fd;
    public static final int listitem_phonemanager_record_call = 0x7f0300fe;
    public static final int listitem_phonemanager_sms_list = 0x7f0300ff;
    /**
     * The count carries from 0xff into 0x100 while the upper half stays 0x7f03. The low half has
     * room for 65536 positions, and this class uses 394 of them.
     */
    public static final int listitem_safety = 0x7f030100;
    public static final int listview_buy_packet_item = 0x7f030101;
    public static final int listview_item = 0x7f030102;
    public static final int lock_traffic_main = 0x7f030103;
    public static final int lock_traffic_main_adapter = 0x7f030104;
    public static final int new_circle_main_layout = 0x7f030105;
    public static final int new_circle_view = 0x7f030106;
    public static final int new_permission_setting = 0x7f030107;
    public static final int new_ui_splash = 0x7f030108;
    public static final int newbackup = 0x7f030109;
    public static final int newpermission = 0x7f03010a;
    public static final int no_content_layout = 0x7f03010b;
    public static final int notification = 0x7f03010c;
    public static final int notification_download = 0x7f03010d;
    public static final int notification_download_flunk = 0x7f03010e;
    /**
     * opti_one_key_clear_anim precedes the optimize_ names because '_' (0x5f) sorts before 'm'
     * (0x6d), so it takes 0x10f (271) and the optimize_ names follow at 0x110 through 0x114.
     */
    public static final int opti_one_key_clear_anim = 0x7f03010f;
    public static final int optimize_cache_clear_list = 0x7f030110;
    public static final int optimize_main = 0x7f030111;
    public static final int optimize_main_speed_animation = 0x7f030112;
    public static final int optimize_onekey_speed_item = 0x7f030113;
    public static final int optimize_task_list = 0x7f030114;
    public static final int ordered_sevice_detail = 0x7f030115;
    public static final int orderservice_detail_list_item = 0x7f030116;
    public static final int orderservicefragmentadapter_list_item = 0x7f030117;
    /**
     * Ten permission_ names take 0x118 through 0x121 (280–289).
     */
    public static final int permission_activity = 0x7f030118;
    public static final int permission_detail_item = 0x7f030119;
    public static final int permission_detail_layout = 0x7f03011a;
    public static final int permission_home = 0x7f03011b;
    public static final int permission_log = 0x7f03011c;
    public static final int permission_record_item = 0x7f03011d;
    public static final int permission_request_dialog = 0x7f03011e;
    public static final int permission_setting = 0x7f03011f;
    public static final int permission_softbehavior = 0x7f030120;
    public static final int permission_softbehavior_item = 0x7f030121;
    public static final int phone_censor_adapter = 0x7f030122;
    public static final int phone_censor_main = 0x7f030123;
    public static final int pointdevicedscreen_activity2 = 0x7f030124;
    public static final int poplistview = 0x7f030125;
    public static final int poplistview_row = 0x7f030126;
    public static final int popviewlayout = 0x7f030127;
    public static final int preference_checkbox = 0x7f030128;
    public static final int privacy_list_item_popupwindow = 0x7f030129;
    public static final int privacy_task_detail_popupwindow = 0x7f03012a;
    public static final int progressbar_style = 0x7f03012b;
    public static final int py_notification = 0x7f03012c;
    public static final int query_phoneandflow_no_regist_layout = 0x7f03012d;
    public static final int query_phoneandflow_regist_layout = 0x7f03012e;
    public static final int reboot_dialog = 0x7f03012f;
    public static final int scan_result_virus_detail_activity = 0x7f030130;
    public static final int screen_main_deploy = 0x7f030131;
    public static final int selfservice_pullrefreshlistview_footer = 0x7f030132;
    public static final int selfservice_pullrefreshlistview_head = 0x7f030133;
    public static final int service_notification = 0x7f030134;
    public static final int setting_checkbox_view = 0x7f030135;
    public static final int share_dialog_layout = 0x7f030136;
    public static final int shared = 0x7f030137;
    public static final int shared_internet_alert_dialog = 0x7f030138;
    public static final int shared_internet_layout = 0x7f030139;
    public static final int shared_view_show = 0x7f03013a;
    public static final int sharetocontact = 0x7f03013b;
    public static final int simple_list_item = 0x7f03013c;
    public static final int single_choice_item = 0x7f03013d;
    public static final int single_choice_item_for_closingday = 0x7f03013e;
    public static final int sms_block_list_item = 0x7f03013f;
    public static final int smsurlscanview = 0x7f030140;
    public static final int spinner_item = 0x7f030141;
    public static final int support_sort_button = 0x7f030142;
    public static final int switch_checkbox = 0x7f030143;
    public static final int task_manager_item = 0x7f030144;
    /**
     * task_manager_item sorts before the te_ names because 'a' < 'e', so it holds 0x144. The
     * eleven te_ names then run from 0x145 to 0x14f (325–335).
     */
    public static final int te_activity_cloud_report = 0x7f030145;
    public static final int te_activity_cloud_report_month = 0x7f030146;
    public static final int te_activity_cloud_report_week = 0x7f030147;
    public static final int te_activity_cloud_report_weekguide = 0x7f030148;
    public static final int te_activity_skyprotect_main = 0x7f030149;
    public static final int te_activity_system_memory_item = 0x7f03014a;
    public static final int te_activity_virusremain = 0x7f03014b;
    public static final int te_cloud_protect_dialog_content = 0x7f03014c;
    public static final int te_clude_load_webview = 0x7f03014d;
    public static final int te_privacy_list_item_popupwindow = 0x7f03014e;
    public static final int te_privacy_list_item_popupwindow2 = 0x7f03014f;
    public static final int top = 0x7f030150;
    /**
     * Twelve traffic_ names take 0x151 through 0x15c. '_' sorts before 'm', so the two
     * trafficmonitor_ names come after them at 0x15d and 0x15e.
     */
    public static final int traffic_auto_correct = 0x7f030151;
    public static final int traffic_buy_packetflow = 0x7f030152;
    public static final int traffic_card_setting = 0x7f030153;
    public static final int traffic_correct = 0x7f030154;
    public static final int traffic_main = 0x7f030155;
    public static final int traffic_manager = 0x7f030156;
    public static final int traffic_rank_adapter = 0x7f030157;
    public static final int traffic_set_clear_all = 0x7f030158;
    public static final int traffic_setting = 0x7f030159;
    public static final int traffic_sms = 0x7f03015a;
    public static final int traffic_title_bar = 0x7f03015b;
    public static final int traffic_warn_dialog = 0x7f03015c;
    public static final int trafficmonitor_adjust = 0x7f03015d;
    public static final int trafficmonitor_dataplan = 0x7f03015e;
    public static final int tuya_activity = 0x7f03015f;
    public static final int universal_dialog_list_item = 0x7f030160;
    public static final int user_defined = 0x7f030161;
    public static final int user_treaty = 0x7f030162;
    public static final int vain_line = 0x7f030163;
    /**
     * value_add_fragment_liist_item precedes valueadd_fragment_parent_list_item because '_' (0x5f)
     * sorts before 'a' (0x61), giving 0x164 (356) and 0x165.
     */
    public static final int value_add_fragment_liist_item = 0x7f030164;
    public static final int valueadd_fragment_parent_list_item = 0x7f030165;
    public static final int valueaddfragment_sub_list_item = 0x7f030166;
    public static final int view_bandwidth_graph = 0x7f030167;
    public static final int view_banner = 0x7f030168;
    public static final int virus_scan_adapter = 0x7f030169;
    public static final int virus_scan_finish_result_show_line = 0x7f03016a;
    public static final int virus_scan_finished = 0x7f03016b;
    public static final int virus_scan_finished_adapter = 0x7f03016c;
    public static final int virus_scan_main = 0x7f03016d;
    public static final int virus_scanlog = 0x7f03016e;
    public static final int virus_scanlog_adapter = 0x7f03016f;
    public static final int virus_setting = 0x7f030170;
    public static final int virus_speedscan = 0x7f030171;
    /**
     * Seventeen widget_ names run from 0x172 (370) to 0x182 (386). In the titlebar group, "radio"
     * sorts before "radio2", which sorts before "radiogroup" because '2' (0x32) < 'g' (0x67).
     */
    public static final int widget_alert_dialog = 0x7f030172;
    public static final int widget_bandwidth_graph = 0x7f030173;
    public static final int widget_bandwidth_graph_item = 0x7f030174;
    public static final int widget_button_header = 0x7f030175;
    public static final int widget_notification_contact = 0x7f030176;
    public static final int widget_preference = 0x7f030177;
    public static final int widget_preference_list_content = 0x7f030178;
    public static final int widget_progressbar_notification = 0x7f030179;
    public static final int widget_tabhost = 0x7f03017a;
    public static final int widget_tip = 0x7f03017b;
    public static final int widget_titlebar = 0x7f03017c;
    public static final int widget_titlebar_radio = 0x7f03017d;
    public static final int widget_titlebar_radio2 = 0x7f03017e;
    public static final int widget_titlebar_radiogroup = 0x7f03017f;
    public static final int widget_titlebar_radiogroup2 = 0x7f030180;
    public static final int widget_titlebar_tabhost = 0x7f030181;
    public static final int widget_titlebar_tabhost2 = 0x7f030182;
    public static final int xlistview_footer = 0x7f030183;
    public static final int xlistview_header = 0x7f030184;
    public static final int zf_chat_message_header = 0x7f030185;
    public static final int zf_chat_mine_image_message_item = 0x7f030186;
    public static final int zf_chat_mine_text_message_item = 0x7f030187;
    public static final int zf_chat_other_image_message_item = 0x7f030188;
    /**
     * Last entry, low half 0x189 (393), which is 2130903433 in decimal. With the first entry at
     * zero, that gives 394 fields. A name sorting after this one would take 0x7f03018a; a name
     * sorting anywhere earlier would shift every value after it by one.
     */
    public static final int zf_chat_other_text_message_item = 0x7f030189;
}
