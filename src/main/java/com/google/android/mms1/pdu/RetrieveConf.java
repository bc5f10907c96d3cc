/*
 * M-Retrieve.conf PDU built on MultimediaMessagePdu; its constructor stamps Message-Type 132.
 * setFrom writes the From value to field 137, matching the base class.
 */
package com.google.android.mms1.pdu;

import com.google.android.mms1.InvalidHeaderValueException;

/**
 * M-Retrieve.conf PDU.
 */
public class RetrieveConf extends MultimediaMessagePdu {
    public RetrieveConf() throws InvalidHeaderValueException {
        super();
        setMessageType(132);
    }

    @Override
    public void setFrom(EncodedStringValue value) {
        headers.setEncodedStringValue(value, 137);
    }
}
