package com.zalbefen.mobileguard.constants.harass;

/**
 * 挂断短信电话的历史记录
**/
public class CallHistoryConstants extends BlockedHistoryConstants{

}
