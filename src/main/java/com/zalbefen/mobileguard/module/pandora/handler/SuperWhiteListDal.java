package com.zalbefen.mobileguard.module.pandora.handler;

import android.content.Context;

import com.zalbefen.mobileguard.database.SQLiteDbHelper;

/**
 * 超级白名单数据管理
 */

public class SuperWhiteListDal {
    /**
     * Static and shared; assigned when the singleton is built.
     */
    private static SQLiteDbHelper dbHelper;
    private static SuperWhiteListDal instance;

    private SuperWhiteListDal(Context context) {
        dbHelper = SQLiteDbHelper.getInstance(context);
    }

    /**
     * Double-checked lazy singleton. Only the first call's context is kept.
     */
    public static SuperWhiteListDal getInstance(Context context) {
        if (instance == null) {
            synchronized (SuperWhiteListDal.class) {
                if (instance == null) {
                    instance = new SuperWhiteListDal(context);
                }
            }
        }
        return instance;
    }


}
