package com.zalbefen.mobileguard.ui.harass;

import com.zalbefen.mobileguard.module.pandora.CallHistory;

import java.util.Comparator;

/** @see HarassCallFragment#reloadCallHistory()  把集合中的数据按照时间降序*/
public class HarassCallFragment$TimeDownComprarator implements Comparator {
	
	final HarassCallFragment  fragment;
	public HarassCallFragment$TimeDownComprarator(HarassCallFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public int compare(Object object1, Object object2 ) {
		CallHistory history1=(CallHistory) object1;
		CallHistory history2=(CallHistory) object2;
		return compareByTimeDesc(history1, history2);
	}

	/**
	 * Positive when history2 is newer, so newer entries sort first. Example: 10 000 and 13 500 ms give
	 * a positive value. Only equal times give 0, which counts as equal.
	 */
	public int compareByTimeDesc(CallHistory history1, CallHistory history2)
	{
		return Long.compare(history2.date, history1.date);
	}
}
