package BELNONOR;

/**
 * Report IDs for usage and failure statistics, all int compile-time constants. Java copies such
 * values into every class that reads them, so a changed number takes effect only once those
 * classes are recompiled as well. No two constants here share a value. Keep new values distinct
 * too, since two names with one number could not be told apart once reported. The numbers are not
 * listed in order and neighbouring lines can be hundreds apart, so search the whole file for a
 * value before using it.
 */
public final class EModelID {
	public static final int _EMID_PhoneBook_Send_Message = 10011;
	public static final int _EMID_PhoneBook_Receive_Message = 10012;
	public static final int _EMID_PhoneBook_Send_MMS = 10013;
	public static final int _EMID_PhoneBook_Receive_MMS = 10014;
	/**
	 * The iMessage IDs, 10462 and 10525, sit far from the 10011–10014 send and receive block.
	 * Grouping here follows the event, not the number.
	 */
	public static final int _EMID_PhoneBook_Send_iMessage = 10462;
	public static final int _EMID_PhoneBook_Send_iMessage_System = 10525;
	public static final int _EMID_PhoneBook_SIM_Import = 10017;
	public static final int _EMID_PhoneBook_Set_Friend_Image = 10016;
	public static final int _EMID_PhoneBook_Reconnect = 10021;
	public static final int _EMID_PhoneBook_Invit_Friend_Msg = 10018;
	public static final int _EMID_PhoneBook_Report_Stat_Error = 10019;
	public static final int _EMID_PhoneBook_Report_Stat_Error_App = 10080;

	public static final int _EMID_PhoneBook_QXinView_Enter = 10243;
	public static final int _EMID_PhoneBook_Pull_Contact_From_PengyouNet = 10244;
	public static final int _EMID_PhoneBook_Save_Contact_From_PengyouNet = 10245;
	public static final int _EMID_PhoneBook_Pull_Avatar_From_PengyouNet = 10249;
	/**
	 * A failure ID is not always next to its success ID. The PengyouNet avatar pull is 10249, but
	 * its failure is 10611.
	 */
	public static final int _EMID_PhoneBook_Pull_Avatar_From_PengyouNet_Fail = 10611;
	public static final int _EMID_PhoneBook_Pull_Avatar_From_QQPhonebook = 10250;
	public static final int _EMID_PhoneBook_Save_Avatar_From_PengyouNet = 10251;
	public static final int _EMID_PhoneBook_Save_Avatar_From_QQPhonebook = 10252;
	public static final int _EMID_PhoneBook_Is_Status_Open_Avatar = 10253;
	
	/**
	 * Purple does not follow the rule of the older colours below, where use is change plus 4. Here
	 * change is 10298 and use is 10299.
	 */
	public static final int _EMID_PhoneBook_Skin_UsePurple_Count = 10299;
	public static final int _EMID_PhoneBook_Skin_ChangeToPurple_Count = 10298;
	public static final int _EMID_PhoneBook_Set_Logout_Account = 10297;

	/**
	 * This pair is adjacent: the pull from QQ is 10609 and its failure is 10610. The matching
	 * save, 10517, sits elsewhere.
	 */
	public static final int _EMID_PhoneBook_Pull_Avatar_From_QQ = 10609;
	public static final int _EMID_PhoneBook_Save_Avatar_From_QQ = 10517;
	public static final int _EMID_PhoneBook_Pull_Avatar_From_QQ_Fail = 10610;
	public static final int _EMID_PhoneBook_Save_Avatar_From_Avatar_Default = 10518;

	public static final int _EMID_PhoneBook_Is_Smart_Route_Model = 10287; // 1 =
																			// true
	public static final int _EMID_PhoneBook_Is_Force_Qxin_Model = 10288; // 1 =
																			// true

