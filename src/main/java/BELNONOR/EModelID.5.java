package BELNONOR;

/*
 * Model identifiers. Each constant pairs an index with a numeric code and
 * its name. The constructor is declared elsewhere in the class:
 *
 * private EModelID(int index, int code, String name)
 */
public final class EModelID {

    /**
     * Each field below is a blank static final, so Java requires the static block to assign it
     * exactly once. A field declared here with no matching assignment, or assigned twice, fails to
     * compile. Declaration order matches assignment order, which keeps the two lists easy to
     * compare when adding an entry.
     */
    public static final EModelID EMID_Secure_Battery_History_View;

    public static final EModelID EMID_Secure_Battery_History_Marked_View;

    public static final EModelID EMID_Secure_Battery_Status_View;

    public static final EModelID EMID_Secure_Top_App_Tab_Everyday;

    public static final EModelID EMID_Secure_QQToken_Open_Button;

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

    public static final EModelID EMID_Secure_Use_End;

    public static final EModelID EMID_Secure_Using;

    public static final EModelID EMID_Secure_End;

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

    public static final EModelID EMID_BelnoNor_Local_Recover_Contacts_WhenLocal0;

    public static final EModelID EMID_BelnoNor_Local_Recover_Calllog_WhenLocal0;

    public static final EModelID EMID_BelnoNor_Local_Recover_Sms_WhenLocal0;

    public static final EModelID EMID_BelnoNor_Local_Recover_Software_WhenLocal0;

    public static final EModelID EMID_BelnoNor_CrashCount;

    public static final EModelID EMID_BelnoNor_Enter_App;

    public static final EModelID EMID_BelnoNor_TimelineButton_Push;

    public static final EModelID EMID_BelnoNor_RecycleBin_Search;

    public static final EModelID EMID_BelnoNor_Timeline_Restore;

    public static final EModelID EMID_BelnoNor_RecycleBin_Restore;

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

    public static final EModelID EMID_BelnoNor_BACKUP_PICTURES;

    public static final EModelID EMID_BelnoNor_RESTORE_PICTURES;

    public static final EModelID EMID_BelnoNor_BACKUP_PICTURES_RESULT;

    public static final EModelID EMID_BelnoNor_RESTORE_PICTURES_RESULT;

    public static final EModelID EMID_BelnoNor_Advertieing_Trigger;

    public static final EModelID EMID_BelnoNor_Use_End;

