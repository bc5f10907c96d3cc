/*
 * Defines a fixed registry of numeric identifiers in two parallel forms: bare int compile-time
 * constants, and EModelID singletons that each carry an int value and a name string. Each EModelID
 * is built by the private constructor, which also files the new instance into the static __values
 * array at the slot given as its first argument. Static fields, including the static block in the
 * middle, initialize in textual order, and the array fills up as they do. The two convert methods
 * then scan that array from slot 0 to map an int value or a name back to its singleton. Several
 * ints share a number with an EModelID (_EMID_Secure_Music_On and EMID_Secure_Music_On both hold
 * 27151), so convert can turn such an int into its typed instance.
 */
package BELNONOR;

/**
 * The class is final and its constructor is private, so no subclass or outside code can create
 * instances. The set of EModelID values is exactly the constructor calls written in this class,
 * and each one exists once. Because convert hands back the same object a field holds, callers can
 * compare EModelID references with == as well as with equals.
 */
public final class EModelID {
	/**
	 * Each int here is a compile-time constant, so the Java compiler copies its number into every
	 * class that reads it. Changing a value here only reaches those classes once they are
	 * recompiled; until then they keep the old number. Unlike the EModelID fields further down,
	 * these ints can serve as switch case labels.
	 */
	public static final int _EMID_PhoneBook_Send_Message = 10011;
	/**
	 * 10012 equals the value given to EMID_PhoneBook_Receive_Message, which sits in slot 12, so
	 * convert(_EMID_PhoneBook_Receive_Message) returns that instance. In the PhoneBook run of
	 * EModelID constants below, the slot is the value minus 10000.
	 */
	public static final int _EMID_PhoneBook_Receive_Message = 10012;
	public static final int _EMID_PhoneBook_Send_MMS = 10013;
	public static final int _EMID_PhoneBook_Receive_MMS = 10014;
	/**
	 * Values here are not in numeric order: 10462 sits between 10014 and 10525, so a new number
	 * cannot be picked from a neighbour. Nothing in this class rejects two ints with the same
	 * value. Search the whole class for a number before reusing it.
	 */
	public static final int _EMID_PhoneBook_Send_iMessage = 10462;
	public static final int _EMID_PhoneBook_Send_iMessage_System = 10525;
	/**
	 * 10017 is declared before 10016 on the next line, the reverse of their EModelID slots 17 and
	 * 16. Both ints still equal the values of the same-named EModelID constants, so convert maps
	 * either one to its typed instance.
	 */
	public static final int _EMID_PhoneBook_SIM_Import = 10017;
	public static final int _EMID_PhoneBook_Set_Friend_Image = 10016;
	/**
	 * 10021 matches EMID_PhoneBook_Reconnect in slot 21. The int list does not follow the EModelID
	 * table's order, so find a counterpart by its number, not by its position in the list.
	 */
	public static final int _EMID_PhoneBook_Reconnect = 10021;
	public static final int _EMID_PhoneBook_Invit_Friend_Msg = 10018;
	/**
	 * 10019 here and its _App variant at 10080 on the next line are 61 apart, not adjacent. Both
	 * equal the values of EModelID constants, in slots 19 and 80, so a suffix on a name does not
	 * imply a neighbouring number.
	 */
	public static final int _EMID_PhoneBook_Report_Stat_Error = 10019;
	public static final int _EMID_PhoneBook_Report_Stat_Error_App = 10080;

	/**
	 * This run uses 10243 to 10245 and then 10249 to 10253; the numbers 10246 to 10248 are not
	 * assigned to any int in this stretch.
	 */
	public static final int _EMID_PhoneBook_QXinView_Enter = 10243;
	public static final int _EMID_PhoneBook_Pull_Contact_From_PengyouNet = 10244;
	public static final int _EMID_PhoneBook_Save_Contact_From_PengyouNet = 10245;
	public static final int _EMID_PhoneBook_Pull_Avatar_From_PengyouNet = 10249;
	/**
	 * The _Fail variant does not sit at a fixed offset from its base action: the pull above is
	 * 10249, but its failure is 10611, which is 362 higher. 10611 sits right after 10610, the
	 * failure code of the 10609 pull further down.
	 */
	public static final int _EMID_PhoneBook_Pull_Avatar_From_PengyouNet_Fail = 10611;
	public static final int _EMID_PhoneBook_Pull_Avatar_From_QQPhonebook = 10250;
	public static final int _EMID_PhoneBook_Save_Avatar_From_PengyouNet = 10251;
	public static final int _EMID_PhoneBook_Save_Avatar_From_QQPhonebook = 10252;
	/**
	 * 10253 closes the 10249 to 10253 run that started with the pull three lines above.
	 */
	public static final int _EMID_PhoneBook_Is_Status_Open_Avatar = 10253;
	
	/**
	 * The Use counter is declared before the ChangeTo counter on the next line, even though its
	 * value is one higher (10299 against 10298). The four-colour skin block further down pairs its
	 * ChangeTo and Use numbers differently.
	 */
	public static final int _EMID_PhoneBook_Skin_UsePurple_Count = 10299;
	public static final int _EMID_PhoneBook_Skin_ChangeToPurple_Count = 10298;
	/**
	 * 10297 sits directly below the two skin values 10298 and 10299, but belongs to an unrelated
	 * name, so a range of numbers does not group a topic.
	 */
	public static final int _EMID_PhoneBook_Set_Logout_Account = 10297;

	/**
	 * 10609 starts a run where each base action is followed by its failure one number later: this
	 * pull at 10609, the _Fail two lines down at 10610.
	 */
	public static final int _EMID_PhoneBook_Pull_Avatar_From_QQ = 10609;
	/**
	 * 10517 and the default variant at 10518 are consecutive, and both lie far from the pull codes
	 * 10609 and 10610 around them.
	 */
	public static final int _EMID_PhoneBook_Save_Avatar_From_QQ = 10517;
	/**
	 * Here the failure code is the base plus one (10609 to 10610), unlike the 10249 and 10611 pair
	 * above; the same plus-one pattern holds for the 10605/10606 and 10607/10608 pairs further
	 * down.
	 */
	public static final int _EMID_PhoneBook_Pull_Avatar_From_QQ_Fail = 10610;
	public static final int _EMID_PhoneBook_Save_Avatar_From_Avatar_Default = 10518;

	public static final int _EMID_PhoneBook_Is_Smart_Route_Model = 10287; // 1 =
																			// true
	public static final int _EMID_PhoneBook_Is_Force_Qxin_Model = 10288; // 1 =
																			// true

	public static final int _EMID_PhoneBook_Qxin_Set_SelfUserInfo = 10305;
	/**
	 * The CheckLogin failure ints cover 10307 through 10316 with no gap, but their declaration
	 * order differs from their numeric order. For example, the Connect entry is 10316 yet is
	 * listed before NetworkBad at 10313. Sort them by value when mapping a received number back to
	 * a name.
	 */
	public static final int _EMID_PhoneBook_Qxin_CheckLogin_Failed_No_IdInfo = 10308;
	public static final int _EMID_PhoneBook_Qxin_CheckLogin_Failed_IsChecking = 10309;
	public static final int _EMID_PhoneBook_Qxin_CheckLogin_Failed_InSeconds = 10310;
	public static final int _EMID_PhoneBook_Qxin_CheckLogin_Failed_UnRegisted = 10311;
	public static final int _EMID_PhoneBook_Qxin_CheckLogin_Failed_IsNeedRelogin = 10312;
	public static final int _EMID_PhoneBook_Qxin_CheckLogin_Failed_Connect = 10316;
	public static final int _EMID_PhoneBook_Qxin_CheckLogin_Failed_NetworkBad = 10313;
	public static final int _EMID_PhoneBook_Qxin_CheckLogin_Failed_CSLogin = 10314;
	public static final int _EMID_PhoneBook_Qxin_CheckLogin_Failed_UdSKey = 10315;
	/**
	 * The Set_Signature failures take 10263 to 10265, and the Set_SelfUserInfo failures take 10266
	 * to 10270 plus 10306. The two groups interleave with the CheckLogin failures in the 10263 to
	 * 10316 band instead of each owning a block.
	 */
	public static final int _EMID_PhoneBook_Qxin_Set_SelfUserInfo_Failed_NetworkBad = 10266;
	public static final int _EMID_PhoneBook_Qxin_CheckLogin_Failed_QxinContext_Stop = 10307;
	/**
	 * The base actions 10304 (here) and 10305 sit directly below the failure codes 10306 to 10316.
	 * Their own network and send failures, however, lie around 10263 to 10270, roughly forty
	 * numbers lower.
	 */
	public static final int _EMID_PhoneBook_Qxin_Set_Signature = 10304;
	public static final int _EMID_PhoneBook_Qxin_Set_Signature_Failed_NetworkBad = 10263;
	public static final int _EMID_PhoneBook_Qxin_Set_Signature_Failed_SendBad = 10264;
	public static final int _EMID_PhoneBook_Qxin_Set_Signature_Failed_CheckLogin = 10265;
	public static final int _EMID_PhoneBook_Qxin_Set_SelfUserInfo_Failed_CheckLogin = 10267;
	public static final int _EMID_PhoneBook_Qxin_Set_SelfUserInfo_Failed_UpLoadAvatarFileKey = 10268;
	public static final int _EMID_PhoneBook_Qxin_Set_SelfUserInfo_Failed_UploadAvataFile = 10269;
	public static final int _EMID_PhoneBook_Qxin_Set_SelfUserInfo_Failed_SendBad = 10270;
	/**
	 * 10306 fills the slot just under the CheckLogin run that starts at 10307, although its name
	 * belongs to the Set_SelfUserInfo failure group that otherwise ends at 10270.
	 */
	public static final int _EMID_PhoneBook_Qxin_Set_SelfUserInfo_Failed_UploadAvataData = 10306;

	/**
	 * The Close status is declared first but holds the higher number, 10134, while Open on the
	 * next line holds 10133. Read the value, not the line order.
	 */
	public static final int _EMID_PhoneBook_Is_Status_Close_Qxin_Network = 10134;
	public static final int _EMID_PhoneBook_Is_Status_Open_Qxin_Network = 10133;
	/**
	 * 10137 and 10138 are consecutive and switch between two modes; neither number relates to the
	 * 10133/10134 status pair above beyond being nearby.
	 */
	public static final int _EMID_PhoneBook_Menu_Switch_Qxin_Mode = 10137;
	public static final int _EMID_PhoneBook_Menu_Switch_Sms_Mode = 10138;

	public static final int _EMID_PhoneBook_Search_Sms = 10183; // 短信搜索;
	public static final int _EMID_PhoneBook_Search_Contact = 10182;// 联系人搜索;
	/**
	 * 10168 belongs to the search family, whose other two entries use 10182 and 10183, so
	 * search-related numbers are not contiguous either.
	 */
	public static final int _EMID_PhoneBook_Lettertiles_Search = 10168;

	// 快拨回复
	public static final int _EMID_PhoneBook_QuickRely_Add = 10361;// 快拨回复增加单项
	/**
	 * The three quick-reply ints occupy 10359 to 10361, but they are declared as 10361, 10359,
	 * 10360. The entry with the highest number comes first.
	 */
	public static final int _EMID_PhoneBook_QuickRely_EnterView = 10359;// 快拨回复进入界面
	public static final int _EMID_PhoneBook_QuickRely_Select = 10360;// 快拨回复选择回复单项

	// 加密短信弹出窗
	public static final int _EMID_PhoneBook_ScreenSms_Call = 10455;// 来电界面打开加密短信弹出窗方式统计
	/**
	 * 10456 and 10457 continue from the 10455 entry just above. The display-related entries a few
	 * lines down use a separate run starting at 10184.
	 */
	public static final int _EMID_PhoneBook_ScreenSms_Switch_Sms = 10456;// 携带号码快速切换历史短信
	public static final int _EMID_PhoneBook_ScreenSms_Contactdetail = 10457;// 加密弹出窗联系人详细情况

	// 加密短信弹出窗效果设置
	public static final int _EMID_PhoneBook_ScreenSms_Set_Info = 10458;// 在设置中切换加密短信弹出窗（3+1）的什么窗口方式统计(开/关)
	/**
	 * 10184 through 10189 run consecutively in declaration order, unlike most groups in this
	 * class. The settings entry just above uses 10458, right after the 10455 to 10457 group.
	 */
	public static final int _EMID_PhoneBook_ScreenSms_Display = 10184; // 加密短信弹出窗口显示;
	public static final int _EMID_PhoneBook_ScreenSms_Close = 10185;// 加密网管关闭;
	public static final int _EMID_PhoneBook_ScreenSms_Delete = 10186;// 加密弹出窗删除;
	public static final int _EMID_PhoneBook_ScreenSms_Read = 10187;// 加密弹出窗当前显示的短信阅读;
	public static final int _EMID_PhoneBook_ScreenSms_Reply = 10188;// 加密弹出窗回复;
	public static final int _EMID_PhoneBook_ScreenSms_TextClick = 10189;// 弹出窗内容区域点击;

	public static final int _EMID_PhoneBook_Share_Weibo = 10051;// 通讯录设置内分享微博按钮点击次数统计
	/**
	 * 10336 is declared before 10335 on the next line. Both sit just below 10337, the search-key
	 * entry further down.
	 */
	public static final int _EMID_PhoneBook_Set_Private_Contact_Count = 10336;// 点击设置私密通讯录按钮统计；
	public static final int _EMID_PhoneBook_Set_Private_Sms_Password_Count = 10335;// 设置加密短信密码

	// call log, 通话记录的统计
	public static final int _EMID_PhoneBook_One_Key_Call = 10061;
	/**
	 * Together with the 10061 entry above, these ints cover 10058 to 10061. Each equals the value
	 * of the same-named EModelID in slots 58 to 61, so convert(10058) returns
	 * EMID_PhoneBook_Select_Missed_Call_List.
	 */
	public static final int _EMID_PhoneBook_Select_Missed_Call_List = 10058;
	public static final int _EMID_PhoneBook_Select_Received_Call_List = 10059;
	public static final int _EMID_PhoneBook_Select_Out_Gonging_Call_List = 10060;
	/**
	 * The white-list entry holds 10568 and the black-list entry on the next line holds 10567, so
	 * again the lower number is declared second.
	 */
	public static final int _EMID_PhoneBook_Manager_WhiteList = 10568;
	public static final int _EMID_PhoneBook_Manager_BlackList = 10567;
	/**
	 * 10044 equals the value of EMID_PhoneBook_Intercept_Enter in slot 44. convert therefore maps
	 * this int to that instance, while the neighbouring 10553, 10560 and 10561 lie well above the
	 * PhoneBook EModelID run, which ends at 10106.
	 */
	public static final int _EMID_PhoneBook_Intercept_Enter = 10044;// 拦截入口统计
	public static final int _EMID_PhoneBook_Into_Intercept = 10553;// 上拉隐藏，保护隐私入口统计
	/**
	 * 10560 and the status entry on the next line at 10561 form a consecutive pair. 10553 just
	 * above is separate.
	 */
	public static final int _EMID_PhoneBook_Intercept_Switch_Use = 10560;// 打开电话拦截开关
	public static final int _EMID_PhoneBook_Intercept_Switch_Use_On_Info = 10561;// 是否开启拦截回传

	// Avatar, QQ register
	public static final int _EMID_PhoneBook_QQ_Login = 10605;
	/**
	 * This failure code is 10606, one above the login entry at 10605. The group-create pair on the
	 * next two lines follows the same plus-one pattern with 10607 and 10608, continuing into 10609
	 * and 10610 near the top of the class.
	 */
	public static final int _EMID_PhoneBook_QQ_Login_Fail = 10606;
	public static final int _EMID_PhoneBook_QxinGroup_Create = 10607;
	public static final int _EMID_PhoneBook_QxinGroup_Create_Fail = 10608;

	// registerActivity auto manual
	public static final int _EMID_PhoneBook_Register_Auto_Total = 10037; // 自动注册次数
	/**
	 * The registration ints span 10036 to 10042, and each equals the value of the same-named
	 * EModelID in slots 36 to 42. For example, convert(10040) returns
	 * EMID_PhoneBook_Register_Auto_TimeOut.
	 */
	public static final int _EMID_PhoneBook_Register_NetworkProblem = 10036;
	public static final int _EMID_PhoneBook_Register_Get_SMSNumber_Fail = 10038; // 自动取号后台失败
	public static final int _EMID_PhoneBook_Register_Send_SMS_Fail = 10039; // 上报自动注册后台失败
	public static final int _EMID_PhoneBook_Register_Auto_TimeOut = 10040; // 等待自动注册超时
	public static final int _EMID_PhoneBook_Register_Manual_Total = 10041; // 手动注册次数
	public static final int _EMID_PhoneBook_Register_Manual_TimeOut = 10042; // 等待手动注册超时
	// IVR FaceBook counter
	public static final int _EMID_PhoneBook_Register_Retry_Count = 10322;
	/**
	 * This is 10323, directly after the retry count at 10322 just above. The next two entries jump
	 * back to 10190 and 10192, leaving 10191 unused in this group.
	 */
	public static final int _EMID_PhoneBook_Register_back_Count = 10323;
	public static final int _EMID_PhoneBook_Register_IVR_Count = 10190;// //使用IVR注册次数
	public static final int _EMID_PhoneBook_Register_FaceBook_Count = 10192;// 使用FaceBook注册次数

