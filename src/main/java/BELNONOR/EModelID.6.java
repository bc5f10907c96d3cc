package BELNONOR;

public final class EModelID
{
    /**
     * This array must stay declared above every constant. Static fields are initialized in textual
     * order, and each constant's constructor writes into this array. If the array were declared
     * later, it would still be null when the first constant is built, and class initialization
     * would fail. Its length of 1590 also caps the index: a constructor call with an index of 1590
     * or more throws ArrayIndexOutOfBoundsException while the class loads.
     */
    private static EModelID __values[] = new EModelID[1590];

    /**
     * The constructor is private, so the only instances are the constants declared in this class.
     * Each one registers itself in the array so that both convert methods can find it.
     */
    private EModelID(int index, int value, String name)
    {
        __T = new String();
        __T = name;
        __value = value;
        // The slot is picked by index, not by value, and an existing entry is overwritten without
        // any check. If two constants share an index, only the later one is reachable through
        // convert, although both still exist as fields.
        __values[index] = this;
    }

    /**
     * This is a linear scan, up to 1590 slots. The first slot whose value matches wins, so a
     * repeated value resolves to the lowest index. With no match, the assert throws AssertionError
     * only when assertions are enabled. Otherwise the method returns null, so callers must handle
     * null.
     */
    public static EModelID convert(int value)
    {
        int i;
        // The loop calls value() on every slot it passes, so each of the 1590 slots must hold a
        // constant. An empty slot reached before a match throws NullPointerException.
        for(i = 0; i < __values.length; i++)
            if(__values[i].value() == value)
                return __values[i];

        assert false;
        return null;
    }

    /**
     * Matching is exact and case-sensitive against the name given to the constructor. A null name
     * never equals any stored name, so it takes the no-match path: AssertionError with assertions
     * enabled, null otherwise.
     */
    public static EModelID convert(String name)
    {
        int i;
        for(i = 0; i < __values.length; i++)
            if(__values[i].toString().equals(name))
                return __values[i];

        assert false;
        return null;
    }

    /**
     * Returns the name stored at construction. convert(String) matches against this result, so
     * changing toString changes which strings that method accepts.
     */
    @Override
    public String toString()
    {
        return __T;
    }

    /**
     * This is the numeric code that convert(int) matches, not the array slot.
     */
    public int value()
    {
        return __value;
    }

