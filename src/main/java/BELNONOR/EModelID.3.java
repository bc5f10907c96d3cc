package BELNONOR;

/*
 * Model ID constants for the Secure module's menus, update and VIP screens,
 * and the PhoneBook module's events, together with the shared array of values.
 */
public final class EModelID {
    /**
     * Static fields are initialized in textual order, so this array is created before any of the
     * constants below are constructed. Moving this line below them would mean every constructor
     * call runs before the array exists. The first constructor argument used here runs only from 0
     * to 106, which leaves most of the 1590 slots unused.
     */
    private static EModelID[] __values = new EModelID[1590];
    /**
     * Every constant in this run follows one pattern: a position that grows by one from 0, a value
     * of 10000 plus that position, and a name string identical to the field name. For example,
     * position 22 gives value 10022 and the string "EMID_PhoneBook_Desktop_Search_Dial". A new
     * entry appended after position 106 would take 107 and 10107.
     */
    public static final EModelID EMID_PhoneBook_Begin = new EModelID(0, 10000, "EMID_PhoneBook_Begin");
    /**
     * Positions and values must stay in step with declaration order. Inserting an entry in the
     * middle means renumbering every later one by hand, or two constants end up sharing a
     * position.
     */
    public static final EModelID EMID_PhoneBook_Install_Not_Active = new EModelID(1, 10001,
            "EMID_PhoneBook_Install_Not_Active");
    public static final EModelID EMID_PhoneBook_Friend_Switch = new EModelID(2, 10002, "EMID_PhoneBook_Friend_Switch");
    public static final EModelID EMID_PhoneBook_Chat_Switch = new EModelID(3, 10003, "EMID_PhoneBook_Chat_Switch");
    public static final EModelID EMID_PhoneBook_Friend_List_Update = new EModelID(4, 10004,
            "EMID_PhoneBook_Friend_List_Update");
    public static final EModelID EMID_PhoneBook_Close_Desktop_Search = new EModelID(5, 10005,
            "EMID_PhoneBook_Close_Desktop_Search");
    public static final EModelID EMID_PhoneBook_Desktop_Search = new EModelID(6, 10006, "EMID_PhoneBook_Desktop_Search");
    public static final EModelID EMID_PhoneBook_Dialing_Search = new EModelID(7, 10007, "EMID_PhoneBook_Dialing_Search");
    public static final EModelID EMID_PhoneBook_Friend_Search = new EModelID(8, 10008, "EMID_PhoneBook_Friend_Search");
    public static final EModelID EMID_PhoneBook_Call_Out = new EModelID(9, 10009, "EMID_PhoneBook_Call_Out");
    public static final EModelID EMID_PhoneBook_Call_In = new EModelID(10, 10010, "EMID_PhoneBook_Call_In");
    public static final EModelID EMID_PhoneBook_Send_Message = new EModelID(11, 10011, "EMID_PhoneBook_Send_Message");
    public static final EModelID EMID_PhoneBook_Receive_Message = new EModelID(12, 10012,
            "EMID_PhoneBook_Receive_Message");
    public static final EModelID EMID_PhoneBook_Send_MMS = new EModelID(13, 10013, "EMID_PhoneBook_Send_MMS");
    public static final EModelID EMID_PhoneBook_Receive_MMS = new EModelID(14, 10014, "EMID_PhoneBook_Receive_MMS");
    public static final EModelID EMID_PhoneBook_IP_Call_Out = new EModelID(15, 10015, "EMID_PhoneBook_IP_Call_Out");
    public static final EModelID EMID_PhoneBook_Set_Friend_Image = new EModelID(16, 10016,
            "EMID_PhoneBook_Set_Friend_Image");
    public static final EModelID EMID_PhoneBook_SIM_Import = new EModelID(17, 10017, "EMID_PhoneBook_SIM_Import");
    public static final EModelID EMID_PhoneBook_Invit_Friend_Msg = new EModelID(18, 10018,
            "EMID_PhoneBook_Invit_Friend_Msg");
    public static final EModelID EMID_PhoneBook_Report_Stat_Error = new EModelID(19, 10019,
            "EMID_PhoneBook_Report_Stat_Error");
    public static final EModelID EMID_PhoneBook_Disconnect = new EModelID(20, 10020, "EMID_PhoneBook_Disconnect");
    public static final EModelID EMID_PhoneBook_Reconnect = new EModelID(21, 10021, "EMID_PhoneBook_Reconnect");
    public static final EModelID EMID_PhoneBook_Desktop_Search_Dial = new EModelID(22, 10022,
            "EMID_PhoneBook_Desktop_Search_Dial");
    /**
     * The name string is passed separately from the field name, so renaming the field does not
     * change the string. Both have to be edited together to keep them identical, as every entry
     * here is.
     */
    public static final EModelID EMID_PhoneBook_Desktop_Search_Sms = new EModelID(23, 10023,
            "EMID_PhoneBook_Desktop_Search_Sms");
    public static final EModelID EMID_PhoneBook_Desktop_Search_Card = new EModelID(24, 10024,
            "EMID_PhoneBook_Desktop_Search_Card");
    public static final EModelID EMID_PhoneBook_Auto_IpDial_All = new EModelID(25, 10025,
            "EMID_PhoneBook_Auto_IpDial_All");
    public static final EModelID EMID_PhoneBook_Auto_IpDial_Long_Distance = new EModelID(26, 10026,
            "EMID_PhoneBook_Auto_IpDial_Long_Distance");
    public static final EModelID EMID_PhoneBook_Auto_IpDial_Close = new EModelID(27, 10027,
            "EMID_PhoneBook_Auto_IpDial_Close");
    public static final EModelID EMID_PhoneBook_Iap = new EModelID(28, 10028, "EMID_PhoneBook_Iap");
    public static final EModelID EMID_PhoneBook_MicroSMS_Add_Face = new EModelID(29, 10029,
            "EMID_PhoneBook_MicroSMS_Add_Face");
    public static final EModelID EMID_PhoneBook_MicroSMS_Add_Photo = new EModelID(30, 10030,
            "EMID_PhoneBook_MicroSMS_Add_Photo");
    public static final EModelID EMID_PhoneBook_SMS_Add_Face = new EModelID(31, 10031, "EMID_PhoneBook_SMS_Add_Face");
    public static final EModelID EMID_PhoneBook_Create_PrivateRoom = new EModelID(32, 10032,
            "EMID_PhoneBook_Create_PrivateRoom");
    public static final EModelID EMID_PhoneBook_Enter_PrivateRoom = new EModelID(33, 10033,
            "EMID_PhoneBook_Enter_PrivateRoom");
    public static final EModelID EMID_PhoneBook_Move_Sms_To_PrivateRoom = new EModelID(34, 10034,
            "EMID_PhoneBook_Move_Sms_To_PrivateRoom");
    public static final EModelID EMID_PhoneBook_Use_ImageFilter = new EModelID(35, 10035,
            "EMID_PhoneBook_Use_ImageFilter");
    public static final EModelID EMID_PhoneBook_Register_NetworkProblem = new EModelID(36, 10036,
            "EMID_PhoneBook_Register_NetworkProblem");
    public static final EModelID EMID_PhoneBook_Register_Auto_Total = new EModelID(37, 10037,
            "EMID_PhoneBook_Register_Auto_Total");
    public static final EModelID EMID_PhoneBook_Register_Get_SMSNumber_Fail = new EModelID(38, 10038,
            "EMID_PhoneBook_Register_Get_SMSNumber_Fail");
    public static final EModelID EMID_PhoneBook_Register_Send_SMS_Fail = new EModelID(39, 10039,
            "EMID_PhoneBook_Register_Send_SMS_Fail");
    public static final EModelID EMID_PhoneBook_Register_Auto_TimeOut = new EModelID(40, 10040,
            "EMID_PhoneBook_Register_Auto_TimeOut");
    public static final EModelID EMID_PhoneBook_Register_Manual_Total = new EModelID(41, 10041,
            "EMID_PhoneBook_Register_Manual_Total");
    public static final EModelID EMID_PhoneBook_Register_Manual_TimeOut = new EModelID(42, 10042,
            "EMID_PhoneBook_Register_Manual_TimeOut");
    public static final EModelID EMID_PhoneBook_Account_Count = new EModelID(43, 10043, "EMID_PhoneBook_Account_Count");
    public static final EModelID EMID_PhoneBook_Intercept_Enter = new EModelID(44, 10044,
            "EMID_PhoneBook_Intercept_Enter");
    public static final EModelID EMID_PhoneBook_Intercept_Add_BlackList = new EModelID(45, 10045,
            "EMID_PhoneBook_Intercept_Add_BlackList");
    public static final EModelID EMID_PhoneBook_Intercept_Add_WhiteList = new EModelID(46, 10046,
            "EMID_PhoneBook_Intercept_Add_WhiteList");
    public static final EModelID EMID_PhoneBook_Intercept_Block_Sms = new EModelID(47, 10047,
            "EMID_PhoneBook_Intercept_Block_Sms");
    public static final EModelID EMID_PhoneBook_Intercept_Block_Call = new EModelID(48, 10048,
            "EMID_PhoneBook_Intercept_Block_Call");
    public static final EModelID EMID_PhoneBook_Favorite_Enter = new EModelID(49, 10049,
            "EMID_PhoneBook_Favorite_Enter");
    public static final EModelID EMID_PhoneBook_Favorite_Add = new EModelID(50, 10050, "EMID_PhoneBook_Favorite_Add");
    public static final EModelID EMID_PhoneBook_Share_Weibo = new EModelID(51, 10051, "EMID_PhoneBook_Share_Weibo");
    public static final EModelID EMID_PhoneBook_Tool_Security_Backup = new EModelID(52, 10052,
            "EMID_PhoneBook_Tool_Security_Backup");
    public static final EModelID EMID_PhoneBook_Tool_Phone_Query = new EModelID(53, 10053,
            "EMID_PhoneBook_Tool_Phone_Query");
    public static final EModelID EMID_PhoneBook_Tool_Find_Friends = new EModelID(54, 10054,
            "EMID_PhoneBook_Tool_Find_Friends");
    public static final EModelID EMID_PhoneBook_Tool_Privacy_Lock = new EModelID(55, 10055,
            "EMID_PhoneBook_Tool_Privacy_Lock");
    public static final EModelID EMID_PhoneBook_Tool_Quick_Dial = new EModelID(56, 10056,
            "EMID_PhoneBook_Tool_Quick_Dial");
    public static final EModelID EMID_PhoneBook_Tool_Contact_Merge = new EModelID(57, 10057,
            "EMID_PhoneBook_Tool_Contact_Merge");
    public static final EModelID EMID_PhoneBook_Select_Missed_Call_List = new EModelID(58, 10058,
            "EMID_PhoneBook_Select_Missed_Call_List");
    public static final EModelID EMID_PhoneBook_Select_Received_Call_List = new EModelID(59, 10059,
            "EMID_PhoneBook_Select_Received_Call_List");
    public static final EModelID EMID_PhoneBook_Select_Out_Gonging_Call_List = new EModelID(60, 10060,
            "EMID_PhoneBook_Select_Out_Gonging_Call_List");
    public static final EModelID EMID_PhoneBook_One_Key_Call = new EModelID(61, 10061, "EMID_PhoneBook_One_Key_Call");
    public static final EModelID EMID_PhoneBook_Add_Contactdesktop = new EModelID(62, 10062,
            "EMID_PhoneBook_Add_Contactdesktop");
    public static final EModelID EMID_PhoneBook_Bump_Exchangecard = new EModelID(63, 10063,
            "EMID_PhoneBook_Bump_Exchangecard");
    public static final EModelID EMID_PhoneBook_Circle_Info = new EModelID(64, 10064, "EMID_PhoneBook_Circle_Info");
    public static final EModelID EMID_PhoneBook_NumberLocation_Get_Fail = new EModelID(65, 10065,
            "EMID_PhoneBook_NumberLocation_Get_Fail");
    public static final EModelID EMID_PhoneBook_NumberLocation_Total_Download_Fail = new EModelID(66, 10066,
            "EMID_PhoneBook_NumberLocation_Total_Download_Fail");
    public static final EModelID EMID_PhoneBook_NumberLocation_Increment_Download_Fail = new EModelID(67, 10067,
            "EMID_PhoneBook_NumberLocation_Increment_Download_Fail");
    public static final EModelID EMID_PhoneBook_NumberLocation_Total_Construct_Fail = new EModelID(68, 10068,
            "EMID_PhoneBook_NumberLocation_Total_Construct_Fail");
    public static final EModelID EMID_PhoneBook_NumberLocation_Increment_Construct_Fail = new EModelID(69, 10069,
            "EMID_PhoneBook_NumberLocation_Increment_Construct_Fail");
    public static final EModelID EMID_PhoneBook_NumberLocation_Total_Success = new EModelID(70, 10070,
            "EMID_PhoneBook_NumberLocation_Total_Success");
    public static final EModelID EMID_PhoneBook_NumberLocation_Increment_Success = new EModelID(71, 10071,
            "EMID_PhoneBook_NumberLocation_Increment_Success");
    public static final EModelID EMID_PhoneBook_Yunxin_Send = new EModelID(72, 10072, "EMID_PhoneBook_Yunxin_Send");
    public static final EModelID EMID_PhoneBook_CallRecord_EnterView = new EModelID(73, 10073,
            "EMID_PhoneBook_CallRecord_EnterView");
    public static final EModelID EMID_PhoneBook_CallRecord_BeginRecord = new EModelID(74, 10074,
            "EMID_PhoneBook_CallRecord_BeginRecord");
    public static final EModelID EMID_PhoneBook_BigExpression_UsedBySms = new EModelID(75, 10075,
            "EMID_PhoneBook_BigExpression_UsedBySms");
    public static final EModelID EMID_PhoneBook_BigExpression_UsedByQxin = new EModelID(76, 10076,
            "EMID_PhoneBook_BigExpression_UsedByQxin");
    public static final EModelID EMID_PhoneBook_enter = new EModelID(77, 10077, "EMID_PhoneBook_enter");
    public static final EModelID EMID_PhoneBook_VTalk_AcceptCall_TimeOut = new EModelID(78, 10078,
            "EMID_PhoneBook_VTalk_AcceptCall_TimeOut");
    public static final EModelID EMID_PhoneBook_VTalk_Call_Break = new EModelID(79, 10079,
            "EMID_PhoneBook_VTalk_Call_Break");
    public static final EModelID EMID_PhoneBook_Report_Stat_Error_App = new EModelID(80, 10080,
            "EMID_PhoneBook_Report_Stat_Error_App");
    public static final EModelID EMID_PhoneBook_enter_App = new EModelID(81, 10081, "EMID_PhoneBook_enter_App");
    public static final EModelID EMID_PhoneBook_Enter_Import_PengyouNet_From_Tooltab = new EModelID(82, 10082,
            "EMID_PhoneBook_Enter_Import_PengyouNet_From_Tooltab");
    public static final EModelID EMID_PhoneBook_Click_Start_Import_PengyouNet_Button = new EModelID(83, 10083,
            "EMID_PhoneBook_Click_Start_Import_PengyouNet_Button");
    public static final EModelID EMID_PhoneBook_ScheduleSms_New_Once = new EModelID(84, 10084,
            "EMID_PhoneBook_ScheduleSms_New_Once");
    public static final EModelID EMID_PhoneBook_ScheduleSms_New_EveryDay = new EModelID(85, 10085,
            "EMID_PhoneBook_ScheduleSms_New_EveryDay");
    public static final EModelID EMID_PhoneBook_ScheduleSms_New_EveryWeek = new EModelID(86, 10086,
            "EMID_PhoneBook_ScheduleSms_New_EveryWeek");
    public static final EModelID EMID_PhoneBook_ScheduleSms_Send = new EModelID(87, 10087,
            "EMID_PhoneBook_ScheduleSms_Send");
    public static final EModelID EMID_PhoneBook_Multi_SMS = new EModelID(88, 10088, "EMID_PhoneBook_Multi_SMS");
    public static final EModelID EMID_PhoneBook_Advertise_Banner_Hit = new EModelID(89, 10089,
            "EMID_PhoneBook_Advertise_Banner_Hit");
    public static final EModelID EMID_PhoneBook_Tool_Phone_Location_Query = new EModelID(90, 10090,
            "EMID_PhoneBook_Tool_Phone_Location_Query");
    public static final EModelID EMID_PhoneBook_Group_Switch = new EModelID(91, 10091, "EMID_PhoneBook_Group_Switch");
    public static final EModelID EMID_PhoneBook_Group_Editor = new EModelID(92, 10092, "EMID_PhoneBook_Group_Editor");
    public static final EModelID EMID_PhoneBook_Members_Management = new EModelID(93, 10093,
            "EMID_PhoneBook_Members_Management");
    public static final EModelID EMID_PhoneBook_Communication_Backup = new EModelID(94, 10094,
            "EMID_PhoneBook_Communication_Backup");
    public static final EModelID EMID_PhoneBook_GroupMember_Manager = new EModelID(95, 10095,
            "EMID_PhoneBook_GroupMember_Manager");
    public static final EModelID EMID_PhoneBook_GroupMember_Manager_Tab_Select = new EModelID(96, 10096,
            "EMID_PhoneBook_GroupMember_Manager_Tab_Select");
    public static final EModelID EMID_PhoneBook_GroupMember_Ring = new EModelID(97, 10097,
            "EMID_PhoneBook_GroupMember_Ring");
    public static final EModelID EMID_PhoneBook_Contact_Tab_More = new EModelID(98, 10098,
            "EMID_PhoneBook_Contact_Tab_More");
    public static final EModelID EMID_PhoneBook_First_Boot = new EModelID(99, 10099, "EMID_PhoneBook_First_Boot");
    public static final EModelID EMID_PhoneBook_Backgroud_Resign_Active = new EModelID(100, 10100,
            "EMID_PhoneBook_Backgroud_Resign_Active");
    public static final EModelID EMID_PhoneBook_CHECK_ERRCODE_CHECK_COUNTS = new EModelID(101, 10101,
            "EMID_PhoneBook_CHECK_ERRCODE_CHECK_COUNTS");
    public static final EModelID EMID_PhoneBook_CHECK_ERRCODE_SUCCESS_SHANGCHUAN = new EModelID(102, 10102,
            "EMID_PhoneBook_CHECK_ERRCODE_SUCCESS_SHANGCHUAN");
    public static final EModelID EMID_PhoneBook_CHECK_ERRCODE_CHECKING = new EModelID(103, 10103,
            "EMID_PhoneBook_CHECK_ERRCODE_CHECKING");
    public static final EModelID EMID_PhoneBook_CHECK_ERRCODE_SESSIONKEY_EXPIRED = new EModelID(104, 10104,
            "EMID_PhoneBook_CHECK_ERRCODE_SESSIONKEY_EXPIRED");
    public static final EModelID EMID_PhoneBook_CHECK_ERRCODE_NETWORK_FAILED_GZ = new EModelID(105, 10105,
            "EMID_PhoneBook_CHECK_ERRCODE_NETWORK_FAILED_GZ");
    /**
     * This is the last object constant, at position 106 with value 10106. Any object constant
     * added later belongs after it, and must be declared after the array field for the
     * initialization order to hold.
     */
    public static final EModelID EMID_PhoneBook_CHECK_ERRCODE_NETWORK_FAILED_QX = new EModelID(106, 10106,
            "EMID_PhoneBook_CHECK_ERRCODE_NETWORK_FAILED_QX");
    /**
     * From here on, the names with a leading underscore are plain int values rather than EModelID
     * objects. Each has a constant initializer, so it is a compile-time constant. The compiler
     * copies the number into every class that uses it, so changing a value here has no effect on
     * those classes until they are recompiled. The same property lets these names be used directly
     * as switch case labels.
     */
    public static final int _EMID_Secure_Traffic_Warning_OneHundredPercent = 27041;
    public static final int _EMID_Secure_Try_Mobile_Token = 20089;
    public static final int _EMID_Secure_UPDATESELF_mode_googleplay = 26379;
    public static final int _EMID_Secure_UPDATESELF_mode_offical = 26380;
    /**
     * These eight values fill 26344 through 26351 with no gaps. Their order by name differs from
     * their order by value, with 26349 listed before 26348. A new entry in this group cannot take
     * any number in that span without colliding.
     */
    public static final int _EMID_Secure_US_MANAGER_FileSave_HaveFile_Users = 26344;
    public static final int _EMID_Secure_US_MANAGER_File_Save_Decryption = 26349;
    public static final int _EMID_Secure_US_MANAGER_File_Save_Encrypt = 26348;
    public static final int _EMID_Secure_US_MANAGER_PermissionMonitor_Open_Users = 26347;
    public static final int _EMID_Secure_US_MANAGER_PrivacyLock_HaveSoftware_Users = 26345;
    public static final int _EMID_Secure_US_MANAGER_Privacy_Lock_AddLock = 26350;
    public static final int _EMID_Secure_US_MANAGER_Privacy_Lock_ReleaseLock = 26351;
    public static final int _EMID_Secure_US_MANAGER_SecureSpace_HaveContent_Users = 26346;
    public static final int _EMID_Secure_UnInstallation = 20068;
    public static final int _EMID_Secure_Unbind_QQ_Button = 20031;
    public static final int _EMID_Secure_Update_Alert_Cancel_Button = 27012;
    public static final int _EMID_Secure_Update_Alert_Update_Button = 27011;
    public static final int _EMID_Secure_Update_Virus_Base = 20004;
    /**
     * The names ending in Symbian here use values from 25008 to 25111. Those without the suffix
     * are spread across the 20000, 26000, 27000 and 29000 ranges, so the suffix and the numeric
     * range go together only within this block.
     */
    public static final int _EMID_Secure_Update_Virus_Base_Success_Symbian = 25063;
    public static final int _EMID_Secure_Update_Virus_Base_Symbian = 25010;
    public static final int _EMID_Secure_Upgraded_By_User_Symbian = 25098;
    public static final int _EMID_Secure_Upload_Data = 20073;
    public static final int _EMID_Secure_Upload_Setting_Symbian = 25101;
    /**
     * This value, 27160, is not the largest in the block; 29998 appears a few lines below. Code
     * that uses one of these numbers as an upper bound on the others would leave some of them out.
     */
    public static final int _EMID_Secure_Use_End = 27160;
    public static final int _EMID_Secure_Use_Flow_Stat = 20015;
    public static final int _EMID_Secure_Use_IP_Dial = 20013;
    public static final int _EMID_Secure_Use_Location_Search = 20014;
    public static final int _EMID_Secure_Use_Location_Search_Symbian = 25008;
    public static final int _EMID_Secure_Used_Copy = 20052;
    public static final int _EMID_Secure_Used_Reset = 20053;
    public static final int _EMID_Secure_Used_Traffic = 20043;
    public static final int _EMID_Secure_User_Name = 27150;
    public static final int _EMID_Secure_Using = 29998;
    public static final int _EMID_Secure_View_Network_Card_Button = 20029;
    /**
     * These seven VipArea values cover 25105 through 25111 with no gaps, but their order by name
     * differs from their order by value. Adding one more in this group needs a number outside that
     * span.
     */
    public static final int _EMID_Secure_VipArea_ApplyForTrial_Symbian = 25107;
    public static final int _EMID_Secure_VipArea_BindEmail_Symbian = 25111;
    public static final int _EMID_Secure_VipArea_GetPayStatue_Success_Symbian = 25106;
    public static final int _EMID_Secure_VipArea_GetPayStatue_Symbian = 25105;
    public static final int _EMID_Secure_VipArea_RenewVip_Symbian = 25109;
    public static final int _EMID_Secure_VipArea_SignUpForVip_Symbian = 25108;
    public static final int _EMID_Secure_VipArea_TransferVip_Symbian = 25110;
    /**
     * The VirusTabView values form two separate spans: 26197 to 26199 for the into and finish
     * actions, and 26237 to 26240 for the menu and cancel actions. The numbers between them are
     * not used by any name in this block.
     */
    public static final int _EMID_Secure_VirusTabView_Cancel_FullScan = 26240;
    public static final int _EMID_Secure_VirusTabView_Cancel_QuickScan = 26239;
    public static final int _EMID_Secure_VirusTabView_Finish_FullScan = 26199;
    public static final int _EMID_Secure_VirusTabView_Finish_QuickScan = 26198;
    public static final int _EMID_Secure_VirusTabView_INTO_Menu_SettingView = 26238;
    public static final int _EMID_Secure_VirusTabView_INTO_ProfessionalKiller = 26197;
    public static final int _EMID_Secure_VirusTabView_Show_Menu = 26237;
    public static final int _EMID_Secure_WEBDISK_CHANGE_TAB = 26090;
    public static final int _EMID_Secure_WEBDISK_SETTING = 26089;
    public static final int _EMID_Secure_WebsiteRemind_RemindWindow_IKnow = 26307;
    public static final int _EMID_Secure_WebsiteRemind_RemindWindow_NeverRemind = 26308;
    /**
     * None of these int values falls in the 10000 to 10106 range used by the PhoneBook objects
     * above. That keeps a raw number from this block from being equal to the value given to any of
     * those objects.
     */
    public static final int _EMID_Secure_Wo_View = 27096;
}
