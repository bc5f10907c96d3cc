/*
 * Adds nothing to GenericPdu; it is the direct parent of RetrieveConf.
 */
package com.google.android.mms1.pdu;

public class MultimediaMessagePdu extends GenericPdu {
}