	public static final int _EMID_PhoneBook_Qxin_Set_SelfUserInfo = 10305;
	/**
	 * The CheckLogin failure reasons use 10307 to 10316, listed out of numeric order: NetworkBad
	 * is 10313 while Connect is 10316. The Set_SelfUserInfo and Set_Signature failures use the
	 * separate 10263–10270 range, plus 10306 for the avatar data upload.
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
	public static final int _EMID_PhoneBook_Qxin_Set_SelfUserInfo_Failed_NetworkBad = 10266;
	public static final int _EMID_PhoneBook_Qxin_CheckLogin_Failed_QxinContext_Stop = 10307;
	public static final int _EMID_PhoneBook_Qxin_Set_Signature = 10304;
	public static final int _EMID_PhoneBook_Qxin_Set_Signature_Failed_NetworkBad = 10263;
	public static final int _EMID_PhoneBook_Qxin_Set_Signature_Failed_SendBad = 10264;
	public static final int _EMID_PhoneBook_Qxin_Set_Signature_Failed_CheckLogin = 10265;
	public static final int _EMID_PhoneBook_Qxin_Set_SelfUserInfo_Failed_CheckLogin = 10267;
	public static final int _EMID_PhoneBook_Qxin_Set_SelfUserInfo_Failed_UpLoadAvatarFileKey = 10268;
	public static final int _EMID_PhoneBook_Qxin_Set_SelfUserInfo_Failed_UploadAvataFile = 10269;
	public static final int _EMID_PhoneBook_Qxin_Set_SelfUserInfo_Failed_SendBad = 10270;
	public static final int _EMID_PhoneBook_Qxin_Set_SelfUserInfo_Failed_UploadAvataData = 10306;

	/**
	 * Open is 10133 and close is 10134, though close is listed first.
	 */
	public static final int _EMID_PhoneBook_Is_Status_Close_Qxin_Network = 10134;
	public static final int _EMID_PhoneBook_Is_Status_Open_Qxin_Network = 10133;
	public static final int _EMID_PhoneBook_Menu_Switch_Qxin_Mode = 10137;
	public static final int _EMID_PhoneBook_Menu_Switch_Sms_Mode = 10138;

	public static final int _EMID_PhoneBook_Search_Sms = 10183; // 短信搜索;
	public static final int _EMID_PhoneBook_Search_Contact = 10182;// 联系人搜索;
	public static final int _EMID_PhoneBook_Lettertiles_Search = 10168;

	// 快拨回复
	public static final int _EMID_PhoneBook_QuickRely_Add = 10361;// 快拨回复增加单项
	public static final int _EMID_PhoneBook_QuickRely_EnterView = 10359;// 快拨回复进入界面
	public static final int _EMID_PhoneBook_QuickRely_Select = 10360;// 快拨回复选择回复单项

	// 加密短信弹出窗
	public static final int _EMID_PhoneBook_ScreenSms_Call = 10455;// 来电界面打开加密短信弹出窗方式统计
	public static final int _EMID_PhoneBook_ScreenSms_Switch_Sms = 10456;// 携带号码快速切换历史短信
	public static final int _EMID_PhoneBook_ScreenSms_Contactdetail = 10457;// 加密弹出窗联系人详细情况

	// 加密短信弹出窗效果设置
	public static final int _EMID_PhoneBook_ScreenSms_Set_Info = 10458;// 在设置中切换加密短信弹出窗（3+1）的什么窗口方式统计(开/关)
	public static final int _EMID_PhoneBook_ScreenSms_Display = 10184; // 加密短信弹出窗口显示;
	public static final int _EMID_PhoneBook_ScreenSms_Close = 10185;// 加密网管关闭;
	public static final int _EMID_PhoneBook_ScreenSms_Delete = 10186;// 加密弹出窗删除;
	public static final int _EMID_PhoneBook_ScreenSms_Read = 10187;// 加密弹出窗当前显示的短信阅读;
	public static final int _EMID_PhoneBook_ScreenSms_Reply = 10188;// 加密弹出窗回复;
	public static final int _EMID_PhoneBook_ScreenSms_TextClick = 10189;// 弹出窗内容区域点击;

	public static final int _EMID_PhoneBook_Share_Weibo = 10051;// 通讯录设置内分享微博按钮点击次数统计
	public static final int _EMID_PhoneBook_Set_Private_Contact_Count = 10336;// 点击设置私密通讯录按钮统计；
	public static final int _EMID_PhoneBook_Set_Private_Sms_Password_Count = 10335;// 设置加密短信密码

