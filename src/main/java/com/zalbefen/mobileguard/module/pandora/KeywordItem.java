/*
 * Pairs a keyword string with an integer type code in public fields.
 */
package com.zalbefen.mobileguard.module.pandora;

public class KeywordItem {
	public String keyword;
	public int type;
}