	/**
	 * The tile and appearance settings use 10449 to 10451 and 10453 to 10454, with 10452 not
	 * assigned here. The font and tile entries a few lines down jump to 10477 through 10480.
	 */
	public static final int _EMID_PhoneBook_Skin_Color_Set = 10453;// 皮肤颜色设置
	public static final int _EMID_PhoneBook_Phone_Query_Tiles_Set = 10449; // 电话查询磁贴设置；
	public static final int _EMID_PhoneBook_Set_Big_Font = 10478; // 设置通讯录里字体变大
	public static final int _EMID_PhoneBook_Set_Small_Font = 10479; // 设置通讯录里字体变小
	public static final int _EMID_PhoneBook_QWERT_Search_Count = 10480;// qwert 九宫格按键 搜索的次数#
	/**
	 * 10477 is declared before the font pair 10478 and 10479, and 10480 is declared one line
	 * earlier than all three, so this four-number run is not in line order.
	 */
	public static final int _EMID_PhoneBook_Multi_SMS_Tiles_Set = 10477; // 群发短信磁贴#
	public static final int _EMID_PhoneBook_Quick_Dial_Tiles_Set = 10451; // 快速拨号磁贴设置
	public static final int _EMID_PhoneBook_Location_Query_Tiles_Set = 10450;// 归属地查询磁贴设置
	public static final int _EMID_PhoneBook_QQ_To_Store = 10454; // 点击安装QQ按钮

	// 群发短信输入窗口点击最多联系+
	public static final int _EMID_PhoneBook_New_Sms = 10463;// 新建群发短信统计
	/**
	 * Together with 10463 above, this group uses 10467 to 10469. The values 10464 to 10466 are not
	 * assigned in this block.
	 */
	public static final int _EMID_PhoneBook_New_Sms_Click_Used_Contact = 10467;// 点击短信输入窗口大的联系人加号，从根目录进入最多联系人选择窗口统计
	public static final int _EMID_PhoneBook_New_Sms_Click_Add_Contact = 10468;// 从最多联系人选择窗口直接点击联系人加号进入联系人选择窗口
	public static final int _EMID_PhoneBook_New_Sms_Enter_Clickresult = 10469;// 上述两种情况成功进入最终联系人选择窗口的按键统计

	// 信息送送达上报
	public static final int _EMID_PhoneBook_Send_Text = 10601;
	/**
	 * The send and resend ints form interleaved pairs: each Resend value is its Send value plus
	 * one. Text goes from 10601 to 10602 and Picture from 10595 to 10596, so the eight entries
	 * fill 10595 to 10602.
	 */
	public static final int _EMID_PhoneBook_Send_Graffiti = 10599;
	public static final int _EMID_PhoneBook_Send_Ptt = 10597;
	public static final int _EMID_PhoneBook_Send_Picture = 10595;

	public static final int _EMID_PhoneBook_Resend_Text = 10602;
	public static final int _EMID_PhoneBook_Resend_Graffiti = 10600;
	public static final int _EMID_PhoneBook_Resend_Ptt = 10598;
	public static final int _EMID_PhoneBook_Resend_Picture = 10596;
	/**
	 * 10594 sits one below the picture send at 10595. The near-named big-picture timing entries
	 * further down use 10397 and 10398, so similar names do not imply similar numbers.
	 */
	public static final int _EMID_PhoneBook_Receive_Bigpicture = 10594;

	// 最近联系人
	public static final int _EMID_PhoneBook_Mainscreen_Call_Answer = 10373; // 号码呼出

	// 注册成功后
	public static final int _EMID_PhoneBook_Quter_AddFriend_Count = 10193;// 添加朋友次数
	/**
	 * The friend counters use 10193 to 10197, but 10196 (View_NewFriend) is declared after 10197.
	 * The e-mail invite at 10495 falls in the 10492 to 10496 band used further down.
	 */
	public static final int _EMID_PhoneBook_Quter_CheckFriend_Count = 10194; // 查看推荐朋友次数
	public static final int _EMID_PhoneBook_Quter_Invite_Count = 10195;
	public static final int _EMID_PhoneBook_Quter_Invite_Email_Count = 10495; // 邀请邮件朋友次数
	public static final int _EMID_PhoneBook_Quter_Search_Friend_Count = 10197; // 添加朋友里搜索次数
	public static final int _EMID_PhoneBook_Quter_View_NewFriend_Count = 10196; // 查看新朋友次数
	/**
	 * The sex and country searches are adjacent numbers, 10331 and 10332, yet they are declared
	 * three lines apart with 10436 and 10437 between them.
	 */
	public static final int _EMID_PhoneBook_Quter_Search_Friend_Sex = 10331;// 添加朋友里查询性别次数
	public static final int _EMID_PhoneBook_Quter_Search_Friend_age = 10436;// 添加朋友里查询年龄次数
	public static final int _EMID_PhoneBook_Quter_probably_known_Count = 10437;// 点击可能认识
	public static final int _EMID_PhoneBook_Quter_Search_Friend_Country = 10332;// 添加朋友里查询国家次数
	/**
	 * The three profile-registration ints cover 10426 to 10428, declared in the order 10427,
	 * 10426, 10428.
	 */
	public static final int _EMID_PhoneBook_Register_Myprofile_Count = 10427;// #我的资料注册
	public static final int _EMID_PhoneBook_Register_MyPhoto_Count = 10426;
	public static final int _EMID_PhoneBook_Register_Qutepin_Count = 10428;
	// 同学校友录
	public static final int _EMID_PhoneBook_Schoolmates_Search_Count = 10496;// 同学校友录里的搜索次数
	/**
	 * Together with 10496 above and 10495 declared earlier, these entries fill 10492 to 10496 from
	 * two separate comment groups. 10503 belongs to neither run.
	 */
	public static final int _EMID_PhoneBook_Open_Invite_list = 10494;// 打开可能认识邀请人
	public static final int _EMID_PhoneBook_Quterlist_Unblock_Count = 10503;// 取消屏蔽朋友
	public static final int _EMID_PhoneBook_Mayknow_List_swich = 10492; // 可能认识小列表切换显示（置顶，隐藏，通常）
	public static final int _EMID_PhoneBook_Mayknow_List_Rfresh = 10493; // 可能认识小列表手动刷新

	// 通知栏入口
	public static final int _EMID_PhoneBook_Notification_Bar_Dial = 10344; // 通知栏拨号入口点击量
	/**
	 * 10344 and 10345 are consecutive. The network settings entry on the next line, 10509, lies
	 * directly below the 10510 to 10513 record entries further down.
	 */
	public static final int _EMID_PhoneBook_Notification_Bar_StarredContact = 10345; // 通知栏联系人入口点击量
	public static final int _EMID_PhoneBook_Network_Settings = 10509;

	// 首次引导
	public static final int _EMID_PhoneBook_Show_StarredContact_Set_Info = 10357; // 首次引导窗口设置联系人为快拨；
	/**
	 * 10174 stands alone between the 10168 and 10182 search values.
	 */
	public static final int _EMID_PhoneBook_RUN_PHONEBOOK = 10174; // 用户数

	// 更新
	public static final int _EMID_PhoneBook_Skin_Change_Count = 10139;
	/**
	 * For the four colours in this block, each Use value is its ChangeTo value plus 4: Blue goes
	 * from 10141 to 10145 and Black from 10144 to 10148. The two plain counters take 10139 and
	 * 10140, and the update-list entry takes 10149. The purple pair near the top breaks the
	 * pattern with 10298 and 10299.
	 */
	public static final int _EMID_PhoneBook_Skin_Use_Count = 10140;
	public static final int _EMID_PhoneBook_Skin_UseBlue_Count = 10145; // 电信淡蓝色皮肤
	public static final int _EMID_PhoneBook_Skin_Updatelist = 10149; // 升级列表项点击
	public static final int _EMID_PhoneBook_Skin_ChangeToBlack_Count = 10144; // 默认皮肤－黑色
	public static final int _EMID_PhoneBook_Skin_ChangeToBlue_Count = 10141; // 默认皮肤－蓝色
	public static final int _EMID_PhoneBook_Skin_ChangeToNight_Count = 10142; // 默认皮肤－海夜绿色
	public static final int _EMID_PhoneBook_Skin_ChangeToPink_Count = 10143; // 默认皮肤－N粉紫色
	public static final int _EMID_PhoneBook_Skin_UseBlack_Count = 10148; // 默认皮肤－黑色
	public static final int _EMID_PhoneBook_Skin_UseNight_Count = 10146; // 默认皮肤－海夜绿色
	public static final int _EMID_PhoneBook_Skin_UsePink_Count = 10147; // 默认皮肤－N粉紫色

	/**
	 * Each _Info value is its _Count value plus 2: Deepblue goes from 10526 to 10528 and Lightblue
	 * from 10527 to 10529.
	 */
	public static final int _EMID_PhoneBook_Skin_UseDeepblue_Count = 10526;// 默认皮肤－深蓝色
	public static final int _EMID_PhoneBook_Skin_UseLightblue_Count = 10527;// 默认皮肤－淡蓝色
	public static final int _EMID_PhoneBook_Skin_UseDeepblue_Info = 10528;// 皮肤详细使用－深蓝色
	public static final int _EMID_PhoneBook_Skin_UseLightblue_Info = 10529;// 皮肤详细使用－淡蓝色

	/**
	 * 10425 and the _Add_Face entry further down at 10029 differ by one letter in name but are
	 * unrelated in value. Only 10029 matches an EModelID (slot 29).
	 */
	public static final int _EMID_PhoneBook_MicroSMS_Add_Fac = 10425;// 微薄里添加表情次数

	/**
	 * 10084 to 10087, 10088 and 10093 in this block each equal the value of the same-named
	 * EModelID (slots 84 to 88 and 93), so convert maps any of them to the typed instance.
	 */
	public static final int _EMID_PhoneBook_ScheduleSms_New_Once = 10084; // 创建定时短信，一次
	public static final int _EMID_PhoneBook_ScheduleSms_New_EveryDay = 10085; // 创建定时短信，每天
	public static final int _EMID_PhoneBook_ScheduleSms_New_EveryWeek = 10086; // 创建定时短信，每周

	public static final int _EMID_PhoneBook_ScheduleSms_Send = 10087; // 定时短信发出去
	public static final int _EMID_PhoneBook_Multi_SMS = 10088; // 群发短信
	public static final int _EMID_PhoneBook_Members_Management = 10093; // 成员管理

	/**
	 * 10029 to 10031 match the EModelID slots 29 to 31. The 10119 and up entries that follow lie
	 * above the PhoneBook EModelID run, which ends at 10106.
	 */
	public static final int _EMID_PhoneBook_MicroSMS_Add_Face = 10029; // 微薄添加表情
	public static final int _EMID_PhoneBook_MicroSMS_Add_Photo = 10030; // 微薄添加照片
	public static final int _EMID_PhoneBook_SMS_Add_Face = 10031; // 短信添加表情
	/**
	 * The two send runs line up kind by kind: each entry in the second run is its counterpart in
	 * the first plus 6. Text goes from 10119 to 10125, and Graffiti from 10124 to 10130.
	 */
	public static final int _EMID_PhoneBook_SMS_Send_Text = 10119; // 短信发送文本
	public static final int _EMID_PhoneBook_SMS_Send_Picture = 10120; // 短信发送图片
	public static final int _EMID_PhoneBook_SMS_Send_Voic = 10121; // 短信发送语音
	public static final int _EMID_PhoneBook_SMS_Send_Contact = 10122; // 短信点击引用名片
	public static final int _EMID_PhoneBook_SMS_Send_Nickname = 10123; // 短信点击引用昵称
	public static final int _EMID_PhoneBook_SMS_Send_Graffiti = 10124; // 短信点击发送涂鸦
	public static final int _EMID_PhoneBook_Qxin_Send_Text = 10125; // 腾讯Q信发送文本
	public static final int _EMID_PhoneBook_Qxin_Send_Picture = 10126; // 腾讯Q信发送图片
	public static final int _EMID_PhoneBook_Qxin_Send_Voic = 10127; // 腾讯Q信发送语音
	public static final int _EMID_PhoneBook_Qxin_Send_Contact = 10128; // 腾讯Q信点击引用名片
	public static final int _EMID_PhoneBook_Qxin_Send_Nickname = 10129; // 腾讯Q信点击引用昵称
	public static final int _EMID_PhoneBook_Qxin_Send_Graffiti = 10130; // 腾讯Q信点击发送涂鸦

	/**
	 * Only four of the six send kinds above get a _Failed int; Contact and Nickname have none. The
	 * values 10228 to 10231 keep the remaining kinds in order, so there is no fixed offset to
	 * them: 10125 becomes 10228 (plus 103), and 10130 becomes 10231 (plus 101).
	 */
	public static final int _EMID_PhoneBook_Qxin_Send_Text_Failed = 10228; // 腾讯Q信发送文本失败
	public static final int _EMID_PhoneBook_Qxin_Send_Picture_Failed = 10229; // 腾讯Q信发送图片失败
	public static final int _EMID_PhoneBook_Qxin_Send_Voic_Failed = 10230; // 腾讯Q信发送语音失败
	public static final int _EMID_PhoneBook_Qxin_Send_Graffiti_Failed = 10231; // 腾讯Q信发送涂鸦失败

	/**
	 * 10131 follows directly after 10130, the last entry of the send run above.
	 */
	public static final int _EMID_PhoneBook_SmartRoute_Msg = 10131; // 智能通道
	public static final int _EMID_PhoneBook_Notice_Logo_Set_Info = 10402; // 首次引导窗口设置信息中心logo为默认使用中心

	// mms mode smsinfo time
	public static final int _EMID_PhoneBook_Receive_Bigpicture_Complete_Exceed5s = 10397; // 大图接收完成时间超过5s
	/**
	 * The small-picture entries take 10393 to 10396 in increasing time buckets. The two
	 * big-picture entries take 10397 and 10398, even though they are declared first.
	 */
	public static final int _EMID_PhoneBook_Receive_Bigpicture_Timeout = 10398; // 大图接收超时
	public static final int _EMID_PhoneBook_Receive_Smallpicture_Firstslice_To_Complete_In2s = 10393; // 从第一个包到小图接收完成时间在2S内
	public static final int _EMID_PhoneBook_Receive_Smallpicture_Firstslice_To_Complete_In5s = 10394; // 从第一个包到小图接收完成时间在2S到5S内；
	public static final int _EMID_PhoneBook_Receive_Smallpicture_Firstslice_To_Complete_In10s = 10395; // 从第一个包到小图接收完成时间超在时到5S到10S内；
	public static final int _EMID_PhoneBook_Receive_Smallpicture_Firstslice_To_Complete_Exceed10s = 10396; // 从第一个包到小图接收完成时间超过10S；

	/**
	 * 10510 to 10513 run in declaration order, directly above 10509, the network settings entry
	 * declared earlier.
	 */
	public static final int _EMID_PhoneBook_SMS_record_Send_Sms = 10510; // 短信记录里发送短信
	public static final int _EMID_PhoneBook_SMS_record_Expand_Call = 10511; // 短信详细界面进入拨打电话
	public static final int _EMID_PhoneBook_SMS_record_Expand_Sms = 10512; // 短信详细界面进入发送短信息
	public static final int _EMID_PhoneBook_SMS_record_Expand_Contactdetail = 10513; // 短信详细界面进入联系人详情
	public static final int _EMID_PhoneBook_Send_Favorite_Msg = 10340;// 发送常用语
	public static final int _EMID_PhoneBook_Search_Chinese_Character_Click = 10337; // 搜索中输入中文汉字按键数
	/**
	 * The promotion dialog entries use 10367, 10368, 10379 and 10473. The share entries on the
	 * following lines take 10369 and 10370, in the middle of that range.
	 */
	public static final int _EMID_PhoneBook_Promote_Each_Other_Download_Success = 10379; // 相互推荐弹窗成功下载APP统计
	public static final int _EMID_PhoneBook_Promote_Each_Other_Use_Immediately = 10367; // 相互推荐弹窗统计立即使用
	public static final int _EMID_PhoneBook_Promote_Each_Other_Next_Time = 10368; // 相互推荐弹窗统计下次再说
	public static final int _EMID_PhoneBook_Promote_Each_Other_CancelDownload = 10473; // 相互推荐统计取消下载

	/**
	 * These two share entries take 10369 and 10370, wedged between the promotion values 10368 and
	 * 10379 above.
	 */
	public static final int _EMID_PhoneBook_Share_Sina_Weibo = 10369; // 第三方分享到新浪微博的统计
	public static final int _EMID_PhoneBook_Share_Tencent_Weibo = 10370; // 第三方分享到腾讯微博的统计

	/**
	 * 10219 and 10220 continue the 10216 to 10218 message entries declared further down.
	 */
	public static final int _EMID_PhoneBook_Message_Send_Copy_Count = 10219;
	public static final int _EMID_PhoneBook_Message_Send_Paste_Count = 10220;
	/**
	 * 10034 equals the value of EMID_PhoneBook_Move_Sms_To_PrivateRoom in slot 34, so convert
	 * returns that instance.
	 */
	public static final int _EMID_PhoneBook_Move_Sms_To_PrivateRoom = 10034; // 短信移入私密联系人

	/**
	 * 10224 to 10227 run consecutively in declaration order.
	 */
	public static final int _EMID_PhoneBook_Other_Share_To_Facebook_Count = 10224;
	public static final int _EMID_PhoneBook_Other_Import_From_SIM_Count = 10225;
	public static final int _EMID_PhoneBook_Other_Sync_SMS_Count = 10226;
	public static final int _EMID_PhoneBook_Other_View_Quter_Count = 10227;
	// Q信失败日志上报
	public static final int _EMID_PhoneBook_Qxin_Msg_Insert_Qxin_Db_Failed = 10522;
	/**
	 * The message-failure ints use 10521 to 10524, with 10521 declared second. 10525, right after
	 * them, belongs to an unrelated send entry near the top of the class.
	 */
	public static final int _EMID_PhoneBook_Qxin_Msg_Msgid_Repeat = 10521;
	public static final int _EMID_PhoneBook_Qxin_Msg_Insert_Private_Db_Failed = 10523;
	public static final int _EMID_PhoneBook_Qxin_Msg_Insert_Sys_Db_Failed = 10524;

