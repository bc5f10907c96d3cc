package com.zalbefen.mobileguard.constants.harass;

/**
 * 拦截的历史记录
**/
public class BlockedHistoryConstants {

}
