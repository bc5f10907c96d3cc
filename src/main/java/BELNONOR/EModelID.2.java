package BELNONOR;

// Statistics event IDs for the Secure feature area.
public final class EModelID {
    /**
     * These are compile-time constants, so Java copies each value into every class that reads it.
     * Changing a number has no effect on already-built callers until they are recompiled too. No
     * two constants in this class share a value. Blocks interleave numerically, so check a new ID
     * against the whole class, not just its own block.
     */
    public static final int _EMID_Secure_Memory_View = 20017;
    public static final int _EMID_Secure_Full_Charged_Button = 20022;
    public static final int _EMID_Secure_Full_Charged_Alert_Enabled = 20032;
    public static final int _EMID_Secure_Full_Charged_Alert_Disabled = 20033;
    public static final int _EMID_Secure_Full_Charged_Monthly_Alert_Enabled = 20034;
    public static final int _EMID_Secure_Full_Charged_Monthly_Alert_Disabled = 20035;
    public static final int _EMID_Secure_Location_Enabled = 20038;
    public static final int _EMID_Secure_Location_Disabled = 20039;
    public static final int _EMID_Secure_Monthly_Free_Traffic = 20042;
    public static final int _EMID_Secure_Monthly_Balance_Date = 20044;
    public static final int _EMID_Secure_Into_NetSetting = 20063;
    public static final int _EMID_Secure_Get_Root = 20064;
    public static final int _EMID_Secure_Motion_App_Change = 20065;
    public static final int _EMID_Secure_Log_App_Change = 20067;
    /**
     * Declaration order is not numeric order: 20057 and 20058 come after 20067. Nothing here
     * relies on the constants being sorted.
     */
    public static final int _EMID_Secure_Kill_One_P = 20057;
    public static final int _EMID_Secure_Kill_All_P = 20058;

    /* DEFINITION FOR SYMBIAN SYSTEM CLEAN ACTION */
    public static final int _EMID_Secure_Installed_Software_Symbian = 25023;            //用户安装程序数
    public static final int _EMID_Secure_Finish_Examination_Symbian = 25033;            //体检结果
    public static final int _EMID_Secure_Finish_Optimize_Symbian = 25035;               //进入优化
    public static final int _EMID_Secure_Finish_Speedup_Scan_Symbian= 25039;            //加速扫描完成
    public static final int _EMID_Secure_Finish_Speedup_Symbian = 25041;                //加速完成
    public static final int _EMID_Secure_Install_Token_Symbian = 25044;                 //安装程序管理点击
    public static final int _EMID_Secure_Finish_Virus_Cleaner_Symbian = 25065;          //完成病毒查杀扫描
    public static final int _EMID_Secure_Finish_Step_Optimize_Symbian = 25067;          //完成进入下一步优化
    /**
     * 25060 falls numerically between 25044 and 25065 even though it is declared last in this
     * block.
     */
    public static final int _EMID_Secure_FastScan_Success_Symbian = 25060;              //进入快速扫描
    
    /* DEFINITION FOR FIRST TIPS */
    public static final int _EMID_Secure_FirstTips_Close_Button = 27003;                //关闭提示
    public static final int _EMID_Secure_FirstTips_AutoClean_Button = 27004;            //点击去自动清理
    public static final int _EMID_Secure_FirstTips_Handset_Button = 27005;              //点击去手机管家
    public static final int _EMID_Secure_FirstTips_Show_times = 27013;                  //首次提示的显示次数
    /**
     * The flow-query IDs 27010 and 27016 interleave with the first-tips IDs 27003 to 27013. They
     * share this block but form no separate range.
     */
    public static final int _EMID_Secure_Flow_SMSQuery_Button = 27010;                  //流量查询的点击次数
    public static final int _EMID_Secure_Flow_SMSQuery_Success = 27016;                 //流量查询的成功次数
    /**
     * 27065 sits next to the mobile-center view ID 27063 in the following block, not next to the
     * other values in this one.
     */
    public static final int _EMID_Secure_Menu_View = 27065;                             //移动中心进入Menu视图