    private String __T;
    private int __value;
    /**
     * Index is the array slot and value is the numeric code; they are separate numbers. Each
     * block's markers follow one pattern: Begin is a multiple of 10000, such as 40000. Using is
     * that base plus 9998, such as 49998, and End is the base plus 9999, such as 49999. Here index
     * 1473 carries 39998, the Using marker of the block just before 40000.
     */
    public static final EModelID EMID_BelnoNor_Using = new EModelID(1473, 39998, "EMID_BelnoNor_Using");
    public static final EModelID EMID_BelnoNor_End = new EModelID(1474, 39999, "EMID_BelnoNor_End");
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
    public static final EModelID EMID_SecureJB_Use_End = new EModelID(1560, 40085, "EMID_SecureJB_Use_End");
    /**
     * Use_End takes the code right after the block's last event, 40085. The code then jumps to
     * 49998 while the index moves only from 1560 to 1561. An array position can therefore never be
     * computed from a value.
     */
    public static final EModelID EMID_SecureJB_Using = new EModelID(1561, 49998, "EMID_SecureJB_Using");
    public static final EModelID EMID_SecureJB_End = new EModelID(1562, 49999, "EMID_SecureJB_End");
    /**
     * Inside this block, codes 50000 through 50024 step by one alongside indexes 1563 through
     * 1587. For example, Battery_Notification_Vertical sits at index 1586 with code 1586 - 1563 +
     * 50000 = 50023. Inserting a constant here means shifting both numbers of every later constant
     * in the block.
     */
    public static final EModelID EMID_PowerManager_Begin = new EModelID(1563, 50000, "EMID_PowerManager_Begin");
    public static final EModelID EMID_PowerManager_INTO_PowerManager = new EModelID(1564, 50001, "EMID_PowerManager_INTO_PowerManager");
    public static final EModelID EMID_PowerManager_ExchangeTo_CommonMode = new EModelID(1565, 50002, "EMID_PowerManager_ExchangeTo_CommonMode");
    public static final EModelID EMID_PowerManager_ExchangeTo_StrongMode = new EModelID(1566, 50003, "EMID_PowerManager_ExchangeTo_StrongMode");
    public static final EModelID EMID_PowerManager_ExchangeTo_ExtreamMode = new EModelID(1567, 50004, "EMID_PowerManager_ExchangeTo_ExtreamMode");
    public static final EModelID EMID_PowerManager_ExchangeTo_DIYMode = new EModelID(1568, 50005, "EMID_PowerManager_ExchangeTo_DIYMode");
    public static final EModelID EMID_PowerManager_CurMode_Common = new EModelID(1569, 50006, "EMID_PowerManager_CurMode_Common");
    public static final EModelID EMID_PowerManager_CurMode_Strong = new EModelID(1570, 50007, "EMID_PowerManager_CurMode_Strong");
    public static final EModelID EMID_PowerManager_CurMode_Extream = new EModelID(1571, 50008, "EMID_PowerManager_CurMode_Extream");
    public static final EModelID EMID_PowerManager_CurMode_DIY = new EModelID(1572, 50009, "EMID_PowerManager_CurMode_DIY");
    public static final EModelID EMID_PowerManager_Click_WifiSwitch = new EModelID(1573, 50010, "EMID_PowerManager_Click_WifiSwitch");
    public static final EModelID EMID_PowerManager_Click_GprsSwitch = new EModelID(1574, 50011, "EMID_PowerManager_Click_GprsSwitch");
    public static final EModelID EMID_PowerManager_Click_FlyModeSwitch = new EModelID(1575, 50012, "EMID_PowerManager_Click_FlyModeSwitch");
    public static final EModelID EMID_PowerManager_Click_RingSwitch = new EModelID(1576, 50013, "EMID_PowerManager_Click_RingSwitch");
    public static final EModelID EMID_PowerManager_Click_BrightSwitch = new EModelID(1577, 50014, "EMID_PowerManager_Click_BrightSwitch");
    public static final EModelID EMID_PowerManager_Create_DIYMode = new EModelID(1578, 50015, "EMID_PowerManager_Create_DIYMode");
    public static final EModelID EMID_PowerManager_Save_DIYMode = new EModelID(1579, 50016, "EMID_PowerManager_Save_DIYMode");
    public static final EModelID EMID_PowerManager_CPUSave_State = new EModelID(1580, 50017, "EMID_PowerManager_CPUSave_State");
    public static final EModelID EMID_PowerManager_ChargeWindow_State = new EModelID(1581, 50018, "EMID_PowerManager_ChargeWindow_State");
    public static final EModelID EMID_PowerManager_FullPower_Notify_State = new EModelID(1582, 50019, "EMID_PowerManager_FullPower_Notify_State");
    public static final EModelID EMID_PowerManager_Battery_Notification_State = new EModelID(1583, 50020, "EMID_PowerManager_Battery_Notification_State");
    public static final EModelID EMID_PowerManager_Battery_Notification_Circle = new EModelID(1584, 50021, "EMID_PowerManager_Battery_Notification_Circle");
    public static final EModelID EMID_PowerManager_Battery_Notification_Horizontal = new EModelID(1585, 50022, "EMID_PowerManager_Battery_Notification_Horizontal");
    public static final EModelID EMID_PowerManager_Battery_Notification_Vertical = new EModelID(1586, 50023, "EMID_PowerManager_Battery_Notification_Vertical");
    public static final EModelID EMID_PowerManager_Use_End = new EModelID(1587, 50024, "EMID_PowerManager_Use_End");
    public static final EModelID EMID_PowerManager_Using = new EModelID(1588, 59998, "EMID_PowerManager_Using");
    public static final EModelID EMID_PowerManager_End = new EModelID(1589, 59999, "EMID_PowerManager_End");
}
