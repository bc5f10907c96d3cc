/*
 * M-Delivery.ind PDU whose constructor stamps the Message-Type header with 134.
 */
package com.google.android.mms1.pdu;

import com.google.android.mms1.InvalidHeaderValueException;

/**
 * M-Delivery.ind PDU.
 */
public class DeliveryInd extends GenericPdu {
    public DeliveryInd() throws InvalidHeaderValueException {
        super();
        // Writes field 140; the constructor declares InvalidHeaderValueException because this
        // setter does.
        setMessageType(134);
    }
}
