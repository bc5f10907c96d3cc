package com.google.android.mms1.pdu;

/**
 * M-Read-Rec.ind PDU.
 */
public class ReadRecInd extends GenericPdu {
}
