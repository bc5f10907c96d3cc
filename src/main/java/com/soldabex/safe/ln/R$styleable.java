/*
 * Maps the app's custom view attributes to the arrays and positions used to read them from layout
 * XML. Each int[] lists, in ascending order as Context.obtainStyledAttributes expects, the
 * attribute ids that one view type accepts. Each int constant named Group_attribute is the
 * position of that attribute in its group's array, and it selects the matching slot of the
 * returned TypedArray. A caller passes an array such as ArcProgress to obtainStyledAttributes,
 * then reads values with the constants that share its prefix. The index constants are compile-time
 * constants copied into callers, while the arrays are built when the class initializes.
 */
package com.soldabex.safe.ln;

public final class R$styleable {
    /**
     * Index 0 of the one-entry AddFloatingActionButton array, which holds 2130772011.
     */
    public static final int AddFloatingActionButton_fab_plusIconColor = 0;
    public static final int AppList_btns = 1;
    public static final int AppList_displayicon = 0;
    public static final int ArcProgress_arc_angle = 1;
    public static final int ArcProgress_arc_bottom_text = 11;
    public static final int ArcProgress_arc_bottom_text_size = 12;
    public static final int ArcProgress_arc_finished_color = 5;
    /**
     * For example, ArcProgress_arc_max is 3, so after obtainStyledAttributes(attrs, ArcProgress),
     * reading slot 3 of the TypedArray returns the value given for attribute ArcProgress[3],
     * 2130772017. The ArcProgress indexes run from 0 to 12, matching the array's thirteen entries.
     */
    public static final int ArcProgress_arc_max = 3;
    public static final int ArcProgress_arc_progress = 0;
    public static final int ArcProgress_arc_stroke_width = 2;
    public static final int ArcProgress_arc_suffix_text = 8;
    public static final int ArcProgress_arc_suffix_text_padding = 10;
    public static final int ArcProgress_arc_suffix_text_size = 9;
    public static final int ArcProgress_arc_text_color = 7;
    public static final int ArcProgress_arc_text_size = 6;
    public static final int ArcProgress_arc_unfinished_color = 4;
    public static final int BlurView_radiuss = 0;
    /**
     * The android_ indexes 0 and 1 point at the first two entries of CirclePageIndicator, 16842948
     * and 16842964. These entries lead the array because they are the smallest values. The
     * constants themselves are listed by name, not by index.
     */
    public static final int CirclePageIndicator_android_background = 1;
    public static final int CirclePageIndicator_android_orientation = 0;
    public static final int CirclePageIndicator_centered = 2;
    /**
     * Index order differs from name order: fillColor1 is 4 and selects 2130772028, while
     * strokeWidth1, listed later, is 3 and selects 2130772003.
     */
    public static final int CirclePageIndicator_fillColor1 = 4;
    public static final int CirclePageIndicator_pageColor = 5;
    public static final int CirclePageIndicator_radius1 = 6;
    public static final int CirclePageIndicator_snap = 7;
    public static final int CirclePageIndicator_strokeColor1 = 8;
    public static final int CirclePageIndicator_strokeWidth1 = 3;
    public static final int FloatingActionButton_fab_colorDisabled = 1;
    public static final int FloatingActionButton_fab_colorNormal = 2;
    public static final int FloatingActionButton_fab_colorPressed = 0;
    public static final int FloatingActionButton_fab_icon = 3;
    public static final int FloatingActionButton_fab_size = 4;
    public static final int FloatingActionButton_fab_stroke_visible = 6;
    public static final int FloatingActionButton_fab_title = 5;
    public static final int FloatingActionsMenu_fab_addButtonColorNormal = 1;
    public static final int FloatingActionsMenu_fab_addButtonColorPressed = 0;
    public static final int FloatingActionsMenu_fab_addButtonPlusIconColor = 3;
    public static final int FloatingActionsMenu_fab_addButtonSize = 2;
    public static final int FloatingActionsMenu_fab_addButtonStrokeVisible = 4;
    public static final int FloatingActionsMenu_fab_expandDirection = 6;
    public static final int FloatingActionsMenu_fab_labelStyle = 5;
    public static final int FrontTitle_btn = 0;
    public static final int IndicatorView_item_icon = 0;
    public static final int IndicatorView_item_margin = 1;
    public static final int JazzyViewPager_fadeJazzEnabled = 1;
    public static final int JazzyViewPager_outlineColor = 3;
    public static final int JazzyViewPager_outlineEnabled = 2;
    public static final int JazzyViewPager_style = 0;
    public static final int PackagePerm_perm_package = 0;
    /**
     * The Setting_CheckBox_OLD_ indexes read the SettingCheckBoxOLD array. They run from 0 to 12
     * over its thirteen entries, so titleSize at 2 selects 2130772062.
     */
    public static final int Setting_CheckBox_OLD_button = 7;
    public static final int Setting_CheckBox_OLD_button_background = 8;
    public static final int Setting_CheckBox_OLD_enable_checkbox = 6;
    public static final int Setting_CheckBox_OLD_icon = 0;
    public static final int Setting_CheckBox_OLD_img_right = 9;
    public static final int Setting_CheckBox_OLD_item_title = 1;
    public static final int Setting_CheckBox_OLD_paddingTop = 3;
    public static final int Setting_CheckBox_OLD_show_new = 10;
    public static final int Setting_CheckBox_OLD_show_summary = 5;
    public static final int Setting_CheckBox_OLD_summary = 4;
    public static final int Setting_CheckBox_OLD_summaryOff = 12;
    public static final int Setting_CheckBox_OLD_summaryOn = 11;
    public static final int Setting_CheckBox_OLD_titleSize = 2;
    /**
     * The Setting_CheckBox_ indexes read the five-entry SettingCheckBox array, from 0 to 4. Their
     * prefix contains an underscore that the array name lacks, so they are paired with the array
     * by matching words rather than by an exact prefix.
     */
    public static final int Setting_CheckBox_contentText = 2;
    public static final int Setting_CheckBox_itemText = 1;
    public static final int Setting_CheckBox_rightDraw = 0;
    public static final int Setting_CheckBox_setting_button_background = 4;
    public static final int Setting_CheckBox_textColor = 3;
    public static final int SlidingLayer_close_on_tapEnabled = 2;
    public static final int SlidingLayer_shadow_drawable = 0;
    public static final int SlidingLayer_shadow_width = 1;
    public static final int SlidingLayer_stickTo = 3;
    public static final int SmoothButton_transitionDrawable = 0;
    public static final int SmoothButton_transitionDrawableLength = 1;
    public static final int SmoothButton_transitionTextColorDown = 3;
    public static final int SmoothButton_transitionTextColorUp = 2;
    /**
     * The SwipeBackLayout indexes run from 0 to 4 over five entries. edge_size is 0 and selects
     * 2130772081, edge_flag is 1 and selects 2130772082.
     */
    public static final int SwipeBackLayout_edge_flag = 1;
    public static final int SwipeBackLayout_edge_size = 0;
    public static final int SwipeBackLayout_shadow_bottom = 4;
    public static final int SwipeBackLayout_shadow_left = 2;
    public static final int SwipeBackLayout_shadow_right = 3;
    public static final int SwipeListView_swipeActionLeft = 8;
    public static final int SwipeListView_swipeActionRight = 9;
    public static final int SwipeListView_swipeAnimationTime = 1;
    public static final int SwipeListView_swipeBackView = 6;
    public static final int SwipeListView_swipeCloseAllItemsWhenMoveList = 4;
    public static final int SwipeListView_swipeFrontView = 5;
    public static final int SwipeListView_swipeMode = 7;
    public static final int SwipeListView_swipeOffsetLeft = 2;
    public static final int SwipeListView_swipeOffsetRight = 3;
    /**
     * swipeOpenOnLongPress is index 0 of SwipeListView and selects 2130772086. The group's indexes
     * run from 0 to 9 over ten entries.
     */
    public static final int SwipeListView_swipeOpenOnLongPress = 0;
    public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
    public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle = 1;
    public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle = 2;
    public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 4;
    public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 3;
    public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 5;
    /**
     * The only index for SmartImageView, whose single entry is 2130772102. It uses a lowercase
     * prefix unlike every other group here.
     */
    public static final int smart_image_view_ratio = 0;
    public static final int[] AddFloatingActionButton = new int[]{2130772011};
    public static final int[] AppList = new int[]{2130772012, 2130772013};
    public static final int[] ArcProgress = new int[]{2130772014, 2130772015, 2130772016, 2130772017, 2130772018, 2130772019, 2130772020, 2130772021, 2130772022, 2130772023, 2130772024, 2130772025, 2130772026};
    public static final int[] BlurView = new int[]{2130772027};
    /**
     * Nine entries, matching the CirclePageIndicator indexes 0 to 8. The two smaller leading ids
     * are the ones read through the android_ indexes.
     */
    public static final int[] CirclePageIndicator = new int[]{16842948, 16842964, 2130771980, 2130772003, 2130772028, 2130772029, 2130772030, 2130772031, 2130772032};
    public static final int[] FloatingActionButton = new int[]{2130772033, 2130772034, 2130772035, 2130772036, 2130772037, 2130772038, 2130772039};
    public static final int[] FloatingActionsMenu = new int[]{2130772040, 2130772041, 2130772042, 2130772043, 2130772044, 2130772045, 2130772046};
    public static final int[] FrontTitle = new int[]{2130772047};
    public static final int[] IndicatorView = new int[]{2130772048, 2130772049};
    public static final int[] JazzyViewPager = new int[]{2130772050, 2130772051, 2130772052, 2130772053};
    public static final int[] PackagePerm = new int[]{2130772054};
    /**
     * For example, Setting_CheckBox_textColor is 3 and selects 2130772058, the fourth of these
     * five entries.
     */
    public static final int[] SettingCheckBox = new int[]{2130772055, 2130772056, 2130772057, 2130772058, 2130772059};
    public static final int[] SettingCheckBoxOLD = new int[]{2130772060, 2130772061, 2130772062, 2130772063, 2130772064, 2130772065, 2130772066, 2130772067, 2130772068, 2130772069, 2130772070, 2130772071, 2130772072};
    public static final int[] SlidingLayer = new int[]{2130772073, 2130772074, 2130772075, 2130772076};
    /**
     * Its single id, 2130772102, is higher than every id in SmoothButton and in the arrays listed
     * after it, so the arrays' name order does not follow id order.
     */
    public static final int[] SmartImageView = new int[]{2130772102};
    public static final int[] SmoothButton = new int[]{2130772077, 2130772078, 2130772079, 2130772080};
    public static final int[] SwipeBackLayout = new int[]{2130772081, 2130772082, 2130772083, 2130772084, 2130772085};
    public static final int[] SwipeListView = new int[]{2130772086, 2130772087, 2130772088, 2130772089, 2130772090, 2130772091, 2130772092, 2130772093, 2130772094, 2130772095};
    /**
     * Six entries matched by the ViewPagerIndicator indexes 0 to 5. The Tab style is index 4,
     * after the Title style at 3, although Tab lists first by name.
     */
    public static final int[] ViewPagerIndicator = new int[]{2130772096, 2130772097, 2130772098, 2130772099, 2130772100, 2130772101};
}
