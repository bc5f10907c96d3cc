/*
 * M-Send.conf PDU whose constructor stamps the Message-Type header with 129.
 */
package com.google.android.mms1.pdu;

import com.google.android.mms1.InvalidHeaderValueException;

/**
 * M-Send.conf PDU.
 */
public class SendConf extends GenericPdu {
    public SendConf() throws InvalidHeaderValueException {
        super();
        setMessageType(129);
    }
}
