/*
 * Builds a string of count characters, each picked uniformly from 62 letters and digits by
 * java.util.Random; a count of zero or less gives an empty string.
 */
package com.zalbefen.mobileguard.util;

import java.util.Random;

public class RandomUtil {
	public static String randomAlphanumeric(int count) {
		Random r = new Random();
		StringBuffer sb = new StringBuffer();
		String alphabet = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
		int j;
		for (int i = 0; i < count; i++) {
			j = r.nextInt(alphabet.length());
			sb.append(alphabet.charAt(j));
		}
		return sb.toString();
	}
}
