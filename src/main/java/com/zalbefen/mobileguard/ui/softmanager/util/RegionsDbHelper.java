/*
 * SQLite open helper whose create and upgrade hooks do nothing, so it defines no schema and no
 * migration steps.
 */
package com.zalbefen.mobileguard.ui.softmanager.util;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class RegionsDbHelper  extends SQLiteOpenHelper{

    @Override
    public void onCreate(SQLiteDatabase db)
    {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
    }

    protected RegionsDbHelper()
    {
        super(null, null, 0, (SQLiteDatabase.OpenParams) null);
    }
}
