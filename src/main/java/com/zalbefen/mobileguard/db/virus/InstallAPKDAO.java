/*
 * Reads and updates the InstallAPK table, one row per installed app, through a single shared
 * instance backed by SQLiteDbHelper. Each row maps to an InstallAPKEntry: _id becomes the
 * position, the md5 column is stored as the entry's path, virusflag becomes the virus type and
 * quiryflag the score. markAsQueried sets quiryflag to 1, which removes the row from
 * getUnqueriedEntries, since that method selects rows whose quiryflag is 0, and markAsVirus sets
 * virusflag to 3. Every data method is synchronized on the single instance, so table access
 * through it runs one call at a time.
 */
package com.zalbefen.mobileguard.db.virus;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zalbefen.mobileguard.database.SQLiteDbHelper;
import com.zalbefen.mobileguard.module.virus.InstallAPKEntry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class InstallAPKDAO {
	/**
	 * Static and set by the constructor, which runs once because getInstance reuses the instance.
	 */
	private static SQLiteDbHelper dbHelper;

	private InstallAPKDAO(Context context) {
		dbHelper = SQLiteDbHelper.getInstance(context);
	}

	private static InstallAPKDAO instance;

	/**
	 * Only the first call's Context reaches SQLiteDbHelper; later calls return the existing
	 * instance and ignore their argument.
	 */
	public static InstallAPKDAO getInstance(Context context) {
		if (instance == null) {
			instance = new InstallAPKDAO(context);
		}
		return instance;
	}

	public synchronized ArrayList<InstallAPKEntry> getAllEntries() {

		ArrayList<InstallAPKEntry> result = new ArrayList<InstallAPKEntry>();
		Cursor cursor = dbHelper.getWritableDatabase().query("InstallAPK",
				null, null, null, null, null, null);
		// On an empty table moveToFirst leaves the cursor after the last row, so the loop is
		// skipped and an empty list is returned.
		cursor.moveToFirst();
		InstallAPKEntry entry;
		while (!cursor.isAfterLast()) {
			// The Cursor is now set to the right position
			entry = new InstallAPKEntry();
			entry.setPosition(cursor.getInt(cursor.getColumnIndex("_id")));
			entry.setPackageName(cursor.getString(cursor
					.getColumnIndex("packageName")));
			entry.setPath(cursor.getString(cursor.getColumnIndex("md5"))); // Saved
																			// under
																			// path
			entry.setAppName(cursor.getString(cursor.getColumnIndex("appname")));
			entry.setVirusType(cursor.getInt(cursor.getColumnIndex("virusflag")));
			entry.setScore(cursor.getInt(cursor.getColumnIndex("quiryflag")));
			result.add(entry);
			cursor.moveToNext();
		}
		cursor.close();
		return result;
	}

	public synchronized ArrayList<InstallAPKEntry> getEntriesByMd5List(
			List<String> md5List) {
		SQLiteDatabase database = dbHelper.getWritableDatabase();
		ArrayList<InstallAPKEntry> result = new ArrayList<InstallAPKEntry>();
		try {
			Iterator<String> it = md5List.iterator();
			// One query runs per hash, so a hash listed twice adds its rows twice; a hash with no
			// row adds nothing.
			while (it.hasNext()) {
				String md5 = it.next();
				Cursor cursor = database.query("InstallAPK", null, "md5=?",
						new String[] { md5 }, null, null, null);
				cursor.moveToFirst();
				InstallAPKEntry entry;
				while (!cursor.isAfterLast()) {
					// The Cursor is now set to the right position
					entry = new InstallAPKEntry();
					entry.setPosition(cursor.getInt(cursor.getColumnIndex("_id")));
					entry.setPackageName(cursor.getString(cursor
							.getColumnIndex("packageName")));
					entry.setPath(cursor.getString(cursor.getColumnIndex("md5"))); 
					entry.setAppName(cursor.getString(cursor
							.getColumnIndex("appname")));
					entry.setVirusType(cursor.getInt(cursor.getColumnIndex("virusflag")));
					entry.setScore(cursor.getInt(cursor.getColumnIndex("quiryflag")));
					result.add(entry);
					cursor.moveToNext();
				}
				cursor.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public synchronized boolean insertEntry(InstallAPKEntry entry) {
		SQLiteDatabase database = dbHelper.getWritableDatabase();
		// The values bind by position, so their order must match the column list in the statement
		// below; _id is left to SQLite.
		Object[] bindArgs = { entry.getPackageName(), entry.getPath(),
				entry.getAppName(), entry.getVirusType(), entry.getScore() };
		try {
			database.execSQL(
					"Insert into InstallAPK(packageName,md5,appname,virusflag,quiryflag) values(?,?,?,?,?)",
					bindArgs);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}

		return true;
	}

	public synchronized boolean deleteByPackageName(String packageName) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		try {
			int rowsAffected = db.delete("InstallAPK", "packageName=?",
					new String[] { packageName });
			// True only when at least one row matched the package name; a failed delete also gives
			// false.
			return (rowsAffected > 0);
		} catch (Exception e) {
			return false;
		}

	}

	public synchronized int countEntries() {
		SQLiteDatabase database = dbHelper.getWritableDatabase();
		// Stays 0 when the query fails, so an error reads the same as an empty table.
		int result = 0;
		try {
			Cursor cursor = database.rawQuery(
					"select count(*) from InstallAPK", null);
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					result = cursor.getInt(0);
				}
				cursor.close();
			}
		} catch (Exception e) {
		}

		return result;
	}

	public synchronized InstallAPKEntry getEntryByMd5(String md5) {
		Cursor cursor = dbHelper.getWritableDatabase().query("InstallAPK",
				null, "md5=?", new String[] { md5 }, null, null, null);
		InstallAPKEntry entry = null;
		// Only the first matching row is read; with no match the method returns null.
		if (cursor.moveToFirst()) {
			entry = new InstallAPKEntry();
			entry.setPosition(cursor.getInt(cursor.getColumnIndex("_id")));
			entry.setPackageName(cursor.getString(cursor
					.getColumnIndex("packageName")));
			entry.setPath(cursor.getString(cursor.getColumnIndex("md5")));
			entry.setAppName(cursor.getString(cursor.getColumnIndex("appname")));
			entry.setVirusType(cursor.getInt(cursor.getColumnIndex("virusflag")));
			entry.setScore(cursor.getInt(cursor.getColumnIndex("quiryflag")));
			cursor.moveToNext();
		}
		cursor.close();

		return entry;
	}

	public synchronized ArrayList<InstallAPKEntry> getUnqueriedEntries() {

		SQLiteDatabase database = dbHelper.getWritableDatabase();
		ArrayList<InstallAPKEntry> result = new ArrayList<InstallAPKEntry>();
		try {
			// Rows with quiryflag 0 have not yet been marked by markAsQueried.
			Cursor cursor = database.query("InstallAPK", null,
					"quiryflag = ?", new String[] { String.valueOf(0) }, null,
					null, null);
			cursor.moveToFirst();
			InstallAPKEntry entry;
			while (!cursor.isAfterLast()) {
				entry = new InstallAPKEntry();
				entry.setPosition(cursor.getInt(cursor.getColumnIndex("_id")));
				entry.setPackageName(cursor.getString(cursor
						.getColumnIndex("packageName")));
				entry.setPath(cursor.getString(cursor.getColumnIndex("md5")));
				entry.setAppName(cursor.getString(cursor
						.getColumnIndex("appname")));
				entry.setVirusType(cursor.getInt(cursor.getColumnIndex("virusflag")));
				entry.setScore(cursor.getInt(cursor.getColumnIndex("quiryflag")));
				result.add(entry);
				cursor.moveToNext();
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
			// A failure yields null rather than a partial list, so callers must check for null.
			result = null;
		}
		return result;
	}

	public synchronized void markAsVirus(String packageName) {
		SQLiteDatabase database = dbHelper.getWritableDatabase();
		try {
			ContentValues updateValues = new ContentValues();
			// Every row with this package name is updated; an unknown name changes no rows and
			// throws nothing.
			updateValues.put("virusflag", Integer.valueOf(3));
			database.update("InstallAPK", updateValues,
					"packageName = ?", new String[] { packageName });
		} catch (Exception e) {
			throw new RuntimeException(e);
		}

	}

	public synchronized void markAsQueried(String packageName) {
		SQLiteDatabase database = dbHelper.getWritableDatabase();
		try {
			ContentValues updateValues = new ContentValues();
			updateValues.put("quiryflag", Integer.valueOf(1));

			database.update("InstallAPK", updateValues,
					"packageName = ?", new String[] { packageName });
		} catch (Exception e) {
			// Unlike the boolean methods, database errors here reach the caller as unchecked
			// exceptions.
			throw new RuntimeException(e);
		}
	}

}
