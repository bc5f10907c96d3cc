/*
 * SQLiteOpenHelper subclass whose onCreate and onUpgrade are both empty, so opening it creates or
 * changes no tables; its constructor passes a null context and a null name.
 */
package com.zalbefen.mobileguard.database;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class RegionsDbHelper extends SQLiteOpenHelper {

    protected RegionsDbHelper() {
        super(null, null, 0, (SQLiteDatabase.OpenParams) null);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