    /* DEFINITION FOR MOBILE CENTER  & MOBILE_ANTITHIEF */
    public static final int _EMID_Secure_Mobile_Center_View = 27063;                   //移动中心视图次数
    public static final int _EMID_Secure_Mobile_Center_Traffic_View = 27084;           //流量助手视图次数
    /**
     * Battery (27083) is numerically lower than traffic (27084), although it is declared after it.
     */
    public static final int _EMID_Secure_Mobile_Center_Battery_View = 27083;           //电池助手视图次数
    public static final int _EMID_Secure_Mobile_Center_Top_App_View = 27085;           //置顶软件视图次数
    public static final int _EMID_Secure_Mobile_Center_Photo_View = 27118;             //拍摄视图次数
    public static final int _EMID_Secure_Mobile_Center_System_Info_View = 27119;       //系统信息视图次数
    public static final int _EMID_Secure_Mobile_Center_Activity_Info_View = 27120;    //活动页面次数
    /**
     * The anti-theft IDs use the 26381 to 26392 range, while the mobile-center IDs in the same
     * block use 27063 to 27120. A range check on one prefix will not cover the other.
     */
    public static final int _EMID_Secure_MOBILE_ANTITHIEF_open = 26381;                //进入防盗界面
    public static final int _EMID_Secure_MOBILE_ANTITHIEF_next = 26382;                //点击下一步
    public static final int _EMID_Secure_MOBILE_ANTITHIEF_guide_open = 26383;          //免费保护我的账号
    public static final int _EMID_Secure_MOBILE_ANTITHIEF_guide_land = 26384;          //登录或注册腾讯帐号
    public static final int _EMID_Secure_MOBILE_ANTITHIEF_guide_skip = 26385;          //暂不开启
    public static final int _EMID_Secure_MOBILE_ANTITHIEF_guide_finish = 26386;        //开启防盗步骤完成
    public static final int _EMID_Secure_MOBILE_ANTITHIEF_by_protected_info = 26387;   //通过防盗保护的登录
    public static final int _EMID_Secure_MOBILE_ANTITHIEF_close = 26388;               //关闭防盗保护
    public static final int _EMID_Secure_GET_ROOT_result = 26389;                      //Root申请结果
    public static final int _EMID_Secure_GET_ROOT_superuser_mode = 26390;              //系统超级模式弹出dlg提示
    /**
     * 26355 lies outside the 26381 to 26392 anti-theft run. It follows the assistant-rocket IDs
     * 26352 and 26354 instead.
     */
    public static final int _EMID_Secure_MALICIOUS_URLS_dialog_i_know = 26355;
    public static final int _EMID_Secure_MALICIOUS_URLS_dialog_time = 26391;           //不良网址二级页面出现的执行次数
    public static final int _EMID_Secure_MALICIOUS_URLS_toast_time = 26392;            //报告不良地址total
    
    /* DEFINITION FOR MAINVIEW */
    public static final int _EMID_Secure_MAINVIEW_OPTIMIZE_FINISH = 26110;
    public static final int _EMID_Secure_MAINVIEW_Show_Menu = 26249;
    public static final int _EMID_Secure_MAINVIEW_Into_Menu_Setting = 26250;
    public static final int _EMID_Secure_MAINVIEW_Into_Menu_Feedback = 26251;
    public static final int _EMID_Secure_MAINVIEW_Into_Menu_CheckUpdate = 26252;
    public static final int _EMID_Secure_MAINVIEW_Into_Menu_Feedback_Problem = 26253;
    public static final int _EMID_Secure_MAINVIEW_Into_Menu_Feedback_Location = 26254;
    public static final int _EMID_Secure_MAINVIEW_Into_Menu_CheckUpdate_Update_Immediately = 26255;
    public static final int _EMID_Secure_MAINVIEW_Into_Menu_CheckUpdate_Update_NextTime = 26256;
    public static final int _EMID_Secure_MAINVIEW_Into_Menu_About = 26257;
    public static final int _EMID_Secure_MAINVIEW_Into_Menu_Recommend_To_Friend = 26258;
    public static final int _EMID_Secure_MAINVIEW_Into_Menu_OperatingActivity = 26259;
    /**
     * 26215 is declared last but is the lowest value in this block. Every other value here lies
     * from 26249 to 26259, apart from 26110.
     */
    public static final int _EMID_Secure_MAINVIEW_Move_Desktop_Panel_Boxes = 26215;

