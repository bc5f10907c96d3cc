package com.zalbefen.mobileguard.module.pandora.handler;

import android.content.Context;

import com.zalbefen.mobileguard.database.SQLiteDbHelper;

/**
 * 黑白名单Dal类
 */
public class BlackWhiteListDal {
    /**
     * Static, so every instance shares it. Only the private constructor assigns it.
     */
    private static SQLiteDbHelper dbHelper;
    private static BlackWhiteListDal instance;

    private BlackWhiteListDal(Context context) {
        dbHelper = SQLiteDbHelper.getInstance(context);

    }

    /**
     * Double-checked lazy singleton. Only the first caller's context is used; contexts passed on
     * later calls are ignored.
     */
    public static BlackWhiteListDal getInstance(Context context) {
        if (instance == null) {
            synchronized (BlackWhiteListDal.class) {
                if (instance == null) {
                    instance = new BlackWhiteListDal(context);
                }
            }
        }
        return instance;
    }
}