	// call log, 通话记录的统计
	public static final int _EMID_PhoneBook_One_Key_Call = 10061;
	public static final int _EMID_PhoneBook_Select_Missed_Call_List = 10058;
	public static final int _EMID_PhoneBook_Select_Received_Call_List = 10059;
	public static final int _EMID_PhoneBook_Select_Out_Gonging_Call_List = 10060;
	public static final int _EMID_PhoneBook_Manager_WhiteList = 10568;
	public static final int _EMID_PhoneBook_Manager_BlackList = 10567;
	public static final int _EMID_PhoneBook_Intercept_Enter = 10044;// 拦截入口统计
	public static final int _EMID_PhoneBook_Into_Intercept = 10553;// 上拉隐藏，保护隐私入口统计
	public static final int _EMID_PhoneBook_Intercept_Switch_Use = 10560;// 打开电话拦截开关
	public static final int _EMID_PhoneBook_Intercept_Switch_Use_On_Info = 10561;// 是否开启拦截回传

	// Avatar, QQ register
	public static final int _EMID_PhoneBook_QQ_Login = 10605;
	public static final int _EMID_PhoneBook_QQ_Login_Fail = 10606;
	public static final int _EMID_PhoneBook_QxinGroup_Create = 10607;
	public static final int _EMID_PhoneBook_QxinGroup_Create_Fail = 10608;

	// registerActivity auto manual
	public static final int _EMID_PhoneBook_Register_Auto_Total = 10037; // 自动注册次数
	public static final int _EMID_PhoneBook_Register_NetworkProblem = 10036;
	public static final int _EMID_PhoneBook_Register_Get_SMSNumber_Fail = 10038; // 自动取号后台失败
	public static final int _EMID_PhoneBook_Register_Send_SMS_Fail = 10039; // 上报自动注册后台失败
	public static final int _EMID_PhoneBook_Register_Auto_TimeOut = 10040; // 等待自动注册超时
	public static final int _EMID_PhoneBook_Register_Manual_Total = 10041; // 手动注册次数
	public static final int _EMID_PhoneBook_Register_Manual_TimeOut = 10042; // 等待手动注册超时
	// IVR FaceBook counter
	public static final int _EMID_PhoneBook_Register_Retry_Count = 10322;
	public static final int _EMID_PhoneBook_Register_back_Count = 10323;
	public static final int _EMID_PhoneBook_Register_IVR_Count = 10190;// //使用IVR注册次数
	public static final int _EMID_PhoneBook_Register_FaceBook_Count = 10192;// 使用FaceBook注册次数

	public static final int _EMID_PhoneBook_Skin_Color_Set = 10453;// 皮肤颜色设置
	public static final int _EMID_PhoneBook_Phone_Query_Tiles_Set = 10449; // 电话查询磁贴设置；
	public static final int _EMID_PhoneBook_Set_Big_Font = 10478; // 设置通讯录里字体变大
	public static final int _EMID_PhoneBook_Set_Small_Font = 10479; // 设置通讯录里字体变小
	public static final int _EMID_PhoneBook_QWERT_Search_Count = 10480;// qwert 九宫格按键 搜索的次数#
	public static final int _EMID_PhoneBook_Multi_SMS_Tiles_Set = 10477; // 群发短信磁贴#
	public static final int _EMID_PhoneBook_Quick_Dial_Tiles_Set = 10451; // 快速拨号磁贴设置
	public static final int _EMID_PhoneBook_Location_Query_Tiles_Set = 10450;// 归属地查询磁贴设置
	public static final int _EMID_PhoneBook_QQ_To_Store = 10454; // 点击安装QQ按钮

	// 群发短信输入窗口点击最多联系+
	public static final int _EMID_PhoneBook_New_Sms = 10463;// 新建群发短信统计
	public static final int _EMID_PhoneBook_New_Sms_Click_Used_Contact = 10467;// 点击短信输入窗口大的联系人加号，从根目录进入最多联系人选择窗口统计
	public static final int _EMID_PhoneBook_New_Sms_Click_Add_Contact = 10468;// 从最多联系人选择窗口直接点击联系人加号进入联系人选择窗口
	public static final int _EMID_PhoneBook_New_Sms_Enter_Clickresult = 10469;// 上述两种情况成功进入最终联系人选择窗口的按键统计

	// 信息送送达上报
	public static final int _EMID_PhoneBook_Send_Text = 10601;
	public static final int _EMID_PhoneBook_Send_Graffiti = 10599;
	public static final int _EMID_PhoneBook_Send_Ptt = 10597;
	public static final int _EMID_PhoneBook_Send_Picture = 10595;