    /* DEFINITION FOR WAP SORT */
    public static final int _EMID_Secure_NETWORK_SETTING = 26093;                   /*从主界面点击流量设置*/
    /**
     * The first three WAP-sort IDs descend (26093, 26092, 26091) in declaration order. 26216 sits
     * between 26215 and 26217, which are used by other blocks.
     */
    public static final int _EMID_Secure_NETWORK_WAP_SORT = 26092;                   /*从网络设置界面点击流量分类*/
    public static final int _EMID_Secure_NETWORK_AUTOADJUST = 26091;                   /*流量自动校正*/
    public static final int _EMID_Secure_NETWORK_FILTER_Report_Ban_Software = 26216; //流量过滤-程序被禁用
    
    /* DEFINITION FOR AUTO UPGRADE */
    public static final int _EMID_Secure_MainView_CheckDBUpdate = 26150;
    public static final int _EMID_Secure_MainView_CheckVersionUpdate = 26151;
    

    /* DEFINITION FOR MARKET */
    public static final int _EMID_Secure_Market_INTO_MySoftware = 26152;                //进入我的软件
    public static final int _EMID_Secure_Market_Advertise_Position1 = 26153;            //软件市场广告位第一位次数统计
    public static final int _EMID_Secure_Market_Advertise_Position2 = 26154;            //软件市场广告位第二位次数统计
    public static final int _EMID_Secure_Market_Advertise_Position3 = 26155;            //软件市场广告位第三位次数统计
    public static final int _EMID_Secure_Market_SOFTWARE_CATEGORY = 26156;              //软件市场中分类按钮统计
    public static final int _EMID_Secure_Market_TAB_NEW_PRODUCT = 26157;                //软件市场tab新品按钮统计
    public static final int _EMID_Secure_Market_INTO_Software_Rank = 26200;             //进入软件排行相关页面的次数
    public static final int _EMID_Secure_Market_INTO_Game = 26201;                      //进入游戏相关页面次数
    public static final int _EMID_Secure_Market_Create_Desktop_Shortcut = 26232;        //从软件市场创建桌面快捷方式的统计

    /* DEFINITION FOR MEMBER */
    public static final int _EMID_Secure_Member_Servie = 26203;
    public static final int _EMID_Secure_Member_Trial = 26204;
    public static final int _EMID_Secure_Member_Bind_Mail = 26205;
    public static final int _EMID_Secure_Member_Out_Bind_Mail = 26206;
    public static final int _EMID_Secure_Member_Open = 26207;
    public static final int _EMID_Secure_Member_Open_Virus = 26208;
    public static final int _EMID_Secure_Member_Open_Private = 26209;
    public static final int _EMID_Secure_Member_Open_Anti_Eavesdrop = 26210;
    public static final int _EMID_Secure_Member_Open_Schedule = 26211;

    /* DEFINITION FOR ANTISPAM */
    public static final int _EMID_Secure_INTERCEPT_FILTER_SETTING = 26095;
    public static final int _EMID_Secure_INTERCEPT_CONTACT_LIST_BACKUP = 26096;
    public static final int _EMID_Secure_INTERCEPT_CONTACT_LIST_RESTORE = 26097;
    public static final int _EMID_Secure_INTERCEPT_ADD_BLACK_CONTACT = 26098;
    public static final int _EMID_Secure_INTERCEPT_ADD_WHITE_CONTACT = 26099;
    public static final int _EMID_Secure_INTERCEPT_ADD_KEYWORD = 26100;

