/*
 * Strips country-code prefixes, fixed suffixes and call-prefix digits from a dialed string, and
 * holds regular expressions for sorting eleven-digit numbers and masked numbers. The steps run in
 * a fixed order, so each later check sees the output of the earlier ones.
 */
package com.zalbefen.mobileguard.util;

import java.util.regex.Pattern;

public class MobileFormat {

	/**
	 * Matches 1, then 34–39, 50, 51, 57–59, 82, 87 or 88, then eight digits (e.g. 13912345678);
	 * the Subset patterns accept only a narrower lead such as 157 or 187.
	 */
	private static String mobilePrefixPattern = "^1(([3][456789])|([5][01789])|([8][278]))[0-9]{8}$";
	private static String mobileSubsetPattern = "^((157)|(18[78]))[0-9]{8}$";
	private static String unicomPrefixPattern = "^1(([3][012])|([5][6])|([8][56]))[0-9]{8}$";
	private static String unicomSubsetPattern = "^((156)|(18[56]))[0-9]{8}$";
	private static String telecomPrefixPattern = "^1(([3][3])|([5][3])|([7][7])|([8][09]))[0-9]{8}$";
	private static String telecomSubsetPattern = "^(18[09])[0-9]{8}$";
	private static String maskedNumberPattern = "^(?:13\\d|15\\d)\\d{5}(\\d{3}|\\*{3})$";

	/**
	 * 去掉国家码、IP拨号前缀等，只保留数字、#、* 和 |
	 */
	public static String normalizePhoneNumber(String input) {
		if (input == null)
			return null;
		if (input.startsWith("+86")) {
			input = input.replace("+86", "");
		}
		if (input.startsWith("086")) {
			input = input.substring(3, input.length());
		}
		if (input.startsWith("0086")) {
			input = input.substring(4, input.length());
		}

		if(input.endsWith("68+")) {
			input = input.substring(0, input.length() - 3);
		}
		// Suffix rules run before non-digits are removed, so 13912345678680 (14 chars) becomes
		// 13912345678, but the same number written with dashes is longer and keeps its suffix.
		if(input.endsWith("680") && input.length() == 14) {
			input = input.substring(0, input.length() - 3);
		}
		if(input.endsWith("6800") && input.length() == 15) {
			input = input.substring(0, input.length() - 4);
		}
		// Call prefixes are checked after the country code, so +861795113912345678 loses both and
		// ends as 13912345678.
		if (input.startsWith("17951") || input.startsWith("17901") || input.startsWith("17910")) {
			input = input.substring(5);
		}


		return Pattern.compile("[^0-9|#|*]").matcher(input).replaceAll("");
	}

}
