package com.zalbefen.mobileguard.module.pandora.sms;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.provider.CallLog;

/**
 * Marks as seen and deletes the newest call log row when it is a new missed call whose number
 * contains phoneNumber.
 */
public class MissedCallContentObserver extends ContentObserver {
    private String phoneNumber;
    private Context context;

    @Override
    public boolean deliverSelfNotifications() {
        return super.deliverSelfNotifications();
    }

    /**
     * No handler, so onChange runs on the thread delivering the notification. context and
     * phoneNumber must be set before onChange runs.
     */
    protected MissedCallContentObserver() {
        super(null);
    }

    @Override
    public void onChange(boolean selfChange) {
        Cursor cursor = context.getContentResolver().query(CallLog.Calls.CONTENT_URI, new String[]{
                        CallLog.Calls._ID,
                        CallLog.Calls.NUMBER,
                        CallLog.Calls.TYPE,
                        CallLog.Calls.NEW,
                        CallLog.Calls.DATE
                }, null, null,
                CallLog.Calls.DEFAULT_SORT_ORDER);
        // Only the first row in the default order (newest first) is examined; older missed calls
        // are left alone.
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int type = cursor.getInt(cursor.getColumnIndex(CallLog.Calls.TYPE));
                switch (type) {
                    case CallLog.Calls.MISSED_TYPE:
                        if (cursor.getInt(cursor.getColumnIndex(CallLog.Calls.NEW)) == 1) {
                            String number = cursor.getString(cursor.getColumnIndex(CallLog.Calls.NUMBER));
                            // A substring check, so a logged "+8613800000000" matches phoneNumber
                            // "13800000000".
                            if (number.contains(phoneNumber)) {
                                int id = cursor.getInt(cursor.getColumnIndex(CallLog.Calls._ID));
                                if (id > 0) {
                                    ContentResolver contentResolver = context.getContentResolver();
                                    ContentValues contentValues = new ContentValues();

                                    // The row is marked as not new before it is deleted by its
                                    // _ID.
                                    contentValues.put(CallLog.Calls.NEW, 0);
                                    contentResolver.update(CallLog.Calls.CONTENT_URI, contentValues, CallLog.Calls._ID + "=?", new String[]{id + ""});
                                    contentResolver.delete(CallLog.Calls.CONTENT_URI, CallLog.Calls._ID + "=?", new String[]{id + ""});
                                    break;
                                }
                            }
                        }
                }
            }
            cursor.close();
        }
    }
}
