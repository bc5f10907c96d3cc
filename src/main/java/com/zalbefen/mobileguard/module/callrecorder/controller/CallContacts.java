package com.zalbefen.mobileguard.module.callrecorder.controller;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import com.zalbefen.mobileguard.SecurityApplication;
import com.zalbefen.mobileguard.util.MobileFormat;

public class CallContacts {

    /**
     * Returns the display name of the first contact whose normalized number equals phoneNumber. It
     * returns "" when nothing matches or the query gives no cursor. phoneNumber is compared as
     * given, so it must already be in MobileFormat's normalized form.
     */
    public static String getContactName(String phoneNumber) {
        String contact = "";
        Uri uri = Phone.CONTENT_URI;
        String[] projection = { Phone.DISPLAY_NAME, Phone.NUMBER };

        Context context = SecurityApplication.getAppContext();

        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);

        if (cursor != null) {
            int nameIndex = cursor.getColumnIndex(Phone.DISPLAY_NAME);
            int numberIndex = cursor.getColumnIndex(Phone.NUMBER);

            while (cursor.getCount() > 0 && cursor.moveToNext()) {
                String name = cursor.getString(nameIndex);
                String rawNumber = cursor.getString(numberIndex);
                String number = MobileFormat.normalizePhoneNumber(rawNumber);
                if (number == null) {
                    continue;
                }

                // skip entries whose display name is just the stored number
                if (number.equals(phoneNumber) && !rawNumber.equals(name)) {
                    contact = name;
                    break;
                }
            }

            cursor.close();
        }

        return contact;
    }
}
