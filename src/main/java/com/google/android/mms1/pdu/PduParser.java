/*
 * Declares two static byte-array fields, both starting as null, and no methods.
 */
package com.google.android.mms1.pdu;

public class PduParser {
	   private static byte[] cachedBytes = null;
	private static byte[] cachedBuffer = null;
}
