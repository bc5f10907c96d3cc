/*
 * Opens the mmsdb database at version 1 and, when the database is first created, makes the
 * interceptmms table that ImportMmsProvider reads and writes. onUpgrade is empty, so a higher
 * version number changes no schema.
 */
package com.zalbefen.mobileguard.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MmsDbHelper extends SQLiteOpenHelper {

	private Context context;
	public static String TABLE_NAME = "interceptmms";

	public MmsDbHelper(Context context) {
		this(context, "mmsdb", null, 1);
		// Only this constructor stores the context; the four-argument one leaves the field null.
		this.context = context;
	}

	public MmsDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
                       int version) {
		super(context, name, factory, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table if not exists " + TABLE_NAME + "(_id integer PRIMARY KEY autoincrement,phoneNo text,"
				+ "url text,tr_id text,exp integer,read integer,m_size integer,sub string,"
				+ "date integer,inbox integer)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

}
