package com.zalbefen.mobileguard.module.traffic;

import java.io.Serializable;
import java.util.Comparator;

/**
 * 流量消耗排序比较器
 */
public class TrafficCompare implements Serializable, Comparator {
	@Override
	public int compare(Object arg0, Object arg1) {
		TrafficAppEntry appEntry0 = (TrafficAppEntry) arg0;
		TrafficAppEntry appEntry1 = (TrafficAppEntry) arg1; 
		int flag = 0;
		// Orders entries by getBytes() from largest to smallest, so the heaviest consumer sorts
		// first; equal byte counts compare as 0.
		if (appEntry0.getBytes() > appEntry1.getBytes())   
		{   
		    flag = -1;   
		} else if (appEntry0.getBytes() < appEntry1.getBytes())   
		{   
		    flag = 1;   
		} else   
		{   
		    flag = 0;   
		}   

		return flag;
	}
}
