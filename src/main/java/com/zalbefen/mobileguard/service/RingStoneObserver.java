/*
 * Keeps a map from each contact phone number to that contact's custom ringtone and rebuilds it
 * when observed content changes. loadRingtones reads contacts ordered by _ID. For each contact it
 * queries the phone rows by CONTACT_ID and maps every number to the contact's ringtone, which may
 * be null. onChange clears the map and runs a probe query on contacts, rebuilding only when that
 * cursor is non-null.
 */
package com.zalbefen.mobileguard.service;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.provider.ContactsContract;

import java.util.HashMap;
import java.util.Map;

public class RingStoneObserver extends ContentObserver {
    /**
     * Keys are numbers exactly as stored in Phone.NUMBER, so "123 456" and "123456" are separate
     * keys.
     */
    private Map<String, String> ringtoneByNumber = new HashMap<String, String>();
    private Context context;

    private void loadRingtones() {
        ringtoneByNumber.clear();

        ContentResolver contentResolver = context.getContentResolver();
        // 查询那些联系人有自定义铃声
        Cursor contactCursor = contentResolver.query(
                ContactsContract.Contacts.CONTENT_URI, new String[]{
                        ContactsContract.Contacts._ID,
                        ContactsContract.Contacts.CUSTOM_RINGTONE},
                null, null, ContactsContract.Contacts._ID);
        if (contactCursor != null) {
            if (contactCursor.moveToFirst()) {
                do {
                    String ringtone = contactCursor.getString(contactCursor
                            .getColumnIndex(ContactsContract.Contacts.CUSTOM_RINGTONE));
                    String contactId = contactCursor.getString(contactCursor
                            .getColumnIndex(ContactsContract.Contacts._ID));
                    // 根据联系人的ID查找到该联系人的所用的电话号码
                    Cursor phones = contentResolver.query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID
                                    + " = " + contactId, null, null);
                    while (phones.moveToNext()) {
                        String phoneNum = phones
                                .getString(phones
                                        .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        // Overwrites any value an earlier contact stored for the same number, so
                        // the contact later in _ID order wins.
                        ringtoneByNumber.put(phoneNum, ringtone);
                    }
                    phones.close();
                } while (contactCursor.moveToNext());
            }
            contactCursor.close();
        }
    }

    @Override
    public void onChange(boolean selfChange) {
        // 获取有铃声的联系人
        ringtoneByNumber.clear();
        ContentResolver contentResolver = context.getContentResolver();
        Cursor contactCursor = contentResolver.query(
                ContactsContract.Contacts.CONTENT_URI, new String[]{
                        ContactsContract.Contacts._ID,
                        ContactsContract.Contacts.CUSTOM_RINGTONE}, null,
                null, null);
        if (contactCursor != null) {
            loadRingtones();
            contactCursor.close();
        }
        super.onChange(selfChange);
    }

    protected RingStoneObserver(Context context) {
        // With a null Handler, onChange is called directly on the delivering thread rather than
        // posted to a looper.
        super(null);
        this.context = context;
    }

}