    /* DEFINITION FOR TOTAL ENTRIES */
    public static final int _EMID_Secure_INTO_MySoftware_Total = 26331;
    public static final int _EMID_Secure_INTO_Market_Total = 26332;
    public static final int _EMID_Secure_INTO_INTERCEPT_Total = 26333;
    public static final int _EMID_Secure_INTO_VirusTabView_Total = 26334;
    public static final int _EMID_Secure_INTO_Adblock_Total = 26335;
    public static final int _EMID_Secure_INTO_SYNC_COPY_Total = 26336;
    public static final int _EMID_Secure_INTO_SECURE_SPACE_Total = 26337;
    /**
     * 26338 is skipped in this run. It belongs to _EMID_Secure_INTO_Charge_SMS_Check_Total under
     * the charge-SMS block, so the total-entry IDs are not one contiguous range.
     */
    public static final int _EMID_Secure_INTO_PHONE_CUT_Total = 26339;
    public static final int _EMID_Secure_INTO_SAVE_POWER_Total = 26340;
    public static final int _EMID_Secure_INTO_SAVE_POWER_From_Notification = 26341;

    /* DEFINITION FOR ASSISTANT ROCKET */
    public static final int _EMID_Secure_INTO_ASSISTANT_ROCKET = 26352;
    /**
     * 26353 is not used anywhere in this class.
     */
    public static final int _EMID_Secure_INTO_ASSISTANT_ROCKET_OPTIMIZE = 26354;

