/*
 * Opens its database with a null name, which SQLiteOpenHelper keeps in memory. onCreate makes one
 * test table with an autoincrement id and a BOOL column, and onUpgrade does nothing.
 */
package com.zalbefen.mobileguard.database;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class BenchamarkDbHelper extends SQLiteOpenHelper {


	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE test(_id INTEGER PRIMARY KEY autoincrement,"
				+ "test BOOL);");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	protected BenchamarkDbHelper() {
		super(null, null, 1, new SQLiteDatabase.OpenParams.Builder().build());
	}

}
