/*
 * Keeps number remarks in the number_remark table and maps its rows to NumberRemark objects. One
 * instance, created on first use, caches readable and writable handles from the helper and
 * reacquires them from it when they are closed. insertRemark adds a row, findByAddress returns the
 * first row whose address equals the given number or null, and updateRemark rewrites the row found
 * by its id.
 */
package com.zalbefen.mobileguard.db.harass;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zalbefen.mobileguard.database.SQLiteDbHelper;
import com.zalbefen.mobileguard.module.pandora.NumberRemark;
import com.zalbefen.mobileguard.util.PhoneUtil;

public class NumberRemarkDAO {

    private SQLiteDbHelper dbHelper;
    private SQLiteDatabase readableDb;
    private SQLiteDatabase writableDb;

    private NumberRemarkDAO(Context context) {
        dbHelper = SQLiteDbHelper.getInstance(context);
        readableDb = dbHelper.getReadableDatabase();
        writableDb = dbHelper.getWritableDatabase();
    }

    private static NumberRemarkDAO instance;

    /**
     * Only the first call needs a non-null context; later calls return the existing instance
     * whatever is passed.
     */
    public static NumberRemarkDAO getInstance(Context context) {
        if (instance == null && context == null) {
            throw new IllegalArgumentException(
                    "Argument context can't be null!!!");
        }
        if (instance == null) {
            instance = new NumberRemarkDAO(context);
        }
        return instance;
    }

    /**
     * 插入号码标记
     *
     * @return 新插入行的id，失败时返回-1
     */
    public long insertRemark(NumberRemark data) {
        if (!writableDb.isOpen()) {
            writableDb = dbHelper.getWritableDatabase();
        }
        ContentValues values = new ContentValues();
        // Fields map to columns as number to address, remarkType to remark_type and synced to is_synced.
        // findByAddress and updateRemark use the same mapping, so change all three together.
        values.put("address", data.number);
        values.put("remark_type", data.remarkType);
        values.put("is_synced", data.synced);
        return writableDb.insert("number_remark",
                "_id", values);
    }

    /**
     * 根据电话号码查找Item
     *
     * @param address
     * @return 未找到时返回null
     */
    public NumberRemark findByAddress(String address) {
        // When PhoneUtil.isEmpty accepts the address, null comes back before any handle is checked
        // or query run.
        if (PhoneUtil.isEmpty(address)) {
            return null;
        } else {
            if (!readableDb.isOpen()) {
                readableDb = dbHelper.getReadableDatabase();
            }
            NumberRemark item = null;
            // The address is compared exactly, with no +86 or separator removal, so callers must
            // pass the stored form.
            Cursor cursor = readableDb.rawQuery("SELECT * FROM number_remark WHERE address = ?",
                    new String[] { address });

            if (cursor != null) {
                // Only the first row is read when several share an address; with no match, item
                // stays null.
                if (cursor.moveToFirst()) {
                    item = new NumberRemark();
                    item.id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
                    item.number = cursor.getString(cursor.getColumnIndexOrThrow("address"));
                    item.remarkType = cursor.getInt(cursor.getColumnIndexOrThrow("remark_type"));
                    item.synced = cursor.getInt(cursor.getColumnIndexOrThrow("is_synced"));
                }
                cursor.close();
            }

            return item;
        }
    }

    /**
     * 更新号码标记
     *
     * @param data
     * @return 如果更新成功，返回受影响的行数
     */
    public long updateRemark(NumberRemark data) {
        if (!writableDb.isOpen()) {
            writableDb = dbHelper.getWritableDatabase();
        }
        ContentValues values = new ContentValues();
        values.put("address", data.number);
        values.put("remark_type", data.remarkType);
        values.put("is_synced", data.synced);
        // The row is chosen by data.id alone, so a data.id that matches no row changes nothing and
        // returns 0.
        return writableDb.update("number_remark", values,
                "_id = ?",
                new String[] { String.valueOf(data.id) });

    }

}
