package com.zalbefen.mobileguard.module.pandora;

/**
 * Holds a number with an id, an int type code and a count.
 */
public class NumberRemark {
	public int count;
	public int id;
	public String number;
	public int type;
	public int uploadState;
}
