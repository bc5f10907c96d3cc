package com.zalbefen.mobileguard.util;

import com.zalbefen.mobileguard.communicate.Base64;

import java.io.UnsupportedEncodingException;

/**
 * Bytes as Base64 text.
 */
public class Transcoding {
	public static String encodeBase64(byte[] data) {
		try {
			return new String(Base64.encode(data), "US-ASCII");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