	// 归属地上报
	public static final int _EMID_PhoneBook_NumberLocation_Get_Fail = 10065;
	/**
	 * Together with 10065 above, these ints span 10065 to 10071. Each equals the value of the
	 * same-named EModelID in slots 65 to 71; for example, convert(10070) returns
	 * EMID_PhoneBook_NumberLocation_Total_Success.
	 */
	public static final int _EMID_PhoneBook_NumberLocation_Total_Download_Fail = 10066;
	public static final int _EMID_PhoneBook_NumberLocation_Increment_Download_Fail = 10067;
	public static final int _EMID_PhoneBook_NumberLocation_Total_Construct_Fail = 10068;
	public static final int _EMID_PhoneBook_NumberLocation_Increment_Construct_Fail = 10069;
	public static final int _EMID_PhoneBook_NumberLocation_Total_Success = 10070;
	public static final int _EMID_PhoneBook_NumberLocation_Increment_Success = 10071;

	/**
	 * 10217 is declared before 10216, and 10218 follows. With 10219 and 10220 declared earlier,
	 * this makes a 10216 to 10220 chain spread over two places.
	 */
	public static final int _EMID_PhoneBook_Message_Resend_Message_Count = 10217;
	public static final int _EMID_PhoneBook_Message_Send_Delay_Message_Count = 10216;
	public static final int _EMID_PhoneBook_Message_Save_Card_Count = 10218;

	/**
	 * The resend ints take 10429 to 10433, with Voice at 10429 declared after Text at 10430. The
	 * handset entry 10434, the time message 10435 and the two friend searches at 10436 and 10437
	 * fill the numbers up to 10437 from other groups.
	 */
	public static final int _EMID_PhoneBook_Message_Resend_Text_Count = 10430;
	public static final int _EMID_PhoneBook_Message_Resend_Voice_Count = 10429;
	public static final int _EMID_PhoneBook_Message_Resend_Pic_Count = 10431;
	public static final int _EMID_PhoneBook_Message_Resend_Funny_Count = 10432;
	public static final int _EMID_PhoneBook_Message_Resend_Emoji_Count = 10433;
	/**
	 * The emoticon send entries take 10438 to 10441, declared in the order 10441, 10439, 10440,
	 * 10438.
	 */
	public static final int _EMID_PhoneBook_Message_send_Emo_Rabbit_Count = 10441;
	public static final int _EMID_PhoneBook_Message_send_Emo_Funny_Count = 10439;
	public static final int _EMID_PhoneBook_Message_send_Emo_emoji_Count = 10440;
	public static final int _EMID_PhoneBook_Message_send_Emo_Count = 10438;
	public static final int _EMID_PhoneBook_Message_handset_Count = 10434;

	/**
	 * The voice entries take 10489 to 10491, declared as 10491, 10489, 10490.
	 */
	public static final int _EMID_PhoneBook_Qxin_Voice_Mic_Click = 10491; // 按住说话按钮点击事件
	public static final int _EMID_PhoneBook_Qxin_Send_Voice_Mic = 10489; // 按住说话发送
	public static final int _EMID_PhoneBook_Qxin_Send_Voice_Menu = 10490; // 语音通讯按钮
	
    public static final int _EMID_PhoneBook_Message_Move_To_Foler_Failed                   = 10470;
    
	/**
	 * 10319 sits next to the 10322 and 10323 registration entries. 10443 and 10444 on the next
	 * lines form their own consecutive pair.
	 */
	public static final int _EMID_PhoneBook_Login_Count = 10319; // 登陆总次数
	public static final int _EMID_PhoneBook_Ios4_Info = 10443; // ios4用户占比
	public static final int _EMID_PhoneBook_Ios5_Info = 10444; // ios5用户占比

	/**
	 * 10435 fills the gap between 10434 and 10436, which are declared elsewhere in the class.
	 */
	public static final int _EMID_PhoneBook_Qxin_Send_timemsg = 10435;

	/**
	 * 10505 and 10506 are an On/Off pair one apart.
	 */
	public static final int _EMID_PhoneBook_Show_In_Find_On = 10505;
	public static final int _EMID_PhoneBook_Show_In_Find_Off = 10506;

	/**
	 * 10581 and 10582 are consecutive and unrelated to any neighbouring group.
	 */
	public static final int _EMID_PhoneBook_KeywordList_Record_Count = 10581; // 关键词记录点击选择次数统计
	public static final int _EMID_PhoneBook_Keyword_Delete_Success = 10582; // 触发关键词删除功能的成功删除的次数统计

	// 短信附件
	public static final int _EMID_PhoneBook_Sms_Attachment_Camera_Click = 10544;
	/**
	 * The attachment ints fill 10544 to 10550 in declaration order, with the camera entry at
	 * 10544.
	 */
	public static final int _EMID_PhoneBook_Sms_Attachment_Photo_Click = 10545;
	public static final int _EMID_PhoneBook_Sms_Attachment_Card = 10546;
	public static final int _EMID_PhoneBook_Sms_Attachment_Emoji = 10547;
	public static final int _EMID_PhoneBook_Sms_Attachment_Character_Emo = 10548;
	public static final int _EMID_PhoneBook_Sms_Attachment_Yunxin_Click = 10549;
	public static final int _EMID_PhoneBook_Sms_Attachment_Yunxin = 10550;
    /**
     * From here the ints move into the 20000 band. Entries with the same prefix later appear at
     * 25xxx, 26xxx and 27xxx, so the prefix does not fix the range.
     */
    public static final int _EMID_Secure_Memory_View = 20017;
    public static final int _EMID_Secure_Full_Charged_Button = 20022;
    /**
     * The toggles in this stretch pair Enabled with Disabled one number higher: 20032 with 20033,
     * 20034 with 20035, and 20038 with 20039 for the location pair.
     */
    public static final int _EMID_Secure_Full_Charged_Alert_Enabled = 20032;
    public static final int _EMID_Secure_Full_Charged_Alert_Disabled = 20033;
    public static final int _EMID_Secure_Full_Charged_Monthly_Alert_Enabled = 20034;
    public static final int _EMID_Secure_Full_Charged_Monthly_Alert_Disabled = 20035;
    public static final int _EMID_Secure_Location_Enabled = 20038;
    public static final int _EMID_Secure_Location_Disabled = 20039;
    /**
     * 20042 and 20044 skip 20043, which is taken by _EMID_Secure_Used_Traffic further down.
     */
    public static final int _EMID_Secure_Monthly_Free_Traffic = 20042;
    public static final int _EMID_Secure_Monthly_Balance_Date = 20044;
    /**
     * 20063 to 20065 are consecutive. 20067 on the log entry skips 20066 in this list, and 20068
     * appears further down on the uninstall entry.
     */
    public static final int _EMID_Secure_Into_NetSetting = 20063;
    public static final int _EMID_Secure_Get_Root = 20064;
    public static final int _EMID_Secure_Motion_App_Change = 20065;
    public static final int _EMID_Secure_Log_App_Change = 20067;
    /**
     * 20057 and 20058 are consecutive. The copy and reset entries at 20052 and 20053 are declared
     * much further down.
     */
    public static final int _EMID_Secure_Kill_One_P = 20057;
    public static final int _EMID_Secure_Kill_All_P = 20058;

    /* DEFINITION FOR SYMBIAN SYSTEM CLEAN ACTION */
    public static final int _EMID_Secure_Installed_Software_Symbian = 25023;            //用户安装程序数
    /**
     * This group spans 25023 to 25067 with large gaps, and entries are not declared in value
     * order: 25060 comes last but is lower than 25065 and 25067.
     */
    public static final int _EMID_Secure_Finish_Examination_Symbian = 25033;            //体检结果
    public static final int _EMID_Secure_Finish_Optimize_Symbian = 25035;               //进入优化
    /**
     * 25039, 25041, 25044, 25060, 25065 and 25067 in this group each equal an EModelID value
     * below, in slots 746, 748, 751, 767, 772 and 774. In that run, value minus slot is always
     * 24293, for example 746 plus 24293 is 25039.
     */
    public static final int _EMID_Secure_Finish_Speedup_Scan_Symbian= 25039;            //加速扫描完成
    public static final int _EMID_Secure_Finish_Speedup_Symbian = 25041;                //加速完成
    public static final int _EMID_Secure_Install_Token_Symbian = 25044;                 //安装程序管理点击
    public static final int _EMID_Secure_Finish_Virus_Cleaner_Symbian = 25065;          //完成病毒查杀扫描
    public static final int _EMID_Secure_Finish_Step_Optimize_Symbian = 25067;          //完成进入下一步优化
    public static final int _EMID_Secure_FastScan_Success_Symbian = 25060;              //进入快速扫描
    
    /* DEFINITION FOR FIRST TIPS */
    public static final int _EMID_Secure_FirstTips_Close_Button = 27003;                //关闭提示
    /**
     * The first-tips entries take 27003 to 27005 and 27013. 27010 and 27016 on the following
     * lines, plus 27011 and 27012 on the update-alert entries further down, interleave with them.
     */
    public static final int _EMID_Secure_FirstTips_AutoClean_Button = 27004;            //点击去自动清理
    public static final int _EMID_Secure_FirstTips_Handset_Button = 27005;              //点击去手机管家
    public static final int _EMID_Secure_FirstTips_Show_times = 27013;                  //首次提示的显示次数
    /**
     * 27010 and 27016 bracket the update-alert values 27011 and 27012 and the tip count 27013, so
     * the flow query pair is split by unrelated entries.
     */
    public static final int _EMID_Secure_Flow_SMSQuery_Button = 27010;                  //流量查询的点击次数
    public static final int _EMID_Secure_Flow_SMSQuery_Success = 27016;                 //流量查询的成功次数
    public static final int _EMID_Secure_Menu_View = 27065;                             //移动中心进入Menu视图

    /* DEFINITION FOR MOBILE CENTER  & MOBILE_ANTITHIEF */
    public static final int _EMID_Secure_Mobile_Center_View = 27063;                   //移动中心视图次数
    /**
     * The mobile-center ints use 27063 and 27083 to 27085. The three entries below at 27118 to
     * 27120 each match an EModelID built in the static block.
     */
    public static final int _EMID_Secure_Mobile_Center_Traffic_View = 27084;           //流量助手视图次数
    public static final int _EMID_Secure_Mobile_Center_Battery_View = 27083;           //电池助手视图次数
    public static final int _EMID_Secure_Mobile_Center_Top_App_View = 27085;           //置顶软件视图次数
    /**
     * 27118 to 27120 equal the values of the same-named EModelID constants in slots 1370 to 1372,
     * so convert(27118) returns EMID_Secure_Mobile_Center_Photo_View.
     */
    public static final int _EMID_Secure_Mobile_Center_Photo_View = 27118;             //拍摄视图次数
    public static final int _EMID_Secure_Mobile_Center_System_Info_View = 27119;       //系统信息视图次数
    public static final int _EMID_Secure_Mobile_Center_Activity_Info_View = 27120;    //活动页面次数
    /**
     * 26381 to 26388 run consecutively in declaration order, and the two root entries continue
     * with 26389 and 26390.
     */
    public static final int _EMID_Secure_MOBILE_ANTITHIEF_open = 26381;                //进入防盗界面
    public static final int _EMID_Secure_MOBILE_ANTITHIEF_next = 26382;                //点击下一步
    public static final int _EMID_Secure_MOBILE_ANTITHIEF_guide_open = 26383;          //免费保护我的账号
    public static final int _EMID_Secure_MOBILE_ANTITHIEF_guide_land = 26384;          //登录或注册腾讯帐号
    public static final int _EMID_Secure_MOBILE_ANTITHIEF_guide_skip = 26385;          //暂不开启
    public static final int _EMID_Secure_MOBILE_ANTITHIEF_guide_finish = 26386;        //开启防盗步骤完成
    public static final int _EMID_Secure_MOBILE_ANTITHIEF_by_protected_info = 26387;   //通过防盗保护的登录
    public static final int _EMID_Secure_MOBILE_ANTITHIEF_close = 26388;               //关闭防盗保护
    /**
     * 26389 is unrelated to _EMID_Secure_Get_Root at 20064 above, even though the names share a
     * root stem.
     */
    public static final int _EMID_Secure_GET_ROOT_result = 26389;                      //Root申请结果
    public static final int _EMID_Secure_GET_ROOT_superuser_mode = 26390;              //系统超级模式弹出dlg提示
    /**
     * 26355 sits apart from 26391 and 26392 on the next two lines. It falls between the 26352 and
     * 26354 entries declared further down.
     */
    public static final int _EMID_Secure_MALICIOUS_URLS_dialog_i_know = 26355;
    public static final int _EMID_Secure_MALICIOUS_URLS_dialog_time = 26391;           //不良网址二级页面出现的执行次数
    public static final int _EMID_Secure_MALICIOUS_URLS_toast_time = 26392;            //报告不良地址total
    
    /* DEFINITION FOR MAINVIEW */
    public static final int _EMID_Secure_MAINVIEW_OPTIMIZE_FINISH = 26110;
    /**
     * After OPTIMIZE_FINISH at 26110, the menu entries run 26249 to 26259 in declaration order.
     * The panel entry at the end jumps back to 26215.
     */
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
     * 26215 is followed numerically by 26216 and 26217, which belong to the network filter and
     * network manager groups declared later.
     */
    public static final int _EMID_Secure_MAINVIEW_Move_Desktop_Panel_Boxes = 26215;

    /* DEFINITION FOR WAP SORT */
    public static final int _EMID_Secure_NETWORK_SETTING = 26093;                   /*从主界面点击流量设置*/
    /**
     * These three are declared in descending order: 26093, 26092, 26091.
     */
    public static final int _EMID_Secure_NETWORK_WAP_SORT = 26092;                   /*从网络设置界面点击流量分类*/
    public static final int _EMID_Secure_NETWORK_AUTOADJUST = 26091;                   /*流量自动校正*/
    /**
     * 26216 sits between 26215 above and 26217 on the network manager entry further down.
     */
    public static final int _EMID_Secure_NETWORK_FILTER_Report_Ban_Software = 26216; //流量过滤-程序被禁用
    
    /* DEFINITION FOR AUTO UPGRADE */
    public static final int _EMID_Secure_MainView_CheckDBUpdate = 26150;
    /**
     * 26150 and 26151 form a consecutive pair and stand between 26149 and 26152, which belong to
     * other groups.
     */
    public static final int _EMID_Secure_MainView_CheckVersionUpdate = 26151;
    

    /* DEFINITION FOR MARKET */
    public static final int _EMID_Secure_Market_INTO_MySoftware = 26152;                //进入我的软件
    /**
     * The market entries take 26152 to 26157 in declaration order, then jump to 26200 and 26201.
     */
    public static final int _EMID_Secure_Market_Advertise_Position1 = 26153;            //软件市场广告位第一位次数统计
    public static final int _EMID_Secure_Market_Advertise_Position2 = 26154;            //软件市场广告位第二位次数统计
    public static final int _EMID_Secure_Market_Advertise_Position3 = 26155;            //软件市场广告位第三位次数统计
    public static final int _EMID_Secure_Market_SOFTWARE_CATEGORY = 26156;              //软件市场中分类按钮统计
    public static final int _EMID_Secure_Market_TAB_NEW_PRODUCT = 26157;                //软件市场tab新品按钮统计
    public static final int _EMID_Secure_Market_INTO_Software_Rank = 26200;             //进入软件排行相关页面的次数
    public static final int _EMID_Secure_Market_INTO_Game = 26201;                      //进入游戏相关页面次数
    /**
     * 26232 is followed by 26233, which is used by the multi-select uninstall entry further down.
     */
    public static final int _EMID_Secure_Market_Create_Desktop_Shortcut = 26232;        //从软件市场创建桌面快捷方式的统计

    /* DEFINITION FOR MEMBER */
    public static final int _EMID_Secure_Member_Servie = 26203;
    /**
     * Together with 26203 above, the member entries fill 26203 to 26211 in declaration order.
     */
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
    /**
     * Together with 26095 above, these fill 26095 to 26100 in declaration order.
     */
    public static final int _EMID_Secure_INTERCEPT_CONTACT_LIST_BACKUP = 26096;
    public static final int _EMID_Secure_INTERCEPT_CONTACT_LIST_RESTORE = 26097;
    public static final int _EMID_Secure_INTERCEPT_ADD_BLACK_CONTACT = 26098;
    public static final int _EMID_Secure_INTERCEPT_ADD_WHITE_CONTACT = 26099;
    public static final int _EMID_Secure_INTERCEPT_ADD_KEYWORD = 26100;

    /* DEFINITION FOR TOTAL ENTRIES */
    public static final int _EMID_Secure_INTO_MySoftware_Total = 26331;
    /**
     * This total block spans 26331 to 26341 but skips 26338, which is used by the charge-check
     * entry a few lines down. Owning a numeric range does not mean owning every number in it.
     */
    public static final int _EMID_Secure_INTO_Market_Total = 26332;
    public static final int _EMID_Secure_INTO_INTERCEPT_Total = 26333;
    public static final int _EMID_Secure_INTO_VirusTabView_Total = 26334;
    public static final int _EMID_Secure_INTO_Adblock_Total = 26335;
    public static final int _EMID_Secure_INTO_SYNC_COPY_Total = 26336;
    public static final int _EMID_Secure_INTO_SECURE_SPACE_Total = 26337;
    public static final int _EMID_Secure_INTO_PHONE_CUT_Total = 26339;
    public static final int _EMID_Secure_INTO_SAVE_POWER_Total = 26340;
    public static final int _EMID_Secure_INTO_SAVE_POWER_From_Notification = 26341;

