package com.google.android.mms1.pdu;

import com.google.android.mms1.InvalidHeaderValueException;

import java.util.HashMap;

/**
 * The header fields of one pdu, by field number (140 Message-Type, 137 From, 141 MMS-Version).
 */
public class PduHeaders {
    private final HashMap<Integer, Object> headerMap = new HashMap<Integer, Object>();

    /** Sets an octet field: value first, header field number second. */
    public void setOctet(int value, int field) throws InvalidHeaderValueException {
        headerMap.put(field, value);
    }

    /** Sets an encoded-string field; a null value removes it. */
    public void setEncodedStringValue(EncodedStringValue value, int field) {
        if (value == null) {
            headerMap.remove(field);
        } else {
            headerMap.put(field, value);
        }
    }
}
