package com.zalbefen.mobileguard.constants.harass;

/**
 * 表示的是黑名单的数据库常量
**/
public class BlackListConstants {

}