    /* DEFINITION FOR ASSISTANT ROCKET */
    public static final int _EMID_Secure_INTO_ASSISTANT_ROCKET = 26352;
    /**
     * 26354 pairs with 26352 above, and the 26353 between them is not assigned in this block.
     */
    public static final int _EMID_Secure_INTO_ASSISTANT_ROCKET_OPTIMIZE = 26354;

    /* DEFINITION FOR CHARGE SMS */
    public static final int _EMID_Secure_INTO_Charge_SMS_Check_Total = 26338;
    /**
     * 26338 above and 26342 to 26343 here fill numbers left out of the total block's 26331 to
     * 26341 span.
     */
    public static final int _EMID_Secure_INTO_Charge_Vindicator_From_Notification = 26342;
    public static final int _EMID_Secure_INTO_Charge_Vindicator_From_SAVE_POWER = 26343;
    /**
     * This run covers 26111 to 26125, but 26120 is declared before 26119 a few lines down.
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
    public static final int _EMID_Secure_INTO_PAY_SMS = 26119;
    public static final int _EMID_Secure_INTO_PHONE_CHECK = 26121;
    public static final int _EMID_Secure_INTO_INTO_SAVE_PHONE = 26122;
    public static final int _EMID_Secure_INTO_PHONE_CUT = 26123;
    public static final int _EMID_Secure_INTO_INTO_COMMON_FUNTION = 26124;
    public static final int _EMID_Secure_INTO_WEBDISK = 26125;
    /* BIGAPK CUSTOMIZED MID */
    public static final int _EMID_Secure_INTO_MAIN_MENU = 26005;
    /**
     * Together with MAIN_MENU at 26005, this run holds 26005 to 26017. 26005 to 26015 equal the
     * values of same-named EModelID constants in slots 852 to 862, so convert(26010) returns
     * EMID_Secure_INTO_OPEN_UP_BIG.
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
     * The BIG, MIDDLE and SMALL runs do not list the same features: MIDDLE has no APK entry, and
     * SMALL has no IP_CALL or PHONE_CHECK. So no fixed offset maps one run onto another.
     * NET_MANAGER is 26006, 26018 and 26030, steps of 12, but PHONE_CUT is 26017, 26029 and 26039.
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
    /**
     * From here the ints run 26041 to 26079 one per line in declaration order. The next
     * out-of-sequence entry is 26291, after which 26080 to 26083 resume.
     */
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
     * 26291 interrupts the 26041 to 26083 run, so the line after it, 26080, is one above the line
     * before it, 26079.
     */
    public static final int _EMID_Secure_INTO_TOOLS_Adblock = 26291;
    public static final int _EMID_Secure_MYSOFTWARE_ANALY_UNINSTALL = 26080;        /*直接卸载按钮，多选卸载时不适用*/
    public static final int _EMID_Secure_MYSOFTWARE_UPDATE_ALL = 26081;             /*软件管理更新界面的一键覆盖*/
    public static final int _EMID_Secure_MYSOFTWARE_UPDATE_ONE = 26082;             /*软件管理内更新里的单键更新*/
    public static final int _EMID_Secure_MYSOFTWARE_UNINSTALL_PERSONAL = 26083;     /*软件管理内卸载里的单键(多键)卸载*/

    /* DEFINITION FOR MY SOFTWARE */
    public static final int _EMID_Secure_MYSOFTWARE_ONEKEYANALY_Unistall = 26233;     /*软件管理多选卸载*/

    /* DEFINITION FOR  NetError  */ 
    public static final int _EMID_Secure_NetError_CloudScan = 26174;    /* 网络出错-云查杀 */
    /**
     * Together with 26174 above, these take 26174 to 26180 in declaration order.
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
     * The widget entries use 26142, 26143, 26146, 26147 and 26149. Within this group, 26144, 26145
     * and 26148 are not used.
     */
    public static final int _EMID_Secure_NetSetWidget_INTO_MainView = 26143;    //从widget点击进入主界面
    public static final int _EMID_Secure_NetSetWidget_GPRS_Open = 26146;      //从widget点击打开GPRS
    public static final int _EMID_Secure_NetSetWidget_GPRS_Close = 26147;      //从widget点击关闭GPRS
    public static final int _EMID_Secure_NetSetWidget_INTO_SettingView = 26149; //从widget点击进入设置界面
    
     /* widget关闭杀进程的widget */ 
    public static final int _EMID_Secure_KillProcess_WidgetMini = 26136; // 关闭杀进程的widget次数统计

    
    /* Definition for  用户开启的手机管家服务 */
    public static final int _EMID_Secure_NETWORK_MANAGER_INTO_NetWork_Filter = 26192; /* 进入流量过滤（流量监控开启） */
    /**
     * The network manager ints are scattered: 26192 to 26194, 26217 to 26228, 26230 and 26312 to
     * 26314 appear across this section. 26216 sits in the WAP group and 26229 is not assigned
     * here.
     */
    public static final int _EMID_Secure_NETWORK_MANAGER_NetWork_Filter_OperSwitch = 26193; /* 点击流量开关（流量开启操作）（开启或关闭流量服务） */
    public static final int _EMID_Secure_NETWORK_MANAGER_FlowServicState_Close = 26194; /* 流量开关（流量关闭操作） */
    public static final int _EMID_Secure_NETWORK_MANAGER_GPRS_Used_For_Month_Config = 26220; /* 设置GPRS当月已用流量（按“GPRS流量统计”进入流量设置）  */
    public static final int _EMID_Secure_NETWORK_MANAGER_GPRS_Used_For_Month_Config_Confirm = 26221; /* 当月已用流量设置里的“确定” */
    public static final int _EMID_Secure_NETWORK_MANAGER_GPRS_Used_For_Month_Config_By_SMS = 26222; /* 当月已用流量设置里“短信查询” */
    public static final int _EMID_Secure_NETWORK_MANAGER_GPRS_Used_For_Month_Config_By_Phone = 26223; /* 当月已用流量设置里“通话自动更正” */
    public static final int _EMID_Secure_NETWORK_MANAGER_GPRS_TotalLimit_For_Month_Config = 26224; /* 设置当月GPRS流量总量  */
    public static final int _EMID_Secure_NETWORK_MANAGER_GPRS_Closing_Day_Config = 26225; /* 设置GPRS套餐结算日  */
    
    /**
     * 26312 to 26314 run consecutively and lie well above the 26217 to 26228 values around them.
     */
    public static final int _EMID_Secure_NETWORK_MANAGER_Click_Flow_Not_Right = 26312; /* 点击流量不对 */
    public static final int _EMID_Secure_NETWORK_MANAGER_Report_Flow_Not_Right = 26313; /* 报告流量不对 */
    public static final int _EMID_Secure_NETWORK_MANAGER_Adjust_Flow_Not_Right = 26314; /* 校正流量不对 */
    public static final int _EMID_Secure_NETWORK_MANAGER_Report_GPRS_TotalLimit_For_Month = 26226; /* 报告当月GPRS流量总量  */
    public static final int _EMID_Secure_NETWORK_MANAGER_Report_GPRS_Closing_Day = 26227; /* 报告GPRS套餐结算日  */
    
    /**
     * 26228 follows 26227 above, while the next three lines drop back to 26217 to 26219.
     */
    public static final int _EMID_Secure_NETWORK_MANAGER_Used_Flow_Percent = 26228; /* 设置GPRS流量使用比例  */
    public static final int _EMID_Secure_NETWORK_MANAGER_Flow_Waring_Status = 26217;
    public static final int _EMID_Secure_NETWORK_MANAGER_Close_Network_When_RunOut_Status = 26218; /* 断网提醒  */
    public static final int _EMID_Secure_NETWORK_MANAGER_Flow_Auto_Adjust_Config = 26219; /* 设置自动校正  */
    
    /**
     * 26230 is not adjacent to any other network manager value declared here.
     */
    public static final int _EMID_Secure_NETWORK_MANAGER_Flow_Window_OPen_By_Network_Setting= 26230; /* 网络设置装置窗口打开总量 */

    
    /* Definition for 忽略更新 */
    public static final int _EMID_Secure_MYSOFTWARE_software_update_ignore = 26401; /* 忽略更新 */
    /**
     * Together with 26401 above, these fill 26401 to 26403 in declaration order.
     */
    public static final int _EMID_Secure_MYSOFTWARE_software_update_ignore_list = 26402; /* 忽略更新列表里的点击量次数 */
    public static final int _EMID_Secure_MYSOFTWARE_software_update_cancel_ignore = 26403; /* 忽略更新列表里的取消忽略按钮点击次数 */

    /* Definition for 导入通讯录增加的统计项*/
    public static final int _EMID_Secure_ImportContactInfo_Import = 26195;
    /**
     * 26196 pairs with 26195 above. Both fall inside the 26192 to 26199 range shared with the
     * network manager and virus tab entries.
     */
    public static final int _EMID_Secure_ImportContactInfo_Cancel = 26196;

    /* DEFINITION FOR MQQDISK */
    public static final int _EMID_Secure_MQQDisk_View = 27017;
    /**
     * The disk entries take 27017 to 27024, and the ordering entry after them continues at 27025.
     */
    public static final int _EMID_Secure_MQQDisk_Press_Login = 27018;
    public static final int _EMID_Secure_MQQDisk_Success_Login = 27019;
    public static final int _EMID_Secure_MQQDisk_Open_File = 27020;
    public static final int _EMID_Secure_MQQDisk_Download_Success = 27021;
    public static final int _EMID_Secure_MQQDisk_Select_Upload = 27022;
    public static final int _EMID_Secure_MQQDisk_Upload_Success = 27023;
    public static final int _EMID_Secure_MQQDisk_Press_Logout = 27024;
    public static final int _EMID_Secure_MQQMore_Press_Ordering = 27025;

    /* DEFINITION FOR MUSIC */
    public static final int _EMID_Secure_Music_On = 27151;
    /**
     * 27152 and 27151 above equal the values of EMID_Secure_Music_Off and EMID_Secure_Music_On in
     * slots 1404 and 1403, so convert maps either int to its typed instance.
     */
    public static final int _EMID_Secure_Music_Off = 27152;

