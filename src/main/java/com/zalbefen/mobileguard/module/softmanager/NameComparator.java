/*
 * Orders SoftEntry objects by appName using a collator for the China locale. Both arguments must
 * be SoftEntry, or the casts throw ClassCastException.
 */
package com.zalbefen.mobileguard.module.softmanager;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

final class NameComparator implements Comparator {
	Comparator collator = Collator.getInstance(Locale.CHINA);

	@Override
	public int compare(Object object1, Object object2) {
		return compareNames(((SoftEntry) object1), ((SoftEntry) object2));
	}

	public int compareNames(SoftEntry e1, SoftEntry e2) {
		
		// Unlike SoftManagerUtil.nameComparator, an exception here, such as a null appName, is not
		// caught.
		return collator.compare(e1.appName, e2.appName);
	}
}
