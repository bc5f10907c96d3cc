package com.google.android.mms1.pdu;

/**
 * Holds the '=' byte, the quoted-printable escape marker, as a static field; no methods.
 */
public class QuotedPrintable {
    private static byte escapeByte = (byte) '=';
}