    /* DEFINITION FOR CHARGE SMS */
    public static final int _EMID_Secure_INTO_Charge_SMS_Check_Total = 26338;
    /**
     * 26342 and 26343 continue on from 26341 in the total-entry block rather than from 26338.
     */
    public static final int _EMID_Secure_INTO_Charge_Vindicator_From_Notification = 26342;
    public static final int _EMID_Secure_INTO_Charge_Vindicator_From_SAVE_POWER = 26343;
    /**
     * 26111 to 26125 continue on from the main-view ID 26110, though they are declared under the
     * charge-SMS header.
     */
    public static final int _EMID_Secure_INTO_QQPIMSECURE = 26111;
    public static final int _EMID_Secure_INTO_NET_MANAGER = 26112;
    public static final int _EMID_Secure_INTO_PHONE_UP = 26113;
    public static final int _EMID_Secure_INTO_SAVE_POWER = 26114;
    public static final int _EMID_Secure_INTO_SYNC_COPY = 26115;
    public static final int _EMID_Secure_INTO_OPEN_UP = 26116;
    public static final int _EMID_Secure_INTO_APK_MAANGER = 26117;
    public static final int _EMID_Secure_INTO_US_MAANGER = 26118;
    public static final int _EMID_Secure_INTO_IP_CALL = 26120;
    /**
     * PAY_SMS (26119) is lower than IP_CALL (26120) here. The BIG variants have the opposite
     * order: PAY_SMS_BIG is 26013 and IP_CALL_BIG is 26014.
     */
    public static final int _EMID_Secure_INTO_PAY_SMS = 26119;
    public static final int _EMID_Secure_INTO_PHONE_CHECK = 26121;
    public static final int _EMID_Secure_INTO_INTO_SAVE_PHONE = 26122;
    public static final int _EMID_Secure_INTO_PHONE_CUT = 26123;
    public static final int _EMID_Secure_INTO_INTO_COMMON_FUNTION = 26124;
    public static final int _EMID_Secure_INTO_WEBDISK = 26125;
    /* BIGAPK CUSTOMIZED MID */
    public static final int _EMID_Secure_INTO_MAIN_MENU = 26005;
    /**
     * The BIG run covers 26005 to 26017, MIDDLE covers 26018 to 26029 and SMALL covers 26030 to
     * 40. The sets differ: MIDDLE and SMALL have PHONE_KEY and no APK_MAANGER, and SMALL has no
     * IP_CALL or PHONE_CHECK but adds INTO_COMMON_FUNTION_SMALL. An offset from one size's first
     * value therefore does not map to the same feature in another size.
     */
    public static final int _EMID_Secure_INTO_NET_MANAGER_BIG = 26006;
    public static final int _EMID_Secure_INTO_PHONE_UP_BIG = 26007;
    public static final int _EMID_Secure_INTO_SAVE_POWER_BIG = 26008;
    public static final int _EMID_Secure_INTO_SYNC_COPY_BIG = 26009;
    public static final int _EMID_Secure_INTO_OPEN_UP_BIG = 26010;
    public static final int _EMID_Secure_INTO_APK_MAANGER_BIG = 26011;
    public static final int _EMID_Secure_INTO_US_MAANGER_BIG = 26012;
    public static final int _EMID_Secure_INTO_PAY_SMS_BIG = 26013;
    public static final int _EMID_Secure_INTO_IP_CALL_BIG = 26014;
    public static final int _EMID_Secure_INTO_PHONE_CHECK_BIG = 26015;  
    public static final int _EMID_Secure_INTO_INTO_SAVE_PHONE_BIG = 26016;
    public static final int _EMID_Secure_INTO_PHONE_CUT_BIG = 26017;
    /**
     * MIDDLE holds 12 entries, 26018 to 26029.
     */
    public static final int _EMID_Secure_INTO_NET_MANAGER_MIDDLE = 26018;
    public static final int _EMID_Secure_INTO_PHONE_UP_MIDDLE = 26019;
    public static final int _EMID_Secure_INTO_SAVE_POWER_MIDDLE = 26020;
    public static final int _EMID_Secure_INTO_SYNC_COPY_MIDDLE = 26021;
    public static final int _EMID_Secure_INTO_OPEN_UP_MIDDLE = 26022;
    public static final int _EMID_Secure_INTO_US_MAANGER_MIDDLE = 26023;
    public static final int _EMID_Secure_INTO_PHONE_KEY_MIDDLE = 26024;
    public static final int _EMID_Secure_INTO_PAY_SMS_MIDDLE = 26025;
    public static final int _EMID_Secure_INTO_IP_CALL_MIDDLE = 26026;
    public static final int _EMID_Secure_INTO_PHONE_CHECK_MIDDLE = 26027;
    public static final int _EMID_Secure_INTO_INTO_SAVE_PHONE_MIDDLE = 26028;
    public static final int _EMID_Secure_INTO_PHONE_CUT_MIDDLE = 26029;
    /**
     * SMALL holds 11 entries, 26030 to 26040.
     */
    public static final int _EMID_Secure_INTO_NET_MANAGER_SMALL = 26030;
    public static final int _EMID_Secure_INTO_PHONE_UP_SMALL = 26031;
    public static final int _EMID_Secure_INTO_SAVE_POWER_SMALL = 26032;
    public static final int _EMID_Secure_INTO_SYNC_COPY_SMALL= 26033;
    public static final int _EMID_Secure_INTO_OPEN_UP_SMALL = 26034;
    public static final int _EMID_Secure_INTO_US_MAANGER_SMALL = 26035;
    public static final int _EMID_Secure_INTO_PHONE_KEY_SMALL = 26036;
    public static final int _EMID_Secure_INTO_PAY_SMS_SMALL = 26037;
    public static final int _EMID_Secure_INTO_INTO_SAVE_PHONE_SMALL = 26038;
    public static final int _EMID_Secure_INTO_PHONE_CUT_SMALL = 26039;
    public static final int _EMID_Secure_INTO_INTO_COMMON_FUNTION_SMALL = 26040;
    public static final int _EMID_Secure_INTO_MAINVIEW = 26041;
    public static final int _EMID_Secure_INTO_MYSOFTWARE_ONEKEYANALY = 26042;
    public static final int _EMID_Secure_INTO_MYSOFTWARE_UPDATE = 26043;
    public static final int _EMID_Secure_INTO_MYSOFTWARE_UNINSTALL = 26044;
    public static final int _EMID_Secure_INTO_MYSOFTWARE_APKMANAGER = 26045;
    public static final int _EMID_Secure_INTO_MYSOFTWARE_SOFTWARE_MOVE = 26046;
    public static final int _EMID_Secure_INTO_MARKET_CATEGORY = 26047;
    public static final int _EMID_Secure_INTO_MARKET_NECESSARY = 26048;
    public static final int _EMID_Secure_INTO_MARKET_SEARCH = 26049;
    public static final int _EMID_Secure_INTO_MARKET_DOWNLOAD_MANAGER = 26050;
    public static final int _EMID_Secure_INTO_SYNC_BACKUP_CONTACT = 26051;
    public static final int _EMID_Secure_INTO_SYNC_RESTORE_CONTACT = 26052;
    public static final int _EMID_Secure_INTO_SYNC_ACCOUNT_SETTING = 26053;
    public static final int _EMID_Secure_INTO_MAINVIEW_MYSOFTWARE = 26054;
    public static final int _EMID_Secure_INTO_MAINVIEW_MARKET = 26055;
    public static final int _EMID_Secure_INTO_MAINVIEW_INTERCEPT = 26056;
    public static final int _EMID_Secure_INTO_MIANVIEW_VIRUS_SCAN = 26057;
    public static final int _EMID_Secure_INTO_MAINVIEW_COMMON_TOOLS = 26058;
    public static final int _EMID_Secure_INTO_NOTIFICATION_VIRUS_SCAN = 26059;
    public static final int _EMID_Secure_INTO_NOTIFICATION_SMS_CHECK = 26060;
    public static final int _EMID_Secure_INTO_NOTIFICATION_SECURESPACE = 26061;
    public static final int _EMID_Secure_INTO_NOTIFICATION_UPDATE = 26062;
    public static final int _EMID_Secure_INTO_NOTIFICATION_DOWNLOAD = 26063;
    public static final int _EMID_Secure_INTO_BOTIFICATION_SCREENSHOT= 26064;
    public static final int _EMID_Secure_INTO_PROCESSMAIN_MANAGER = 26065;
    public static final int _EMID_Secure_INTO_PROCESSMAIN_BOOT_OPTIMIZE= 26066;
    public static final int _EMID_Secure_INTO_PROCESSMAIN_DATA_CLEAR = 26067;
    public static final int _EMID_Secure_INTO_VIRUS_QUICKSCAN = 26068;
    public static final int _EMID_Secure_INTO_VIRUS_FULL_SCAN = 26069;
    public static final int _EMID_Secure_INTO_VIRUS_UPDATE = 26070;
    public static final int _EMID_Secure_INTO_VIRUS_RECORD = 26071;
    public static final int _EMID_Secure_INTO_PERMISSION_SETTING = 26072;
    public static final int _EMID_Secure_INTO_PERMISSION_SOFTWARE = 26073;
    public static final int _EMID_Secure_INTO_PERMISSION_LOG = 26074;
    public static final int _EMID_Secure_INTO_TOOLS_SCREEN_SHOT = 26075;
    public static final int _EMID_Secure_INTO_TOOLS_IPCALL = 26076;
    public static final int _EMID_Secure_INTO_TOOLS_LOCATION = 26077;
    public static final int _EMID_Secure_INTO_TOOLS_NUMBER_QUERY = 26078;
    public static final int _EMID_Secure_INTO_TOOLS_PASSWORD_VER = 26079;
    /**
     * 26291 lies outside the 26041 to 26083 run that surrounds it.
     */
    public static final int _EMID_Secure_INTO_TOOLS_Adblock = 26291;
    /**
     * 26080 to 26083 continue directly from 26079, so the run from 26041 up to here has no gaps.
     */
    public static final int _EMID_Secure_MYSOFTWARE_ANALY_UNINSTALL = 26080;        /*直接卸载按钮，多选卸载时不适用*/
    public static final int _EMID_Secure_MYSOFTWARE_UPDATE_ALL = 26081;             /*软件管理更新界面的一键覆盖*/
    public static final int _EMID_Secure_MYSOFTWARE_UPDATE_ONE = 26082;             /*软件管理内更新里的单键更新*/
    public static final int _EMID_Secure_MYSOFTWARE_UNINSTALL_PERSONAL = 26083;     /*软件管理内卸载里的单键(多键)卸载*/

