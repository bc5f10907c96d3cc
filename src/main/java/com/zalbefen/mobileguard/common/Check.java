package com.zalbefen.mobileguard.common;

import java.util.Collection;

/**
 * Emptiness checks.
 */
public class Check {

	/** Null, "" or only blanks. */
	public static boolean isEmpty(String text) {
		return text == null || text.trim().length() == 0;
	}

	public static boolean isEmpty(Collection<?> collection) {
		return collection == null || collection.isEmpty();
	}

	public static boolean isEmpty(Object[] array) {
		return array == null || array.length == 0;
	}

	public static boolean isEmptyString(String text) {
		return isEmpty(text);
	}

	public static boolean isEmptyText(CharSequence text) {
		return text == null || isEmpty(text.toString());
	}

	public static boolean isEmptyList(Collection<?> collection) {
		return isEmpty(collection);
	}
}