    /**
     * The array has 1590 slots, indexed 0 to 1589, and the constructor writes each instance into
     * it. It must be declared before the first EModelID initializer, because static fields
     * initialize in textual order. Otherwise it would still be null when the first constructor
     * runs, and class initialization would fail with an ExceptionInInitializerError. The highest
     * slot used is 1589, so adding a constant needs a larger array, or the constructor throws
     * ArrayIndexOutOfBoundsException during class initialization.
     */
    private static EModelID[] __values = new EModelID[1590];
    /**
     * In the PhoneBook run starting here, each value is 10000 plus its slot, from slot 0 holding
     * 10000 to slot 106 holding 10106. Within this run the slot can be read straight off the
     * value.
     */
    public static final EModelID EMID_PhoneBook_Begin = new EModelID(0, 10000, "EMID_PhoneBook_Begin");
    /**
     * The name string repeats the field name exactly, so
     * convert("EMID_PhoneBook_Install_Not_Active") returns this same instance. Case and spelling
     * must match character for character.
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
    /**
     * Slot 11 with value 10011 matches the int _EMID_PhoneBook_Send_Message, so code holding the
     * int can get this typed instance back through convert.
     */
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
    /**
     * 10020 has no int counterpart among the constants declared above, which start their run at
     * 10011.
     */
    public static final EModelID EMID_PhoneBook_Disconnect = new EModelID(20, 10020, "EMID_PhoneBook_Disconnect");
    public static final EModelID EMID_PhoneBook_Reconnect = new EModelID(21, 10021, "EMID_PhoneBook_Reconnect");
    public static final EModelID EMID_PhoneBook_Desktop_Search_Dial = new EModelID(22, 10022,
            "EMID_PhoneBook_Desktop_Search_Dial");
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
    /**
     * Slot 28 holds 10028. Like every entry in this run, its slot equals its value minus 10000.
     */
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
    /**
     * Slot 43 holds 10043 and sits between the registration timeouts in slot 42 and the intercept
     * entry in slot 44.
     */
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
    /**
     * The name is "EMID_PhoneBook_enter" with a lowercase e, while slot 33 uses "Enter".
     * convert(String) is case-sensitive, so "EMID_PhoneBook_Enter" does not find this entry.
     */
    public static final EModelID EMID_PhoneBook_enter = new EModelID(77, 10077, "EMID_PhoneBook_enter");
    public static final EModelID EMID_PhoneBook_VTalk_AcceptCall_TimeOut = new EModelID(78, 10078,
            "EMID_PhoneBook_VTalk_AcceptCall_TimeOut");
    public static final EModelID EMID_PhoneBook_VTalk_Call_Break = new EModelID(79, 10079,
            "EMID_PhoneBook_VTalk_Call_Break");
    public static final EModelID EMID_PhoneBook_Report_Stat_Error_App = new EModelID(80, 10080,
            "EMID_PhoneBook_Report_Stat_Error_App");
    /**
     * Slot 81 holds 10081. Its name differs from slot 77's only by the _App suffix, and the two
     * convert lookups treat them as separate entries.
     */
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
    /**
     * Slots 101 to 106 hold the CHECK_ERRCODE entries, 10101 to 10106, which close the PhoneBook
     * run.
     */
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
     * Slot 106 with value 10106 is the last entry of the PhoneBook run. The next EModelID
     * initializer jumps to slot 744.
     */
    public static final EModelID EMID_PhoneBook_CHECK_ERRCODE_NETWORK_FAILED_QX = new EModelID(106, 10106,
            "EMID_PhoneBook_CHECK_ERRCODE_NETWORK_FAILED_QX");
    /**
     * Being compile-time constants, these ints take no part in the runtime initialization order,
     * so placing them between EModelID initializers changes nothing. They appear in case-sensitive
     * alphabetical order of name, not in order of value.
     */
    public static final int _EMID_Secure_Traffic_Warning_OneHundredPercent = 27041;
    public static final int _EMID_Secure_Try_Mobile_Token = 20089;
    public static final int _EMID_Secure_UPDATESELF_mode_googleplay = 26379;
    public static final int _EMID_Secure_UPDATESELF_mode_offical = 26380;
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
     * 25063 equals the value of the EModelID in slot 770, and 25098 and 25101 two lines down match
     * slots 805 and 808. convert maps each of these ints to its typed instance.
     */
    public static final int _EMID_Secure_Update_Virus_Base_Success_Symbian = 25063;
    public static final int _EMID_Secure_Update_Virus_Base_Symbian = 25010;
    public static final int _EMID_Secure_Upgraded_By_User_Symbian = 25098;
    public static final int _EMID_Secure_Upload_Data = 20073;
    public static final int _EMID_Secure_Upload_Setting_Symbian = 25101;
    /**
     * 27160 and 29998 a few lines down equal the values of EMID_Secure_Use_End in slot 1412 and
     * EMID_Secure_Using in slot 1413.
     */
    public static final int _EMID_Secure_Use_End = 27160;
    public static final int _EMID_Secure_Use_Flow_Stat = 20015;
    public static final int _EMID_Secure_Use_IP_Dial = 20013;
    public static final int _EMID_Secure_Use_Location_Search = 20014;
    public static final int _EMID_Secure_Use_Location_Search_Symbian = 25008;
    public static final int _EMID_Secure_Used_Copy = 20052;
    public static final int _EMID_Secure_Used_Reset = 20053;
    public static final int _EMID_Secure_Used_Traffic = 20043;
    /**
     * 27150 equals the value of EMID_Secure_User_Name in slot 1402, so convert(27150) returns that
     * instance.
     */
    public static final int _EMID_Secure_User_Name = 27150;
    public static final int _EMID_Secure_Using = 29998;
    public static final int _EMID_Secure_View_Network_Card_Button = 20029;
    /**
     * The seven VipArea ints use 25105 to 25111. Each equals the value of an EModelID in slots 812
     * to 818, though here they are declared alphabetically rather than by number.
     */
    public static final int _EMID_Secure_VipArea_ApplyForTrial_Symbian = 25107;
    public static final int _EMID_Secure_VipArea_BindEmail_Symbian = 25111;
    public static final int _EMID_Secure_VipArea_GetPayStatue_Success_Symbian = 25106;
    public static final int _EMID_Secure_VipArea_GetPayStatue_Symbian = 25105;
    public static final int _EMID_Secure_VipArea_RenewVip_Symbian = 25109;
    public static final int _EMID_Secure_VipArea_SignUpForVip_Symbian = 25108;
    public static final int _EMID_Secure_VipArea_TransferVip_Symbian = 25110;
    /**
     * The virus tab ints use 26197 to 26199 and 26237 to 26240. 26199 (Finish_FullScan) is
     * declared before 26198 (Finish_QuickScan).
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
     * 27096 equals the value of EMID_Secure_Wo_View in slot 1348.
     */
    public static final int _EMID_Secure_Wo_View = 27096;
	/**
	 * From here slots run from 744 upward while values run from 25037 upward in step. Value minus
	 * slot stays 24293 through slot 846, which holds 25139.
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
	/**
	 * Slots 754 and 755 keep the same 24293 offset as their Secure neighbours, so the
	 * slot-to-value step does not change at the prefix switch.
	 */
	public final static EModelID EMID_BelnoNor_Enter_FileClassification_Symbian = new EModelID(754, 25047, "EMID_BelnoNor_Enter_FileClassification_Symbian");
	public final static EModelID EMID_BelnoNor_Enter_FileDirectory_Symbian = new EModelID(755, 25048, "EMID_BelnoNor_Enter_FileDirectory_Symbian");
	/**
	 * The Secure prefix resumes at slot 756 with value 25049, still 24293 above the slot.
	 */
	public final static EModelID EMID_Secure_Anti_Steal_User_Guide_Symbian = new EModelID(756, 25049, "EMID_Secure_Anti_Steal_User_Guide_Symbian");
	public final static EModelID EMID_Secure_Anti_Steal_Setting_Symbian = new EModelID(757, 25050, "EMID_Secure_Anti_Steal_Setting_Symbian");
	public final static EModelID EMID_Secure_Remote_Operation_Symbian = new EModelID(758, 25051, "EMID_Secure_Remote_Operation_Symbian");
	public final static EModelID EMID_Secure_Enter_My_Bonus_Symbian = new EModelID(759, 25052, "EMID_Secure_Enter_My_Bonus_Symbian");
	public final static EModelID EMID_Secure_Select_Cloud_Update_Option_Symbian = new EModelID(760, 25053, "EMID_Secure_Select_Cloud_Update_Option_Symbian");
	public final static EModelID EMID_Secure_Cloud_Update_Check_Complete_Symbian = new EModelID(761, 25054, "EMID_Secure_Cloud_Update_Check_Complete_Symbian");
	public final static EModelID EMID_Secure_Select_OneKey_Cloud_Update_Symbian = new EModelID(762, 25055, "EMID_Secure_Select_OneKey_Cloud_Update_Symbian");
	/**
	 * Slot 763 holds 25056, one above the select entry in slot 762.
	 */
	public final static EModelID EMID_Secure_OneKey_Cloud_Update_Complete_Symbian = new EModelID(763, 25056, "EMID_Secure_OneKey_Cloud_Update_Complete_Symbian");
	public final static EModelID EMID_Secure_Select_SecurityService_Management_Symbian = new EModelID(764, 25057, "EMID_Secure_Select_SecurityService_Management_Symbian");
	public final static EModelID EMID_Secure_Select_Access_SecureNetWork_Symbian = new EModelID(765, 25058, "EMID_Secure_Select_Access_SecureNetWork_Symbian");
	public final static EModelID EMID_Secure_Select_Recommend_To_Friends_Symbian = new EModelID(766, 25059, "EMID_Secure_Select_Recommend_To_Friends_Symbian");
	public final static EModelID EMID_Secure_FastScan_Success_Symbian = new EModelID(767, 25060, "EMID_Secure_FastScan_Success_Symbian");
	public final static EModelID EMID_Secure_CloudScan_Success_Symbian = new EModelID(768, 25061, "EMID_Secure_CloudScan_Success_Symbian");
	public final static EModelID EMID_Secure_Scan_Success_Symbian = new EModelID(769, 25062, "EMID_Secure_Scan_Success_Symbian");
	/**
	 * Slot 770 with value 25063 is the typed counterpart of the int
	 * _EMID_Secure_Update_Virus_Base_Success_Symbian declared above.
	 */
	public final static EModelID EMID_Secure_Update_Virus_Base_Success_Symbian = new EModelID(770, 25063, "EMID_Secure_Update_Virus_Base_Success_Symbian");
	public final static EModelID EMID_Secure_Start_Virus_Cleaner_Symbian = new EModelID(771, 25064, "EMID_Secure_Start_Virus_Cleaner_Symbian");
	public final static EModelID EMID_Secure_Finish_Virus_Cleaner_Symbian = new EModelID(772, 25065, "EMID_Secure_Finish_Virus_Cleaner_Symbian");
	public final static EModelID EMID_Secure_Start_Step_Optimize_Symbian = new EModelID(773, 25066, "EMID_Secure_Start_Step_Optimize_Symbian");
	public final static EModelID EMID_Secure_Finish_Step_Optimize_Symbian = new EModelID(774, 25067, "EMID_Secure_Finish_Step_Optimize_Symbian");
	/**
	 * The battery-save choices take 25069 and 25070 in slots 776 and 777. Two more choices are
	 * added much later, in slots 798 and 799 with 25091 and 25092, so the options are not
	 * contiguous.
	 */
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
	/**
	 * This entry (25090) and the Secure entry in slot 802 (25095) share the _Connect_By_User
	 * suffix but differ in prefix, so convert(String) treats them as different names. Their values
	 * are 5 apart.
	 */
	public final static EModelID EMID_BelnoNor_Connect_By_User_Symbian = new EModelID(797, 25090, "EMID_BelnoNor_Connect_By_User_Symbian");
	public final static EModelID EMID_Secure_Select_Battery_Save_Pattern_Long_Symbian = new EModelID(798, 25091, "EMID_Secure_Select_Battery_Save_Pattern_Long_Symbian");
	public final static EModelID EMID_Secure_Select_Battery_Save_Pattern_Diy_Symbian = new EModelID(799, 25092, "EMID_Secure_Select_Battery_Save_Pattern_Diy_Symbian");
	public final static EModelID EMID_Secure_Enter_My_Bonus_Success_Symbian = new EModelID(800, 25093, "EMID_Secure_Enter_My_Bonus_Success_Symbian");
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
	/**
	 * Slots 812 to 818 hold 25105 to 25111, and each value equals one of the VipArea ints declared
	 * earlier.
	 */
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
	 * The query entries in slots 823 to 830 come in Yes/No pairs, each No one above its Yes: 25116
	 * and 25117 for the first pair, 25122 and 25123 for the last.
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
	public final static EModelID EMID_Secure_Desktop_Try_New_Anti_Steal_Symbian = new EModelID(834, 25127, "EMID_Secure_Desktop_Try_New_Anti_Steal_Symbian");
	public final static EModelID EMID_Secure_Tab_Try_New_Anti_Steal_Symbian = new EModelID(835, 25128, "EMID_Secure_Tab_Try_New_Anti_Steal_Symbian");
	public final static EModelID EMID_Secure_Open_New_Anti_Steal_From_Binding_Symbian = new EModelID(836, 25129, "EMID_Secure_Open_New_Anti_Steal_From_Binding_Symbian");
	public final static EModelID EMID_Secure_Open_New_Anti_Steal_From_Close_Symbian = new EModelID(837, 25130, "EMID_Secure_Open_New_Anti_Steal_From_Close_Symbian");
	public final static EModelID EMID_Secure_Close_New_Anti_Steal_From_Binding_Symbian = new EModelID(838, 25131, "EMID_Secure_Close_New_Anti_Steal_From_Binding_Symbian");
	public final static EModelID EMID_Secure_Close_New_Anti_Steal_From_Open_Symbian = new EModelID(839, 25132, "EMID_Secure_Close_New_Anti_Steal_From_Open_Symbian");
	public final static EModelID EMID_Secure_Pop_Try_Emergency_Contacts_Symbian = new EModelID(840, 25133, "EMID_Secure_Pop_Try_Emergency_Contacts_Symbian");
	public final static EModelID EMID_Secure_Tab_Try_Emergency_Contacts_Symbian = new EModelID(841, 25134, "EMID_Secure_Tab_Try_Emergency_Contacts_Symbian");
	public final static EModelID EMID_Secure_Open_Emergency_Contacts_Symbian = new EModelID(842, 25135, "EMID_Secure_Open_Emergency_Contacts_Symbian");
	/**
	 * The Remove/Removed and Retime/Retimed pairs each step by one: 25136 and 25137, then 25138
	 * and 25139 in slot 846, the end of the 24293-offset run.
	 */
	public final static EModelID EMID_Secure_Remove_Binding_Symbian = new EModelID(843, 25136, "EMID_Secure_Remove_Binding_Symbian");
	public final static EModelID EMID_Secure_Removed_Binding_Symbian = new EModelID(844, 25137, "EMID_Secure_Removed_Binding_Symbian");
	public final static EModelID EMID_Secure_Retime_Binding_Symbian = new EModelID(845, 25138, "EMID_Secure_Retime_Binding_Symbian");
	public final static EModelID EMID_Secure_Retimed_Binding_Symbian = new EModelID(846, 25139, "EMID_Secure_Retimed_Binding_Symbian");
	
	/**
	 * Slots stay contiguous (846, then 847) while values jump from 25139 to 26000. The slot is a
	 * dense position in __values, and the value carries the gaps. From here value minus slot is
	 * 25153.
	 */
	public final static EModelID EMID_Secure_RUNNING_ONEKEY_DO = new EModelID(847, 26000, "EMID_Secure_RUNNING_ONEKEY_DO");
	public final static EModelID EMID_Secure_OPEN_PHONE_ONEKEY_DO = new EModelID(848, 26001, "EMID_Secure_OPEN_PHONE_ONEKEY_DO");

	/**
	 * The extra whitespace inside the argument lists is only alignment. Slots 849 to 862 keep the
	 * 25153 offset, so 849 plus 25153 gives 26002.
	 */
	public final static EModelID EMID_Secure_ANTI_THEFT_SWITH = new EModelID(849,	 26002, "EMID_Secure_ANTI_THEFT_SWITH"); // 防盗总开关
	public final static EModelID EMID_Secure_PHONE_CUT_SWITH = new EModelID(850,	 26003, "EMID_Secure_PHONE_CUT_SWITH");	 // SIM卡盗换是否发送到安全邮箱
	public final static EModelID EMID_Secure_PUSH_FUNTION = new EModelID(851, 		 26004, "EMID_Secure_PUSH_FUNTION");	 // 防盗推送开关
	public final static EModelID EMID_Secure_INTO_MAIN_MENU = new EModelID(852, 	 26005, "EMID_Secure_INTO_MAIN_MENU");	 // 点击回到主界面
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
	 * Slot 862 with value 26015 ends this run. Its value equals the int
	 * _EMID_Secure_INTO_PHONE_CHECK_BIG declared above.
	 */
	public final static EModelID EMID_Secure_INTO_PHONE_CHECK_BIG = new EModelID(862,26015, "EMID_Secure_INTO_PHONE_CHECK_BIG");// 点击手机体检进入


    /**
     * Declared without an initializer, this field and those below are blank static finals. Java
     * requires each to be assigned exactly once in a static initializer, so the static block must
     * assign every one of them or compilation fails. Their slots in __values are only filled when
     * that block runs, after all field initializers above it.
     */
    public static final EModelID EMID_Secure_Battery_History_View;

    public static final EModelID EMID_Secure_Battery_History_Marked_View;

    public static final EModelID EMID_Secure_Battery_Status_View;

    public static final EModelID EMID_Secure_Top_App_Tab_Everyday;

    public static final EModelID EMID_Secure_QQToken_Open_Button;

    /**
     * Despite the PhoneBook prefix, this field and the next are assigned values 27093 and 27094 in
     * the 27xxx range among the Secure entries. The prefix does not pick the number band.
     */
    public static final EModelID EMID_PhoneBook_Tool_Yunxin;

    public static final EModelID EMID_PhoneBook_Tool_Vtalk;

    public static final EModelID EMID_Secure_Photo_View;

    public static final EModelID EMID_Secure_Wo_View;

    public static final EModelID EMID_Secure_Battery_History_Anytime_View;

    public static final EModelID EMID_Secure_Battery_History_Full_View;

    public static final EModelID EMID_Secure_Photo_Tab_System_Photo;

    public static final EModelID EMID_Secure_Photo_Tab_Privacy_Photo;

    public static final EModelID EMID_Secure_Success_Set_Privacy_Password;

    public static final EModelID EMID_Secure_System_Photo_All_View;

    public static final EModelID EMID_Secure_System_Photo_Video_View;

    public static final EModelID EMID_Secure_System_Photo_Picture_View;

    public static final EModelID EMID_Secure_System_Photo_Photograph_Button;

    public static final EModelID EMID_Secure_System_Photo_Edit_Button;

    public static final EModelID EMID_Secure_System_Photo_More_Add_Privacy_Button;

    public static final EModelID EMID_Secure_System_Photo_Single_Add_Privacy_Button;

    public static final EModelID EMID_Secure_Privacy_Photo_Add_Button;

    public static final EModelID EMID_Secure_Privacy_Photo_Add_Button_Photograph_Button;

    public static final EModelID EMID_Secure_Privacy_Photo_Add_Button_Select_Button;

    public static final EModelID EMID_Secure_Privacy_Photo_Edit_Button;

    public static final EModelID EMID_Secure_Privacy_Photo_More_Remove_Privacy_Button;

    public static final EModelID EMID_Secure_Privacy_Photo_Single_Remove_Privacy_Button;

    public static final EModelID EMID_Secure_Privacy_Photo_More_Delete_Button;

    public static final EModelID EMID_Secure_Privacy_Photo_Single_Delete_Button;

    /**
     * Assigned slot 1369 and value 27117 in the static block. It sits between the privacy photo
     * entries at 27116 and the mobile center entries at 27118.
     */
    public static final EModelID EMID_Secure_Setting_View;

    public static final EModelID EMID_Secure_Mobile_Center_Photo_View;

    public static final EModelID EMID_Secure_Mobile_Center_System_Info_View;

    public static final EModelID EMID_Secure_Mobile_Center_Activity_Info_View;

    public static final EModelID EMID_Secure_Traffic_Adjust_View_Set_FirstTime;

    public static final EModelID EMID_Secure_Photo_Tab_Cloud_Photo;

    public static final EModelID EMID_Secure_Photo_Setting_Button;

    public static final EModelID EMID_Secure_Set_Privacy_Password_Page;

    public static final EModelID EMID_Secure_Cloud_Photo_Login_Page;

    public static final EModelID EMID_Secure_Cloud_Photo_Press_Login;

    public static final EModelID EMID_Secure_Cloud_Photo_Success_Login;

    public static final EModelID EMID_Secure_System_Photo_Edit_Page_Day;

    public static final EModelID EMID_Secure_System_Photo_More_Upload_Button;

    public static final EModelID EMID_Secure_System_Photo_More_Upload_Success;

    public static final EModelID EMID_Secure_System_Photo_Single_Upload_Button;

    public static final EModelID EMID_Secure_System_Photo_Single_Upload_Success;

    public static final EModelID EMID_Secure_Privacy_Photo_Edit_Page_Day;

    public static final EModelID EMID_Secure_Privacy_Photo_More_Upload_Button;

    public static final EModelID EMID_Secure_Privacy_Photo_More_Upload_Success;

    public static final EModelID EMID_Secure_Privacy_Photo_Single_Upload_Button;

    public static final EModelID EMID_Secure_Privacy_Photo_Single_Upload_Success;

    public static final EModelID EMID_Secure_Cloud_Photo_File_View;

    public static final EModelID EMID_Secure_Cloud_Photo_Add_Button;

    public static final EModelID EMID_Secure_Cloud_Photo_Add_Button_Photograph_Button;

    public static final EModelID EMID_Secure_Cloud_Photo_Add_Button_Select_System_Photo;

    public static final EModelID EMID_Secure_Cloud_Photo_Add_Button_Select_Privacy_Photo;

    public static final EModelID EMID_Secure_Cloud_Photo_Edit_Button;

    public static final EModelID EMID_Secure_Cloud_Photo_More_Download_Button;

    public static final EModelID EMID_Secure_Cloud_Photo_More_Download_Success;

    public static final EModelID EMID_Secure_Cloud_Photo_More_Delete_Button;

    public static final EModelID EMID_Secure_Cloud_Photo_Single_Download_Button;

    public static final EModelID EMID_Secure_Cloud_Photo_Single_Download_Success;

    public static final EModelID EMID_Secure_Cloud_Photo_Single_Delete_Button;

    /**
     * 27150 is assigned in the static block, and the two music fields below get 27151 and 27152.
     * All three match ints declared above.
     */
    public static final EModelID EMID_Secure_User_Name;

    public static final EModelID EMID_Secure_Music_On;

    public static final EModelID EMID_Secure_Music_Off;

    public static final EModelID EMID_Secure_Cloud_Photo_Success_Logout;

    public static final EModelID EMID_Secure_System_Photo_Upload_Button;

    public static final EModelID EMID_Secure_System_Photo_Add_Privacy_Button;

    public static final EModelID EMID_Secure_Pro_View;

    public static final EModelID EMID_Secure_Pro_Download;

    public static final EModelID EMID_Secure_Pro_Traffic_Lose_View;

    public static final EModelID EMID_Secure_Pro_Battery__Full_View;

    /**
     * These three blank finals get 27160, 29998 and 29999 in slots 1412 to 1414. Consecutive slots
     * hold values almost 2840 apart.
     */
    public static final EModelID EMID_Secure_Use_End;

    public static final EModelID EMID_Secure_Using;

    public static final EModelID EMID_Secure_End;

    /**
     * Assigned 30000 in slot 1415, where the next prefix's band begins. Slot 1414 holds 29999.
     */
    public static final EModelID EMID_BelnoNor_Begin;

    /**
     * Both the BELNONOR and BelnoNor spellings appear among these field names. Each name string repeats
     * its own field's spelling exactly, so the two forms are distinct names and not
     * interchangeable.
     */
    public static final EModelID EMID_BELNONOR_Install;

    public static final EModelID EMID_BELNONOR_Using_WithAccount;

    public static final EModelID EMID_BELNONOR_Logout_Account;

    public static final EModelID EMID_BELNONOR_Status_SimCardBackup_Open;

    public static final EModelID EMID_BELNONOR_Status_HeadImageBackup_Open;

