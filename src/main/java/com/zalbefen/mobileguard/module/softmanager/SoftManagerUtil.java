/*
 * Provides shared comparators that sort SoftEntry objects by name, package, date or size. The name
 * and package comparators return -1 when the comparison throws, for example on a null field. The
 * date comparator parses yyyyMMdd strings and puts newer dates first. The size comparator sorts in
 * ascending order.
 */
package com.zalbefen.mobileguard.module.softmanager;

import java.text.Collator;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

public class SoftManagerUtil {

	private SoftManagerUtil() {
	}

	public static Comparator<? super SoftEntry> nameComparator = new Comparator() {
		Comparator collator = Collator.getInstance(Locale.CHINA);

		@Override
		public int compare(Object object1, Object object2) {
			return compareNames((SoftEntry) object1, (SoftEntry) object2);
		}

		private int compareNames(SoftEntry e1, SoftEntry e2) {
			// If the collator throws, for example on a null appName, -1 is returned, so such a
			// pair compares as less in both argument orders.
			int compare = -1;
			try {
				compare = collator.compare(e1.appName, e2.appName);
			} catch (Exception e) {
				e.printStackTrace();
			}

			return compare;
		}
	};
	/**
	 * Plain String order on packageName. A null packageName in e1 throws, and that case falls back
	 * to -1.
	 */
	public static Comparator<? super SoftEntry> packageComparator = new Comparator() {
		@Override
		public int compare(Object object1, Object object2) {

			return comparePackages((SoftEntry) object1, (SoftEntry) object2);
		}

		private int comparePackages(SoftEntry e1, SoftEntry e2) {

			int res = -1;
			try {
				res = e1.packageName.compareTo(e2.packageName);
			} catch (Exception e) {
				e.printStackTrace();
			}

			return res;
		}

	};

	/**
	 * Newer date first: -1 when e1 is after e2, 1 when e1 is before e2, otherwise 0. Entries whose
	 * date fails to parse sort after those with a parsable date.
	 */
	public static Comparator<? super SoftEntry> dateComparator = new Comparator() {

		// result of the latest comparison
		private int lastResult;

		@Override
		public int compare(Object object1, Object object2) {

			return compareDates((SoftEntry) object1, (SoftEntry) object2);
		}

		private int compareDates(SoftEntry e1, SoftEntry e2) {
			// A new format is made on each call. A null or unparsable date string makes parse
			// throw; the error is printed and that Date stays null.
			SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");

			String date1 = e1.date;
			String date2 = e2.date;
			Date d1 = null;
			Date d2 = null;
			try {
				d1 = df.parse(date1);
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				d2 = df.parse(date2);
			} catch (Exception e) {
				e.printStackTrace();
			}

			if (d1 != null && d2 != null) {
				
				// When e1 is the later date, the result is -1, so e1 is placed ahead of e2.
				if (d2.after(d1)) {
					lastResult = 1;
				} else if (d1.after(d2)) {

					lastResult = -1;

				} else {

					lastResult = 0;

				}

			}
			if (d1 == null || d2 == null) {
				lastResult = d1 != null ? -1 : (d2 != null ? 1 : 0);
			}
			return lastResult;
		}
	};
	public static Comparator<? super SoftEntry> sizeComparator = new Comparator() {

		@Override
		public int compare(Object object1, Object object2) {

			return compareSizes(((SoftEntry) object1), ((SoftEntry) object2));
		}

		private int compareSizes(SoftEntry e1, SoftEntry e2) {
			long s1 = e1.size;
			long s2 = e2.size;
			// Only the sign of the difference is kept; for example, sizes 300 and 500 give -200
			// and so -1.
			long result = s1 - s2;

			int res = 0;

			if (result > 0) {

				res = 1;

			} else if (result == 0) {

				res = 0;

			} else {

				res = -1;

			}

			return res;
		}
	};
}
