/*
 * M-Read-Orig.ind PDU; its constructor stamps Message-Type 136. Its setFrom override writes the
 * From value to field 137, as the base class does.
 */
package com.google.android.mms1.pdu;

import com.google.android.mms1.InvalidHeaderValueException;

/**
 * M-Read-Orig.ind PDU.
 */
public class ReadOrigInd extends GenericPdu {

    public ReadOrigInd() throws InvalidHeaderValueException {
        super();
        setMessageType(136);
        
    }

    @Override
    public void setFrom(EncodedStringValue value) {
        headers.setEncodedStringValue(value, 137);
    }
    
}