    public static final EModelID EMID_BELNONOR_Status_ModifyRemind_Open;

    public static final EModelID EMID_BELNONOR_Clear_Contacts;

    public static final EModelID EMID_BelnoNor_Local_Backup_Contacts;

    public static final EModelID EMID_BelnoNor_Local_Backup_Calllog;

    public static final EModelID EMID_BelnoNor_Local_Backup_Sms;

    public static final EModelID EMID_BelnoNor_Local_Backup_Software;

    public static final EModelID EMID_BelnoNor_Local_Recover_Contacts;

    public static final EModelID EMID_BelnoNor_Local_Recover_Calllog;

    public static final EModelID EMID_BelnoNor_Local_Recover_Sms;

    public static final EModelID EMID_BelnoNor_Local_Recover_Software;

    /**
     * The four _WhenLocal0 entries get 30016 to 30019, which is each matching _Recover entry plus
     * 4 and each _Backup entry plus 8.
     */
    public static final EModelID EMID_BelnoNor_Local_Recover_Contacts_WhenLocal0;

    public static final EModelID EMID_BelnoNor_Local_Recover_Calllog_WhenLocal0;

    public static final EModelID EMID_BelnoNor_Local_Recover_Sms_WhenLocal0;

    public static final EModelID EMID_BelnoNor_Local_Recover_Software_WhenLocal0;

    /**
     * Assigned 30020 in the static block, immediately after the _WhenLocal0 run.
     */
    public static final EModelID EMID_BelnoNor_CrashCount;

    public static final EModelID EMID_BelnoNor_Enter_App;

    public static final EModelID EMID_BelnoNor_TimelineButton_Push;

    public static final EModelID EMID_BelnoNor_RecycleBin_Search;

    public static final EModelID EMID_BelnoNor_Timeline_Restore;

    public static final EModelID EMID_BelnoNor_RecycleBin_Restore;

    /**
     * The RESULT fields below are given values in two parallel runs of six, BACKUP first and then
     * RESTORE.
     */
    public static final EModelID EMID_BelnoNor_BACKUP_ALL_CONTACT_RESULT;

    public static final EModelID EMID_BelnoNor_BACKUP_CHANGE_CONTACT_RESULT;

    public static final EModelID EMID_BelnoNor_BACKUP_SMS_RESULT;

    public static final EModelID EMID_BelnoNor_BACKUP_CALLLOG_RESULT;

    public static final EModelID EMID_BelnoNor_BACKUP_BOOKMARK_RESULT;

    public static final EModelID EMID_BelnoNor_BACKUP_SOFTWARE_RESULT;

    public static final EModelID EMID_BelnoNor_RESTORE_ALL_CONTACT_RESULT;

    public static final EModelID EMID_BelnoNor_RESTORE_CHANGE_CONTACT_RESULT;

    public static final EModelID EMID_BelnoNor_RESTORE_SMS_RESULT;

    public static final EModelID EMID_BelnoNor_RESTORE_CALLLOG_RESULT;

    public static final EModelID EMID_BelnoNor_RESTORE_BOOKMARK_RESULT;

    public static final EModelID EMID_BelnoNor_RESTORE_SOFTWARE_RESULT;

    public static final EModelID EMID_BelnoNor_LOGIN_RESULT;

    public static final EModelID EMID_BelnoNor_BelnoNorPwd_RESULT;

    public static final EModelID EMID_BelnoNor_INIT_RESULT;

    public static final EModelID EMID_BelnoNor_SIM_IMPORT;

    public static final EModelID EMID_BelnoNor_FirstRun_GotoFAQ;

    public static final EModelID EMID_BelnoNor_FirstSync_Merge;

    public static final EModelID EMID_BelnoNor_FirstSync_OnlyLocal;

    public static final EModelID EMID_BelnoNor_FirstSync_OnlyCloud;

    public static final EModelID EMID_BelnoNor_Sync_Main_Result;

    public static final EModelID EMID_BelnoNor_Sync_First_Result;

    public static final EModelID EMID_BelnoNor_Sync_Timeline_Result;

    public static final EModelID EMID_BelnoNor_Sync_LocalRollback_Result;

    public static final EModelID EMID_BelnoNor_Sync_RecycleBin_Result;

    public static final EModelID EMID_BelnoNor_MainSyncButton_Push;

    /**
     * The picture backup and restore entries take 30052 and 30053, and their _RESULT fields below
     * take 30054 and 30055.
     */
    public static final EModelID EMID_BelnoNor_BACKUP_PICTURES;

    public static final EModelID EMID_BelnoNor_RESTORE_PICTURES;

    public static final EModelID EMID_BelnoNor_BACKUP_PICTURES_RESULT;

    public static final EModelID EMID_BelnoNor_RESTORE_PICTURES_RESULT;

    public static final EModelID EMID_BelnoNor_Advertieing_Trigger;

    /**
     * Assigned 30057 in slot 1472, the last slot the static block fills.
     */
    public static final EModelID EMID_BelnoNor_Use_End;

    static {
        // The block assigns the blank finals declared above in the order written, filling slots
        // 1340 to 1472. Because each constructor call also writes into __values, these fields and
        // their slots are still null to any code that runs earlier during class initialization.
        // Value minus slot is 25748 up to slot 1412.
        EMID_Secure_Battery_History_View = new EModelID(1340, 27088, "EMID_Secure_Battery_History_View");
        EMID_Secure_Battery_History_Marked_View = new EModelID(1341, 27089, "EMID_Secure_Battery_History_Marked_View");
        EMID_Secure_Battery_Status_View = new EModelID(1342, 27090, "EMID_Secure_Battery_Status_View");
        EMID_Secure_Top_App_Tab_Everyday = new EModelID(1343, 27091, "EMID_Secure_Top_App_Tab_Everyday");
        EMID_Secure_QQToken_Open_Button = new EModelID(1344, 27092, "EMID_Secure_QQToken_Open_Button");
        // Slots 1345 and 1346 give PhoneBook-prefixed names values 27093 and 27094 in the middle
        // of the Secure 27xxx run. convert(27093) returns this field.
        EMID_PhoneBook_Tool_Yunxin = new EModelID(1345, 27093, "EMID_PhoneBook_Tool_Yunxin");
        EMID_PhoneBook_Tool_Vtalk = new EModelID(1346, 27094, "EMID_PhoneBook_Tool_Vtalk");
        EMID_Secure_Photo_View = new EModelID(1347, 27095, "EMID_Secure_Photo_View");
        EMID_Secure_Wo_View = new EModelID(1348, 27096, "EMID_Secure_Wo_View");
        EMID_Secure_Battery_History_Anytime_View = new EModelID(1349, 27097, "EMID_Secure_Battery_History_Anytime_View");
        EMID_Secure_Battery_History_Full_View = new EModelID(1350, 27098, "EMID_Secure_Battery_History_Full_View");
        EMID_Secure_Photo_Tab_System_Photo = new EModelID(1351, 27099, "EMID_Secure_Photo_Tab_System_Photo");
        EMID_Secure_Photo_Tab_Privacy_Photo = new EModelID(1352, 27100, "EMID_Secure_Photo_Tab_Privacy_Photo");
        EMID_Secure_Success_Set_Privacy_Password = new EModelID(1353, 27101, "EMID_Secure_Success_Set_Privacy_Password");
        EMID_Secure_System_Photo_All_View = new EModelID(1354, 27102, "EMID_Secure_System_Photo_All_View");
        EMID_Secure_System_Photo_Video_View = new EModelID(1355, 27103, "EMID_Secure_System_Photo_Video_View");
        EMID_Secure_System_Photo_Picture_View = new EModelID(1356, 27104, "EMID_Secure_System_Photo_Picture_View");
        EMID_Secure_System_Photo_Photograph_Button = new EModelID(1357, 27105, "EMID_Secure_System_Photo_Photograph_Button");
        EMID_Secure_System_Photo_Edit_Button = new EModelID(1358, 27106, "EMID_Secure_System_Photo_Edit_Button");
        EMID_Secure_System_Photo_More_Add_Privacy_Button = new EModelID(1359, 27107, "EMID_Secure_System_Photo_More_Add_Privacy_Button");
        EMID_Secure_System_Photo_Single_Add_Privacy_Button = new EModelID(1360, 27108, "EMID_Secure_System_Photo_Single_Add_Privacy_Button");
        EMID_Secure_Privacy_Photo_Add_Button = new EModelID(1361, 27109, "EMID_Secure_Privacy_Photo_Add_Button");
        EMID_Secure_Privacy_Photo_Add_Button_Photograph_Button = new EModelID(1362, 27110, "EMID_Secure_Privacy_Photo_Add_Button_Photograph_Button");
        EMID_Secure_Privacy_Photo_Add_Button_Select_Button = new EModelID(1363, 27111, "EMID_Secure_Privacy_Photo_Add_Button_Select_Button");
        EMID_Secure_Privacy_Photo_Edit_Button = new EModelID(1364, 27112, "EMID_Secure_Privacy_Photo_Edit_Button");
        EMID_Secure_Privacy_Photo_More_Remove_Privacy_Button = new EModelID(1365, 27113, "EMID_Secure_Privacy_Photo_More_Remove_Privacy_Button");
        EMID_Secure_Privacy_Photo_Single_Remove_Privacy_Button = new EModelID(1366, 27114, "EMID_Secure_Privacy_Photo_Single_Remove_Privacy_Button");
        EMID_Secure_Privacy_Photo_More_Delete_Button = new EModelID(1367, 27115, "EMID_Secure_Privacy_Photo_More_Delete_Button");
        EMID_Secure_Privacy_Photo_Single_Delete_Button = new EModelID(1368, 27116, "EMID_Secure_Privacy_Photo_Single_Delete_Button");
        EMID_Secure_Setting_View = new EModelID(1369, 27117, "EMID_Secure_Setting_View");
        EMID_Secure_Mobile_Center_Photo_View = new EModelID(1370, 27118, "EMID_Secure_Mobile_Center_Photo_View");
        EMID_Secure_Mobile_Center_System_Info_View = new EModelID(1371, 27119, "EMID_Secure_Mobile_Center_System_Info_View");
        EMID_Secure_Mobile_Center_Activity_Info_View = new EModelID(1372, 27120, "EMID_Secure_Mobile_Center_Activity_Info_View");
        EMID_Secure_Traffic_Adjust_View_Set_FirstTime = new EModelID(1373, 27121, "EMID_Secure_Traffic_Adjust_View_Set_FirstTime");
        EMID_Secure_Photo_Tab_Cloud_Photo = new EModelID(1374, 27122, "EMID_Secure_Photo_Tab_Cloud_Photo");
        EMID_Secure_Photo_Setting_Button = new EModelID(1375, 27123, "EMID_Secure_Photo_Setting_Button");
        EMID_Secure_Set_Privacy_Password_Page = new EModelID(1376, 27124, "EMID_Secure_Set_Privacy_Password_Page");
        EMID_Secure_Cloud_Photo_Login_Page = new EModelID(1377, 27125, "EMID_Secure_Cloud_Photo_Login_Page");
        EMID_Secure_Cloud_Photo_Press_Login = new EModelID(1378, 27126, "EMID_Secure_Cloud_Photo_Press_Login");
        EMID_Secure_Cloud_Photo_Success_Login = new EModelID(1379, 27127, "EMID_Secure_Cloud_Photo_Success_Login");
        EMID_Secure_System_Photo_Edit_Page_Day = new EModelID(1380, 27128, "EMID_Secure_System_Photo_Edit_Page_Day");
        EMID_Secure_System_Photo_More_Upload_Button = new EModelID(1381, 27129, "EMID_Secure_System_Photo_More_Upload_Button");
        EMID_Secure_System_Photo_More_Upload_Success = new EModelID(1382, 27130, "EMID_Secure_System_Photo_More_Upload_Success");
        EMID_Secure_System_Photo_Single_Upload_Button = new EModelID(1383, 27131, "EMID_Secure_System_Photo_Single_Upload_Button");
        EMID_Secure_System_Photo_Single_Upload_Success = new EModelID(1384, 27132, "EMID_Secure_System_Photo_Single_Upload_Success");
        EMID_Secure_Privacy_Photo_Edit_Page_Day = new EModelID(1385, 27133, "EMID_Secure_Privacy_Photo_Edit_Page_Day");
        EMID_Secure_Privacy_Photo_More_Upload_Button = new EModelID(1386, 27134, "EMID_Secure_Privacy_Photo_More_Upload_Button");
        EMID_Secure_Privacy_Photo_More_Upload_Success = new EModelID(1387, 27135, "EMID_Secure_Privacy_Photo_More_Upload_Success");
        EMID_Secure_Privacy_Photo_Single_Upload_Button = new EModelID(1388, 27136, "EMID_Secure_Privacy_Photo_Single_Upload_Button");
        EMID_Secure_Privacy_Photo_Single_Upload_Success = new EModelID(1389, 27137, "EMID_Secure_Privacy_Photo_Single_Upload_Success");
        EMID_Secure_Cloud_Photo_File_View = new EModelID(1390, 27138, "EMID_Secure_Cloud_Photo_File_View");
        EMID_Secure_Cloud_Photo_Add_Button = new EModelID(1391, 27139, "EMID_Secure_Cloud_Photo_Add_Button");
        EMID_Secure_Cloud_Photo_Add_Button_Photograph_Button = new EModelID(1392, 27140, "EMID_Secure_Cloud_Photo_Add_Button_Photograph_Button");
        EMID_Secure_Cloud_Photo_Add_Button_Select_System_Photo = new EModelID(1393, 27141, "EMID_Secure_Cloud_Photo_Add_Button_Select_System_Photo");
        EMID_Secure_Cloud_Photo_Add_Button_Select_Privacy_Photo = new EModelID(1394, 27142, "EMID_Secure_Cloud_Photo_Add_Button_Select_Privacy_Photo");
        EMID_Secure_Cloud_Photo_Edit_Button = new EModelID(1395, 27143, "EMID_Secure_Cloud_Photo_Edit_Button");
        EMID_Secure_Cloud_Photo_More_Download_Button = new EModelID(1396, 27144, "EMID_Secure_Cloud_Photo_More_Download_Button");
        EMID_Secure_Cloud_Photo_More_Download_Success = new EModelID(1397, 27145, "EMID_Secure_Cloud_Photo_More_Download_Success");
        EMID_Secure_Cloud_Photo_More_Delete_Button = new EModelID(1398, 27146, "EMID_Secure_Cloud_Photo_More_Delete_Button");
        EMID_Secure_Cloud_Photo_Single_Download_Button = new EModelID(1399, 27147, "EMID_Secure_Cloud_Photo_Single_Download_Button");
        EMID_Secure_Cloud_Photo_Single_Download_Success = new EModelID(1400, 27148, "EMID_Secure_Cloud_Photo_Single_Download_Success");
        EMID_Secure_Cloud_Photo_Single_Delete_Button = new EModelID(1401, 27149, "EMID_Secure_Cloud_Photo_Single_Delete_Button");
        // Slot 1402 and value 27150 make this the typed counterpart of _EMID_Secure_User_Name.
        EMID_Secure_User_Name = new EModelID(1402, 27150, "EMID_Secure_User_Name");
        EMID_Secure_Music_On = new EModelID(1403, 27151, "EMID_Secure_Music_On");
        EMID_Secure_Music_Off = new EModelID(1404, 27152, "EMID_Secure_Music_Off");
        EMID_Secure_Cloud_Photo_Success_Logout = new EModelID(1405, 27153, "EMID_Secure_Cloud_Photo_Success_Logout");
        EMID_Secure_System_Photo_Upload_Button = new EModelID(1406, 27154, "EMID_Secure_System_Photo_Upload_Button");
        EMID_Secure_System_Photo_Add_Privacy_Button = new EModelID(1407, 27155, "EMID_Secure_System_Photo_Add_Privacy_Button");
        EMID_Secure_Pro_View = new EModelID(1408, 27156, "EMID_Secure_Pro_View");
        EMID_Secure_Pro_Download = new EModelID(1409, 27157, "EMID_Secure_Pro_Download");
        EMID_Secure_Pro_Traffic_Lose_View = new EModelID(1410, 27158, "EMID_Secure_Pro_Traffic_Lose_View");
        EMID_Secure_Pro_Battery__Full_View = new EModelID(1411, 27159, "EMID_Secure_Pro_Battery__Full_View");
        EMID_Secure_Use_End = new EModelID(1412, 27160, "EMID_Secure_Use_End");
        // After Use_End in slot 1412 with value 27160, this entry takes slot 1413 but jumps to
        // 29998. End then takes 29999 and the next Begin takes 30000.
        EMID_Secure_Using = new EModelID(1413, 29998, "EMID_Secure_Using");
        EMID_Secure_End = new EModelID(1414, 29999, "EMID_Secure_End");
        // From slot 1415 the offset becomes 28585 (1415 plus 28585 is 30000) and stays so through
        // slot 1472.
        EMID_BelnoNor_Begin = new EModelID(1415, 30000, "EMID_BelnoNor_Begin");
        EMID_BELNONOR_Install = new EModelID(1416, 30001, "EMID_BELNONOR_Install");
        EMID_BELNONOR_Using_WithAccount = new EModelID(1417, 30002, "EMID_BELNONOR_Using_WithAccount");
        EMID_BELNONOR_Logout_Account = new EModelID(1418, 30003, "EMID_BELNONOR_Logout_Account");
        EMID_BELNONOR_Status_SimCardBackup_Open = new EModelID(1419, 30004, "EMID_BELNONOR_Status_SimCardBackup_Open");
        EMID_BELNONOR_Status_HeadImageBackup_Open = new EModelID(1420, 30005, "EMID_BELNONOR_Status_HeadImageBackup_Open");
        EMID_BELNONOR_Status_ModifyRemind_Open = new EModelID(1421, 30006, "EMID_BELNONOR_Status_ModifyRemind_Open");
        EMID_BELNONOR_Clear_Contacts = new EModelID(1422, 30007, "EMID_BELNONOR_Clear_Contacts");
        // The four _Local_Backup entries take 30008 to 30011, and the four _Local_Recover entries
        // take 30012 to 30015 in the same kind order. Each recover value is its backup value plus
        // 4.
        EMID_BelnoNor_Local_Backup_Contacts = new EModelID(1423, 30008, "EMID_BelnoNor_Local_Backup_Contacts");
        EMID_BelnoNor_Local_Backup_Calllog = new EModelID(1424, 30009, "EMID_BelnoNor_Local_Backup_Calllog");
        EMID_BelnoNor_Local_Backup_Sms = new EModelID(1425, 30010, "EMID_BelnoNor_Local_Backup_Sms");
        EMID_BelnoNor_Local_Backup_Software = new EModelID(1426, 30011, "EMID_BelnoNor_Local_Backup_Software");
        EMID_BelnoNor_Local_Recover_Contacts = new EModelID(1427, 30012, "EMID_BelnoNor_Local_Recover_Contacts");
        EMID_BelnoNor_Local_Recover_Calllog = new EModelID(1428, 30013, "EMID_BelnoNor_Local_Recover_Calllog");
        EMID_BelnoNor_Local_Recover_Sms = new EModelID(1429, 30014, "EMID_BelnoNor_Local_Recover_Sms");
        EMID_BelnoNor_Local_Recover_Software = new EModelID(1430, 30015, "EMID_BelnoNor_Local_Recover_Software");
        EMID_BelnoNor_Local_Recover_Contacts_WhenLocal0 = new EModelID(1431, 30016, "EMID_BelnoNor_Local_Recover_Contacts_WhenLocal0");
        EMID_BelnoNor_Local_Recover_Calllog_WhenLocal0 = new EModelID(1432, 30017, "EMID_BelnoNor_Local_Recover_Calllog_WhenLocal0");
        EMID_BelnoNor_Local_Recover_Sms_WhenLocal0 = new EModelID(1433, 30018, "EMID_BelnoNor_Local_Recover_Sms_WhenLocal0");
        EMID_BelnoNor_Local_Recover_Software_WhenLocal0 = new EModelID(1434, 30019, "EMID_BelnoNor_Local_Recover_Software_WhenLocal0");
        EMID_BelnoNor_CrashCount = new EModelID(1435, 30020, "EMID_BelnoNor_CrashCount");
        EMID_BelnoNor_Enter_App = new EModelID(1436, 30021, "EMID_BelnoNor_Enter_App");
        EMID_BelnoNor_TimelineButton_Push = new EModelID(1437, 30022, "EMID_BelnoNor_TimelineButton_Push");
        EMID_BelnoNor_RecycleBin_Search = new EModelID(1438, 30023, "EMID_BelnoNor_RecycleBin_Search");
        EMID_BelnoNor_Timeline_Restore = new EModelID(1439, 30024, "EMID_BelnoNor_Timeline_Restore");
        EMID_BelnoNor_RecycleBin_Restore = new EModelID(1440, 30025, "EMID_BelnoNor_RecycleBin_Restore");
        // Each RESTORE_*_RESULT value is the matching BACKUP_*_RESULT value plus 6. ALL_CONTACT
        // goes from 30026 to 30032 and SOFTWARE from 30031 to 30037.
        EMID_BelnoNor_BACKUP_ALL_CONTACT_RESULT = new EModelID(1441, 30026, "EMID_BelnoNor_BACKUP_ALL_CONTACT_RESULT");
        EMID_BelnoNor_BACKUP_CHANGE_CONTACT_RESULT = new EModelID(1442, 30027, "EMID_BelnoNor_BACKUP_CHANGE_CONTACT_RESULT");
        EMID_BelnoNor_BACKUP_SMS_RESULT = new EModelID(1443, 30028, "EMID_BelnoNor_BACKUP_SMS_RESULT");
        EMID_BelnoNor_BACKUP_CALLLOG_RESULT = new EModelID(1444, 30029, "EMID_BelnoNor_BACKUP_CALLLOG_RESULT");
        EMID_BelnoNor_BACKUP_BOOKMARK_RESULT = new EModelID(1445, 30030, "EMID_BelnoNor_BACKUP_BOOKMARK_RESULT");
        EMID_BelnoNor_BACKUP_SOFTWARE_RESULT = new EModelID(1446, 30031, "EMID_BelnoNor_BACKUP_SOFTWARE_RESULT");
        EMID_BelnoNor_RESTORE_ALL_CONTACT_RESULT = new EModelID(1447, 30032, "EMID_BelnoNor_RESTORE_ALL_CONTACT_RESULT");
        EMID_BelnoNor_RESTORE_CHANGE_CONTACT_RESULT = new EModelID(1448, 30033, "EMID_BelnoNor_RESTORE_CHANGE_CONTACT_RESULT");
        EMID_BelnoNor_RESTORE_SMS_RESULT = new EModelID(1449, 30034, "EMID_BelnoNor_RESTORE_SMS_RESULT");
        EMID_BelnoNor_RESTORE_CALLLOG_RESULT = new EModelID(1450, 30035, "EMID_BelnoNor_RESTORE_CALLLOG_RESULT");
        EMID_BelnoNor_RESTORE_BOOKMARK_RESULT = new EModelID(1451, 30036, "EMID_BelnoNor_RESTORE_BOOKMARK_RESULT");
        EMID_BelnoNor_RESTORE_SOFTWARE_RESULT = new EModelID(1452, 30037, "EMID_BelnoNor_RESTORE_SOFTWARE_RESULT");
        EMID_BelnoNor_LOGIN_RESULT = new EModelID(1453, 30038, "EMID_BelnoNor_LOGIN_RESULT");
        EMID_BelnoNor_BelnoNorPwd_RESULT = new EModelID(1454, 30039, "EMID_BelnoNor_BelnoNorPwd_RESULT");
        EMID_BelnoNor_INIT_RESULT = new EModelID(1455, 30040, "EMID_BelnoNor_INIT_RESULT");
        EMID_BelnoNor_SIM_IMPORT = new EModelID(1456, 30041, "EMID_BelnoNor_SIM_IMPORT");
        EMID_BelnoNor_FirstRun_GotoFAQ = new EModelID(1457, 30042, "EMID_BelnoNor_FirstRun_GotoFAQ");
        // The three first-sync choices take 30043 to 30045. The five sync results that follow take
        // 30046 to 30050.
        EMID_BelnoNor_FirstSync_Merge = new EModelID(1458, 30043, "EMID_BelnoNor_FirstSync_Merge");
        EMID_BelnoNor_FirstSync_OnlyLocal = new EModelID(1459, 30044, "EMID_BelnoNor_FirstSync_OnlyLocal");
        EMID_BelnoNor_FirstSync_OnlyCloud = new EModelID(1460, 30045, "EMID_BelnoNor_FirstSync_OnlyCloud");
        EMID_BelnoNor_Sync_Main_Result = new EModelID(1461, 30046, "EMID_BelnoNor_Sync_Main_Result");
        EMID_BelnoNor_Sync_First_Result = new EModelID(1462, 30047, "EMID_BelnoNor_Sync_First_Result");
        EMID_BelnoNor_Sync_Timeline_Result = new EModelID(1463, 30048, "EMID_BelnoNor_Sync_Timeline_Result");
        EMID_BelnoNor_Sync_LocalRollback_Result = new EModelID(1464, 30049, "EMID_BelnoNor_Sync_LocalRollback_Result");
        EMID_BelnoNor_Sync_RecycleBin_Result = new EModelID(1465, 30050, "EMID_BelnoNor_Sync_RecycleBin_Result");
        EMID_BelnoNor_MainSyncButton_Push = new EModelID(1466, 30051, "EMID_BelnoNor_MainSyncButton_Push");
        // Each _RESULT entry is its action plus 2: BACKUP_PICTURES 30052 gives 30054, and
        // RESTORE_PICTURES 30053 gives 30055.
        EMID_BelnoNor_BACKUP_PICTURES = new EModelID(1467, 30052, "EMID_BelnoNor_BACKUP_PICTURES");
        EMID_BelnoNor_RESTORE_PICTURES = new EModelID(1468, 30053, "EMID_BelnoNor_RESTORE_PICTURES");
        EMID_BelnoNor_BACKUP_PICTURES_RESULT = new EModelID(1469, 30054, "EMID_BelnoNor_BACKUP_PICTURES_RESULT");
        EMID_BelnoNor_RESTORE_PICTURES_RESULT = new EModelID(1470, 30055, "EMID_BelnoNor_RESTORE_PICTURES_RESULT");
        EMID_BelnoNor_Advertieing_Trigger = new EModelID(1471, 30056, "EMID_BelnoNor_Advertieing_Trigger");
        // Slot 1472 is the last assignment in the block. The field initializers after the class's
        // methods continue from slot 1473.
        EMID_BelnoNor_Use_End = new EModelID(1472, 30057, "EMID_BelnoNor_Use_End");
    }