	/**
	 * Each resend ID is its send ID plus one: text 10601→10602, graffiti 10599→10600, ptt
	 * 10597→10598, picture 10595→10596.
	 */
	public static final int _EMID_PhoneBook_Resend_Text = 10602;
	public static final int _EMID_PhoneBook_Resend_Graffiti = 10600;
	public static final int _EMID_PhoneBook_Resend_Ptt = 10598;
	public static final int _EMID_PhoneBook_Resend_Picture = 10596;
	public static final int _EMID_PhoneBook_Receive_Bigpicture = 10594;

	// 最近联系人
	public static final int _EMID_PhoneBook_Mainscreen_Call_Answer = 10373; // 号码呼出

	// 注册成功后
	public static final int _EMID_PhoneBook_Quter_AddFriend_Count = 10193;// 添加朋友次数
	public static final int _EMID_PhoneBook_Quter_CheckFriend_Count = 10194; // 查看推荐朋友次数
	public static final int _EMID_PhoneBook_Quter_Invite_Count = 10195;
	public static final int _EMID_PhoneBook_Quter_Invite_Email_Count = 10495; // 邀请邮件朋友次数
	public static final int _EMID_PhoneBook_Quter_Search_Friend_Count = 10197; // 添加朋友里搜索次数
	public static final int _EMID_PhoneBook_Quter_View_NewFriend_Count = 10196; // 查看新朋友次数
	public static final int _EMID_PhoneBook_Quter_Search_Friend_Sex = 10331;// 添加朋友里查询性别次数
	public static final int _EMID_PhoneBook_Quter_Search_Friend_age = 10436;// 添加朋友里查询年龄次数
	public static final int _EMID_PhoneBook_Quter_probably_known_Count = 10437;// 点击可能认识
	public static final int _EMID_PhoneBook_Quter_Search_Friend_Country = 10332;// 添加朋友里查询国家次数
	public static final int _EMID_PhoneBook_Register_Myprofile_Count = 10427;// #我的资料注册
	public static final int _EMID_PhoneBook_Register_MyPhoto_Count = 10426;
	public static final int _EMID_PhoneBook_Register_Qutepin_Count = 10428;
	// 同学校友录
	public static final int _EMID_PhoneBook_Schoolmates_Search_Count = 10496;// 同学校友录里的搜索次数
	public static final int _EMID_PhoneBook_Open_Invite_list = 10494;// 打开可能认识邀请人
	public static final int _EMID_PhoneBook_Quterlist_Unblock_Count = 10503;// 取消屏蔽朋友
	public static final int _EMID_PhoneBook_Mayknow_List_swich = 10492; // 可能认识小列表切换显示（置顶，隐藏，通常）
	public static final int _EMID_PhoneBook_Mayknow_List_Rfresh = 10493; // 可能认识小列表手动刷新

	// 通知栏入口
	public static final int _EMID_PhoneBook_Notification_Bar_Dial = 10344; // 通知栏拨号入口点击量
	public static final int _EMID_PhoneBook_Notification_Bar_StarredContact = 10345; // 通知栏联系人入口点击量
	public static final int _EMID_PhoneBook_Network_Settings = 10509;

	// 首次引导
	public static final int _EMID_PhoneBook_Show_StarredContact_Set_Info = 10357; // 首次引导窗口设置联系人为快拨；
	public static final int _EMID_PhoneBook_RUN_PHONEBOOK = 10174; // 用户数

	// 更新
	public static final int _EMID_PhoneBook_Skin_Change_Count = 10139;
	public static final int _EMID_PhoneBook_Skin_Use_Count = 10140;
	public static final int _EMID_PhoneBook_Skin_UseBlue_Count = 10145; // 电信淡蓝色皮肤
	public static final int _EMID_PhoneBook_Skin_Updatelist = 10149; // 升级列表项点击
	/**
	 * For blue, night, pink and black, the use-count ID is the change-count ID plus 4: blue
	 * 10141→10145, night 10142→10146, pink 10143→10147, black 10144→10148.
	 */
	public static final int _EMID_PhoneBook_Skin_ChangeToBlack_Count = 10144; // 默认皮肤－黑色
	public static final int _EMID_PhoneBook_Skin_ChangeToBlue_Count = 10141; // 默认皮肤－蓝色
	public static final int _EMID_PhoneBook_Skin_ChangeToNight_Count = 10142; // 默认皮肤－海夜绿色
	public static final int _EMID_PhoneBook_Skin_ChangeToPink_Count = 10143; // 默认皮肤－N粉紫色
	public static final int _EMID_PhoneBook_Skin_UseBlack_Count = 10148; // 默认皮肤－黑色
	public static final int _EMID_PhoneBook_Skin_UseNight_Count = 10146; // 默认皮肤－海夜绿色
	public static final int _EMID_PhoneBook_Skin_UsePink_Count = 10147; // 默认皮肤－N粉紫色

