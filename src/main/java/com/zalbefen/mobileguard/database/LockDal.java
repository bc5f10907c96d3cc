/*
 * Reads, appends and deletes per-app traffic rows in the lock_traffic table, using the shared
 * SQLiteDbHelper and the names in LockConstants. LockAppEntry carries the package name, the rx and
 * tx values, and the lock and unlock times between the table and callers. Rows are never updated
 * in place, so the table holds whatever save appended since the last clear.
 */
package com.zalbefen.mobileguard.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zalbefen.mobileguard.entry.LockAppEntry;

import java.util.ArrayList;
import java.util.List;

public class LockDal {

    private static LockDal instance = null;

    private SQLiteDbHelper dbHelper = null;

    private LockDal(Context context) {
        if (dbHelper == null) {
            dbHelper = SQLiteDbHelper.getInstance(context);
        }
    }

    /**
     * The first context given builds the instance; later arguments are ignored.
     */
    public static LockDal getInstance(Context context) {
        if (instance == null) {
            instance = new LockDal(context);
        }
        return instance;
    }

    /**
     * 查询所有的信息
     */
    public List<LockAppEntry> queryAll() {
        SQLiteDatabase database = dbHelper.getReadableDatabase();
        List<LockAppEntry> apps = new ArrayList<LockAppEntry>();
        // Sorts by rx plus tx, largest first: an entry with rx 100 and tx 50 (total 150) comes
        // before one with rx 120 and tx 0 (total 120).
        String orderBy =
            "(" + LockConstants.rxColumn + "+" + LockConstants.txColumn + ")" + " desc";
        Cursor cursor =
            database.query(LockConstants.tableName, null, null, null, null, null, orderBy);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                LockAppEntry entry = new LockAppEntry();
                entry.packageName =
                    cursor.getString(cursor.getColumnIndex(LockConstants.packageNameColumn));
                entry.rx = cursor.getLong(cursor.getColumnIndex(LockConstants.rxColumn));
                entry.tx = cursor.getLong(cursor.getColumnIndex(LockConstants.txColumn));
                entry.lockTime = cursor.getLong(cursor.getColumnIndex(LockConstants.lockTimeColumn));
                entry.unLockTime = cursor.getLong(cursor.getColumnIndex(LockConstants.unlockTimeColumn));

                apps.add(entry);
            }
            cursor.close();
        }

        return apps;
    }

    /**
     * 将所有的程序流量数据保存到数据库
     *
     * @param entries
     */
    public void save(List<LockAppEntry> entries) {
        // Each entry becomes a new row through a separate insert with no transaction, so saving
        // the same package twice without clear leaves two rows.
        SQLiteDatabase database = dbHelper.getWritableDatabase();

        for (LockAppEntry appEntry : entries) {
            ContentValues values = new ContentValues();
            values.put(LockConstants.packageNameColumn, appEntry.packageName);
            values.put(LockConstants.rxColumn, appEntry.rx);
            values.put(LockConstants.txColumn, appEntry.tx);
            values.put(LockConstants.lockTimeColumn, appEntry.lockTime);
            values.put(LockConstants.unlockTimeColumn, appEntry.unLockTime);
            database.insert(LockConstants.tableName, null, values);
        }
    }

    /**
     * 删除表中所有的程序流量数据
     */
    public void clear() {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // A null where clause deletes every row in the table.
        db.delete(LockConstants.tableName, null, null);
    }
}
