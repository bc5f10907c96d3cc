/*
 * Static helpers that compare Longs and find the largest value in a list of Doubles or Longs. Both
 * max helpers return 0 for an empty list. They also return 0 when any exception is thrown, such as
 * for a null list or a null element.
 */
package com.zalbefen.mobileguard.ui.speed.util;

import java.util.Comparator;
import java.util.List;

public class CollectionSizeUtil {

	/**
	 * 将两个Long类型值进行比较
	 */
	public static Comparator<? super Long> longComparator = new Comparator<Long>() {
		public int compare(Long x, Long y) {
			// Only -1, 0 or 1 is returned, following the sign of x - y; for example 5 and 3 give
			// 1.
			long diff = x - y;
			if (diff > 0) {
				return 1;
			} else if (diff == 0) {
				return 0;
			} else {
				return -1;
			}
		}
	};

	/**
	 * 得到Double类型数列中的最大值
	 */
	public static double maxOfDoubles(List<Double> doubles) {
		double result = 0.0;
		try {
			int size = doubles.size();
			if (size < 1) {
				return result;
			} else {
				// Starting from the first element instead of 0 lets an all-negative list such as
				// [-3, -1] return -1.
				result = Double.parseDouble(doubles.get(0).toString());
				for (int i = 0; i < size; i++) {
					double x = Double.parseDouble(doubles.get(i).toString());
					if (x > result) {
						result = x;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			result = 0.0;
		}
		return result;
	}

	/**
	 * 得到Long类型数列中的最大值
	 */
	public static double maxOfLongs(List<Long> longs) {
		double result = 0;
		try {
			int size = longs.size();
			if (size < 1) {
				return result;
			} else {
				// Each value goes through toString and parseLong and is widened to double, so [4,
				// 9, 2] returns 9.0.
				result = Long.parseLong(longs.get(0).toString());
				for (int i = 0; i < size; i++) {
					double x = Long.parseLong(longs.get(i).toString());
					if (x > result) {
						result = x;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			result = 0;
		}
		return result;
	}
}