	public static final int _EMID_PhoneBook_Skin_UseDeepblue_Count = 10526;// 默认皮肤－深蓝色
	public static final int _EMID_PhoneBook_Skin_UseLightblue_Count = 10527;// 默认皮肤－淡蓝色
	public static final int _EMID_PhoneBook_Skin_UseDeepblue_Info = 10528;// 皮肤详细使用－深蓝色
	public static final int _EMID_PhoneBook_Skin_UseLightblue_Info = 10529;// 皮肤详细使用－淡蓝色

	public static final int _EMID_PhoneBook_MicroSMS_Add_Fac = 10425;// 微薄里添加表情次数

	public static final int _EMID_PhoneBook_ScheduleSms_New_Once = 10084; // 创建定时短信，一次
	public static final int _EMID_PhoneBook_ScheduleSms_New_EveryDay = 10085; // 创建定时短信，每天
	public static final int _EMID_PhoneBook_ScheduleSms_New_EveryWeek = 10086; // 创建定时短信，每周

	public static final int _EMID_PhoneBook_ScheduleSms_Send = 10087; // 定时短信发出去
	public static final int _EMID_PhoneBook_Multi_SMS = 10088; // 群发短信
	public static final int _EMID_PhoneBook_Members_Management = 10093; // 成员管理

	/**
	 * This screen has two emoticon IDs, 10029 here and MicroSMS_Add_Fac 10425 above, whose names
	 * differ by one letter. Pick by the full name.
	 */
	public static final int _EMID_PhoneBook_MicroSMS_Add_Face = 10029; // 微薄添加表情
	public static final int _EMID_PhoneBook_MicroSMS_Add_Photo = 10030; // 微薄添加照片
	public static final int _EMID_PhoneBook_SMS_Add_Face = 10031; // 短信添加表情
	public static final int _EMID_PhoneBook_SMS_Send_Text = 10119; // 短信发送文本
	public static final int _EMID_PhoneBook_SMS_Send_Picture = 10120; // 短信发送图片
	public static final int _EMID_PhoneBook_SMS_Send_Voic = 10121; // 短信发送语音
	public static final int _EMID_PhoneBook_SMS_Send_Contact = 10122; // 短信点击引用名片
	public static final int _EMID_PhoneBook_SMS_Send_Nickname = 10123; // 短信点击引用昵称
	public static final int _EMID_PhoneBook_SMS_Send_Graffiti = 10124; // 短信点击发送涂鸦
	/**
	 * Each Q信 send ID is the SMS send ID of the same kind plus 6, for example text 10119→10125 and
	 * graffiti 10124→10130.
	 */
	public static final int _EMID_PhoneBook_Qxin_Send_Text = 10125; // 腾讯Q信发送文本
	public static final int _EMID_PhoneBook_Qxin_Send_Picture = 10126; // 腾讯Q信发送图片
	public static final int _EMID_PhoneBook_Qxin_Send_Voic = 10127; // 腾讯Q信发送语音
	public static final int _EMID_PhoneBook_Qxin_Send_Contact = 10128; // 腾讯Q信点击引用名片
	public static final int _EMID_PhoneBook_Qxin_Send_Nickname = 10129; // 腾讯Q信点击引用昵称
	public static final int _EMID_PhoneBook_Qxin_Send_Graffiti = 10130; // 腾讯Q信点击发送涂鸦

	/**
	 * Failure IDs exist only for text, picture, voice and graffiti, as 10228–10231 in that order.
	 * Contact and nickname have none.
	 */
	public static final int _EMID_PhoneBook_Qxin_Send_Text_Failed = 10228; // 腾讯Q信发送文本失败
	public static final int _EMID_PhoneBook_Qxin_Send_Picture_Failed = 10229; // 腾讯Q信发送图片失败
	public static final int _EMID_PhoneBook_Qxin_Send_Voic_Failed = 10230; // 腾讯Q信发送语音失败
	public static final int _EMID_PhoneBook_Qxin_Send_Graffiti_Failed = 10231; // 腾讯Q信发送涂鸦失败