    /**
     * The constructor stores the name and value, then registers this instance in __values[index].
     * Nothing checks whether the slot is already taken, so reusing an index overwrites the earlier
     * entry in the table while that earlier field still refers to its own object. convert would
     * then no longer find that object. An index of 1590 or more throws
     * ArrayIndexOutOfBoundsException and fails class initialization.
     */
    private EModelID(int index, int value, String name)
    {
        __T = new String();
        // Each constructor call in this file passes a string literal, so toString never returns
        // null. convert(String) relies on that, because it calls equals on the stored name.
        __T = name;
        // The value is stored as given. Nothing rejects a value already used by another instance,
        // in which case convert(int) returns whichever of them has the lower slot.
        __value = value;
        // Registration comes after both fields are set, so any later scan by convert only sees
        // fully built entries.
        __values[index] = this;
    }

    /**
     * Scans slots from 0 upward and returns the first non-null entry whose value matches, so a
     * lower slot wins if values ever repeat. A lookup costs up to 1590 checks. For example,
     * convert(30000) walks past slots 0 to 1414 and returns EMID_BelnoNor_Begin from slot 1415. An
     * int constant with no EModelID of the same value finds nothing.
     */
    public static EModelID convert(int value)
    {
        int i;
        // The loop calls value() only on filled slots. Not every one of the 1590 slots holds a
        // constant, so empty slots are skipped.
        for(i = 0; i < __values.length; i++)
            if(__values[i] != null && __values[i].value() == value)
                return __values[i];

        // Assertions are disabled unless the JVM runs with -ea. Normally this line does nothing
        // and the method returns null, so callers must handle a null result. With -ea, an unknown
        // value throws AssertionError instead.
        assert false;
        return null;
    }

    /**
     * Matches by exact, case-sensitive String.equals on the stored name, scanning from slot 0. A
     * null name equals no stored name and falls through to the assert and null. The stored names
     * have no leading underscore, so "_EMID_PhoneBook_Send_Message" does not match
     * "EMID_PhoneBook_Send_Message". convert("EMID_PowerManager_End") only returns after reaching
     * slot 1589, the last.
     */
    public static EModelID convert(String name)
    {
        int i;
        // The null test comes first in the condition, so empty slots are skipped before toString
        // is called on them. Otherwise an empty slot would throw NullPointerException partway
        // through the scan.
        for(i = 0; i < __values.length; i++)
            if(__values[i] != null && __values[i].toString().equals(name))
                return __values[i];

        assert false;
        return null;
    }

    /**
     * Returns the name passed to the constructor, which is exactly what convert(String) compares
     * against. Changing what this method returns changes which strings that lookup accepts.
     */
    @Override
    public String toString()
    {
        return __T;
    }

    /**
     * Returns the number that convert(int) matches. Where an int constant of the same name exists,
     * it holds the same number; for example, both forms of Send_Message are 10011.
     */
    public int value()
    {
        return __value;
    }

