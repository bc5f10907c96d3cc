/*
 * Shared helper for privacy.db at version 1; getInstance keeps the first context it is given.
 * onCreate runs only when the database file is new, and it creates four tables: contact, call, sms
 * and lockprogram. None of the statements uses IF NOT EXISTS, which works because onCreate runs
 * once per new file. onUpgrade is empty, so raising the version would leave the existing tables
 * unchanged.
 */
package com.zalbefen.mobileguard.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class PrivaDbHelper extends SQLiteOpenHelper {
	private static PrivaDbHelper instance = null;

	private PrivaDbHelper(Context context) {
		this(context, "privacy.db", null, 1);
	}

	private PrivaDbHelper(Context context, String dbName, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, dbName, factory, version);
	}

	public static PrivaDbHelper getInstance(Context context) {
		if (instance == null)
			instance = new PrivaDbHelper(context);
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// 联系人表
		db.execSQL("CREATE TABLE contact(_id INTEGER PRIMARY KEY autoincrement,"
				+ "name varchar(20),number varchar(20),priva_type boolean)");
		// 通话记录表
		db.execSQL("CREATE TABLE call(_id INTEGER PRIMARY KEY autoincrement,"
				+ "name varchar(20),number varchar(20),date long,type INTEGER,duration INTEGER,news INTEGER,priva_type INTEGER)");
		// 短信表
		db.execSQL("CREATE TABLE sms (_id INTEGER PRIMARY KEY autoincrement,"
				+ "number varchar(20),name varchar(20),date INTEGER,body TEXT,read INTEGER,status INTEGER,type INTEGER,priva_type INTEGER);");
		// lockprogram表
		db.execSQL("CREATE TABLE lockprogram(_id INTEGER PRIMARY KEY autoincrement,"
				+ "packageName varchar(20));");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

}
