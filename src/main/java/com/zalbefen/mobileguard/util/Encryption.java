/*
 * Derives an uppercase MD5 hex string from text. Each char value becomes unpadded hex, and those
 * digits are reread in pairs. Each pair is shifted right by 2 and written in decimal, and the MD5
 * of that decimal string is returned. For "A", 0x41 gives "41", then 65 >>> 2 gives "16", which is
 * hashed.
 */
package com.zalbefen.mobileguard.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/*
 * 生成包名和密码的md5码的工具类
 */
public class Encryption {
	private static char[] hexDigits = { '0', '1', '2', '3', '4', '5', '6', '7',
			'8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
	/**
	 * One digest is shared by all calls; digest() resets it after each hash.
	 */
	private static MessageDigest digest = null;
	static {
		try {
			digest = MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
	}

	public static String encrypt(String str) {
		String hex =stringToHex(str);
		hex = shiftHexPairs(hex);
		// An empty input leaves no hex pairs, so null is returned instead of a hash.
		String result = null;
		if (null != hex) {
			byte[] bytes = hex.getBytes();
			digest.update(bytes);
			result =bytesToHex(digest.digest());
			result =result.toUpperCase();
		}
		return result;
	}

	private static String bytesToHex(byte md5_bytes[]) {
		return bytesToHex(md5_bytes, 0, md5_bytes.length);
	}

	private static String bytesToHex(byte md5_bytes[], int offset, int len) {

		StringBuffer sb = new StringBuffer(len * 2);

		int end = offset + len;
		for (int i = offset; i < end; i++) {
			appendByteHex(md5_bytes[i], sb);
		}
		return sb.toString();
	}

	private static void appendByteHex(byte md5_byte, StringBuffer sb) {

		char c1 = hexDigits[(md5_byte & 0xF0) >> 4];
		char c2 = hexDigits[md5_byte & 0x0F];
		sb.append(c1);
		sb.append(c2);
	}
	
	private static String stringToHex(String str){
		String result = "";
		for(int i=0; i<str.length(); i++)
		{
			int ch = (int)str.charAt(i);
			result += Integer.toHexString(ch);
		}
		return result;     
	}

	private static String shiftHexPairs(String hex) {
		String result = null;
		if (hex == null || "".equals(hex)) {
			return result;
		}
		// A trailing odd digit is dropped, since only whole pairs are read.
		int len = hex.length() / 2;
		result = "";
		for (int i = 0; i < len; i++) {
			int b = Integer.parseInt(hex.substring(i * 2, (i + 1) * 2), 16);
			result = result + ((b >>> 2));
		}
        return result;
	}

}
