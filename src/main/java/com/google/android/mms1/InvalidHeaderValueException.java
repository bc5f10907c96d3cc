/*
 * Checked MmsException subtype declared by the header setters in GenericPdu.
 */
package com.google.android.mms1;

public class InvalidHeaderValueException extends MmsException {
    public InvalidHeaderValueException() {
    }

    public InvalidHeaderValueException(String message) {
        super(message);
    }
}
