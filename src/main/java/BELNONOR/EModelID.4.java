package BELNONOR;

// This file is one excerpt of the EModelID class. It holds a run of constant
// instances for Symbian secure-feature and related event identifiers. Each constant
// is built through the constructor listed below, which is declared in another part.
// Members used here, declared in other parts:
//   private EModelID(int value, int code, String label)
public final class EModelID
{
	/**
	 * Each constant passes a value, a code and a label. In this run the value goes up by exactly
	 * one per line and the code does too, so no two constants here share either number. Java
	 * creates these static finals in declaration order when the class is initialised, one instance
	 * per field.
	 */
	public final static EModelID EMID_Secure_Enter_White_List_Symbian = new EModelID(744, 25037, "EMID_Secure_Enter_White_List_Symbian");
	public final static EModelID EMID_Secure_Enter_Block_Setting_Symbian = new EModelID(745, 25038, "EMID_Secure_Enter_Block_Setting_Symbian");
	public final static EModelID EMID_Secure_Finish_Speedup_Scan_Symbian = new EModelID(746, 25039, "EMID_Secure_Finish_Speedup_Scan_Symbian");
	public final static EModelID EMID_Secure_Start_Speedup_Symbian = new EModelID(747, 25040, "EMID_Secure_Start_Speedup_Symbian");
	public final static EModelID EMID_Secure_Finish_Speedup_Symbian = new EModelID(748, 25041, "EMID_Secure_Finish_Speedup_Symbian");
	public final static EModelID EMID_Secure_Enter_Speedup_Trash_Symbian = new EModelID(749, 25042, "EMID_Secure_Enter_Speedup_Trash_Symbian");
	public final static EModelID EMID_Secure_Enter_Speedup_Message_Symbian = new EModelID(750, 25043, "EMID_Secure_Enter_Speedup_Message_Symbian");
	public final static EModelID EMID_Secure_Install_Token_Symbian = new EModelID(751, 25044, "EMID_Secure_Install_Token_Symbian");
	public final static EModelID EMID_Secure_Open_Token_Symbian = new EModelID(752, 25045, "EMID_Secure_Open_Token_Symbian");
	/**
	 * Entries with the BelnoNor prefix share one number sequence with the Secure entries around them,
	 * at 753 to 755 here and again at 796 and 797. Numbers are not reserved per prefix.
	 */
	public final static EModelID EMID_BelnoNor_Enter_FileManageMent_Symbian = new EModelID(753, 25046, "EMID_BelnoNor_Enter_FileManageMent_Symbian");
	public final static EModelID EMID_BelnoNor_Enter_FileClassification_Symbian = new EModelID(754, 25047, "EMID_BelnoNor_Enter_FileClassification_Symbian");
	public final static EModelID EMID_BelnoNor_Enter_FileDirectory_Symbian = new EModelID(755, 25048, "EMID_BelnoNor_Enter_FileDirectory_Symbian");
	public final static EModelID EMID_Secure_Anti_Steal_User_Guide_Symbian = new EModelID(756, 25049, "EMID_Secure_Anti_Steal_User_Guide_Symbian");
	public final static EModelID EMID_Secure_Anti_Steal_Setting_Symbian = new EModelID(757, 25050, "EMID_Secure_Anti_Steal_Setting_Symbian");
	public final static EModelID EMID_Secure_Remote_Operation_Symbian = new EModelID(758, 25051, "EMID_Secure_Remote_Operation_Symbian");
	/**
	 * The My_Bonus entries are split across several stretches (759, 779 to 791, 800 and 801, 806
	 * and 807). Entries for one feature are therefore not found by scanning a single contiguous
	 * range.
	 */
	public final static EModelID EMID_Secure_Enter_My_Bonus_Symbian = new EModelID(759, 25052, "EMID_Secure_Enter_My_Bonus_Symbian");
	public final static EModelID EMID_Secure_Select_Cloud_Update_Option_Symbian = new EModelID(760, 25053, "EMID_Secure_Select_Cloud_Update_Option_Symbian");
	public final static EModelID EMID_Secure_Cloud_Update_Check_Complete_Symbian = new EModelID(761, 25054, "EMID_Secure_Cloud_Update_Check_Complete_Symbian");
	public final static EModelID EMID_Secure_Select_OneKey_Cloud_Update_Symbian = new EModelID(762, 25055, "EMID_Secure_Select_OneKey_Cloud_Update_Symbian");
	public final static EModelID EMID_Secure_OneKey_Cloud_Update_Complete_Symbian = new EModelID(763, 25056, "EMID_Secure_OneKey_Cloud_Update_Complete_Symbian");
	public final static EModelID EMID_Secure_Select_SecurityService_Management_Symbian = new EModelID(764, 25057, "EMID_Secure_Select_SecurityService_Management_Symbian");
	public final static EModelID EMID_Secure_Select_Access_SecureNetWork_Symbian = new EModelID(765, 25058, "EMID_Secure_Select_Access_SecureNetWork_Symbian");
	public final static EModelID EMID_Secure_Select_Recommend_To_Friends_Symbian = new EModelID(766, 25059, "EMID_Secure_Select_Recommend_To_Friends_Symbian");
	public final static EModelID EMID_Secure_FastScan_Success_Symbian = new EModelID(767, 25060, "EMID_Secure_FastScan_Success_Symbian");
	public final static EModelID EMID_Secure_CloudScan_Success_Symbian = new EModelID(768, 25061, "EMID_Secure_CloudScan_Success_Symbian");
	public final static EModelID EMID_Secure_Scan_Success_Symbian = new EModelID(769, 25062, "EMID_Secure_Scan_Success_Symbian");
	public final static EModelID EMID_Secure_Update_Virus_Base_Success_Symbian = new EModelID(770, 25063, "EMID_Secure_Update_Virus_Base_Success_Symbian");
	public final static EModelID EMID_Secure_Start_Virus_Cleaner_Symbian = new EModelID(771, 25064, "EMID_Secure_Start_Virus_Cleaner_Symbian");
	public final static EModelID EMID_Secure_Finish_Virus_Cleaner_Symbian = new EModelID(772, 25065, "EMID_Secure_Finish_Virus_Cleaner_Symbian");
	public final static EModelID EMID_Secure_Start_Step_Optimize_Symbian = new EModelID(773, 25066, "EMID_Secure_Start_Step_Optimize_Symbian");
	public final static EModelID EMID_Secure_Finish_Step_Optimize_Symbian = new EModelID(774, 25067, "EMID_Secure_Finish_Step_Optimize_Symbian");
	public final static EModelID EMID_Secure_Enter_Battery_Save_Pattern_Symbian = new EModelID(775, 25068, "EMID_Secure_Enter_Battery_Save_Pattern_Symbian");
	public final static EModelID EMID_Secure_Select_Battery_Save_Pattern_Standard_Symbian = new EModelID(776, 25069, "EMID_Secure_Select_Battery_Save_Pattern_Standard_Symbian");
	public final static EModelID EMID_Secure_Select_Battery_Save_Pattern_Close_Symbian = new EModelID(777, 25070, "EMID_Secure_Select_Battery_Save_Pattern_Close_Symbian");
	public final static EModelID EMID_Secure_Enter_Battery_SelfSetting_Symbian = new EModelID(778, 25071, "EMID_Secure_Enter_Battery_SelfSetting_Symbian");
	public final static EModelID EMID_Secure_Enter_My_Bonus_Sign_In_Symbian = new EModelID(779, 25072, "EMID_Secure_Enter_My_Bonus_Sign_In_Symbian");
	public final static EModelID EMID_Secure_Enter_My_Bonus_Signed_In_Symbian = new EModelID(780, 25073, "EMID_Secure_Enter_My_Bonus_Signed_In_Symbian");
	public final static EModelID EMID_Secure_Enter_My_Bonus_CompaignLatest_Symbian = new EModelID(781, 25074, "EMID_Secure_Enter_My_Bonus_CompaignLatest_Symbian");
	public final static EModelID EMID_Secure_Enter_My_Bonus_BonusList_Symbian = new EModelID(782, 25075, "EMID_Secure_Enter_My_Bonus_BonusList_Symbian");
	public final static EModelID EMID_Secure_Enter_My_Bonus_Examination_Symbian = new EModelID(783, 25076, "EMID_Secure_Enter_My_Bonus_Examination_Symbian");
	public final static EModelID EMID_Secure_Enter_My_Bonus_ScanVirus_Cloud_Symbian = new EModelID(784, 25077, "EMID_Secure_Enter_My_Bonus_ScanVirus_Cloud_Symbian");
	public final static EModelID EMID_Secure_Enter_My_Bonus_Update_Cloud_Symbian = new EModelID(785, 25078, "EMID_Secure_Enter_My_Bonus_Update_Cloud_Symbian");
	public final static EModelID EMID_Secure_Enter_My_Bonus_ScanVirus_Fast_Symbian = new EModelID(786, 25079, "EMID_Secure_Enter_My_Bonus_ScanVirus_Fast_Symbian");
	public final static EModelID EMID_Secure_Enter_My_Bonus_ScanVirus_All_Symbian = new EModelID(787, 25080, "EMID_Secure_Enter_My_Bonus_ScanVirus_All_Symbian");
	public final static EModelID EMID_Secure_Enter_My_Bonus_UpSpeed_Symbian = new EModelID(788, 25081, "EMID_Secure_Enter_My_Bonus_UpSpeed_Symbian");
	public final static EModelID EMID_Secure_Enter_My_Bonus_Version_Update_Symbian = new EModelID(789, 25082, "EMID_Secure_Enter_My_Bonus_Version_Update_Symbian");
	public final static EModelID EMID_Secure_Enter_My_Bonus_Regulation_Symbian = new EModelID(790, 25083, "EMID_Secure_Enter_My_Bonus_Regulation_Symbian");
	public final static EModelID EMID_Secure_Enter_My_Bonus_Gifts_Symbian = new EModelID(791, 25084, "EMID_Secure_Enter_My_Bonus_Gifts_Symbian");
	public final static EModelID EMID_Secure_Close_Desktop_Widget_Symbian = new EModelID(792, 25085, "EMID_Secure_Close_Desktop_Widget_Symbian");
	public final static EModelID EMID_Secure_Open_Desktop_Widget_Symbian = new EModelID(793, 25086, "EMID_Secure_Open_Desktop_Widget_Symbian");
	public final static EModelID EMID_Secure_Enter_By_Widget_Left_Button_Symbian = new EModelID(794, 25087, "EMID_Secure_Enter_By_Widget_Left_Button_Symbian");
	public final static EModelID EMID_Secure_Enter_By_Widget_Right_Button_Symbian = new EModelID(795, 25088, "EMID_Secure_Enter_By_Widget_Right_Button_Symbian");
	public final static EModelID EMID_BelnoNor_Enter_UI_Process_Symbian = new EModelID(796, 25089, "EMID_BelnoNor_Enter_UI_Process_Symbian");
	public final static EModelID EMID_BelnoNor_Connect_By_User_Symbian = new EModelID(797, 25090, "EMID_BelnoNor_Connect_By_User_Symbian");
	/**
	 * Numbering follows declaration position, not feature grouping. These two battery patterns sit
	 * at 798 and 799, while the Standard and Close patterns sit at 776 and 777. Related entries
	 * therefore need not have adjacent numbers.
	 */
	public final static EModelID EMID_Secure_Select_Battery_Save_Pattern_Long_Symbian = new EModelID(798, 25091, "EMID_Secure_Select_Battery_Save_Pattern_Long_Symbian");
	public final static EModelID EMID_Secure_Select_Battery_Save_Pattern_Diy_Symbian = new EModelID(799, 25092, "EMID_Secure_Select_Battery_Save_Pattern_Diy_Symbian");
	public final static EModelID EMID_Secure_Enter_My_Bonus_Success_Symbian = new EModelID(800, 25093, "EMID_Secure_Enter_My_Bonus_Success_Symbian");
	/**
	 * Unlike its neighbours, this field and its label lack the _Symbian suffix. It still takes the
	 * next value and code in sequence (801, 25094), so the suffix plays no part in the numbering.
	 */
	public final static EModelID EMID_Secure_Enter_My_Bonus_Upload_Records = new EModelID(801, 25094, "EMID_Secure_Enter_My_Bonus_Upload_Records");
	public final static EModelID EMID_Secure_Connect_By_User_Symbian = new EModelID(802, 25095, "EMID_Secure_Connect_By_User_Symbian");
	public final static EModelID EMID_Secure_Connected_By_User_Symbian = new EModelID(803, 25096, "EMID_Secure_Connected_By_User_Symbian");
	public final static EModelID EMID_Secure_Enter_Options_Exit_Symbian = new EModelID(804, 25097, "EMID_Secure_Enter_Options_Exit_Symbian");
	public final static EModelID EMID_Secure_Upgraded_By_User_Symbian = new EModelID(805, 25098, "EMID_Secure_Upgraded_By_User_Symbian");
	public final static EModelID EMID_Secure_Enter_My_Bonus_Download_Software_Symbian = new EModelID(806, 25099, "EMID_Secure_Enter_My_Bonus_Download_Software_Symbian");
	public final static EModelID EMID_Secure_Enter_My_Bonus_Setting_Symbian = new EModelID(807, 25100, "EMID_Secure_Enter_My_Bonus_Setting_Symbian");
	public final static EModelID EMID_Secure_Upload_Setting_Symbian = new EModelID(808, 25101, "EMID_Secure_Upload_Setting_Symbian");
	public final static EModelID EMID_Secure_Download_Setting_Symbian = new EModelID(809, 25102, "EMID_Secure_Download_Setting_Symbian");
	public final static EModelID EMID_Secure_Enter_Anti_Eavesdrop_Symbian = new EModelID(810, 25103, "EMID_Secure_Enter_Anti_Eavesdrop_Symbian");
	public final static EModelID EMID_Secure_Enter_VipArea_Symbian = new EModelID(811, 25104, "EMID_Secure_Enter_VipArea_Symbian");
	public final static EModelID EMID_Secure_VipArea_GetPayStatue_Symbian = new EModelID(812, 25105, "EMID_Secure_VipArea_GetPayStatue_Symbian");
	public final static EModelID EMID_Secure_VipArea_GetPayStatue_Success_Symbian = new EModelID(813, 25106, "EMID_Secure_VipArea_GetPayStatue_Success_Symbian");
	public final static EModelID EMID_Secure_VipArea_ApplyForTrial_Symbian = new EModelID(814, 25107, "EMID_Secure_VipArea_ApplyForTrial_Symbian");
	public final static EModelID EMID_Secure_VipArea_SignUpForVip_Symbian = new EModelID(815, 25108, "EMID_Secure_VipArea_SignUpForVip_Symbian");
	public final static EModelID EMID_Secure_VipArea_RenewVip_Symbian = new EModelID(816, 25109, "EMID_Secure_VipArea_RenewVip_Symbian");
	public final static EModelID EMID_Secure_VipArea_TransferVip_Symbian = new EModelID(817, 25110, "EMID_Secure_VipArea_TransferVip_Symbian");
	public final static EModelID EMID_Secure_VipArea_BindEmail_Symbian = new EModelID(818, 25111, "EMID_Secure_VipArea_BindEmail_Symbian");
	public final static EModelID EMID_Secure_Enter_VipArea_Antivirus_CloudScan_Symbian = new EModelID(819, 25112, "EMID_Secure_Enter_VipArea_Antivirus_CloudScan_Symbian");
	public final static EModelID EMID_Secure_Enter_VipArea_Antivirus_Database_Symbian = new EModelID(820, 25113, "EMID_Secure_Enter_VipArea_Antivirus_Database_Symbian");
	public final static EModelID EMID_Secure_Enter_VipArea_PrivateSpace_Symbian = new EModelID(821, 25114, "EMID_Secure_Enter_VipArea_PrivateSpace_Symbian");
	public final static EModelID EMID_Secure_Enter_VipArea_Anti_Eavesdrop_Symbian = new EModelID(822, 25115, "EMID_Secure_Enter_VipArea_Anti_Eavesdrop_Symbian");
	/**
	 * The Yes and No entries for each query come in adjacent pairs (823/824, 825/826, 827/828,
	 * 829/830), with Yes always one below No in both value and code.
	 */
	public final static EModelID EMID_Secure_Query_Antivirus_CloudScan_Yes_Symbian = new EModelID(823, 25116, "EMID_Secure_Query_Antivirus_CloudScan_Yes_Symbian");
	public final static EModelID EMID_Secure_Query_Antivirus_CloudScan_No_Symbian = new EModelID(824, 25117, "EMID_Secure_Query_Antivirus_CloudScan_No_Symbian");
	public final static EModelID EMID_Secure_Query_Antivirus_Database_Yes_Symbian = new EModelID(825, 25118, "EMID_Secure_Query_Antivirus_Database_Yes_Symbian");
	public final static EModelID EMID_Secure_Query_Antivirus_Database_No_Symbian = new EModelID(826, 25119, "EMID_Secure_Query_Antivirus_Database_No_Symbian");
	public final static EModelID EMID_Secure_Query_PrivateSpace_Yes_Symbian = new EModelID(827, 25120, "EMID_Secure_Query_PrivateSpace_Yes_Symbian");
	public final static EModelID EMID_Secure_Query_PrivateSpace_No_Symbian = new EModelID(828, 25121, "EMID_Secure_Query_PrivateSpace_No_Symbian");
	public final static EModelID EMID_Secure_Query_Anti_Eavesdrop_Yes_Symbian = new EModelID(829, 25122, "EMID_Secure_Query_Anti_Eavesdrop_Yes_Symbian");
	public final static EModelID EMID_Secure_Query_Anti_Eavesdrop_No_Symbian = new EModelID(830, 25123, "EMID_Secure_Query_Anti_Eavesdrop_No_Symbian");
	public final static EModelID EMID_Secure_Enter_Setting_Try_Autocorrect_Traffic_Symbian = new EModelID(831, 25124, "EMID_Secure_Enter_Setting_Try_Autocorrect_Traffic_Symbian");
	public final static EModelID EMID_Secure_Enter_Setting_Open_Autocorrect_Traffic_Symbian = new EModelID(832, 25125, "EMID_Secure_Enter_Setting_Open_Autocorrect_Traffic_Symbian");
	public final static EModelID EMID_Secure_Enter_Setting_Close_Autocorrect_Traffic_Symbian = new EModelID(833, 25126, "EMID_Secure_Enter_Setting_Close_Autocorrect_Traffic_Symbian");
	/**
	 * The four open and close entries that follow (836 to 839) are told apart only by their From_
	 * suffix. Each still takes its own value and code, one above the previous line.
	 */
	public final static EModelID EMID_Secure_Desktop_Try_New_Anti_Steal_Symbian = new EModelID(834, 25127, "EMID_Secure_Desktop_Try_New_Anti_Steal_Symbian");
	public final static EModelID EMID_Secure_Tab_Try_New_Anti_Steal_Symbian = new EModelID(835, 25128, "EMID_Secure_Tab_Try_New_Anti_Steal_Symbian");
	public final static EModelID EMID_Secure_Open_New_Anti_Steal_From_Binding_Symbian = new EModelID(836, 25129, "EMID_Secure_Open_New_Anti_Steal_From_Binding_Symbian");
	public final static EModelID EMID_Secure_Open_New_Anti_Steal_From_Close_Symbian = new EModelID(837, 25130, "EMID_Secure_Open_New_Anti_Steal_From_Close_Symbian");
	public final static EModelID EMID_Secure_Close_New_Anti_Steal_From_Binding_Symbian = new EModelID(838, 25131, "EMID_Secure_Close_New_Anti_Steal_From_Binding_Symbian");
	public final static EModelID EMID_Secure_Close_New_Anti_Steal_From_Open_Symbian = new EModelID(839, 25132, "EMID_Secure_Close_New_Anti_Steal_From_Open_Symbian");
	public final static EModelID EMID_Secure_Pop_Try_Emergency_Contacts_Symbian = new EModelID(840, 25133, "EMID_Secure_Pop_Try_Emergency_Contacts_Symbian");
	public final static EModelID EMID_Secure_Tab_Try_Emergency_Contacts_Symbian = new EModelID(841, 25134, "EMID_Secure_Tab_Try_Emergency_Contacts_Symbian");
	public final static EModelID EMID_Secure_Open_Emergency_Contacts_Symbian = new EModelID(842, 25135, "EMID_Secure_Open_Emergency_Contacts_Symbian");
	public final static EModelID EMID_Secure_Remove_Binding_Symbian = new EModelID(843, 25136, "EMID_Secure_Remove_Binding_Symbian");
	public final static EModelID EMID_Secure_Removed_Binding_Symbian = new EModelID(844, 25137, "EMID_Secure_Removed_Binding_Symbian");
	public final static EModelID EMID_Secure_Retime_Binding_Symbian = new EModelID(845, 25138, "EMID_Secure_Retime_Binding_Symbian");
	/**
	 * This is the last entry of the 25xxx code block (value 846, code 25139). A new entry placed
	 * in this block would take value 847 and code 25140, but value 847 is already used at the
	 * start of the 26000 block below. Numbers would then have to be shifted or a different value
	 * picked.
	 */
	public final static EModelID EMID_Secure_Retimed_Binding_Symbian = new EModelID(846, 25139, "EMID_Secure_Retimed_Binding_Symbian");
	
