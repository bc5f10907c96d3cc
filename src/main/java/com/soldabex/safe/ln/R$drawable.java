/*
 * Maps each drawable resource name to the integer ID that the Android resource table assigns to
 * it, so Java code can pass a typed constant instead of a string to calls such as setImageResource
 * or getDrawable. Every value packs three fields: the high byte 0x7f for the application package,
 * the next byte 0x02 for the drawable type, and a 16-bit entry index in the low half. Names are in
 * ASCII order, and each ID is exactly one above the one before it. The entries run from index 0 to
 * 670, which gives 671 constants. No state or call order is involved; the class is only a table of
 * constants that other classes read.
 */
package com.soldabex.safe.ln;

/**
 * Holds only public static final int fields with constant initializers, so the Java compiler
 * inlines each value into every class that reads it. If a value here changes and a caller is not
 * recompiled, the caller keeps the old number and can load the wrong image. The same holds if a
 * caller is loaded against a resource table built separately. The numbers must match the table
 * packaged with the app. An ID that resolves to no entry makes Resources lookups throw
 * Resources.NotFoundException instead of returning null.
 */
public final class R$drawable {
    /**
     * Entry index 0, and the base that every other value offsets from. 0x7f020000 splits as 0x7f,
     * 0x02 and 0x0000, which is 127 * 2^24 + 2 * 2^16 + 0 = 2130837504 in decimal. A log that
     * prints a drawable ID in decimal therefore shows numbers near 2130837504. about_logo, one
     * below, is 2130837505. The high byte 0x7f is below 0x80, so every ID here is positive as a
     * signed Java int.
     */
    public static final int about_line=0x7f020000;
    public static final int about_logo=0x7f020001;
    public static final int access_contact=0x7f020002;
    public static final int access_location=0x7f020003;
    public static final int access_phoneinfo=0x7f020004;
    public static final int access_sms=0x7f020005;
    public static final int activity_getflow_bg=0x7f020006;
    public static final int activity_icon_bg=0x7f020007;
    public static final int ad_icon1=0x7f020008;
    public static final int ad_icon2=0x7f020009;
    public static final int ad_icon3=0x7f02000a;
    public static final int ad_icon4=0x7f02000b;
    public static final int add_service_title_icon=0x7f02000c;
    public static final int addspeed=0x7f02000d;
    public static final int all_soft_icon=0x7f02000e;
    public static final int already_report=0x7f02000f;
    /**
     * Worked index: 0x7f020010 has low half 0x0010, which is entry 16, so sixteen constants sort
     * before anim_down_one. The low 16 bits hold the position in the name-sorted list, and the
     * upper bits never change inside this class. Adding one drawable whose name sorts above this
     * point therefore moves this ID and every later one up by one. That is why the values must
     * never be hard-coded as literals elsewhere.
     */
    public static final int anim_down_one=0x7f020010;
    public static final int anim_down_two=0x7f020011;
    public static final int app_background=0x7f020012;
    public static final int app_bg=0x7f020013;
    public static final int app_integ_edit01=0x7f020014;
    public static final int app_integ_edit02=0x7f020015;
    public static final int app_integ_edit03=0x7f020016;
    public static final int app_lock_mohu_icon=0x7f020017;
    public static final int arrow_bottom=0x7f020018;
    public static final int arrow_bottom_disabled=0x7f020019;
    public static final int arrow_bottom_log=0x7f02001a;
    public static final int arrow_date_left=0x7f02001b;
    public static final int arrow_date_right=0x7f02001c;
    public static final int arrow_right_black=0x7f02001d;
    public static final int arrow_right_disabled=0x7f02001e;
    public static final int arrow_up=0x7f02001f;
    public static final int arrow_up_green=0x7f020020;
    /**
     * background is entry 0x21 = 33. It sorts after arrow_up_green because 'b' (0x62) is greater
     * than 'a' (0x61). It comes before backup_call_e because the shorter string "background" is
     * not a prefix of "backup…", and at the fifth character 'g' (0x67) is less than 'u' (0x75).
     * The IDs follow this plain character-code order of the names, not any grouping by screen or
     * feature.
     */
    public static final int background=0x7f020021;
    public static final int backup_call_e=0x7f020022;
    public static final int backup_call_i=0x7f020023;
    public static final int backup_contact_e=0x7f020024;
    public static final int backup_contact_i=0x7f020025;
    public static final int backup_sms_e=0x7f020026;
    public static final int backup_sms_i=0x7f020027;
    public static final int balloon_l=0x7f020028;
    public static final int balloon_r=0x7f020029;
    public static final int banner_dian_blur=0x7f02002a;
    public static final int banner_dian_focus=0x7f02002b;
    public static final int bg=0x7f02002c;
    public static final int bg_line=0x7f02002d;
    public static final int bg_permission_item=0x7f02002e;
    public static final int big2=0x7f02002f;
    public static final int blackname=0x7f020030;
    public static final int block_bottom_call=0x7f020031;
    public static final int block_bottom_clean=0x7f020032;
    public static final int block_bottom_message=0x7f020033;
    public static final int block_bottom_reply=0x7f020034;
    /**
     * Field names are identifiers that callers reference directly, and they double as the resource
     * file names. Spellings such as cancle and unclick must stay exactly as written. Renaming a
     * constant without renaming the resource and every reference breaks the build.
     * btn_all_cancle_click is entry 0x35 = 53, one above already_report's successor chain. Within
     * its family it comes before btn_all_cancle_unclick because 'c' sorts before 'u'.
     */
    public static final int btn_all_cancle_click=0x7f020035;
    public static final int btn_all_cancle_unclick=0x7f020036;
    public static final int btn_all_pressed_bg=0x7f020037;
    public static final int btn_all_unpressed_bg=0x7f020038;
    public static final int btn_attribution_floating_window_close=0x7f020039;
    public static final int btn_back=0x7f02003a;
    public static final int btn_back_normal=0x7f02003b;
    public static final int btn_back_pressed=0x7f02003c;
    public static final int btn_callblock=0x7f02003d;
    public static final int btn_callblock_checked=0x7f02003e;
    public static final int btn_callblock_default=0x7f02003f;
    public static final int btn_click_selecter=0x7f020040;
    public static final int btn_click_selecter_cancle=0x7f020041;
    public static final int btn_delete=0x7f020042;
    public static final int btn_delete_normal=0x7f020043;
    public static final int btn_delete_pressed=0x7f020044;
    public static final int btn_floating_window_bluetooth=0x7f020045;
    public static final int btn_floating_window_flight_mode=0x7f020046;
    public static final int btn_floating_window_flow=0x7f020047;
    public static final int btn_floating_window_gprs=0x7f020048;
    public static final int btn_floating_window_gps=0x7f020049;
    public static final int btn_floating_window_ring=0x7f02004a;
    public static final int btn_floating_window_switch_screens=0x7f02004b;
    public static final int btn_floating_window_sync=0x7f02004c;
    public static final int btn_floating_window_vibrate=0x7f02004d;
    public static final int btn_floating_window_wifi=0x7f02004e;
    public static final int btn_frag_close=0x7f02004f;
    public static final int btn_frag_open=0x7f020050;
    /**
     * btn_gary is entry 0x51 = 81, and btn_gary_default and btn_gary_pressed follow at 82 and 83.
     * A name that is a prefix of another always sorts first, because the shorter string ends
     * before any differing character. Next comes btn_gred_bg_selector at 84, since after "btn_g"
     * the letter 'a' is less than 'r'. Adjacent IDs reflect only this ordering. They do not show
     * that the drawables are related.
     */
    public static final int btn_gary=0x7f020051;
    public static final int btn_gary_default=0x7f020052;
    public static final int btn_gary_pressed=0x7f020053;
    public static final int btn_gred_bg_selector=0x7f020054;
    public static final int btn_grey_bg_selector=0x7f020055;
    public static final int btn_header=0x7f020056;
    public static final int btn_header_default=0x7f020057;
    public static final int btn_header_left_default=0x7f020058;
    public static final int btn_header_left_selector=0x7f020059;
    public static final int btn_header_pressed=0x7f02005a;
    public static final int btn_header_right=0x7f02005b;
    public static final int btn_header_right_pressed=0x7f02005c;
    public static final int btn_intercept_in=0x7f02005d;
    public static final int btn_one_key_calibration=0x7f02005e;
    public static final int btn_one_key_calibration_pressed=0x7f02005f;
    public static final int btn_one_key_calibration_unpressed=0x7f020060;
    public static final int btn_onekey_pressed=0x7f020061;
    public static final int btn_onekey_selecter=0x7f020062;
    public static final int btn_onekey_unpressed=0x7f020063;
    public static final int btn_radio_checked=0x7f020064;
    public static final int btn_radio_default=0x7f020065;
    public static final int btn_red_bg_selector=0x7f020066;
    public static final int btn_settings=0x7f020067;
    public static final int btn_settings_normal=0x7f020068;
    public static final int btn_settings_pressed=0x7f020069;
    public static final int btn_smsblock=0x7f02006a;
    public static final int btn_smsblock_checked=0x7f02006b;
    public static final int btn_smsblock_default=0x7f02006c;
    public static final int btn_titlebar=0x7f02006d;
    public static final int button=0x7f02006e;
    public static final int button_press_left=0x7f02006f;
    public static final int button_pressed=0x7f020070;
    public static final int bwgraph_inplan=0x7f020071;
    public static final int bwgraph_inplan_blue=0x7f020072;
    public static final int bwgraph_inplan_stroke=0x7f020073;
    public static final int bwgraph_inplan_stroke_blue=0x7f020074;
    public static final int bwgraph_outplan=0x7f020075;
    public static final int bwgraph_outplan_stroke=0x7f020076;
    public static final int call_log=0x7f020077;
    public static final int call_phone=0x7f020078;
    public static final int call_record_delete_icon=0x7f020079;
    public static final int call_record_item_selector=0x7f02007a;
    public static final int call_record_play_icon=0x7f02007b;
    public static final int change_bg_color=0x7f02007c;
    public static final int charge_check_mode=0x7f02007d;
    public static final int charge_protech_mohu_icon=0x7f02007e;
    public static final int check_error=0x7f02007f;
    public static final int checkbox_switch_open_close=0x7f020080;
    public static final int cicle_banner_dian_blur=0x7f020081;
    public static final int cicle_banner_dian_focus=0x7f020082;
    public static final int cirle=0x7f020083;
    public static final int cloudpro_main_imageview=0x7f020084;
    public static final int common_loading3=0x7f020085;
    public static final int common_loading3_0=0x7f020086;
    public static final int common_loading3_1=0x7f020087;
    /**
     * The numbered series sorts as text, not as numbers: common_loading3 is 0x85 = 133, _0 is 134,
     * _1 is 135, _10 is 136, _11 is 137 and _2 is 138. "_10" and "_11" land between "_1" and "_2"
     * because their second digit is compared against the end of the shorter string. Code that
     * builds a frame sequence by adding an offset to common_loading3_0 would pick these up out of
     * numeric order. Naming each constant avoids that.
     */
    public static final int common_loading3_10=0x7f020088;
    public static final int common_loading3_11=0x7f020089;
    public static final int common_loading3_2=0x7f02008a;
    public static final int common_loading3_3=0x7f02008b;
    public static final int common_loading3_4=0x7f02008c;
    public static final int common_loading3_5=0x7f02008d;
    public static final int common_loading3_6=0x7f02008e;
    public static final int common_loading3_7=0x7f02008f;
    public static final int common_loading3_8=0x7f020090;
    public static final int common_loading3_9=0x7f020091;
    /**
     * common_loading4 is entry 0x92 = 146, exactly twelve past common_loading3_2 at 138 + 8. Its
     * twelve suffixed entries, _0 through _11, fill 147 through 158 in the same text order as the
     * series above. Each series therefore occupies thirteen consecutive IDs, counting the
     * unsuffixed name. They still cannot be stepped through arithmetically in frame order, because
     * the two-digit suffixes sit between _1 and _2.
     */
    public static final int common_loading4=0x7f020092;
    public static final int common_loading4_0=0x7f020093;
    public static final int common_loading4_1=0x7f020094;
    public static final int common_loading4_10=0x7f020095;
    public static final int common_loading4_11=0x7f020096;
    public static final int common_loading4_2=0x7f020097;
    public static final int common_loading4_3=0x7f020098;
    public static final int common_loading4_4=0x7f020099;
    public static final int common_loading4_5=0x7f02009a;
    public static final int common_loading4_6=0x7f02009b;
    public static final int common_loading4_7=0x7f02009c;
    public static final int common_loading4_8=0x7f02009d;
    public static final int common_loading4_9=0x7f02009e;
    public static final int corner_gray_shape=0x7f02009f;
    /**
     * default_launcher is entry 0xa0 = 160, giving 0x7f0200a0. As a decimal int that is 2130837504
     * + 160 = 2130837664. Index digits in hex roll over freely: after 0x9f comes 0xa0 with no gap.
     * The sequence stays contiguous regardless of how the hex digits look, so the distance between
     * any two constants here equals the difference of their low halves.
     */
    public static final int default_launcher=0x7f0200a0;
    public static final int default_pic_loading_back=0x7f0200a1;
    public static final int desk_sms_bottom=0x7f0200a2;
    public static final int desk_sms_centre=0x7f0200a3;
    public static final int desk_sms_top=0x7f0200a4;
    public static final int desktop_floating_logo=0x7f0200a5;
    public static final int dialog_bg_bottom=0x7f0200a6;
    public static final int dialog_bg_center=0x7f0200a7;
    public static final int dialog_content=0x7f0200a8;
    public static final int dialog_factory_bottom_bg=0x7f0200a9;
    public static final int dialog_factory_title=0x7f0200aa;
    public static final int dialog_title=0x7f0200ab;
    public static final int dialog_title_bg=0x7f0200ac;
    public static final int diamon_pic=0x7f0200ad;
    public static final int dirty_icon=0x7f0200ae;
    public static final int divider=0x7f0200af;
    public static final int divider_vertical=0x7f0200b0;
    public static final int dot_line=0x7f0200b1;
    public static final int dot_line_horizontal=0x7f0200b2;
    public static final int draw_item_new_version=0x7f0200b3;
    public static final int edit_text_focused_bg=0x7f0200b4;
    public static final int edit_text_unfocused_bg=0x7f0200b5;
    public static final int edittext_bg=0x7f0200b6;
    public static final int edittext_default=0x7f0200b7;
    public static final int edittext_focused=0x7f0200b8;
    /**
     * The long name has no effect on its ID. exam_frequently_used_tools_icon_block_anoy is entry
     * 0xb9 = 185 only because of where "exam…" sorts: after edittext_focused and before
     * examination. The underscore (0x5F) after "exam" is lower than 'i' (0x69), so it sorts before
     * examination. Identifier length is limited only by Java and the resource tooling, not by this
     * table.
     */
    public static final int exam_frequently_used_tools_icon_block_anoy=0x7f0200b9;
    public static final int examination=0x7f0200ba;
    public static final int fab_label_background=0x7f0200bb;
    public static final int flag_remarked=0x7f0200bc;
    public static final int flay=0x7f0200bd;
    public static final int float_strping_line=0x7f0200be;
    public static final int float_window_logo=0x7f0200bf;
    public static final int floating_back_all=0x7f0200c0;
    public static final int floating_btn_back=0x7f0200c1;
    public static final int floating_content_back=0x7f0200c2;
    public static final int floating_logo=0x7f0200c3;
    public static final int floating_menu_call_log_normal=0x7f0200c4;
    public static final int floating_menu_call_log_pressed=0x7f0200c5;
    public static final int floating_menu_call_log_selector=0x7f0200c6;
    public static final int floating_menu_contact_normal=0x7f0200c7;
    public static final int floating_menu_contact_pressed=0x7f0200c8;
    public static final int floating_menu_contact_selector=0x7f0200c9;
    public static final int floating_menu_manual_normal=0x7f0200ca;
    public static final int floating_menu_manual_pressed=0x7f0200cb;
    public static final int floating_menu_manual_selector=0x7f0200cc;
    public static final int floating_menu_open=0x7f0200cd;
    public static final int floating_menu_text_bg=0x7f0200ce;
    public static final int floating_window_content_spirt=0x7f0200cf;
    public static final int frag_close=0x7f0200d0;
    public static final int frag_open=0x7f0200d1;
    public static final int function_click_selecter=0x7f0200d2;
    public static final int g2_close=0x7f0200d3;
    public static final int g2_open=0x7f0200d4;
    /**
     * gradient_notify is entry 0xd5 = 213. Java identifiers are case-sensitive, but every name in
     * this table is lower-case, digits and underscores. Sorting therefore reduces to comparing
     * those character codes: digits 0x30–0x39, then underscore 0x5F, then lower-case letters
     * 0x61–0x7A. The underscore rule explains cases such as ic_smslog preceding icloud_search_box
     * further down.
     */
    public static final int gradient_notify=0x7f0200d5;
    public static final int gray_edittext_bg=0x7f0200d6;
    public static final int gred_bg_shape=0x7f0200d7;
    public static final int guide_input_icon_default=0x7f0200d8;
    public static final int guide_input_icon_pressed=0x7f0200d9;
    public static final int harass_add_black_bg=0x7f0200da;
    public static final int harass_arrow_right=0x7f0200db;
    public static final int harass_black_delete_seclector=0x7f0200dc;
    public static final int harass_chat_chatfrom_bg=0x7f0200dd;
    public static final int harass_chat_chatto_bg=0x7f0200de;
    public static final int harass_chat_layout_bg1=0x7f0200df;
    public static final int harass_chat_mini_avatar_shadow=0x7f0200e0;
    public static final int harass_chat_mm_title_back_normal=0x7f0200e1;
    public static final int harass_chat_selector_btn_back=0x7f0200e2;
    public static final int harass_chatfrom_bg_focused=0x7f0200e3;
    public static final int harass_chatfrom_bg_pressed=0x7f0200e4;
    public static final int harass_chatto_bg_focused=0x7f0200e5;
    public static final int harass_chatto_bg_normal=0x7f0200e6;
    public static final int harass_chatto_bg_pressed=0x7f0200e7;
    public static final int harass_check_line=0x7f0200e8;
    public static final int harass_checkbox_open_close=0x7f0200e9;
    public static final int harass_detail_sms=0x7f0200ea;
    public static final int harass_detail_tell=0x7f0200eb;
    public static final int harass_dialog_checked=0x7f0200ec;
    public static final int harass_dialog_unchecked=0x7f0200ed;
    public static final int harass_edittext1=0x7f0200ee;
    public static final int harass_empty_call=0x7f0200ef;
    public static final int harass_empty_sms=0x7f0200f0;
    public static final int harass_line=0x7f0200f1;
    public static final int harass_mark_tell_number=0x7f0200f2;
    public static final int harass_protech_mohu_icon=0x7f0200f3;
    public static final int harass_report_call_bg=0x7f0200f4;
    public static final int harass_report_more_sms=0x7f0200f5;
    public static final int harass_sms_clean=0x7f0200f6;
    public static final int harass_sms_detail_mine_text_bg=0x7f0200f7;
    public static final int harass_sms_detail_you_text_bg=0x7f0200f8;
    public static final int harass_switch_checked=0x7f0200f9;
    public static final int harass_switch_unchecked=0x7f0200fa;
    public static final int harass_tiaozi=0x7f0200fb;
    public static final int harass_title_line=0x7f0200fc;
    public static final int hide_delete=0x7f0200fd;
    public static final int hide_more=0x7f0200fe;
    public static final int hide_nmore=0x7f0200ff;
    /**
     * home_fragment_main_header_bg reaches entry 0x100 = 256, so the index now needs a third hex
     * digit. It still fits easily in the 16-bit entry field, which allows up to 65536 entries per
     * type. The package and type bytes above it are unchanged. Growing past 255 drawables does not
     * disturb the 0x7f02 prefix that every constant here shares.
     */
    public static final int home_fragment_main_header_bg=0x7f020100;
    public static final int home_main_ad_dot_focused=0x7f020101;
    public static final int home_main_ad_dot_normal=0x7f020102;
    public static final int horizontal_separator_dotted_line=0x7f020103;
    public static final int ic_calllog=0x7f020104;
    public static final int ic_default=0x7f020105;
    public static final int ic_image_app_nor=0x7f020106;
    public static final int ic_image_app_slelect=0x7f020107;
    public static final int ic_image_avatar=0x7f020108;
    public static final int ic_image_call_record=0x7f020109;
    public static final int ic_image_check_money=0x7f02010a;
    public static final int ic_image_clean_garbage=0x7f02010b;
    public static final int ic_image_close=0x7f02010c;
    public static final int ic_image_harass_intercept=0x7f02010d;
    public static final int ic_image_home_nor=0x7f02010e;
    public static final int ic_image_home_select=0x7f02010f;
    public static final int ic_image_logo=0x7f020110;
    public static final int ic_image_my_nor=0x7f020111;
    public static final int ic_image_my_select=0x7f020112;
    public static final int ic_image_name=0x7f020113;
    public static final int ic_image_net_traffic=0x7f020114;
    public static final int ic_image_one_key_alarm=0x7f020115;
    public static final int ic_image_points_mall=0x7f020116;
    public static final int ic_image_right_arror=0x7f020117;
    public static final int ic_image_safe_scan=0x7f020118;
    public static final int ic_image_safe_test=0x7f020119;
    public static final int ic_image_setting=0x7f02011a;
    public static final int ic_image_smart_home=0x7f02011b;
    public static final int ic_image_splash_bg=0x7f02011c;
    public static final int ic_image_splash_bg1=0x7f02011d;
    public static final int ic_image_test_net_speed=0x7f02011e;
    /**
     * ic_launcher is entry 0x11f = 287. Because the compiler inlines each constant, a caller that
     * compiled against 0x7f02011f keeps that literal even after this class changes. Any added
     * drawable that sorts before "ic_launcher" would shift this ID to 0x7f020120. A stale caller
     * would then load whatever now sits at 287. This applies equally to icons referenced from
     * layouts, which the resource compiler resolves by name instead.
     */
    public static final int ic_launcher=0x7f02011f;
    public static final int ic_launcher_call=0x7f020120;
    public static final int ic_launcher_default=0x7f020121;
    public static final int ic_launcher_sms=0x7f020122;
    public static final int ic_pay_icon=0x7f020123;
    public static final int ic_permission_icon=0x7f020124;
    public static final int ic_permission_onoff=0x7f020125;
    public static final int ic_richpush_actionbar_back=0x7f020126;
    public static final int ic_richpush_actionbar_divider=0x7f020127;
    public static final int ic_sms=0x7f020128;
    public static final int ic_smslog=0x7f020129;
    /**
     * icloud_search_box is entry 0x12a = 298 and follows ic_smslog at 297. That is the underscore
     * rule in action: after "ic", '_' (0x5F) is lower than 'l' (0x6C), so every "ic_…" name
     * precedes "icloud…". Likewise the "icon_…" names at 299 onward follow, since 'l' is lower
     * than 'o'.
     */
    public static final int icloud_search_box=0x7f02012a;
    public static final int icon_bad_touch_test=0x7f02012b;
    public static final int icon_basic_info=0x7f02012c;
    public static final int icon_big=0x7f02012d;
    public static final int icon_buy_packet_flow=0x7f02012e;
    public static final int icon_hardware_test=0x7f02012f;
    public static final int icon_month_traffic_used=0x7f020130;
    public static final int icon_note=0x7f020131;
    public static final int icon_one_key_calibration=0x7f020132;
    public static final int icon_phone=0x7f020133;
    public static final int icon_qq=0x7f020134;
    public static final int icon_qzone=0x7f020135;
    public static final int icon_touch_test=0x7f020136;
    public static final int icon_wechat=0x7f020137;
    public static final int icon_wechatmoments=0x7f020138;
    public static final int img_cloud_month_good=0x7f020139;
    public static final int img_cloud_week=0x7f02013a;
    public static final int img_cloud_week_good=0x7f02013b;
    public static final int init_line=0x7f02013c;
    public static final int init_title_bg=0x7f02013d;
    public static final int input_answer_errow=0x7f02013e;
    public static final int interupt=0x7f02013f;
    public static final int keyword=0x7f020140;
    public static final int line=0x7f020141;
    public static final int line_all=0x7f020142;
    public static final int list_bg=0x7f020143;
    public static final int list_divider=0x7f020144;
    public static final int list_item_bg=0x7f020145;
    public static final int list_line=0x7f020146;
    public static final int list_selector=0x7f020147;
    public static final int list_selector_background=0x7f020148;
    public static final int list_title_selector=0x7f020149;
    public static final int listview_selector=0x7f02014a;
    public static final int ll_frame=0x7f02014b;
    public static final int lock_off_normal=0x7f02014c;
    public static final int lock_on_normal=0x7f02014d;
    public static final int login_main_icon=0x7f02014e;
    public static final int login_new_background=0x7f02014f;
    public static final int login_password_icon=0x7f020150;
    public static final int login_return=0x7f020151;
    public static final int login_user_icon=0x7f020152;
    public static final int logook=0x7f020153;
    public static final int logovrius=0x7f020154;
    public static final int main_activity_bg_new=0x7f020155;
    public static final int main_app_total_icon=0x7f020156;
    public static final int main_app_total_icon_new=0x7f020157;
    public static final int main_bg=0x7f020158;
    public static final int main_bgmap=0x7f020159;
    public static final int main_chinaunicom_service_icon=0x7f02015a;
    public static final int main_harass_icon=0x7f02015b;
    public static final int main_harass_intercept_red9=0x7f02015c;
    public static final int main_icon=0x7f02015d;
    public static final int main_icon_new=0x7f02015e;
    public static final int main_kzfhprotect_icon=0x7f02015f;
    public static final int main_line=0x7f020160;
    public static final int main_login_icon=0x7f020161;
    public static final int main_navigation_bg=0x7f020162;
    public static final int main_nettext_icon=0x7f020163;
    public static final int main_phone_protect_icon=0x7f020164;
    public static final int main_phonepro_icon=0x7f020165;
    public static final int main_serviceforme_icon=0x7f020166;
    public static final int main_setting_icon=0x7f020167;
    public static final int main_softermanager_icon=0x7f020168;
    public static final int main_speed_icon=0x7f020169;
    public static final int main_string=0x7f02016a;
    public static final int main_text=0x7f02016b;
    public static final int main_title_back=0x7f02016c;
    public static final int main_title_icon=0x7f02016d;
    public static final int main_traffic_icon=0x7f02016e;
    public static final int main_ydsjws_text=0x7f02016f;
    public static final int mainscreen_list_bg=0x7f020170;
    public static final int malware_operate_ingore=0x7f020171;
    public static final int minuecancle=0x7f020172;
    public static final int more=0x7f020173;
    public static final int net_manager_title=0x7f020174;
    public static final int new_splash_one=0x7f020175;
    public static final int new_splash_second_one=0x7f020176;
    public static final int new_splash_second_two=0x7f020177;
    public static final int notification_bg=0x7f020178;
    public static final int notification_bg_bj=0x7f020179;
    public static final int notification_bg_shape=0x7f02017a;
    public static final int notification_call_log=0x7f02017b;
    public static final int notification_line=0x7f02017c;
    public static final int notification_log=0x7f02017d;
    public static final int notification_progress=0x7f02017e;
    public static final int notification_progress_bg=0x7f02017f;
    public static final int notification_progress_force=0x7f020180;
    public static final int notification_sms_call_bg=0x7f020181;
    public static final int notification_sms_log=0x7f020182;
    public static final int nperm_sms=0x7f020183;
    public static final int number_bg_grey1=0x7f020184;
    public static final int operation_icon_accept=0x7f020185;
    public static final int operation_icon_prompt=0x7f020186;
    public static final int operation_icon_reject=0x7f020187;
    public static final int optimize_clear=0x7f020188;
    public static final int orange_button_click=0x7f020189;
    public static final int orange_button_unclick=0x7f02018a;
    /**
     * page_indicator_bg is entry 0x18b = 395, and its two siblings _focused and _unfocused are 396
     * and 397. Drawables whose names suggest a state set usually appear as separate IDs, as here.
     * A selector drawable that references them does so by name inside the resource files, not
     * through these integers. Reordering or renaming one sibling therefore changes only its own
     * constant and those sorting after it.
     */
    public static final int page_indicator_bg=0x7f02018b;
    public static final int page_indicator_focused=0x7f02018c;
    public static final int page_indicator_unfocused=0x7f02018d;
    public static final int phone_antitheft_main_icon=0x7f02018e;
    public static final int phone_arrow=0x7f02018f;
    public static final int phone_call_listener_top=0x7f020190;
    public static final int phone_censor_selector=0x7f020191;
    public static final int phone_checked_mohu_icon=0x7f020192;
    public static final int phone_lost_mohu_icon=0x7f020193;
    public static final int phone_select_icon=0x7f020194;
    public static final int pic_buy_packet_flow=0x7f020195;
    public static final int pic_data_bg=0x7f020196;
    public static final int pickproof_contact_sel=0x7f020197;
    public static final int point_gray=0x7f020198;
    public static final int point_orange=0x7f020199;
    public static final int pointer_line_new=0x7f02019a;
    public static final int pointer_line_new1=0x7f02019b;
    public static final int poplistview_bg=0x7f02019c;
    public static final int poplistview_innerframe=0x7f02019d;
    public static final int poplistview_item_bg=0x7f02019e;
    public static final int pref_arrow_right=0x7f02019f;
    public static final int press_grey_bg_shape=0x7f0201a0;
    public static final int press_red_bg_shape=0x7f0201a1;
    public static final int priva_main_bg=0x7f0201a2;
    public static final int privacy=0x7f0201a3;
    public static final int privacy_bg_popupwindow=0x7f0201a4;
    public static final int privacy_protection_configs=0x7f0201a5;
    public static final int privacy_protection_log=0x7f0201a6;
    public static final int progress_background=0x7f0201a7;
    public static final int progress_bar_bg=0x7f0201a8;
    public static final int progress_bar_blue=0x7f0201a9;
    public static final int progress_bar_purple=0x7f0201aa;
    public static final int progress_bg=0x7f0201ab;
    public static final int progress_float=0x7f0201ac;
    public static final int progress_foreground=0x7f0201ad;
    public static final int progress_h_notificatioin=0x7f0201ae;
    public static final int progress_horizontal=0x7f0201af;
    public static final int progress_receivepic=0x7f0201b0;
    public static final int progress_scan_line=0x7f0201b1;
    public static final int progress_secondary_bg=0x7f0201b2;
    public static final int progressbar_back=0x7f0201b3;
    public static final int progressbar_color=0x7f0201b4;
    public static final int progressbar_corners=0x7f0201b5;
    public static final int progressbar_style=0x7f0201b6;
    public static final int pulladapterpionterarrow=0x7f0201b7;
    public static final int radio=0x7f0201b8;
    public static final int radio_btn_click=0x7f0201b9;
    public static final int radio_btn_unclick=0x7f0201ba;
    public static final int red_bg_shape=0x7f0201bb;
    public static final int refresh_arrow_2=0x7f0201bc;
    public static final int regiest_guard_first=0x7f0201bd;
    public static final int regiest_guard_second=0x7f0201be;
    public static final int regist_line_second=0x7f0201bf;
    public static final int report_call_dialog=0x7f0201c0;
    public static final int richpush_btn_selector=0x7f0201c1;
    public static final int rounded_background=0x7f0201c2;
    public static final int safe_back_up_mohu_icon=0x7f0201c3;
    public static final int safe_backup_info_icon=0x7f0201c4;
    public static final int safe_backup_note_icon=0x7f0201c5;
    public static final int safe_backup_up_bg=0x7f0201c6;
    public static final int safe_findback_info_icon=0x7f0201c7;
    public static final int scan_all=0x7f0201c8;
    public static final int scan_back=0x7f0201c9;
    public static final int scan_blue_button_finish=0x7f0201ca;
    public static final int scan_check_button_cancel=0x7f0201cb;
    public static final int scan_icon=0x7f0201cc;
    public static final int scan_line=0x7f0201cd;
    public static final int scan_log=0x7f0201ce;
    public static final int scan_result_detail=0x7f0201cf;
    public static final int scan_result_have_virus=0x7f0201d0;
    public static final int scan_result_have_virus1=0x7f0201d1;
    public static final int scan_result_no_virus=0x7f0201d2;
    public static final int scan_result_no_virus1=0x7f0201d3;
    public static final int scan_result_point=0x7f0201d4;
    public static final int scan_result_virus_detail=0x7f0201d5;
    public static final int scan_result_virus_ignore=0x7f0201d6;
    public static final int scan_state_finish=0x7f0201d7;
    public static final int scan_state_unfinish=0x7f0201d8;
    public static final int scancancle=0x7f0201d9;
    public static final int scaning_danger=0x7f0201da;
    public static final int scaning_normal=0x7f0201db;
    public static final int scanvirus_phone=0x7f0201dc;
    public static final int scanvirusback=0x7f0201dd;
    public static final int screen_lock_dialog_back=0x7f0201de;
    public static final int selecter_btn_all_gray=0x7f0201df;
    public static final int selecter_btn_all_green=0x7f0201e0;
    public static final int selecter_btn_all_orange=0x7f0201e1;
    public static final int selecter_state_checkbox=0x7f0201e2;
    public static final int selector_2g=0x7f0201e3;
    public static final int selector_blue1=0x7f0201e4;
    public static final int selector_blue2=0x7f0201e5;
    public static final int selector_blue3=0x7f0201e6;
    public static final int selector_blue4=0x7f0201e7;
    public static final int selector_blue5=0x7f0201e8;
    public static final int selector_blue6=0x7f0201e9;
    public static final int selector_btn_all=0x7f0201ea;
    public static final int selector_btn_gray=0x7f0201eb;
    public static final int selector_btn_green=0x7f0201ec;
    public static final int selector_btn_green_cancle=0x7f0201ed;
    public static final int selector_btn_green_ok=0x7f0201ee;
    public static final int selector_btn_orange=0x7f0201ef;
    public static final int selector_btn_text=0x7f0201f0;
    public static final int selector_btn_text_cancle=0x7f0201f1;
    public static final int selector_checkbox=0x7f0201f2;
    public static final int selector_edit_text_bg=0x7f0201f3;
    public static final int selector_fragment_my_bg=0x7f0201f4;
    public static final int selector_green1=0x7f0201f5;
    public static final int selector_green2=0x7f0201f6;
    public static final int selector_home_fragment_banner_dot=0x7f0201f7;
    public static final int selector_list_settings_item=0x7f0201f8;
    public static final int selector_main_btn=0x7f0201f9;
    public static final int selector_main_btn_2=0x7f0201fa;
    public static final int selector_main_btn_3=0x7f0201fb;
    public static final int selector_main_btnx=0x7f0201fc;
    public static final int selector_orange1=0x7f0201fd;
    public static final int selector_orange2=0x7f0201fe;
    public static final int selector_orange3=0x7f0201ff;
    /**
     * selector_permission_item lands on entry 0x200 = 512, so the full ID is 0x7f020200, or
     * 2130837504 + 512 = 2130838016. Nothing special happens at this boundary. The sequence is
     * contiguous, and the 16-bit entry field still has room for 65024 more entries before the type
     * byte would be affected.
     */
    public static final int selector_permission_item=0x7f020200;
    public static final int selector_small_blue_btn=0x7f020201;
    public static final int selector_state_radio_btn=0x7f020202;
    public static final int selector_switch=0x7f020203;
    public static final int selector_system_optimize_checkbox=0x7f020204;
    public static final int selector_tab_app_manage=0x7f020205;
    public static final int selector_tab_home=0x7f020206;
    public static final int selector_tab_my=0x7f020207;
    public static final int selector_titlebar_under_text=0x7f020208;
    public static final int selector_wifi=0x7f020209;
    public static final int self_service_order_quit_selector=0x7f02020a;
    public static final int self_service_order_selector=0x7f02020b;
    public static final int send_sms=0x7f02020c;
    public static final int separator_dot=0x7f02020d;
    public static final int setting_clear=0x7f02020e;
    public static final int setting_right_icon=0x7f02020f;
    public static final int setting_select=0x7f020210;
    public static final int settings_arrow=0x7f020211;
    public static final int shadu=0x7f020212;
    public static final int shap_btn_function_pressed=0x7f020213;
    public static final int shap_btn_function_unpressed=0x7f020214;
    public static final int shap_splash_selector=0x7f020215;
    public static final int shap_splash_unselector=0x7f020216;
    public static final int shape_blue=0x7f020217;
    public static final int shape_blue_press=0x7f020218;
    public static final int shape_button_focus=0x7f020219;
    public static final int shape_button_unfocus=0x7f02021a;
    public static final int shape_dialog_cancel=0x7f02021b;
    public static final int shape_dialog_ok=0x7f02021c;
    public static final int shape_gray_btn_focus=0x7f02021d;
    public static final int shape_gray_btn_unfocus=0x7f02021e;
    public static final int shape_greed=0x7f02021f;
    public static final int shape_greed_press=0x7f020220;
    public static final int shape_my_bt_bg_nor=0x7f020221;
    public static final int shape_my_bt_bg_seclect=0x7f020222;
    public static final int shape_orange_btn_focus=0x7f020223;
    public static final int shape_orange_btn_unfocus=0x7f020224;
    public static final int shape_red=0x7f020225;
    public static final int shape_red1=0x7f020226;
    public static final int shape_red_about=0x7f020227;
    public static final int shape_red_bg=0x7f020228;
    public static final int shape_red_press=0x7f020229;
    public static final int shape_red_press1=0x7f02022a;
    public static final int shape_red_press_about=0x7f02022b;
    public static final int shape_sign_in_bg=0x7f02022c;
    public static final int shared_internet_activity_rule_line1=0x7f02022d;
    public static final int shared_internet_activity_rule_line2=0x7f02022e;
    public static final int shared_internet_bg_icon=0x7f02022f;
    public static final int shareto_contacts=0x7f020230;
    /**
     * small__blue_btn_pressed, with a double underscore, is entry 0x231 = 561, and
     * small_blue_btn_unpressed is 562. After "small_" the second name continues with 'b' (0x62)
     * while the first has '_' (0x5F), so the double underscore sorts first. Both spellings are
     * separate identifiers. Code looking for a pressed/unpressed pair must use each exact name,
     * since the names differ in more than the state suffix.
     */
    public static final int small__blue_btn_pressed=0x7f020231;
    public static final int small_blue_btn_unpressed=0x7f020232;
    public static final int sms_left=0x7f020233;
    public static final int sms_left_unclick=0x7f020234;
    public static final int sms_right=0x7f020235;
    public static final int sms_right_unclick=0x7f020236;
    public static final int sort_title_bg=0x7f020237;
    public static final int speed_clock_mine_mobile=0x7f020238;
    public static final int speed_clock_mine_mobile1=0x7f020239;
    public static final int speed_clock_mine_wifi=0x7f02023a;
    public static final int speed_clock_mine_wifi1=0x7f02023b;
    public static final int speed_download_mine=0x7f02023c;
    public static final int speed_ping_mine=0x7f02023d;
    public static final int speed_upload_mine=0x7f02023e;
    public static final int spinner_bg=0x7f02023f;
    public static final int splash_app_name=0x7f020240;
    public static final int splash_app_name1=0x7f020241;
    public static final int splash_bg=0x7f020242;
    public static final int splash_bg1=0x7f020243;
    public static final int splash_button_selector=0x7f020244;
    public static final int splash_logo=0x7f020245;
    public static final int splash_logo1=0x7f020246;
    public static final int style_bg=0x7f020247;
    public static final int switch_bg=0x7f020248;
    public static final int switch_btn_allow=0x7f020249;
    public static final int switch_btn_banned=0x7f02024a;
    public static final int switch_checkbox_selector=0x7f02024b;
    public static final int switch_off=0x7f02024c;
    public static final int switch_off_disabled=0x7f02024d;
    public static final int switch_off_normal=0x7f02024e;
    public static final int switch_on=0x7f02024f;
    /**
     * switch_on_disable (entry 0x250 = 592) and switch_on_disabled (593) are two distinct
     * constants, not a duplicate. Java requires distinct field names, and the resource table gives
     * each its own entry. The shorter name sorts first because it is a prefix of the longer one.
     * Passing one where the other is meant still compiles, so a mix-up surfaces only as the wrong
     * image at runtime.
     */
    public static final int switch_on_disable=0x7f020250;
    public static final int switch_on_disabled=0x7f020251;
    public static final int switch_on_normal=0x7f020252;
    public static final int switch_on_uncheckable=0x7f020253;
    public static final int system_optimization_icon=0x7f020254;
    public static final int tab_background_default=0x7f020255;
    /**
     * te_arrow_bottom_disabled is entry 0x256 = 598 and starts the "te_" block that runs through
     * te_yyzh_tc_detail_normble at 0x26a = 618. the_main_circle_bottom then follows at 619
     * because, after 't', 'e' (0x65) is lower than 'h' (0x68). The prefix carries no meaning to
     * the resource system. These entries share the same package and type bytes as all the others.
     */
    public static final int te_arrow_bottom_disabled=0x7f020256;
    public static final int te_arrow_bottom_log=0x7f020257;
    public static final int te_page_yytc_indicator_press=0x7f020258;
    public static final int te_privacy_catchdocument_listselect=0x7f020259;
    public static final int te_rubbish_up=0x7f02025a;
    public static final int te_selector_privacy_open_lockparam=0x7f02025b;
    public static final int te_selector_switch_booter=0x7f02025c;
    public static final int te_shape_greed=0x7f02025d;
    public static final int te_shape_greed_press=0x7f02025e;
    public static final int te_shape_greed_press_skypro=0x7f02025f;
    public static final int te_shape_greed_skypro=0x7f020260;
    public static final int te_sky_protect_free_main2=0x7f020261;
    public static final int te_sky_protect_main2=0x7f020262;
    public static final int te_system_optimize_anim=0x7f020263;
    public static final int te_system_optimize_checked=0x7f020264;
    public static final int te_system_optimize_unchecked=0x7f020265;
    public static final int te_up_icon_second=0x7f020266;
    public static final int te_yyzh_load_norble=0x7f020267;
    public static final int te_yyzh_main_bottom_normble=0x7f020268;
    public static final int te_yyzh_main_detail=0x7f020269;
    public static final int te_yyzh_tc_detail_normble=0x7f02026a;
    public static final int the_main_circle_bottom=0x7f02026b;
    public static final int the_main_circle_color=0x7f02026c;
    public static final int tip_background=0x7f02026d;
    public static final int title=0x7f02026e;
    public static final int title_bar_background=0x7f02026f;
    public static final int title_bar_bg=0x7f020270;
    public static final int title_regiset_go=0x7f020271;
    public static final int title_return=0x7f020272;
    public static final int title_setting_icon=0x7f020273;
    public static final int titlebar_add=0x7f020274;
    public static final int titlebar_more=0x7f020275;
    public static final int titlebar_radio=0x7f020276;
    public static final int titlebar_radio_bg_default=0x7f020277;
    public static final int titlebar_radio_bg_selected=0x7f020278;
    public static final int titlebar_under_radio=0x7f020279;
    public static final int top_rounded_background=0x7f02027a;
    public static final int traffic_download=0x7f02027b;
    public static final int traffic_real_time_bg=0x7f02027c;
    public static final int traffic_real_time_item=0x7f02027d;
    public static final int trans=0x7f02027e;
    public static final int trans_grey_circle=0x7f02027f;
    public static final int trans_listen_bluecircle=0x7f020280;
    public static final int trans_listen_shutiao=0x7f020281;
    public static final int trans_pic_info=0x7f020282;
    public static final int trans_pic_wifi=0x7f020283;
    public static final int trans_select=0x7f020284;
    public static final int trans_title_bg=0x7f020285;
    public static final int trans_tubiao=0x7f020286;
    public static final int translucent_background=0x7f020287;
    public static final int unread_call_log=0x7f020288;
    public static final int unread_sms_log=0x7f020289;
    public static final int update=0x7f02028a;
    public static final int useful_icon=0x7f02028b;
    public static final int user_regiest_password=0x7f02028c;
    public static final int user_regiest_phone=0x7f02028d;
    public static final int vertical_piont=0x7f02028e;
    public static final int virus_all_scan_button=0x7f02028f;
    public static final int virus_fast_scan_button=0x7f020290;
    public static final int virus_kill_mohu_icon=0x7f020291;
    public static final int virus_main_scan_log=0x7f020292;
    public static final int virus_scan_main_iv=0x7f020293;
    public static final int virus_scan_main_iv_red=0x7f020294;
    public static final int virus_scaning_bg=0x7f020295;
    public static final int virus_scaning_bg1=0x7f020296;
    public static final int virus_scaning_line=0x7f020297;
    public static final int warn_icon=0x7f020298;
    public static final int water_drop=0x7f020299;
    public static final int white_transparent_bg=0x7f02029a;
    public static final int white_transparent_color=0x7f02029b;
    public static final int whitename=0x7f02029c;
    public static final int wifi_close=0x7f02029d;
    /**
     * Last entry: wifi_open is 0x29e = 670, so the table holds 671 drawables with indices 0
     * through 670 and no gaps. A quick integrity check after regeneration is that the last low
     * half plus one equals the field count. For any constant, subtracting 0x7f020000 gives its
     * zero-based position in this name-sorted list.
     */
    public static final int wifi_open=0x7f02029e;
}
