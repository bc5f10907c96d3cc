/*
 * Sorts TrafficAppEntry items by getBytes() in descending order, so the entry with the most bytes
 * comes first; equal byte counts return 0 with no further tiebreak.
 */
package com.zalbefen.mobileguard.module.traffic;

import java.io.Serializable;
import java.util.Comparator;

/**
 * 流量消耗排序比较器
 */
public class TrafficCompare implements Serializable, Comparator {
	@Override
	public int compare(Object first, Object second) {
		// Both casts are unchecked, so both arguments must be TrafficAppEntry instances.
		TrafficAppEntry appEntry0 = (TrafficAppEntry) first;
		TrafficAppEntry appEntry1 = (TrafficAppEntry) second; 
		int order = 0;
		if (appEntry0.getBytes() > appEntry1.getBytes())   
		{   
		    order = -1;   
		} else if (appEntry0.getBytes() < appEntry1.getBytes())   
		{   
		    order = 1;   
		} else   
		{   
		    order = 0;   
		}   

		return order;
	}
}
