/*
 * Base PDU that owns one PduHeaders object, created in the constructor. Each setter writes its
 * value into the numbered header field. Message type and MMS version are stored as octets and From
 * as an encoded string. Subclasses call setMessageType from their constructors to mark their PDU
 * kind.
 */
package com.google.android.mms1.pdu;

import com.google.android.mms1.InvalidHeaderValueException;

/**
 * The pdu object.
 */
public class GenericPdu {
    /**
     * Package-visible so subclasses in this package can write headers directly, as their setFrom
     * overrides do.
     */
    PduHeaders headers = null;

    public GenericPdu() {
        headers = new PduHeaders();
    }

    // 140: Message-Type header field
    public void setMessageType(int value) throws InvalidHeaderValueException {
        // Argument order is value first, then field number.
        headers.setOctet(value, 140);
    }

    // 137: From header field
    public void setFrom(EncodedStringValue value) {
        headers.setEncodedStringValue(value, 137);
    }
    
    // 141: MMS-Version header field
    public void setMmsVersion(int value) throws InvalidHeaderValueException {
        headers.setOctet(value, 141);
    }
}