    /* DEFINITION FOR MY SOFTWARE */
    public static final int _EMID_Secure_MYSOFTWARE_ONEKEYANALY_Unistall = 26233;     /*软件管理多选卸载*/

    /* DEFINITION FOR  NetError  */ 
    public static final int _EMID_Secure_NetError_CloudScan = 26174;    /* 网络出错-云查杀 */
    /**
     * The network-error IDs run contiguously from 26174 to 26180.
     */
    public static final int _EMID_Secure_NetError_UpdateVirusBase = 26175;    /* 网络出错-病毒库升级 */
    public static final int _EMID_Secure_NetError_CheckDataBase = 26176;    /* 网络出错-检查数据库 */
    public static final int _EMID_Secure_NetError_CheckSoftVersion = 26177;    /* 网络出错-检查版本 */
    public static final int _EMID_Secure_NetError_CheckMySoftware = 26178;    /* 网络出错-检查软件更新 */
    public static final int _EMID_Secure_NetError_SoftwareGame = 26179;    /* 网络出错-进入软件游戏 */
    public static final int _EMID_Secure_NetError_QQNetDisk = 26180;    /* 网络出错-腾讯网盘 */
    
    /* DEFINITION FOR  NetSetWidget  流量设置的widget */ 
    public static final int _EMID_Secure_NetSetWidget_Close = 26142;    //关闭流量设置widget
    /**
     * 26144, 26145 and 26148 fall inside this block's range but are not used in this class.
     */
    public static final int _EMID_Secure_NetSetWidget_INTO_MainView = 26143;    //从widget点击进入主界面
    public static final int _EMID_Secure_NetSetWidget_GPRS_Open = 26146;      //从widget点击打开GPRS
    public static final int _EMID_Secure_NetSetWidget_GPRS_Close = 26147;      //从widget点击关闭GPRS
    public static final int _EMID_Secure_NetSetWidget_INTO_SettingView = 26149; //从widget点击进入设置界面
    
