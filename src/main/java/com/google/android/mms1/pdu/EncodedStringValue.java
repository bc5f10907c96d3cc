/*
 * Holds a text string as raw bytes together with the MIBenum number of its character set. The
 * constructor copies the caller's array, so later changes to that array never reach this object.
 * clone builds a deep copy by passing a fresh byte copy through that same constructor.
 */
package com.google.android.mms1.pdu;

import android.util.Log;

public class EncodedStringValue implements Cloneable {
    
	 /**
	  * MIBenum character-set number; the one-argument constructor uses 106 (UTF-8).
	  */
	 private int mCharacterSet;
	    private byte[] mTextString;
	    
	/**
     * Constructor.
     * 
     * @param charset the CharacterSet of Text-String
     * @param textString the Text-String
     */
    public EncodedStringValue(int charset, byte[] textString) {
        // Null is rejected with a descriptive message; an empty array is accepted and stored as a
        // zero-length copy.
        if(textString == null) {
            throw new NullPointerException("EncodedStringValue: " +
                    "Text-string is null.");
        }
        
        mCharacterSet = charset;
        mTextString = new byte[textString.length];
        // The defensive copy keeps this object the sole owner of mTextString.
        System.arraycopy(textString, 0, mTextString, 0, textString.length);
    }

    public EncodedStringValue(byte[] textString) {
    	// 106: MIBenum of UTF-8
    	this(106, textString);
    }
    
    /**
     * Get a deep copy of EncodedStringValue
     * 
     * @return EncodedStringValue
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        // The result of Object.clone is discarded; the copy returned is built through the
        // constructor below.
        super.clone();
        
        int len = mTextString.length;
        byte[] textString = new byte[len];
        // The constructor copies this array again, so the clone ends up with its own independent
        // buffer.
        System.arraycopy(mTextString, 0, textString, 0, len);
        
        try {
            EncodedStringValue stringValue = 
                    new EncodedStringValue(mCharacterSet, textString);
            return stringValue;
        } catch (Exception e) {
            Log.e("EncodedStringValue", "failed to clone an EncodedStringValue: " + this);
            e.printStackTrace();
            // Any constructor failure is logged and rethrown as CloneNotSupportedException
            // carrying the original message.
            throw new CloneNotSupportedException(e.getMessage());
        }
    }
}