    /**
     * Holds the name and is set only in the constructor. Nothing else in the class writes to it,
     * so an instance's name never changes after class initialization.
     */
    private String __T;
    /**
     * Holds the number that value() returns and convert(int) compares. Like the name, it is
     * written only in the constructor.
     */
    private int __value;
    /**
     * These initializers run after the static block, because static initialization follows textual
     * order. They take slots 1473 onward, continuing from 1472 where the block stopped. They
     * depend on __values already existing, which holds because that field is declared first.
     */
    public static final EModelID EMID_BelnoNor_Using = new EModelID(1473, 39998, "EMID_BelnoNor_Using");
    public static final EModelID EMID_BelnoNor_End = new EModelID(1474, 39999, "EMID_BelnoNor_End");
    /**
     * SecureJB runs from slot 1475 with value 40000, and value minus slot stays 38525 through slot
     * 1560, which holds 40085.
     */
    public static final EModelID EMID_SecureJB_Begin = new EModelID(1475, 40000, "EMID_SecureJB_Begin");
    public static final EModelID EMID_SecureJB_New_Enter_App = new EModelID(1476, 40001, "EMID_SecureJB_New_Enter_App");
    public static final EModelID EMID_SecureJB_New_Enter_Traffic_Tab = new EModelID(1477, 40002, "EMID_SecureJB_New_Enter_Traffic_Tab");
    public static final EModelID EMID_SecureJB_New_Enter_SystemOptimization_Tab = new EModelID(1478, 40003, "EMID_SecureJB_New_Enter_SystemOptimization_Tab");
    public static final EModelID EMID_SecureJB_New_Enter_Blocking_Tab = new EModelID(1479, 40004, "EMID_SecureJB_New_Enter_Blocking_Tab");
    public static final EModelID EMID_SecureJB_New_Enter_More_Tab = new EModelID(1480, 40005, "EMID_SecureJB_New_Enter_More_Tab");
    public static final EModelID EMID_SecureJB_New_Click_Traffic_NetFireWall = new EModelID(1481, 40006, "EMID_SecureJB_New_Click_Traffic_NetFireWall");
    public static final EModelID EMID_SecureJB_New_Enable_NetFireWall_App = new EModelID(1482, 40007, "EMID_SecureJB_New_Enable_NetFireWall_App");
    public static final EModelID EMID_SecureJB_New_Click_Traffic_Detail = new EModelID(1483, 40008, "EMID_SecureJB_New_Click_Traffic_Detail");
    public static final EModelID EMID_SecureJB_New_Click_Traffic_SMSQuery = new EModelID(1484, 40009, "EMID_SecureJB_New_Click_Traffic_SMSQuery");
    public static final EModelID EMID_SecureJB_New_Change_Traffic_TrafficUsed = new EModelID(1485, 40010, "EMID_SecureJB_New_Change_Traffic_TrafficUsed");
    public static final EModelID EMID_SecureJB_New_Click_Traffic_SMSCheckButton = new EModelID(1486, 40011, "EMID_SecureJB_New_Click_Traffic_SMSCheckButton");
    public static final EModelID EMID_SecureJB_New_SystemOptimization_OptimizationCheckButton = new EModelID(1487, 40012, "EMID_SecureJB_New_SystemOptimization_OptimizationCheckButton");
    public static final EModelID EMID_SecureJB_New_Click_Pefromtest = new EModelID(1488, 40013, "EMID_SecureJB_New_Click_Pefromtest");
    public static final EModelID EMID_SecureJB_New_Enter_Pefromtest = new EModelID(1489, 40014, "EMID_SecureJB_New_Enter_Pefromtest");
    public static final EModelID EMID_SecureJB_New_Click_PefromtestRangWeek = new EModelID(1490, 40015, "EMID_SecureJB_New_Click_PefromtestRangWeek");
    public static final EModelID EMID_SecureJB_New_Click_SystemInfo = new EModelID(1491, 40016, "EMID_SecureJB_New_Click_SystemInfo");
    public static final EModelID EMID_SecureJB_New_Click_Privacy = new EModelID(1492, 40017, "EMID_SecureJB_New_Click_Privacy");
    public static final EModelID EMID_SecureJB_New_Enable_Privacy = new EModelID(1493, 40018, "EMID_SecureJB_New_Enable_Privacy");
    public static final EModelID EMID_SecureJB_New_Enter_PrivacyPhone = new EModelID(1494, 40019, "EMID_SecureJB_New_Enter_PrivacyPhone");
    public static final EModelID EMID_SecureJB_New_Add_PrivacyApp = new EModelID(1495, 40020, "EMID_SecureJB_New_Add_PrivacyApp");
    public static final EModelID EMID_SecureJB_New_Enter_PrivacyApp = new EModelID(1496, 40021, "EMID_SecureJB_New_Enter_PrivacyApp");
    public static final EModelID EMID_SecureJB_New_Set_PrivacyPasswordProtect = new EModelID(1497, 40022, "EMID_SecureJB_New_Set_PrivacyPasswordProtect");
    public static final EModelID EMID_SecureJB_New_Enable_Secret = new EModelID(1498, 40023, "EMID_SecureJB_New_Enable_Secret");
    public static final EModelID EMID_SecureJB_New_Enter_Secret = new EModelID(1499, 40024, "EMID_SecureJB_New_Enter_Secret");
    public static final EModelID EMID_SecureJB_New_Click_More_Setting = new EModelID(1500, 40025, "EMID_SecureJB_New_Click_More_Setting");
    public static final EModelID EMID_SecureJB_New_Close_LocationDisplay = new EModelID(1501, 40026, "EMID_SecureJB_New_Close_LocationDisplay");
    public static final EModelID EMID_SecureJB_New_Click_UpdateLocation = new EModelID(1502, 40027, "EMID_SecureJB_New_Click_UpdateLocation");
    public static final EModelID EMID_SecureJB_New_Enter_More_About = new EModelID(1503, 40028, "EMID_SecureJB_New_Enter_More_About");
    public static final EModelID EMID_SecureJB_New_Enter_More_Support = new EModelID(1504, 40029, "EMID_SecureJB_New_Enter_More_Support");
    public static final EModelID EMID_SecureJB_New_Enter_More_UpdateVersion = new EModelID(1505, 40030, "EMID_SecureJB_New_Enter_More_UpdateVersion");
    public static final EModelID EMID_SecureJB_New_Click_AdAppStoreVersion = new EModelID(1506, 40031, "EMID_SecureJB_New_Click_AdAppStoreVersion");
    public static final EModelID EMID_SecureJB_New_Download_AppStoreVersion = new EModelID(1507, 40032, "EMID_SecureJB_New_Download_AppStoreVersion");
    public static final EModelID EMID_SecureJB_New_Enter_Blocking_ToReadUnread = new EModelID(1508, 40033, "EMID_SecureJB_New_Enter_Blocking_ToReadUnread");
    public static final EModelID EMID_SecureJB_New_Set_Monthly_Free_Traffic = new EModelID(1509, 40034, "EMID_SecureJB_New_Set_Monthly_Free_Traffic");
    public static final EModelID EMID_SecureJB_New_Traffic_Setting_Add_AutoDisconnect = new EModelID(1510, 40035, "EMID_SecureJB_New_Traffic_Setting_Add_AutoDisconnect");
    public static final EModelID EMID_SecureJB_New_Slider_Killall_App = new EModelID(1511, 40036, "EMID_SecureJB_New_Slider_Killall_App");
    public static final EModelID EMID_SecureJB_New_QQAssistiveTouch_Enter_App = new EModelID(1512, 40037, "EMID_SecureJB_New_QQAssistiveTouch_Enter_App");
    public static final EModelID EMID_SecureJB_New_Enter_QQAssistiveTouch_ShortCutsView = new EModelID(1513, 40038, "EMID_SecureJB_New_Enter_QQAssistiveTouch_ShortCutsView");
    public static final EModelID EMID_SecureJB_New_Enter_QQAssistiveTouch_flight_buttonClicked = new EModelID(1514, 40039, "EMID_SecureJB_New_Enter_QQAssistiveTouch_flight_buttonClicked");
    public static final EModelID EMID_SecureJB_New_Enter_QQAssistiveTouch_2g3g_buttonClicked = new EModelID(1515, 40040, "EMID_SecureJB_New_Enter_QQAssistiveTouch_2g3g_buttonClicked");
    public static final EModelID EMID_SecureJB_New_Enter_QQAssistiveTouch_locate_buttonClicked = new EModelID(1516, 40041, "EMID_SecureJB_New_Enter_QQAssistiveTouch_locate_buttonClicked");
    public static final EModelID EMID_SecureJB_New_Enter_QQAssistiveTouch_wifi_buttonClicked = new EModelID(1517, 40042, "EMID_SecureJB_New_Enter_QQAssistiveTouch_wifi_buttonClicked");
    public static final EModelID EMID_SecureJB_New_Enter_QQAssistiveTouch_MainView = new EModelID(1518, 40043, "EMID_SecureJB_New_Enter_QQAssistiveTouch_MainView");
    public static final EModelID EMID_SecureJB_New_Enter_QQAssistiveTouch_bluetooth_buttonClicked = new EModelID(1519, 40044, "EMID_SecureJB_New_Enter_QQAssistiveTouch_bluetooth_buttonClicked");
    public static final EModelID EMID_SecureJB_New_Enter_QQAssistiveTouch_brightness_buttonClicked = new EModelID(1520, 40045, "EMID_SecureJB_New_Enter_QQAssistiveTouch_brightness_buttonClicked");
    public static final EModelID EMID_SecureJB_New_Enter_QQAssistiveTouch_lockscreen_buttonClicked = new EModelID(1521, 40046, "EMID_SecureJB_New_Enter_QQAssistiveTouch_lockscreen_buttonClicked");
    public static final EModelID EMID_SecureJB_New_Enter_QQAssistiveTouch_lockorientation_buttonClicked = new EModelID(1522, 40047, "EMID_SecureJB_New_Enter_QQAssistiveTouch_lockorientation_buttonClicked");
    public static final EModelID EMID_SecureJB_New_Enter_QQAssistiveTouch_shutdown_buttonClicked = new EModelID(1523, 40048, "EMID_SecureJB_New_Enter_QQAssistiveTouch_shutdown_buttonClicked");
    public static final EModelID EMID_SecureJB_New_Enter_QQAssistiveTouch_reboot_buttonClicked = new EModelID(1524, 40049, "EMID_SecureJB_New_Enter_QQAssistiveTouch_reboot_buttonClicked");
    public static final EModelID EMID_SecureJB_New_Enter_QQAssistiveTouch_middle_buttonClicked = new EModelID(1525, 40050, "EMID_SecureJB_New_Enter_QQAssistiveTouch_middle_buttonClicked");
    public static final EModelID EMID_SecureJB_New_Open_Slider_Killall_App_Status = new EModelID(1526, 40051, "EMID_SecureJB_New_Open_Slider_Killall_App_Status");
    public static final EModelID EMID_SecureJB_New_Open_EnableStatusBarIcon_Status = new EModelID(1527, 40052, "EMID_SecureJB_New_Open_EnableStatusBarIcon_Status");
    public static final EModelID EMID_SecureJB_New_SettingAssistiveTouchStyle_QQSecure = new EModelID(1528, 40053, "EMID_SecureJB_New_SettingAssistiveTouchStyle_QQSecure");
    public static final EModelID EMID_SecureJB_New_SettingAssistiveTouchStyle_System = new EModelID(1529, 40054, "EMID_SecureJB_New_SettingAssistiveTouchStyle_System");
    public static final EModelID EMID_SecureJB_New_SystemOptimization_ExaminationCheckButton = new EModelID(1530, 40055, "EMID_SecureJB_New_SystemOptimization_ExaminationCheckButton");
    public static final EModelID EMID_SecureJB_New_Enter_SystemOptimization_MemoryCleanPage = new EModelID(1531, 40056, "EMID_SecureJB_New_Enter_SystemOptimization_MemoryCleanPage");
    public static final EModelID EMID_SecureJB_New_Enter_SystemOptimization_WasteCleanPage = new EModelID(1532, 40057, "EMID_SecureJB_New_Enter_SystemOptimization_WasteCleanPage");
    public static final EModelID EMID_SecureJB_New_Enter_SystemOptimization_CacheCleanPage = new EModelID(1533, 40058, "EMID_SecureJB_New_Enter_SystemOptimization_CacheCleanPage");
    public static final EModelID EMID_SecureJB_New_Enter_SystemOptimization_MemorySelectCount = new EModelID(1534, 40059, "EMID_SecureJB_New_Enter_SystemOptimization_MemorySelectCount");
    public static final EModelID EMID_SecureJB_New_Enter_SystemOptimization_WasteSelectCount = new EModelID(1535, 40060, "EMID_SecureJB_New_Enter_SystemOptimization_WasteSelectCount");
    public static final EModelID EMID_SecureJB_New_Enter_SystemOptimization_CacheSelectCount = new EModelID(1536, 40061, "EMID_SecureJB_New_Enter_SystemOptimization_CacheSelectCount");
    public static final EModelID EMID_SecureJB_New_Open_PrivacyApp_Status = new EModelID(1537, 40062, "EMID_SecureJB_New_Open_PrivacyApp_Status");
    public static final EModelID EMID_SecureJB_New_Open_Secret_Status = new EModelID(1538, 40063, "EMID_SecureJB_New_Open_Secret_Status");
    public static final EModelID EMID_SecureJB_New_CloseNet_Traffic_NetFireWall_Status = new EModelID(1539, 40064, "EMID_SecureJB_New_CloseNet_Traffic_NetFireWall_Status");
    public static final EModelID EMID_SecureJB_New_Set_Monthly_Free_Traffic_Status = new EModelID(1540, 40065, "EMID_SecureJB_New_Set_Monthly_Free_Traffic_Status");
    public static final EModelID EMID_SecureJB_New_Traffic_Setting_Add_AutoDisconnect_Status = new EModelID(1541, 40066, "EMID_SecureJB_New_Traffic_Setting_Add_AutoDisconnect_Status");
    public static final EModelID EMID_SecureJB_New_Enter_QQAssistiveTouch_home_buttonClicked = new EModelID(1542, 40067, "EMID_SecureJB_New_Enter_QQAssistiveTouch_home_buttonClicked");
    public static final EModelID EMID_SecureJB_New_Enter_QQAssistiveTouch_MainView_from_AssistiveTouch = new EModelID(1543, 40068, "EMID_SecureJB_New_Enter_QQAssistiveTouch_MainView_from_AssistiveTouch");
    public static final EModelID EMID_SecureJB_New_Setting_MQQVulRepaired_Status = new EModelID(1544, 40069, "EMID_SecureJB_New_Setting_MQQVulRepaired_Status");
    public static final EModelID EMID_SecureJB_Blocked_SMS_Restore = new EModelID(1545, 40070, "EMID_SecureJB_Blocked_SMS_Restore");
    public static final EModelID EMID_SecureJB_Blocked_WhiteList_Add_From_BlockedList = new EModelID(1546, 40071, "EMID_SecureJB_Blocked_WhiteList_Add_From_BlockedList");
    public static final EModelID EMID_SecureJB_New_Dock_Click_SystemOptimization = new EModelID(1547, 40072, "EMID_SecureJB_New_Dock_Click_SystemOptimization");
    public static final EModelID EMID_SecureJB_New_Dock_Click_TrafficMonitor = new EModelID(1548, 40073, "EMID_SecureJB_New_Dock_Click_TrafficMonitor");
    public static final EModelID EMID_SecureJB_New_Dock_Click_RedDot = new EModelID(1549, 40074, "EMID_SecureJB_New_Dock_Click_RedDot");
    public static final EModelID EMID_SecureJB_New_Dock_Click_RedDot_FirstTime = new EModelID(1550, 40075, "EMID_SecureJB_New_Dock_Click_RedDot_FirstTime");
    public static final EModelID EMID_SecureJB_New_Dock_Click_RedDot_FirstTime_InSetting = new EModelID(1551, 40076, "EMID_SecureJB_New_Dock_Click_RedDot_FirstTime_InSetting");
    public static final EModelID EMID_SecureJB_New_Dock_Show = new EModelID(1552, 40077, "EMID_SecureJB_New_Dock_Show");
    public static final EModelID EMID_SecureJB_New_Notification_Click_Clear = new EModelID(1553, 40078, "EMID_SecureJB_New_Notification_Click_Clear");
    public static final EModelID EMID_SecureJB_New_Notification_Click_NeverShow = new EModelID(1554, 40079, "EMID_SecureJB_New_Notification_Click_NeverShow");
    public static final EModelID EMID_SecureJB_New_Setting_InOutCall_Location_State = new EModelID(1555, 40080, "EMID_SecureJB_New_Setting_InOutCall_Location_State");
    public static final EModelID EMID_SecureJB_New_Setting_CallList_Location_State = new EModelID(1556, 40081, "EMID_SecureJB_New_Setting_CallList_Location_State");
    public static final EModelID EMID_SecureJB_New_Setting_SMSList_Location_State = new EModelID(1557, 40082, "EMID_SecureJB_New_Setting_SMSList_Location_State");
    public static final EModelID EMID_SecureJB_New_Setting_RedDot_WhiteList_Num = new EModelID(1558, 40083, "EMID_SecureJB_New_Setting_RedDot_WhiteList_Num");
    public static final EModelID EMID_SecureJB_New_IFile_Istalled = new EModelID(1559, 40084, "EMID_SecureJB_New_IFile_Istalled");
    /**
     * BelnoNor, SecureJB and PowerManager share one layout: Begin at a multiple of 10000,
     * consecutive entries, a Use_End one past the last entry, then Using and End at 9998 and 9999
     * of the band. For SecureJB that is 40000, 40001 to 40084, 40085, 49998 and 49999.
     */
    public static final EModelID EMID_SecureJB_Use_End = new EModelID(1560, 40085, "EMID_SecureJB_Use_End");
    public static final EModelID EMID_SecureJB_Using = new EModelID(1561, 49998, "EMID_SecureJB_Using");
    public static final EModelID EMID_SecureJB_End = new EModelID(1562, 49999, "EMID_SecureJB_End");
    /**
     * PowerManager starts at slot 1563 with 50000, and value minus slot stays 48437 through
     * Use_End in slot 1587, which holds 50024.
     */
    public static final EModelID EMID_PowerManager_Begin = new EModelID(1563, 50000, "EMID_PowerManager_Begin");
    public static final EModelID EMID_PowerManager_INTO_PowerManager = new EModelID(1564, 50001, "EMID_PowerManager_INTO_PowerManager");
    /**
     * The CurMode entries repeat the four ExchangeTo modes in the same order, each CurMode value
     * being its ExchangeTo value plus 4. Common goes from 50002 to 50006 and DIY from 50005 to
     * 50009.
     */
    public static final EModelID EMID_PowerManager_ExchangeTo_CommonMode = new EModelID(1565, 50002, "EMID_PowerManager_ExchangeTo_CommonMode");
    public static final EModelID EMID_PowerManager_ExchangeTo_StrongMode = new EModelID(1566, 50003, "EMID_PowerManager_ExchangeTo_StrongMode");
    public static final EModelID EMID_PowerManager_ExchangeTo_ExtreamMode = new EModelID(1567, 50004, "EMID_PowerManager_ExchangeTo_ExtreamMode");
    public static final EModelID EMID_PowerManager_ExchangeTo_DIYMode = new EModelID(1568, 50005, "EMID_PowerManager_ExchangeTo_DIYMode");
    public static final EModelID EMID_PowerManager_CurMode_Common = new EModelID(1569, 50006, "EMID_PowerManager_CurMode_Common");
    public static final EModelID EMID_PowerManager_CurMode_Strong = new EModelID(1570, 50007, "EMID_PowerManager_CurMode_Strong");
    public static final EModelID EMID_PowerManager_CurMode_Extream = new EModelID(1571, 50008, "EMID_PowerManager_CurMode_Extream");
    public static final EModelID EMID_PowerManager_CurMode_DIY = new EModelID(1572, 50009, "EMID_PowerManager_CurMode_DIY");
    /**
     * The five switch entries take 50010 to 50014 in declaration order. The two DIY-mode entries
     * after them continue with 50015 and 50016.
     */
    public static final EModelID EMID_PowerManager_Click_WifiSwitch = new EModelID(1573, 50010, "EMID_PowerManager_Click_WifiSwitch");
    public static final EModelID EMID_PowerManager_Click_GprsSwitch = new EModelID(1574, 50011, "EMID_PowerManager_Click_GprsSwitch");
    public static final EModelID EMID_PowerManager_Click_FlyModeSwitch = new EModelID(1575, 50012, "EMID_PowerManager_Click_FlyModeSwitch");
    public static final EModelID EMID_PowerManager_Click_RingSwitch = new EModelID(1576, 50013, "EMID_PowerManager_Click_RingSwitch");
    public static final EModelID EMID_PowerManager_Click_BrightSwitch = new EModelID(1577, 50014, "EMID_PowerManager_Click_BrightSwitch");
    public static final EModelID EMID_PowerManager_Create_DIYMode = new EModelID(1578, 50015, "EMID_PowerManager_Create_DIYMode");
    public static final EModelID EMID_PowerManager_Save_DIYMode = new EModelID(1579, 50016, "EMID_PowerManager_Save_DIYMode");
    /**
     * The four _State and _Notification_State entries take 50017 to 50020. The three notification
     * styles that follow take 50021 to 50023.
     */
    public static final EModelID EMID_PowerManager_CPUSave_State = new EModelID(1580, 50017, "EMID_PowerManager_CPUSave_State");
    public static final EModelID EMID_PowerManager_ChargeWindow_State = new EModelID(1581, 50018, "EMID_PowerManager_ChargeWindow_State");
    public static final EModelID EMID_PowerManager_FullPower_Notify_State = new EModelID(1582, 50019, "EMID_PowerManager_FullPower_Notify_State");
    public static final EModelID EMID_PowerManager_Battery_Notification_State = new EModelID(1583, 50020, "EMID_PowerManager_Battery_Notification_State");
    public static final EModelID EMID_PowerManager_Battery_Notification_Circle = new EModelID(1584, 50021, "EMID_PowerManager_Battery_Notification_Circle");
    public static final EModelID EMID_PowerManager_Battery_Notification_Horizontal = new EModelID(1585, 50022, "EMID_PowerManager_Battery_Notification_Horizontal");
    public static final EModelID EMID_PowerManager_Battery_Notification_Vertical = new EModelID(1586, 50023, "EMID_PowerManager_Battery_Notification_Vertical");
    public static final EModelID EMID_PowerManager_Use_End = new EModelID(1587, 50024, "EMID_PowerManager_Use_End");
    public static final EModelID EMID_PowerManager_Using = new EModelID(1588, 59998, "EMID_PowerManager_Using");
    /**
     * Slot 1589 with value 59999 is the last slot of the 1590-slot array, so any new constant
     * needs the array size raised first.
     */
    public static final EModelID EMID_PowerManager_End = new EModelID(1589, 59999, "EMID_PowerManager_End");
}
