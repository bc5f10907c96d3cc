package com.zalbefen.mobileguard.common.data.sqlite;

/**
 * A value as a query argument: booleans as 1/0, like they are stored.
 */
final class SqlValue {
	private SqlValue() {}

	static String toArg(Object value) {
		if (value instanceof Boolean) {
			return ((Boolean) value) ? "1" : "0";
		}
		if (value instanceof java.util.Date) {
			return String.valueOf(((java.util.Date) value).getTime());
		}
		return value == null ? null : value.toString();
	}
}