	public static final int _EMID_PhoneBook_SmartRoute_Msg = 10131; // 智能通道
	public static final int _EMID_PhoneBook_Notice_Logo_Set_Info = 10402; // 首次引导窗口设置信息中心logo为默认使用中心

	// mms mode smsinfo time
	public static final int _EMID_PhoneBook_Receive_Bigpicture_Complete_Exceed5s = 10397; // 大图接收完成时间超过5s
	public static final int _EMID_PhoneBook_Receive_Bigpicture_Timeout = 10398; // 大图接收超时
	/**
	 * These four IDs split the time from the first slice to a complete small picture. By their
	 * comments, the upper bounds are 2s, 5s and 10s, and each bucket starts where the previous one
	 * ends. So a 3s transfer belongs to In5s (10394) and a 7s one to In10s (10395). Which bucket
	 * takes exactly 2s, 5s or 10s is not fixed here.
	 */
	public static final int _EMID_PhoneBook_Receive_Smallpicture_Firstslice_To_Complete_In2s = 10393; // 从第一个包到小图接收完成时间在2S内
	public static final int _EMID_PhoneBook_Receive_Smallpicture_Firstslice_To_Complete_In5s = 10394; // 从第一个包到小图接收完成时间在2S到5S内；
	public static final int _EMID_PhoneBook_Receive_Smallpicture_Firstslice_To_Complete_In10s = 10395; // 从第一个包到小图接收完成时间超在时到5S到10S内；
	public static final int _EMID_PhoneBook_Receive_Smallpicture_Firstslice_To_Complete_Exceed10s = 10396; // 从第一个包到小图接收完成时间超过10S；

	public static final int _EMID_PhoneBook_SMS_record_Send_Sms = 10510; // 短信记录里发送短信
	public static final int _EMID_PhoneBook_SMS_record_Expand_Call = 10511; // 短信详细界面进入拨打电话
	public static final int _EMID_PhoneBook_SMS_record_Expand_Sms = 10512; // 短信详细界面进入发送短信息
	public static final int _EMID_PhoneBook_SMS_record_Expand_Contactdetail = 10513; // 短信详细界面进入联系人详情
	public static final int _EMID_PhoneBook_Send_Favorite_Msg = 10340;// 发送常用语
	public static final int _EMID_PhoneBook_Search_Chinese_Character_Click = 10337; // 搜索中输入中文汉字按键数
	public static final int _EMID_PhoneBook_Promote_Each_Other_Download_Success = 10379; // 相互推荐弹窗成功下载APP统计
	public static final int _EMID_PhoneBook_Promote_Each_Other_Use_Immediately = 10367; // 相互推荐弹窗统计立即使用
	public static final int _EMID_PhoneBook_Promote_Each_Other_Next_Time = 10368; // 相互推荐弹窗统计下次再说
	public static final int _EMID_PhoneBook_Promote_Each_Other_CancelDownload = 10473; // 相互推荐统计取消下载

	public static final int _EMID_PhoneBook_Share_Sina_Weibo = 10369; // 第三方分享到新浪微博的统计
	public static final int _EMID_PhoneBook_Share_Tencent_Weibo = 10370; // 第三方分享到腾讯微博的统计

	public static final int _EMID_PhoneBook_Message_Send_Copy_Count = 10219;
	public static final int _EMID_PhoneBook_Message_Send_Paste_Count = 10220;
	public static final int _EMID_PhoneBook_Move_Sms_To_PrivateRoom = 10034; // 短信移入私密联系人

	public static final int _EMID_PhoneBook_Other_Share_To_Facebook_Count = 10224;
	public static final int _EMID_PhoneBook_Other_Import_From_SIM_Count = 10225;
	public static final int _EMID_PhoneBook_Other_Sync_SMS_Count = 10226;
	public static final int _EMID_PhoneBook_Other_View_Quter_Count = 10227;
	// Q信失败日志上报
	public static final int _EMID_PhoneBook_Qxin_Msg_Insert_Qxin_Db_Failed = 10522;
	public static final int _EMID_PhoneBook_Qxin_Msg_Msgid_Repeat = 10521;
	public static final int _EMID_PhoneBook_Qxin_Msg_Insert_Private_Db_Failed = 10523;
	public static final int _EMID_PhoneBook_Qxin_Msg_Insert_Sys_Db_Failed = 10524;