     /* widget关闭杀进程的widget */ 
    public static final int _EMID_Secure_KillProcess_WidgetMini = 26136; // 关闭杀进程的widget次数统计

    
    /* Definition for  用户开启的手机管家服务 */
    public static final int _EMID_Secure_NETWORK_MANAGER_INTO_NetWork_Filter = 26192; /* 进入流量过滤（流量监控开启） */
    public static final int _EMID_Secure_NETWORK_MANAGER_NetWork_Filter_OperSwitch = 26193; /* 点击流量开关（流量开启操作）（开启或关闭流量服务） */
    /**
     * 26192 to 26194 are contiguous. The GPRS configuration IDs that follow jump to 26220.
     */
    public static final int _EMID_Secure_NETWORK_MANAGER_FlowServicState_Close = 26194; /* 流量开关（流量关闭操作） */
    public static final int _EMID_Secure_NETWORK_MANAGER_GPRS_Used_For_Month_Config = 26220; /* 设置GPRS当月已用流量（按“GPRS流量统计”进入流量设置）  */
    public static final int _EMID_Secure_NETWORK_MANAGER_GPRS_Used_For_Month_Config_Confirm = 26221; /* 当月已用流量设置里的“确定” */
    public static final int _EMID_Secure_NETWORK_MANAGER_GPRS_Used_For_Month_Config_By_SMS = 26222; /* 当月已用流量设置里“短信查询” */
    public static final int _EMID_Secure_NETWORK_MANAGER_GPRS_Used_For_Month_Config_By_Phone = 26223; /* 当月已用流量设置里“通话自动更正” */
    public static final int _EMID_Secure_NETWORK_MANAGER_GPRS_TotalLimit_For_Month_Config = 26224; /* 设置当月GPRS流量总量  */
    public static final int _EMID_Secure_NETWORK_MANAGER_GPRS_Closing_Day_Config = 26225; /* 设置GPRS套餐结算日  */
    
