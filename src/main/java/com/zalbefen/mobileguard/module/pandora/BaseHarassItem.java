/*
 * Serializable base holding the id, text fields and number shared by black-list and white-list
 * entries.
 */
package com.zalbefen.mobileguard.module.pandora;

import java.io.Serializable;

public class BaseHarassItem
		implements Serializable {
	public int id;
	public String remark;
	public String content;
	public String name;
	public String number;
}
