package com.zalbefen.mobileguard.backup;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.provider.CallLog;

import com.zalbefen.mobileguard.entry.CallLogVO;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the phone's call log for a backup and writes a backup back into it.
 */
public class CallLogs {

	private static final String[] PROJECTION = new String[] { CallLog.Calls.CACHED_NUMBER_TYPE,
			CallLog.Calls.DATE, CallLog.Calls.DURATION, CallLog.Calls.TYPE, CallLog.Calls.NEW,
			CallLog.Calls.NUMBER };

	/**
	 * Number of calls in the log; 0 when the log can't be read.
	 */
	public int countCallLogs(ContentResolver resolver) {
		Cursor cursor = null;
		try {
			cursor = resolver.query(CallLog.Calls.CONTENT_URI, new String[] { CallLog.Calls._ID }, null, null, null);
			return cursor != null ? cursor.getCount() : 0;
		} catch (Exception e) {
			return 0;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	public List<CallLogVO> loadCallLogs(ContentResolver resolver) {
		List<CallLogVO> calls = new ArrayList<CallLogVO>();
		Cursor cursor = resolver.query(CallLog.Calls.CONTENT_URI, PROJECTION, null, null, null);
		if (cursor != null) {
			while (cursor.moveToNext()) {
				calls.add(new CallLogVO(cursor.getInt(0), cursor.getString(1), cursor.getInt(2), cursor.getInt(3),
						cursor.getInt(4), cursor.getString(5)));
			}
			cursor.close();
		}
		return calls;
	}

	/**
	 * Inserts each call that the log doesn't already hold (same number, date and type).
	 *
	 * @return whether every call is now in the log
	 */
	public boolean restoreCallLogs(ContentResolver resolver, List<CallLogVO> calls) {
		boolean all = true;
		for (CallLogVO call : calls) {
			Cursor cursor = resolver.query(CallLog.Calls.CONTENT_URI, new String[] { CallLog.Calls._ID },
					CallLog.Calls.NUMBER + "=? AND " + CallLog.Calls.DATE + "=? AND " + CallLog.Calls.TYPE + "=?",
					new String[] { call.getNumber(), call.getData(), String.valueOf(call.getType()) }, null);
			boolean present = cursor != null && cursor.getCount() > 0;
			if (cursor != null) {
				cursor.close();
			}
			if (present) {
				continue;
			}
			ContentValues values = new ContentValues();
			values.put(CallLog.Calls.NUMBER, call.getNumber());
			values.put(CallLog.Calls.DATE, call.getData());
			values.put(CallLog.Calls.DURATION, call.getDuration());
			values.put(CallLog.Calls.TYPE, call.getType());
			values.put(CallLog.Calls.NEW, call.getNews());
			values.put(CallLog.Calls.CACHED_NUMBER_TYPE, call.getNumberType());
			if (resolver.insert(CallLog.Calls.CONTENT_URI, values) == null) {
				all = false;
			}
		}
		return all;
	}
}
