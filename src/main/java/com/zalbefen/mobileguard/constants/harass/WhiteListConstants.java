package com.zalbefen.mobileguard.constants.harass;

/**
 * 白名单
 * */
public class WhiteListConstants {

}
