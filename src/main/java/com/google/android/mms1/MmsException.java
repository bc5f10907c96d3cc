package com.google.android.mms1;

/**
 * Checked base exception for this MMS package, with an optional message.
 */
public class MmsException extends Exception {
    public MmsException() {
    }

    public MmsException(String message) {
        super(message);
    }
}
