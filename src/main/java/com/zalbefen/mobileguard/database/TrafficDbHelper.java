/*
 * Creates a single networkinfo table through SQLiteOpenHelper at version 1, with no upgrade steps.
 */
package com.zalbefen.mobileguard.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class TrafficDbHelper extends SQLiteOpenHelper{

	/**
	 * A null name makes SQLiteOpenHelper open an in-memory database, so this table is not kept on
	 * disk.
	 */
	protected TrafficDbHelper() {
		super((Context) null, (String) null, 1, new SQLiteDatabase.OpenParams.Builder().build());
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE IF NOT EXISTS networkinfo(_id integer primary key,"
				+"date long,"
				+"value long,"
				+"data2g long,"
				+"data3g long,"
				+"data4g long,"
				+"type int"
				+")");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}

}
