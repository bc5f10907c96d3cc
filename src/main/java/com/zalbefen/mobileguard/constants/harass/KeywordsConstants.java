package com.zalbefen.mobileguard.constants.harass;

/**
 * 此常量代表的是关键字拦截数据库的列表
**/
public class KeywordsConstants {

}
