/*
 * Adds phone numbers to the garbage_adress table through one instance, created on first use, that
 * caches readable and writable handles from the helper and reacquires the writable one if it was
 * closed.
 */
package com.zalbefen.mobileguard.db.harass;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.zalbefen.mobileguard.database.SQLiteDbHelper;

public class GarbageAdressDAO {

	private SQLiteDbHelper dbHelper;
	private SQLiteDatabase readableDb;
	private SQLiteDatabase writableDb;

	private GarbageAdressDAO(Context context) {
		dbHelper = SQLiteDbHelper.getInstance(context);
		readableDb = dbHelper.getReadableDatabase();
		writableDb = dbHelper.getWritableDatabase();
	}

	private static GarbageAdressDAO instance;

	/**
	 * Only the first call needs a non-null context; later calls return the same instance.
	 */
	public static GarbageAdressDAO getInstance(Context context) {
		if (instance == null && context == null) {
			throw new IllegalArgumentException(
					"Argument context can't be null!!!");
		}
		if (instance == null) {
			instance = new GarbageAdressDAO(context);
		}
		return instance;
	}

	/**
	 * 插入一个垃圾号码
	 *
	 * @return 新插入行的id，失败时返回-1
	 */
	public long insertAddress(String address) {
		if (!writableDb.isOpen()) {
			writableDb = dbHelper.getWritableDatabase();
		}
		ContentValues values = new ContentValues();
		// The address is stored exactly as passed, with no +86 or separator removal, and _id is
		// left for the database to assign.
		values.put("phone_number", address);
		return writableDb.insert("garbage_adress",
				"_id", values);
	}

}
