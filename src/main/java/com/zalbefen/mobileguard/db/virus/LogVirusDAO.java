/*
 * Stores and lists scan log records in LogTable through one shared instance backed by
 * SQLiteDbHelper. Each LogVirusEntry maps to the columns bugcount, logtype, times and clearcount,
 * with _id set by the database and read back into the entry's id. Every public method except
 * getInstance is synchronized on that single instance.
 */
package com.zalbefen.mobileguard.db.virus;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zalbefen.mobileguard.database.SQLiteDbHelper;
import com.zalbefen.mobileguard.module.virus.LogVirusEntry;

import java.util.ArrayList;
import java.util.List;

public class LogVirusDAO{

	private static SQLiteDbHelper dbHelper;

	private LogVirusDAO(Context context) {
		dbHelper = SQLiteDbHelper.getInstance(context);
	}

	private static LogVirusDAO instance;

	/**
	 * Only the first call's Context is used to reach SQLiteDbHelper; later calls reuse the
	 * instance.
	 */
	public static LogVirusDAO getInstance(Context context) {
		if (instance == null) {
			instance = new LogVirusDAO(context);
		}
		return instance;
	}

	public synchronized boolean clearAll() {
		SQLiteDatabase database = dbHelper.getWritableDatabase();
		try {
			// Passing null as the where clause deletes every row, and the count of deleted rows
			// decides the result.
			int rowsDeleted = database.delete("LogTable", null, null);
			boolean result = false;
			if (rowsDeleted > 0)
				result = true;
			// False also when the table was already empty, so it cannot tell an empty table from a
			// failure.
			return result;
		} catch (Exception e) {
			return false;
		}

	}

	public synchronized boolean insertEntry(LogVirusEntry entry) {
		boolean result = true;
		SQLiteDatabase database = dbHelper.getWritableDatabase();
		try {
			Object[] bindArgs = new Object[4];
			bindArgs[0] = Integer.valueOf(entry.bugCount);
			bindArgs[1] = entry.logType;
			bindArgs[2] = entry.times;
			bindArgs[3] = Integer.valueOf(entry.clearCount);
			// The four values bind by position in the order of the column list; any failure is
			// reported as false.
			database
					.execSQL(
							"Insert into LogTable(bugcount,logtype,times,clearcount) values(?,?,?,?)",
							bindArgs);
		} catch (Exception e) {

			e.printStackTrace();
			result = false;
		}
		return result;

	}

	public synchronized List<LogVirusEntry> getAllEntries() {
		String[] columns = new String[5];
		columns[0] = "_id";
		columns[1] = "bugcount";
		columns[2] = "logtype";
		columns[3] = "times";
		columns[4] = "clearcount";

		List<LogVirusEntry> result = new ArrayList<LogVirusEntry>();
		Cursor cursor = dbHelper.getWritableDatabase().query("LogTable",
				columns, null, null, null, null, "_id DESC");
		cursor.moveToFirst();
		// The loop ends only when the cursor moves past the last row, closing it before returning;
		// an empty table returns an empty list.
		while (true) {
			if (cursor.isAfterLast()) {
				cursor.close();
				return result;
			} else {
				int id = cursor.getInt(cursor.getColumnIndex("_id"));
				LogVirusEntry entry = new LogVirusEntry();
				entry.id = id;
				entry.bugCount = cursor.getInt(cursor
						.getColumnIndex("bugcount"));
				entry.logType = cursor.getString(cursor
						.getColumnIndex("logtype"));
				entry.times = cursor.getString(cursor
						.getColumnIndex("times"));
				entry.clearCount = cursor.getInt(cursor
						.getColumnIndex("clearcount"));
				result.add(entry);
				cursor.moveToNext();
			}
		}
	}
}
