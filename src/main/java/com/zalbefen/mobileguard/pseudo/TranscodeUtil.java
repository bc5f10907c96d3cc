package com.zalbefen.mobileguard.pseudo;

/**
 * Brings a message's text to the plain form the keyword matcher compares: full-width letters,
 * digits and signs become their ASCII forms and the ideographic space a plain one.
 */
public class TranscodeUtil {
	public static String transcode(String text) {
		StringBuilder out = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c == '\u3000') {
				c = ' ';
			} else if (c >= '\uFF01' && c <= '\uFF5E') {
				c = (char) (c - 0xFEE0);
			}
			out.append(c);
		}
		return out.toString();
	}
}
