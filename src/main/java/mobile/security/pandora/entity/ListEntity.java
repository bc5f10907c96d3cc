/*
 * Extends TelephonyEntity with two public integer fields, value and type.
 */
package mobile.security.pandora.entity;

/**
 * 關鍵词名单对象
 */
public class ListEntity extends TelephonyEntity {

	public int value;

	public int type;
}