	/**
	 * From here the code column restarts at 26000 while the value column carries on at 847, so
	 * code is not a fixed offset from value across the class. Above this line code = value + 24293
	 * (744 + 24293 = 25037, 846 + 24293 = 25139). From here on code = value + 25153 (847 + 25153 =
	 * 26000, 862 + 25153 = 26015). Any rule that turns one number into the other has to treat
	 * these two runs separately.
	 */
	public final static EModelID EMID_Secure_RUNNING_ONEKEY_DO = new EModelID(847, 26000, "EMID_Secure_RUNNING_ONEKEY_DO");
	public final static EModelID EMID_Secure_OPEN_PHONE_ONEKEY_DO = new EModelID(848, 26001, "EMID_Secure_OPEN_PHONE_ONEKEY_DO");

	/**
	 * The extra tabs inside the argument lists of this block only align the columns. They have no
	 * effect on the values passed to the constructor.
	 */
	public final static EModelID EMID_Secure_ANTI_THEFT_SWITH = new EModelID(849,	 26002, "EMID_Secure_ANTI_THEFT_SWITH"); // 防盗总开关
	public final static EModelID EMID_Secure_PHONE_CUT_SWITH = new EModelID(850,	 26003, "EMID_Secure_PHONE_CUT_SWITH");	 // SIM卡盗换是否发送到安全邮箱
	public final static EModelID EMID_Secure_PUSH_FUNTION = new EModelID(851, 		 26004, "EMID_Secure_PUSH_FUNTION");	 // 防盗推送开关
	public final static EModelID EMID_Secure_INTO_MAIN_MENU = new EModelID(852, 	 26005, "EMID_Secure_INTO_MAIN_MENU");	 // 点击回到主界面
	/**
	 * This line has no space between value and code (853,26006). The arguments are the same as in
	 * the spaced lines.
	 */
	public final static EModelID EMID_Secure_INTO_NET_MANAGER_BIG = new EModelID(853,26006, "EMID_Secure_INTO_NET_MANAGER_BIG"); // 点击网络管家进入
	public final static EModelID EMID_Secure_INTO_PHONE_UP_BIG = new EModelID(854,	 26007, "EMID_Secure_INTO_PHONE_UP_BIG");// 点击手机提速进入
	public final static EModelID EMID_Secure_INTO_SAVE_POWER_BIG = new EModelID(855, 26008, "EMID_Secure_INTO_SAVE_POWER_BIG");// 点击手机省电进入
	public final static EModelID EMID_Secure_INTO_SYNC_COPY_BIG = new EModelID(856,	 26009, "EMID_Secure_INTO_SYNC_COPY_BIG");// 点击同步备份进入
	public final static EModelID EMID_Secure_INTO_OPEN_UP_BIG = new EModelID(857,	 26010, "EMID_Secure_INTO_OPEN_UP_BIG");// 点击APP卸载进入
	public final static EModelID EMID_Secure_INTO_APK_MAANGER_BIG = new EModelID(858, 26011, "EMID_Secure_INTO_APK_MAANGER_BIG");// 点击APK管理进入
	public final static EModelID EMID_Secure_INTO_US_MAANGER_BIG = new EModelID(859, 26012, "EMID_Secure_INTO_US_MAANGER_BIG");// 点击U盘管理点击进入
	public final static EModelID EMID_Secure_INTO_PAY_SMS_BIG = new EModelID(860,	 26013, "EMID_Secure_INTO_PAY_SMS_BIG");// 点击查看订阅短信进入
	public final static EModelID EMID_Secure_INTO_IP_CALL_BIG = new EModelID(861,	 26014, "EMID_Secure_INTO_IP_CALL_BIG");// 点击IP号码拨打进入
	/**
	 * This is the last entry in this run, at value 862 and code 26015. The next constant appended
	 * after it would take value 863 and code 26016 to keep both columns running in steps of one.
	 */
	public final static EModelID EMID_Secure_INTO_PHONE_CHECK_BIG = new EModelID(862,26015, "EMID_Secure_INTO_PHONE_CHECK_BIG");// 点击手机体检进入

}