	// 归属地上报
	public static final int _EMID_PhoneBook_NumberLocation_Get_Fail = 10065;
	public static final int _EMID_PhoneBook_NumberLocation_Total_Download_Fail = 10066;
	public static final int _EMID_PhoneBook_NumberLocation_Increment_Download_Fail = 10067;
	public static final int _EMID_PhoneBook_NumberLocation_Total_Construct_Fail = 10068;
	public static final int _EMID_PhoneBook_NumberLocation_Increment_Construct_Fail = 10069;
	public static final int _EMID_PhoneBook_NumberLocation_Total_Success = 10070;
	public static final int _EMID_PhoneBook_NumberLocation_Increment_Success = 10071;

	public static final int _EMID_PhoneBook_Message_Resend_Message_Count = 10217;
	/**
	 * The delayed-send ID, 10216, is lower than resend at 10217, though it is listed after it.
	 */
	public static final int _EMID_PhoneBook_Message_Send_Delay_Message_Count = 10216;
	public static final int _EMID_PhoneBook_Message_Save_Card_Count = 10218;

	public static final int _EMID_PhoneBook_Message_Resend_Text_Count = 10430;
	/**
	 * Voice, at 10429, is the lowest of the resend-by-kind IDs, though it is listed after text at
	 * 10430.
	 */
	public static final int _EMID_PhoneBook_Message_Resend_Voice_Count = 10429;
	public static final int _EMID_PhoneBook_Message_Resend_Pic_Count = 10431;
	public static final int _EMID_PhoneBook_Message_Resend_Funny_Count = 10432;
	public static final int _EMID_PhoneBook_Message_Resend_Emoji_Count = 10433;
	public static final int _EMID_PhoneBook_Message_send_Emo_Rabbit_Count = 10441;
	public static final int _EMID_PhoneBook_Message_send_Emo_Funny_Count = 10439;
	public static final int _EMID_PhoneBook_Message_send_Emo_emoji_Count = 10440;
	/**
	 * This overall emoticon count is 10438. Its per-kind IDs follow it: funny 10439, emoji 10440,
	 * rabbit 10441.
	 */
	public static final int _EMID_PhoneBook_Message_send_Emo_Count = 10438;
	public static final int _EMID_PhoneBook_Message_handset_Count = 10434;

	public static final int _EMID_PhoneBook_Qxin_Voice_Mic_Click = 10491; // 按住说话按钮点击事件
	public static final int _EMID_PhoneBook_Qxin_Send_Voice_Mic = 10489; // 按住说话发送
	public static final int _EMID_PhoneBook_Qxin_Send_Voice_Menu = 10490; // 语音通讯按钮
	
    public static final int _EMID_PhoneBook_Message_Move_To_Foler_Failed                   = 10470;
    
	public static final int _EMID_PhoneBook_Login_Count = 10319; // 登陆总次数
	public static final int _EMID_PhoneBook_Ios4_Info = 10443; // ios4用户占比
	public static final int _EMID_PhoneBook_Ios5_Info = 10444; // ios5用户占比

	public static final int _EMID_PhoneBook_Qxin_Send_timemsg = 10435;

	/**
	 * Show in find uses adjacent IDs: on is 10505 and off is 10506.
	 */
	public static final int _EMID_PhoneBook_Show_In_Find_On = 10505;
	public static final int _EMID_PhoneBook_Show_In_Find_Off = 10506;

	public static final int _EMID_PhoneBook_KeywordList_Record_Count = 10581; // 关键词记录点击选择次数统计
	public static final int _EMID_PhoneBook_Keyword_Delete_Success = 10582; // 触发关键词删除功能的成功删除的次数统计

	// 短信附件
	public static final int _EMID_PhoneBook_Sms_Attachment_Camera_Click = 10544;
	public static final int _EMID_PhoneBook_Sms_Attachment_Photo_Click = 10545;
	public static final int _EMID_PhoneBook_Sms_Attachment_Card = 10546;
	public static final int _EMID_PhoneBook_Sms_Attachment_Emoji = 10547;
	public static final int _EMID_PhoneBook_Sms_Attachment_Character_Emo = 10548;
	public static final int _EMID_PhoneBook_Sms_Attachment_Yunxin_Click = 10549;
	public static final int _EMID_PhoneBook_Sms_Attachment_Yunxin = 10550;
}