    /**
     * 26312 to 26314 are far from the neighbouring values, which lie between 26217 and 26230.
     */
    public static final int _EMID_Secure_NETWORK_MANAGER_Click_Flow_Not_Right = 26312; /* 点击流量不对 */
    public static final int _EMID_Secure_NETWORK_MANAGER_Report_Flow_Not_Right = 26313; /* 报告流量不对 */
    public static final int _EMID_Secure_NETWORK_MANAGER_Adjust_Flow_Not_Right = 26314; /* 校正流量不对 */
    /**
     * 26226 and 26227 continue from the 26225 above, not from the 26314 just before.
     */
    public static final int _EMID_Secure_NETWORK_MANAGER_Report_GPRS_TotalLimit_For_Month = 26226; /* 报告当月GPRS流量总量  */
    public static final int _EMID_Secure_NETWORK_MANAGER_Report_GPRS_Closing_Day = 26227; /* 报告GPRS套餐结算日  */
    
    public static final int _EMID_Secure_NETWORK_MANAGER_Used_Flow_Percent = 26228; /* 设置GPRS流量使用比例  */
    /**
     * 26217 to 26219 are lower than the 26220 to 26228 declared before them.
     */
    public static final int _EMID_Secure_NETWORK_MANAGER_Flow_Waring_Status = 26217;
    public static final int _EMID_Secure_NETWORK_MANAGER_Close_Network_When_RunOut_Status = 26218; /* 断网提醒  */
    public static final int _EMID_Secure_NETWORK_MANAGER_Flow_Auto_Adjust_Config = 26219; /* 设置自动校正  */
    
    /**
     * 26229 is not used in this class. 26230 stands alone after 26228.
     */
    public static final int _EMID_Secure_NETWORK_MANAGER_Flow_Window_OPen_By_Network_Setting= 26230; /* 网络设置装置窗口打开总量 */

    
    /* Definition for 忽略更新 */
    public static final int _EMID_Secure_MYSOFTWARE_software_update_ignore = 26401; /* 忽略更新 */
    public static final int _EMID_Secure_MYSOFTWARE_software_update_ignore_list = 26402; /* 忽略更新列表里的点击量次数 */
    public static final int _EMID_Secure_MYSOFTWARE_software_update_cancel_ignore = 26403; /* 忽略更新列表里的取消忽略按钮点击次数 */

    /* Definition for 导入通讯录增加的统计项*/
    public static final int _EMID_Secure_ImportContactInfo_Import = 26195;
    public static final int _EMID_Secure_ImportContactInfo_Cancel = 26196;

    /* DEFINITION FOR MQQDISK */
    public static final int _EMID_Secure_MQQDisk_View = 27017;
    public static final int _EMID_Secure_MQQDisk_Press_Login = 27018;
    public static final int _EMID_Secure_MQQDisk_Success_Login = 27019;
    public static final int _EMID_Secure_MQQDisk_Open_File = 27020;
    public static final int _EMID_Secure_MQQDisk_Download_Success = 27021;
    public static final int _EMID_Secure_MQQDisk_Select_Upload = 27022;
    public static final int _EMID_Secure_MQQDisk_Upload_Success = 27023;
    public static final int _EMID_Secure_MQQDisk_Press_Logout = 27024;
    /**
     * 27025 continues the 27017 to 27024 run even though its name starts with MQQMore instead of
     * MQQDisk.
     */
    public static final int _EMID_Secure_MQQMore_Press_Ordering = 27025;

    /* DEFINITION FOR MUSIC */
    public static final int _EMID_Secure_Music_On = 27151;
    /**
     * The music IDs 27151 and 27152 are the highest values in the class.
     */
    public static final int _EMID_Secure_Music_Off = 27152;

}
