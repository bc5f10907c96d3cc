package com.zalbefen.mobileguard.constants.harass;

/**
 * 此表用来表示的就电话的归属地与标记返回的数据的表
**/
public class NumberRemarkConstants {

}
