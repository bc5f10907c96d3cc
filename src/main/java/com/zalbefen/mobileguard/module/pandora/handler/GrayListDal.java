package com.zalbefen.mobileguard.module.pandora.handler;

import android.content.Context;

import com.zalbefen.mobileguard.database.SQLiteDbHelper;

public class GrayListDal {
    private static SQLiteDbHelper dbHelper;
    private static GrayListDal instance;

    private GrayListDal(Context context) {
        dbHelper = SQLiteDbHelper.getInstance(context);
    }

    /**
     * Lazy singleton without locking. The first caller's context builds it, and later contexts are
     * ignored.
     */
    public static GrayListDal getInstance(Context context) {
        if (instance == null) {
            instance = new GrayListDal(context);
        }
        return instance;
    }
}
