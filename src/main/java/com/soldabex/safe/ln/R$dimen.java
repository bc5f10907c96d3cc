/*
 * Maps each dimension resource name to the int ID that Android's resource table uses to find its
 * value; the class holds no sizes itself. Each ID packs three parts as 0xPPTTEEEE: package byte
 * 0x7f, type byte 0x07 shared by every field here, and a 16-bit entry index. The entry indexes run
 * from 0x0000 to 0x0073 with each used once, so the 116 fields cover that range with no gaps. A
 * size is obtained only by handing one of these IDs to an Android Resources lookup.
 */
package com.soldabex.safe.ln;

/**
 * Every field is a static final int initialised with a literal, so javac copies the number into
 * any class that reads it; a changed ID here reaches callers only after they are recompiled too.
 * Fields are sorted by name, not by ID.
 */
public final class R$dimen {
  /**
   * Decoding 0x7f070015 gives package 0x7f, type 0x07 and entry 0x0015, which is index 21 within
   * this type.
   */
  public static final int activity_horizontal_margin=0x7f070015;
  public static final int activity_vertical_margin=0x7f070019;
  /**
   * Entry 0x0000 starts the range; indexes 0x0000 to 0x001a are spread across names out of
   * alphabetical order, while among fields with entries 0x001b and up the index rises with each
   * next name.
   */
  public static final int animation=0x7f070000;
  public static final int attribution_floating_window_content_size=0x7f070016;
  public static final int attribution_floating_window_title_size=0x7f070017;
  public static final int black_layout_marginLeft=0x7f07001a;
  public static final int bottom=0x7f07001b;
  public static final int box_height_70dp=0x7f07001c;
  public static final int button_height=0x7f070001;
  public static final int clock_width=0x7f070002;
  public static final int contenttext_size=0x7f07001d;
  public static final int default_circle_indicator_radius=0x7f07001e;
  public static final int default_circle_indicator_stroke_width=0x7f07001f;
  public static final int dialog_page_padding=0x7f070020;
  public static final int drawer_item=0x7f070003;
  public static final int dust_layout_marginLeft=0x7f070021;
  public static final int edittext_margin_left_right=0x7f070022;
  /**
   * The eleven fab_ IDs occupy the consecutive entries 0x0023 through 0x002d.
   */
  public static final int fab_actions_spacing=0x7f070023;
  public static final int fab_icon_size=0x7f070024;
  public static final int fab_labels_margin=0x7f070025;
  public static final int fab_plus_icon_size=0x7f070026;
  public static final int fab_plus_icon_stroke=0x7f070027;
  public static final int fab_scroll_threshold=0x7f070028;
  public static final int fab_shadow_offset=0x7f070029;
  public static final int fab_shadow_radius=0x7f07002a;
  public static final int fab_size_mini=0x7f07002b;
  public static final int fab_size_normal=0x7f07002c;
  public static final int fab_stroke_width=0x7f07002d;
  public static final int guide_page_text_size=0x7f07002e;
  public static final int harass_function_iocn_padding=0x7f07002f;
  public static final int high_text_size=0x7f070030;
  /**
   * The nineteen home_ IDs take entries 0x0031 to 0x0043 without a break.
   */
  public static final int home_fragment_bannner_height=0x7f070031;
  public static final int home_fragment_center_height=0x7f070032;
  public static final int home_fragment_header_height=0x7f070033;
  public static final int home_fragment_point_mall_drawable_padding=0x7f070034;
  public static final int home_fragment_point_text_size=0x7f070035;
  public static final int home_fragment_point_tips_margin_left=0x7f070036;
  public static final int home_fragment_point_tips_text_size=0x7f070037;
  public static final int home_fragment_seperator_margin=0x7f070038;
  public static final int home_fragment_sign_in_days_text_size=0x7f070039;
  public static final int home_fragment_sign_in_layout_margin_top=0x7f07003a;
  public static final int home_fragment_sign_in_margin_left=0x7f07003b;
  public static final int home_fragment_sign_in_mini_height=0x7f07003c;
  public static final int home_fragment_sign_in_padding_left=0x7f07003d;
  public static final int home_fragment_sign_in_padding_top=0x7f07003e;
  public static final int home_fragment_title_text_size=0x7f07003f;
  public static final int home_main_modular_text_size=0x7f070040;
  public static final int home_main_tab_min_height=0x7f070041;
  public static final int home_main_tab_padding=0x7f070042;
  public static final int home_main_tab_text_size=0x7f070043;
  public static final int icon_text_magin=0x7f070004;
  public static final int large_text_size=0x7f070044;
  public static final int layout_height=0x7f070045;
  public static final int layout_marginLeft=0x7f070046;
  public static final int layout_marginRight=0x7f070047;
  public static final int left=0x7f070048;
  public static final int lower_text_size=0x7f070049;
  public static final int main_animation=0x7f070005;
  public static final int main_btn_dimen=0x7f07004a;
  public static final int main_item_height=0x7f070018;
  public static final int main_page_tips_height=0x7f07004b;
  public static final int main_page_tips_text_size=0x7f07004c;
  /**
   * These two take entries 0x0006 and 0x0007; the names sort as strings, so tv10 comes before tv2.
   */
  public static final int main_skypro_tv10=0x7f070006;
  public static final int main_skypro_tv2=0x7f070007;
  public static final int margin=0x7f07004d;
  /**
   * The margin_ names end in a unit-like suffix, but the int holds only an ID; the dimension value
   * and its unit come from the resource table.
   */
  public static final int margin_15dp=0x7f070008;
  public static final int margin_20dp=0x7f070012;
  public static final int margin_2dp=0x7f070009;
  public static final int margin_5dp=0x7f070013;
  public static final int margin_left=0x7f07004e;
  public static final int margin_right=0x7f07004f;
  public static final int margin_top=0x7f070050;
  public static final int margin_top_20dp=0x7f07000a;
  public static final int margin_top_title=0x7f070014;
  public static final int middle_text_size=0x7f070051;
  public static final int optimize_bt=0x7f070052;
  public static final int optimize_margin=0x7f070053;
  /**
   * padding_10dp to padding_5dp hold entries 0x0054 to 0x0057, with padding_5dp last because the
   * names sort as strings.
   */
  public static final int padding_10dp=0x7f070054;
  public static final int padding_15dp=0x7f070055;
  public static final int padding_55dp=0x7f070056;
  public static final int padding_5dp=0x7f070057;
  public static final int page_magin_left_right=0x7f070058;
  public static final int page_padding=0x7f070059;
  public static final int page_padding2=0x7f07005a;
  public static final int page_padding_10dp=0x7f07005b;
  public static final int page_padding_15dp=0x7f07005c;
  public static final int perference_checkbox_icon_margin=0x7f07005d;
  public static final int perference_checkbox_text_marginLeft=0x7f07005e;
  public static final int picture_height=0x7f07000b;
  public static final int picture_height_first_text=0x7f07000c;
  public static final int picture_height_second_pic=0x7f07000d;
  public static final int picture_height_second_text=0x7f07000e;
  public static final int picture_text_magin_top=0x7f07000f;
  public static final int right=0x7f07005f;
  public static final int service_btn_dimen=0x7f070060;
  public static final int small_text_size=0x7f070061;
  public static final int smart_arraw_height=0x7f070062;
  public static final int text_margin_top=0x7f070063;
  public static final int text_seze_top=0x7f070064;
  /**
   * The number in the name is not the value: 0x7f070010 here is entry 16, unrelated to the 10 in
   * text_size_10sp.
   */
  public static final int text_size_10sp=0x7f070010;
  public static final int text_size_12sp=0x7f070065;
  public static final int text_size_14sp=0x7f070066;
  public static final int text_size_15sp=0x7f070067;
  public static final int text_size_16sp=0x7f070068;
  public static final int text_size_18sp=0x7f070069;
  public static final int text_size_21sp=0x7f07006a;
  public static final int text_size_23sp=0x7f07006b;
  public static final int text_size_26sp=0x7f07006c;
  public static final int text_size_traffic_sp=0x7f070011;
  public static final int title_bar_title_text_size=0x7f07006d;
  public static final int titletext_size=0x7f07006e;
  public static final int top=0x7f07006f;
  public static final int virus_mainbutton_size=0x7f070070;
  public static final int virus_maintext_one_size=0x7f070071;
  public static final int virus_maintext_two_size=0x7f070072;
  /**
   * Entry 0x0073 is index 115, the top of the range; indexes 0 through 115 account for all 116
   * fields.
   */
  public static final int virus_remain_skypro=0x7f070073;
}