    static {
        // Every entry passes three values. The first is an index that rises by one with each
        // assignment, from 1340 here to 1472 at the end, with no gaps or repeats. The second is a
        // numeric code that rises by one as well, except at one break. The third is a string equal
        // to the field name. Appending an entry means taking the next index after the last one;
        // inserting in the middle would shift every later index.
        EMID_Secure_Battery_History_View = new EModelID(1340, 27088, "EMID_Secure_Battery_History_View");
        EMID_Secure_Battery_History_Marked_View = new EModelID(1341, 27089, "EMID_Secure_Battery_History_Marked_View");
        EMID_Secure_Battery_Status_View = new EModelID(1342, 27090, "EMID_Secure_Battery_Status_View");
        EMID_Secure_Top_App_Tab_Everyday = new EModelID(1343, 27091, "EMID_Secure_Top_App_Tab_Everyday");
        EMID_Secure_QQToken_Open_Button = new EModelID(1344, 27092, "EMID_Secure_QQToken_Open_Button");
        // These two PhoneBook entries use a different prefix from their neighbours but sit inside
        // the same numbering run. Their index and code follow on from the entry above, 1344 /
        // 27092, with no separate range.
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
        EMID_Secure_User_Name = new EModelID(1402, 27150, "EMID_Secure_User_Name");
        EMID_Secure_Music_On = new EModelID(1403, 27151, "EMID_Secure_Music_On");
        EMID_Secure_Music_Off = new EModelID(1404, 27152, "EMID_Secure_Music_Off");
        EMID_Secure_Cloud_Photo_Success_Logout = new EModelID(1405, 27153, "EMID_Secure_Cloud_Photo_Success_Logout");
        EMID_Secure_System_Photo_Upload_Button = new EModelID(1406, 27154, "EMID_Secure_System_Photo_Upload_Button");
        EMID_Secure_System_Photo_Add_Privacy_Button = new EModelID(1407, 27155, "EMID_Secure_System_Photo_Add_Privacy_Button");
        EMID_Secure_Pro_View = new EModelID(1408, 27156, "EMID_Secure_Pro_View");
        EMID_Secure_Pro_Download = new EModelID(1409, 27157, "EMID_Secure_Pro_Download");
        EMID_Secure_Pro_Traffic_Lose_View = new EModelID(1410, 27158, "EMID_Secure_Pro_Traffic_Lose_View");
        // The double underscore is part of the field name and of the name string. The two must
        // stay identical, as they are for every other entry.
        EMID_Secure_Pro_Battery__Full_View = new EModelID(1411, 27159, "EMID_Secure_Pro_Battery__Full_View");
        // This holds the last code of the 27088 run. The run has 73 entries (27160 - 27088 + 1),
        // matching indices 1340 through 1412.
        EMID_Secure_Use_End = new EModelID(1412, 27160, "EMID_Secure_Use_End");
        // The code jumps here while the index does not. The index goes from 1412 to 1413, but the
        // code goes from 27160 to 29998, a gap of 2838. From this line on, code equals index plus
        // 28585. For example, 1413 + 28585 = 29998. An index can therefore not be turned into a
        // code with one formula; the offset depends on which side of this line the entry falls.
        EMID_Secure_Using = new EModelID(1413, 29998, "EMID_Secure_Using");
        // The code 29999 sits directly below the 30000 given to the next entry. The two runs meet
        // with no gap in either index or code here.
        EMID_Secure_End = new EModelID(1414, 29999, "EMID_Secure_End");
        // The second run of codes starts at 30000 on this line. It climbs by one per entry to
        // 30057, so it spans 58 entries, indices 1415 through 1472.
        EMID_BelnoNor_Begin = new EModelID(1415, 30000, "EMID_BelnoNor_Begin");
        EMID_BELNONOR_Install = new EModelID(1416, 30001, "EMID_BELNONOR_Install");
        EMID_BELNONOR_Using_WithAccount = new EModelID(1417, 30002, "EMID_BELNONOR_Using_WithAccount");
        EMID_BELNONOR_Logout_Account = new EModelID(1418, 30003, "EMID_BELNONOR_Logout_Account");
        EMID_BELNONOR_Status_SimCardBackup_Open = new EModelID(1419, 30004, "EMID_BELNONOR_Status_SimCardBackup_Open");
        EMID_BELNONOR_Status_HeadImageBackup_Open = new EModelID(1420, 30005, "EMID_BELNONOR_Status_HeadImageBackup_Open");
        EMID_BELNONOR_Status_ModifyRemind_Open = new EModelID(1421, 30006, "EMID_BELNONOR_Status_ModifyRemind_Open");
        EMID_BELNONOR_Clear_Contacts = new EModelID(1422, 30007, "EMID_BELNONOR_Clear_Contacts");
        EMID_BelnoNor_Local_Backup_Contacts = new EModelID(1423, 30008, "EMID_BelnoNor_Local_Backup_Contacts");
        EMID_BelnoNor_Local_Backup_Calllog = new EModelID(1424, 30009, "EMID_BelnoNor_Local_Backup_Calllog");
        EMID_BelnoNor_Local_Backup_Sms = new EModelID(1425, 30010, "EMID_BelnoNor_Local_Backup_Sms");
        EMID_BelnoNor_Local_Backup_Software = new EModelID(1426, 30011, "EMID_BelnoNor_Local_Backup_Software");
        EMID_BelnoNor_Local_Recover_Contacts = new EModelID(1427, 30012, "EMID_BelnoNor_Local_Recover_Contacts");
        EMID_BelnoNor_Local_Recover_Calllog = new EModelID(1428, 30013, "EMID_BelnoNor_Local_Recover_Calllog");
        EMID_BelnoNor_Local_Recover_Sms = new EModelID(1429, 30014, "EMID_BelnoNor_Local_Recover_Sms");
        EMID_BelnoNor_Local_Recover_Software = new EModelID(1430, 30015, "EMID_BelnoNor_Local_Recover_Software");
        // The four WhenLocal0 entries follow the four plain Recover entries in the same order:
        // Contacts, Calllog, Sms, Software. Their codes are the plain ones plus four, for example
        // 30012 and 30016.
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
        // The RESULT entries from here to the restore group come in matched backup/restore pairs
        // in the same order. The restore code of each kind is its backup code plus six, for
        // example 30026 and 30032 for ALL_CONTACT.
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
        EMID_BelnoNor_FirstSync_Merge = new EModelID(1458, 30043, "EMID_BelnoNor_FirstSync_Merge");
        EMID_BelnoNor_FirstSync_OnlyLocal = new EModelID(1459, 30044, "EMID_BelnoNor_FirstSync_OnlyLocal");
        EMID_BelnoNor_FirstSync_OnlyCloud = new EModelID(1460, 30045, "EMID_BelnoNor_FirstSync_OnlyCloud");
        EMID_BelnoNor_Sync_Main_Result = new EModelID(1461, 30046, "EMID_BelnoNor_Sync_Main_Result");
        EMID_BelnoNor_Sync_First_Result = new EModelID(1462, 30047, "EMID_BelnoNor_Sync_First_Result");
        EMID_BelnoNor_Sync_Timeline_Result = new EModelID(1463, 30048, "EMID_BelnoNor_Sync_Timeline_Result");
        EMID_BelnoNor_Sync_LocalRollback_Result = new EModelID(1464, 30049, "EMID_BelnoNor_Sync_LocalRollback_Result");
        EMID_BelnoNor_Sync_RecycleBin_Result = new EModelID(1465, 30050, "EMID_BelnoNor_Sync_RecycleBin_Result");
        EMID_BelnoNor_MainSyncButton_Push = new EModelID(1466, 30051, "EMID_BelnoNor_MainSyncButton_Push");
        // The picture entries are laid out as backup, restore, backup result, restore result. They
        // use consecutive codes 30052 through 30055.
        EMID_BelnoNor_BACKUP_PICTURES = new EModelID(1467, 30052, "EMID_BelnoNor_BACKUP_PICTURES");
        EMID_BelnoNor_RESTORE_PICTURES = new EModelID(1468, 30053, "EMID_BelnoNor_RESTORE_PICTURES");
        EMID_BelnoNor_BACKUP_PICTURES_RESULT = new EModelID(1469, 30054, "EMID_BelnoNor_BACKUP_PICTURES_RESULT");
        EMID_BelnoNor_RESTORE_PICTURES_RESULT = new EModelID(1470, 30055, "EMID_BelnoNor_RESTORE_PICTURES_RESULT");
        // The spelling in this field name is kept as it stands, and the name string repeats it
        // exactly. Correcting one without the other would leave them unequal.
        EMID_BelnoNor_Advertieing_Trigger = new EModelID(1471, 30056, "EMID_BelnoNor_Advertieing_Trigger");
        // This is the highest index and highest code in the class, 1472 and 30057. An entry added
        // after it would continue from these values.
        EMID_BelnoNor_Use_End = new EModelID(1472, 30057, "EMID_BelnoNor_Use_End");
    }
}
