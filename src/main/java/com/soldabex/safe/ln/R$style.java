/*
 * Holds integer identifiers for the app's style resources, one public static final int per style,
 * for Android calls that take a style id, such as Context.setTheme or a Dialog constructor with a
 * theme argument. The class has no state and no methods. Each field is a compile-time constant, so
 * Java copies its value into every class that reads it rather than looking it up here at run time.
 * The values are unique within the class and form two unbroken runs, 2131230720 to 2131230742 and
 * 2131230743 to 2131230893. Within each run the values rise by exactly one in listing order.
 */
package com.soldabex.safe.ln;

/**
 * Final with only static members, so it is never subclassed and callers read its fields directly
 * as R$style.Name without creating an instance.
 */
public final class R$style {
    /**
     * Names are listed by character code, so every name starting with an uppercase letter, from
     * AnimBottom to VerticalSeparator, comes before every lowercase one. AnimBottom opens the
     * upper run at 2131230743.
     */
    public static final int AnimBottom = 2131230743;
    public static final int AppTheme = 2131230744;
    public static final int B5_Font = 2131230745;
    public static final int CustomDialog = 2131230746;
    public static final int CustomProgressDialog = 2131230747;
    public static final int DialogText = 2131230748;
    /**
     * Lists directly after DialogText because it extends that name, and it takes the next value:
     * 2131230748 + 1 = 2131230749.
     */
    public static final int DialogText_Title = 2131230749;
    public static final int DialogWindowTitle = 2131230750;
    public static final int FullHeightDialog = 2131230751;
    public static final int HorizontalSeparator = 2131230752;
    public static final int MyDialogStyle = 2131230753;
    public static final int PopupAnimation = 2131230754;
    public static final int TabGroup = 2131230755;
    public static final int TabGroup2 = 2131230756;
    public static final int TabSwitcher = 2131230757;
    public static final int TabSwitcher2 = 2131230758;
    public static final int TextAppearance = 2131230759;
    public static final int TextAppearance_Blod = 2131230760;
    public static final int TextAppearance_Blue = 2131230761;
    public static final int TextAppearance_Green = 2131230762;
    public static final int TextAppearance_Medium = 2131230763;
    public static final int TextAppearance_Medium_Inverse = 2131230764;
    public static final int TextAppearance_Red = 2131230765;
    public static final int TextAppearance_Small = 2131230766;
    public static final int TextAppearance_Small_Brown = 2131230767;
    public static final int TextAppearance_Widget = 2131230768;
    public static final int TextView = 2131230769;
    public static final int TextView_ListSeparator = 2131230770;
    public static final int TextView_Shadowed = 2131230771;
    public static final int TextView_Shadowed_Inverse = 2131230772;
    public static final int Theme_Translucent = 2131230773;
    public static final int Translucent_NoTitle = 2131230774;
    public static final int TransparentStyleBottom = 2131230775;
    public static final int VerticalSeparator = 2131230776;
    /**
     * The first lowercase name continues the upper run straight on from VerticalSeparator:
     * 2131230776 + 1 = 2131230777.
     */
    public static final int about_leftandright = 2131230777;
    public static final int all_page_magin_left_right = 2131230778;
    /**
     * Lowest value in the class, 2131230720, and the first member of the lower run. Members of the
     * lower run sit among the alphabetical listing but are numbered apart from their neighbours:
     * this one falls between all_page_magin_left_right at 2131230778 and backup_hars_protect at
     * 2131230779.
     */
    public static final int animation_margin = 2131230720;
    public static final int backup_hars_protect = 2131230779;
    public static final int big_black_text = 2131230780;
    public static final int black_text = 2131230781;
    public static final int blur_dialog = 2131230782;
    public static final int btn_all = 2131230783;
    public static final int btn_all_click = 2131230784;
    public static final int btn_all_click_transparenty = 2131230785;
    public static final int btn_gray = 2131230786;
    public static final int btn_gray_pay = 2131230787;
    public static final int btn_gray_pay_text = 2131230788;
    public static final int btn_gred = 2131230789;
    public static final int btn_green = 2131230790;
    public static final int btn_green_big = 2131230791;
    public static final int btn_green_cancle = 2131230792;
    public static final int btn_green_ok = 2131230793;
    public static final int btn_green_ok1 = 2131230794;
    public static final int btn_green_pay = 2131230795;
    public static final int btn_orange = 2131230796;
    public static final int btn_red = 2131230797;
    public static final int btn_transparent_white = 2131230798;
    public static final int button = 2131230799;
    public static final int chat_content_date_style = 2131230800;
    public static final int chat_text_date_style = 2131230801;
    public static final int chat_text_name_style = 2131230802;
    public static final int correct_ = 2131230803;
    public static final int dialog = 2131230804;
    public static final int dialog_content_style = 2131230805;
    public static final int dot_style = 2131230806;
    public static final int edittext_default = 2131230807;
    public static final int firstly_text_style_black = 2131230808;
    public static final int firstly_text_style_gray = 2131230809;
    public static final int firstly_text_style_white = 2131230810;
    public static final int fragment_home_bottom_item = 2131230811;
    public static final int fragment_home_center_item = 2131230812;
    public static final int fragment_home_function_item = 2131230813;
    public static final int fragment_my_button_style = 2131230814;
    public static final int fragment_my_item_layout = 2131230815;
    public static final int fragment_my_item_right_arrow = 2131230816;
    public static final int fragment_my_item_text = 2131230817;
    public static final int fragment_my_item_tips = 2131230818;
    /**
     * Second member of the lower run, 2131230721, one above animation_margin although it lists far
     * below it. Its upper-run neighbours are fragment_my_item_tips at 2131230818 and
     * green_btn_style at 2131230819.
     */
    public static final int gray_textsize = 2131230721;
    public static final int green_btn_style = 2131230819;
    public static final int help_info_content_text_style = 2131230820;
    public static final int icon_heightandwidth = 2131230821;
    /**
     * Closes the lower run at 2131230742, exactly one below AnimBottom at 2131230743, so the two
     * runs meet without a gap or an overlap.
     */
    public static final int iv_trans_size = 2131230742;
    public static final int list_all_style = 2131230822;
    public static final int list_header_content_text_style = 2131230823;
    public static final int list_header_title_text_style = 2131230824;
    public static final int list_item = 2131230825;
    public static final int list_item_tips_bar_text_style = 2131230826;
    public static final int listview_dialog = 2131230827;
    public static final int listview_dialog_up = 2131230828;
    public static final int ll_datas = 2131230829;
    public static final int main_button_text = 2131230830;
    /**
     * main_circle_tv through main_ll_inner take consecutive lower-run values 2131230722 to
     * 2131230726. main_linearlayout, listed among them, belongs to the upper run at 2131230831.
     */
    public static final int main_circle_tv = 2131230722;
    public static final int main_circle_tv2 = 2131230723;
    public static final int main_line_spacing = 2131230724;
    public static final int main_line_weight = 2131230725;
    public static final int main_linearlayout = 2131230831;
    public static final int main_ll_inner = 2131230726;
    public static final int main_ram_tv = 2131230832;
    public static final int main_ram_tv_hw = 2131230833;
    public static final int main_summary = 2131230834;
    public static final int main_tab_style = 2131230835;
    /**
     * margin takes 2131230727 from the lower run, yet marginBottom_marginTop, listed next, takes
     * 2131230836 from the upper run. A name's position in the listing does not show which run it
     * belongs to; only its value does.
     */
    public static final int margin = 2131230727;
    public static final int marginBottom_marginTop = 2131230836;
    public static final int margin_bg_title = 2131230837;
    public static final int margin_leftandright = 2131230838;
    public static final int margin_top = 2131230728;
    public static final int margin_top_title = 2131230729;
    public static final int margin_top_title_summary = 2131230730;
    public static final int menu_labels_style = 2131230839;
    public static final int mobileguard_all_edit_text_style = 2131230840;
    public static final int myWindowAnimation = 2131230841;
    public static final int my_progreebar_style = 2131230842;
    public static final int myact = 2131230843;
    public static final int myact_virus = 2131230844;
    public static final int normal_activity = 2131230845;
    public static final int notification_progreebar_style = 2131230846;
    public static final int optimize_bt = 2131230731;
    public static final int permission_item = 2131230847;
    public static final int permission_number = 2131230848;
    public static final int phone_Top = 2131230732;
    public static final int phone_jian = 2131230733;
    public static final int phone_marginTop = 2131230734;
    public static final int pickprof_guide_text = 2131230849;
    public static final int privacy_click_btn = 2131230850;
    public static final int progreebar_style_float = 2131230851;
    public static final int second_text_style_black = 2131230852;
    public static final int second_text_style_gray = 2131230853;
    public static final int second_text_style_white = 2131230854;
    public static final int secretary_msg = 2131230855;
    public static final int setting_item_content_style = 2131230856;
    /**
     * Upper-run values keep counting past each interleaved lower-run name, so setting_item_style
     * at 2131230857 is followed by skyprotect_textView at 2131230858, with setting_padingR
     * skipped.
     */
    public static final int setting_item_style = 2131230857;
    public static final int setting_padingR = 2131230735;
    public static final int skyprotect_textView = 2131230858;
    public static final int speed_text_name_style = 2131230859;
    public static final int splash_bold_text_style = 2131230860;
    public static final int splash_heightandwidth = 2131230736;
    public static final int splash_item_style = 2131230861;
    public static final int splash_small_text_style = 2131230862;
    public static final int standard_list_item_title = 2131230863;
    public static final int standard_list_item_title_default = 2131230864;
    public static final int styleName = 2131230865;
    public static final int style_content = 2131230866;
    public static final int tans_dates = 2131230867;
    public static final int textAppearanceSmall = 2131230868;
    public static final int text_application_intege = 2131230869;
    public static final int text_big_default = 2131230870;
    public static final int text_blue_16_singleLine = 2131230871;
    public static final int text_marginTop = 2131230737;
    public static final int text_middle_default = 2131230872;
    public static final int text_picture = 2131230738;
    public static final int text_protect_big_default = 2131230873;
    public static final int text_protect_small_btn_default = 2131230874;
    public static final int text_protect_small_default = 2131230875;
    public static final int text_small_default = 2131230876;
    public static final int text_white_16_singleLine = 2131230877;
    public static final int third_text_style_white = 2131230878;
    public static final int title = 2131230879;
    public static final int title_summary = 2131230880;
    public static final int title_summary1 = 2131230881;
    public static final int title_top = 2131230739;
    public static final int top_bottom_shared = 2131230882;
    public static final int traffic_button_style = 2131230883;
    public static final int traffic_tv_style = 2131230884;
    public static final int trams_datas = 2131230885;
    public static final int trans01_all_title = 2131230886;
    public static final int trans_btn = 2131230887;
    public static final int trans_btn_styles = 2131230888;
    /**
     * trans_plan_set and trans_textsize take 2131230740 and 2131230741, the last values but one of
     * the lower run. The upper-run names around them continue from trans_btn_styles at 2131230888
     * to trans_zoushi at 2131230889.
     */
    public static final int trans_plan_set = 2131230740;
    public static final int trans_textsize = 2131230741;
    public static final int trans_zoushi = 2131230889;
    public static final int transparent_activity = 2131230890;
    public static final int transparent_activity_dialog = 2131230891;
    public static final int windowAnimation = 2131230892;
    /**
     * Highest value in the class, 2131230893. Because the fields are inlined constants, changing
     * any value here also requires recompiling every class that reads it, or that class keeps the
     * old number.
     */
    public static final int windowAnimation_virus = 2131230893;
}
