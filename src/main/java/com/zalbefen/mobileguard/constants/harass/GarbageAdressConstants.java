package com.zalbefen.mobileguard.constants.harass;

/**
 * 此常量用来记录垃圾短信发送者的归类
**/
public class GarbageAdressConstants {

}
