/*
 * Keeps a separate SQLite file of sample MD5 hashes, unpacked on first use from a zipped raw
 * resource, and answers whether a given hash is recorded. The connection lives in the static
 * database field, so every instance shares it, and the Context saved by the latest constructor
 * call is used by all static and instance methods. Lookups and inserts open the connection lazily
 * when it is still null. The class also seeds the installed-app table through InstallAPKDAO when
 * that table is empty.
 */
package com.zalbefen.mobileguard.db.virus;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.module.virus.EScanApi;
import com.zalbefen.mobileguard.util.ZIPUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class EScanData {
	/**
	 * Static, so each new EScanData replaces the Context every instance and the static
	 * databaseExists use.
	 */
	private static Context context = null;
	public static SQLiteDatabase database = null;
	public static String DB_NAME = "eversecdatabase.db";
	public static String TABLE_NAME = "evdata";
	String CREATE_TABLE_SQL = "create table " + TABLE_NAME
			+ " (_id integer primary key," + "findtime text,"
			+ "sampleMd5 text)";

	public EScanData(Context context) {
		super();
		EScanData.context = context;
		try {
			// The connection is opened here only when the database file is missing; when the file
			// already exists the field stays null until a later call reopens it.
			if (database == null) {
				if (!context.getDatabasePath(DB_NAME).exists()) {
					database = openDatabase();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Only the presence of the database file decides the result; db is not read, and tableName
	 * matters only in that null gives false.
	 */
	public static boolean databaseExists(SQLiteDatabase db, String tableName) {
		boolean result = false;
		if (tableName == null) {
			return false;
		}

		try {
			if (context.getDatabasePath(DB_NAME).exists()) {
				result = true;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Unpacks the bundled database from the raw resource into the app's databases directory.
	 */
	private void extractDatabase() {
		// The parent of the database path is the app's databases directory, so the archive is
		// unpacked beside where openDatabase looks for the file.
		File dbDir = context.getDatabasePath(DB_NAME).getParentFile();
		dbDir.mkdirs();
		InputStream input = context.getResources().openRawResource(
				R.raw.bd);
		try {
			ZIPUtils.unzip(input, dbDir.getAbsolutePath());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public SQLiteDatabase reopenDatabase() {
		database = openDatabase();
		return database;
	}

	public void saveSampleMd5(String sampleMd5) {
		try {
			// Nothing is stored unless the database file exists; only sampleMd5 is written, so
			// findtime stays null and _id is assigned by SQLite.
			if (databaseExists(database, TABLE_NAME) == true) {
				ContentValues values = new ContentValues();
				values.put("sampleMd5", sampleMd5);
				if (database == null)
					database = reopenDatabase();
				database.insert(TABLE_NAME, null, values);
			}
		} catch (SQLiteException e) {
		}
	}

	/**
	 * Returns 3 when the sample MD5 is recorded in the table, otherwise 0.
	 */
	public int queryVirusFlag(String sampleMd5) {
		int return_value = 0;
		// A null connection is opened first, so a lookup works even when the constructor skipped
		// opening; a SQLiteException leaves the result at 0.
		if (database == null)
			database = reopenDatabase();
		try {
			if (database != null) {
				Cursor cursor = database.query(TABLE_NAME, null,
						"sampleMd5=?", new String[] { sampleMd5 }, null,
						null, null);
				if (cursor.getCount() > 0)
					return_value = 3;
				cursor.close();
			}

		} catch (SQLiteException e) {
		}
		return return_value;
	}

	/**
	 * Open the default database connection
	 */
	public SQLiteDatabase openDatabase() {
		SQLiteDatabase database = null;
		try {
			// The file is unpacked only when it is absent, so a file already on disk is opened as
			// is.
			if (!databaseExists(EScanData.database, TABLE_NAME)) {
				extractDatabase();
			}
			EScanData.database = SQLiteDatabase.openDatabase(context
					.getDatabasePath(DB_NAME).getAbsolutePath(), null,
					SQLiteDatabase.OPEN_READWRITE);

		} catch (Exception e) {

			e.printStackTrace();
		} finally {
			// On failure the static field still holds the earlier connection, or null, and that is
			// what is returned.
			database = EScanData.database;
		}
		return database;
	}

	public void syncInstalledApps() {
		EScanApi api = new EScanApi(context);
		// Locking on the class keeps two callers from both seeing a count of zero and both filling
		// the table.
		synchronized (EScanData.class) {
			if (InstallAPKDAO.getInstance(context).countEntries() == 0) {
				api.buildEntries(context.getPackageManager()
						.getInstalledPackages(0));
			}
		}
	}

	public String getLastSampleMd5() {
		String md5 = null;
		Cursor cursor = null;
		try {
			// No lazy open here, so null is returned while the connection is unopened, and also
			// when the table has no rows.
			if (database != null) {
				// Sorting by _id descending puts the most recently inserted hash first.
				cursor = database.query(TABLE_NAME, null, null, null, null,
						null, "_id DESC");

				if (cursor != null && cursor.moveToFirst()) {
					md5 = cursor.getString(cursor.getColumnIndex("sampleMd5"));
				}
			}
		} catch (SQLiteException e) {
			return null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return md5;
	}

}
