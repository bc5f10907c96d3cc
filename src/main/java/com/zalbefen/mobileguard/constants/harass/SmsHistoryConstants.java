package com.zalbefen.mobileguard.constants.harass;

/**
 * 保存挂断短信的历史记录
**/
public class SmsHistoryConstants extends BlockedHistoryConstants{

}
