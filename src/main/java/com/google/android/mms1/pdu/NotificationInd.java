/*
 * M-Notification.ind PDU; its constructor stamps Message-Type 130. Its setFrom override writes
 * field 137, the same field GenericPdu.setFrom uses.
 */
package com.google.android.mms1.pdu;

import com.google.android.mms1.InvalidHeaderValueException;

/**
 * M-Notification.ind PDU.
 */
public class NotificationInd extends GenericPdu {
    public NotificationInd() throws InvalidHeaderValueException {
        super();
        setMessageType(130);
    }

    @Override
    public void setFrom(EncodedStringValue value) {
        headers.setEncodedStringValue(value, 137);
    }
    
}
