/*
 * Sorts maps newest first by their parsed "Time" values.
 */
package com.zalbefen.mobileguard.util;

import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;

/**
 * 排序类
 */

public class LinkedListSort implements Comparator {
	public int compareTime(HashMap<String, String> hashMap1, HashMap<String, String> hashMap2) {
		Date firstDate = TimeFomat.parseDate(hashMap1.get("Time"));
		Date secondDate = TimeFomat.parseDate(hashMap2.get("Time"));
		// Comparing second to first reverses the date order, so the map with the later time sorts
		// first.
		return secondDate.compareTo(firstDate);
	}

	@Override
	public int compare(Object arg0, Object arg1) {
		return compareTime((HashMap<String, String>)arg0, (HashMap<String,String>) arg1);
	}
}
