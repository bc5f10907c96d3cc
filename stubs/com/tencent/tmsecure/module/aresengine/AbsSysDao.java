// Stand-in for the Tencent TMS security SDK's interception engine (com.tencent.tmsecure.module.aresengine,
// not available): reads the phone's call log (CallLog.Calls) for the engine.
package com.tencent.tmsecure.module.aresengine;

import android.content.Context;
import android.database.Cursor;
import android.provider.CallLog;

public abstract class AbsSysDao {
    private final Context context;

    protected AbsSysDao(Context context) {
        this.context = context;
    }

    public static AbsSysDao getDefault(Context context) {
        return new AbsSysDao(context) {
        };
    }

    /** The newest call-log entry, or null when there is none or the log can't be read. */
    public CallLogEntity getLastCallLog() {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(CallLog.Calls.CONTENT_URI,
                    new String[]{CallLog.Calls.NUMBER, CallLog.Calls.TYPE, CallLog.Calls.DATE, CallLog.Calls.DURATION},
                    null, null, CallLog.Calls.DATE + " DESC");
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            CallLogEntity entity = new CallLogEntity();
            entity.phonenum = cursor.getString(0);
            entity.type = cursor.getInt(1);
            entity.date = cursor.getLong(2);
            entity.duration = cursor.getLong(3);
            return entity;
        } catch (RuntimeException e) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
