package com.google.android.mms1.pdu;

/**
 * M-NotifyResp.ind PDU.
 */
public class NotifyRespInd extends GenericPdu {
}
