/*
 * Stores and reads logged SMS records in the msg_history table of the app database shared through
 * SQLiteDbHelper. One lazily created instance keeps a readable and a writable handle, and every
 * method re-fetches its handle from the helper if it finds it closed. insert and update translate
 * SmsHistory fields onto differently named columns, and the four list readers apply the reverse
 * translation row by row, so a column change has to be made in all of them. Read state lives in
 * read_state, where markAllAsRead turns 0 into 1, and sync state lives in is_sync, which only
 * update writes.
 */
package com.zalbefen.mobileguard.db.harass;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zalbefen.mobileguard.database.SQLiteDbHelper;
import com.zalbefen.mobileguard.module.pandora.SmsHistory;

import java.util.ArrayList;
import java.util.List;

public class SmsHistoryDAO {

    /**
     * Sole instance, built on the first getInstance call and then reused.
     */
    private static SmsHistoryDAO instance;

    /**
     * Shared helper that supplies both handles and replaces them when they are found closed.
     */
    private SQLiteDbHelper dbHelper;

    /**
     * Cached handle for queries. Every reader checks isOpen and re-fetches it first, so a handle
     * closed elsewhere is replaced rather than used.
     */
    private SQLiteDatabase readableDb;

    /**
     * Cached handle for changes, guarded by the same isOpen check in every writer.
     */
    private SQLiteDatabase writableDb;

    /**
     * Fetches both handles at once, so the database is opened during the first getInstance call.
     */
    private SmsHistoryDAO(Context context) {
        dbHelper = SQLiteDbHelper.getInstance(context);
        readableDb = dbHelper.getReadableDatabase();
        writableDb = dbHelper.getWritableDatabase();
    }

    /**
     * A context is needed only on the first call; later calls may pass null and get the existing
     * instance.
     */
    public static SmsHistoryDAO getInstance(Context context) {
        if (instance == null && context == null) {
            throw new IllegalArgumentException(
                    "Argument context can't be null!!!");
        }

        if (instance == null) {
            instance = new SmsHistoryDAO(context);
        }

        return instance;
    }

    /**
     * Returns the number of rows removed: 0 when no row has this _id, and never more than one per
     * id.
     */
    public long deleteById(int id) {
        if (!writableDb.isOpen()) {
            writableDb = dbHelper.getWritableDatabase();
        }

        return writableDb.delete("msg_history",
                "_id = ?", new String[]{
                String.valueOf(id)
        });
    }

    /**
     * Field names do not match column names. name (the sender)→address, number (the contact
     * name)→display_name, date→date_time, content→subject,
     * label→body, status→read_state, protocol→block_type, mode→protocol, lastModified→thread_id,
     * signature→service_center, flags→status, category→report_state. The readers below use the
     * same mapping, so keep both sides in step when changing either. Returns the new row id, or -1
     * on failure.
     */
    public long insert(SmsHistory smsHistory) {
        if (!writableDb.isOpen()) {
            writableDb = dbHelper.getWritableDatabase();
        }

        // is_sync is not written here, so a new row takes that column's default and kind is
        // ignored until update stores it.
        ContentValues values = new ContentValues();
        values.put("address", smsHistory.name);
        values.put("display_name", smsHistory.number);
        values.put("date_time", smsHistory.date);
        values.put("subject", smsHistory.content);
        values.put("body", smsHistory.label);
        values.put("read_state", smsHistory.status);
        values.put("block_type", smsHistory.protocol);
        values.put("display_name", smsHistory.number);
        values.put("locked", smsHistory.locked);
        values.put("protocol", smsHistory.mode);
        values.put("thread_id", smsHistory.lastModified);
        values.put("service_center", smsHistory.signature);
        values.put("reply_path_present", smsHistory.replyPathPresent);
        values.put("status", smsHistory.flags);
        values.put("report_state", smsHistory.category);

        // The "_id" null-column hack only matters for an empty ContentValues. That cannot happen
        // here, because every put adds its key even when the value is null.
        return writableDb.insert("msg_history",
                "_id", values);
    }

    /**
     * Removes every message whose address matches this exact string and returns how many went.
     */
    public long deleteByAddress(String address) {
        if (!writableDb.isOpen()) {
            writableDb = dbHelper.getWritableDatabase();
        }

        return writableDb.delete("msg_history",
                "address = ?", new String[]{
                address
        });
    }

    /**
     * Only rows with read_state 0 change; other values stay as they are. Afterwards getUnread
     * returns an empty list and getUnreadCount returns 0 until new unread rows arrive.
     */
    public void markAllAsRead() {
        if (!writableDb.isOpen()) {
            writableDb = dbHelper.getWritableDatabase();
        }
        writableDb.execSQL("update msg_history set read_state = 1 where read_state = 0;");
    }

    /**
     * Deletes one row per item, by id, in separate statements with no transaction, so an exception
     * partway leaves the earlier rows deleted. An empty list does nothing, and a null list throws
     * NullPointerException.
     */
    public void deleteAll(List<SmsHistory> smsHistorys) {
        if (!writableDb.isOpen()) {
            writableDb = dbHelper.getWritableDatabase();
        }

        for (SmsHistory sh : smsHistorys) {
            writableDb.delete("msg_history",
                    "_id = ?", new String[]{
                    String.valueOf(sh.id)
            });
        }
    }

    /**
     * Writes only some columns, keyed by smsHistory.id. Unlike insert, it stores kind into
     * is_sync. It leaves locked, protocol, thread_id, service_center, reply_path_present and
     * status untouched. Returns the number of rows changed, which is 0 when the id is absent.
     */
    public long update(SmsHistory smsHistory) {
        if (!writableDb.isOpen()) {
            writableDb = dbHelper.getWritableDatabase();
        }

        ContentValues values = new ContentValues();
        values.put("address", smsHistory.name);
        values.put("display_name", smsHistory.number);
        values.put("date_time", smsHistory.date);
        values.put("subject", smsHistory.content);
        values.put("body", smsHistory.label);
        values.put("read_state", smsHistory.status);
        values.put("block_type", smsHistory.protocol);
        values.put("is_sync", smsHistory.kind);
        values.put("report_state", smsHistory.category);

        return writableDb.update("msg_history", values,
                "_id = ?", new String[]{
                String.valueOf(smsHistory.id)
        });
    }

    /**
     * 按号码分组，每个号码取最新的一条，按时间倒序
     */
    public ArrayList<SmsHistory> getConversations() {
        if (!readableDb.isOpen()) {
            readableDb = dbHelper.getReadableDatabase();
        }

        ArrayList<SmsHistory> smsHistorys = new ArrayList<SmsHistory>();

        // Relies on SQLite's bare-column rule: with a single max() aggregate, the other selected
        // columns come from the row that holds the maximum, so each address group yields its
        // newest message. Rows for one address at times 5 and 9 give the subject and body of the
        // time-9 row. The outer ORDER BY then puts the most recent conversations first.
        String sql = "SELECT temp._id,temp.display_name,temp.address,temp.date_time,max(temp.date_time),temp.subject,temp.body,temp.read_state,temp.block_type,temp.locked,temp.protocol,temp.reply_path_present,temp.reply_path_present,temp.reply_path_present," +
                "temp.status,temp.thread_id,temp.service_center,temp.report_state,temp.address FROM " +
                "(SELECT _id,display_name,address,date_time,subject,body,read_state,block_type,locked,protocol,reply_path_present,status,thread_id,service_center,report_state,address FROM " +
                "msg_history" +
                " order by " + "date_time" +
                " asc) as temp" +
                " group by temp.address order by temp.date_time desc";

        Cursor cursor = readableDb.rawQuery(sql, null);

        // Builds one SmsHistory per group with the reverse column mapping; kind is never read
        // back, so it keeps whatever value a new SmsHistory has.
        while (cursor.moveToNext()) {
            SmsHistory sh = new SmsHistory();
            sh.id = cursor.getInt(cursor
                    .getColumnIndexOrThrow("_id"));
            sh.number = cursor.getString(cursor
                    .getColumnIndexOrThrow("display_name"));
            sh.name = cursor.getString(cursor
                    .getColumnIndexOrThrow("address"));
            // The separate max(date_time) column is not read, because date_time already holds the
            // same value for the winning row.
            sh.date = cursor.getLong(cursor
                    .getColumnIndexOrThrow("date_time"));
            sh.content = cursor.getString(cursor
                    .getColumnIndexOrThrow("subject"));
            sh.label = cursor.getString(cursor
                    .getColumnIndexOrThrow("body"));
            sh.status = cursor.getInt(cursor
                    .getColumnIndexOrThrow("read_state"));
            sh.protocol = cursor.getInt(cursor
                    .getColumnIndexOrThrow("block_type"));
            sh.locked = cursor.getInt(cursor
                    .getColumnIndexOrThrow("locked"));
            sh.mode = cursor.getInt(cursor
                    .getColumnIndexOrThrow("protocol"));
            sh.replyPathPresent = cursor.getInt(cursor
                    .getColumnIndexOrThrow("reply_path_present"));
            sh.flags = cursor.getInt(cursor
                    .getColumnIndexOrThrow("status"));
            sh.lastModified = cursor.getLong(cursor
                    .getColumnIndexOrThrow("thread_id"));
            sh.signature = cursor.getString(cursor
                    .getColumnIndexOrThrow("service_center"));
            sh.category = cursor.getInt(cursor
                    .getColumnIndexOrThrow("report_state"));

            smsHistorys.add(sh);
        }

        cursor.close();

        return smsHistorys;
    }

    /**
     * Every message from one exact address string, oldest first by date_time, with all mapped
     * fields filled.
     */
    public List<SmsHistory> getByAddress(String address) {
        if (!readableDb.isOpen()) {
            readableDb = dbHelper.getReadableDatabase();
        }

        List<SmsHistory> smsHistorys = new ArrayList<SmsHistory>();
        Cursor cursor = readableDb.rawQuery("SELECT * FROM "
                + "msg_history" + " WHERE "
                + "address" + " = ?" +
                " order by " + "date_time" + " asc", new String[]{
                address
        });

        while (cursor.moveToNext()) {
            SmsHistory sh = new SmsHistory();
            sh.id = cursor.getInt(cursor
                    .getColumnIndexOrThrow("_id"));
            sh.number = cursor.getString(cursor
                    .getColumnIndexOrThrow("display_name"));
            sh.name = cursor.getString(cursor
                    .getColumnIndexOrThrow("address"));
            sh.date = cursor.getLong(cursor
                    .getColumnIndexOrThrow("date_time"));
            sh.content = cursor.getString(cursor
                    .getColumnIndexOrThrow("subject"));
            sh.label = cursor.getString(cursor
                    .getColumnIndexOrThrow("body"));
            sh.status = cursor.getInt(cursor
                    .getColumnIndexOrThrow("read_state"));
            sh.protocol = cursor.getInt(cursor
                    .getColumnIndexOrThrow("block_type"));
            sh.locked = cursor.getInt(cursor
                    .getColumnIndexOrThrow("locked"));
            sh.mode = cursor.getInt(cursor
                    .getColumnIndexOrThrow("protocol"));
            sh.replyPathPresent = cursor.getInt(cursor
                    .getColumnIndexOrThrow("reply_path_present"));
            sh.flags = cursor.getInt(cursor
                    .getColumnIndexOrThrow("status"));
            sh.lastModified = cursor.getLong(cursor
                    .getColumnIndexOrThrow("thread_id"));
            sh.signature = cursor.getString(cursor
                    .getColumnIndexOrThrow("service_center"));
            sh.category = cursor.getInt(cursor
                    .getColumnIndexOrThrow("report_state"));

            smsHistorys.add(sh);
        }

        cursor.close();

        return smsHistorys;
    }

    /**
     * Rows whose is_sync equals 0, highest _id first. insert leaves is_sync at the column default
     * and only update sets it, so a row drops out of this list once update stores a nonzero kind.
     */
    public List<SmsHistory> getUnsynced() {
        if (!readableDb.isOpen()) {
            readableDb = dbHelper.getReadableDatabase();
        }

        List<SmsHistory> smsHistorys = new ArrayList<SmsHistory>();
        Cursor cursor = readableDb.rawQuery("SELECT * FROM "
                        + "msg_history" + " WHERE "
                        + "is_sync" + " = 0 "
                        + "ORDER BY " + "_id" + " DESC",
                null);

        while (cursor.moveToNext()) {
            SmsHistory sh = new SmsHistory();
            sh.id = cursor.getInt(cursor
                    .getColumnIndexOrThrow("_id"));
            sh.number = cursor.getString(cursor
                    .getColumnIndexOrThrow("display_name"));
            sh.name = cursor.getString(cursor
                    .getColumnIndexOrThrow("address"));
            sh.date = cursor.getLong(cursor
                    .getColumnIndexOrThrow("date_time"));
            sh.content = cursor.getString(cursor
                    .getColumnIndexOrThrow("subject"));
            sh.label = cursor.getString(cursor
                    .getColumnIndexOrThrow("body"));
            sh.status = cursor.getInt(cursor
                    .getColumnIndexOrThrow("read_state"));
            sh.protocol = cursor.getInt(cursor
                    .getColumnIndexOrThrow("block_type"));
            sh.locked = cursor.getInt(cursor
                    .getColumnIndexOrThrow("locked"));
            sh.mode = cursor.getInt(cursor
                    .getColumnIndexOrThrow("protocol"));
            sh.replyPathPresent = cursor.getInt(cursor
                    .getColumnIndexOrThrow("reply_path_present"));
            sh.flags = cursor.getInt(cursor
                    .getColumnIndexOrThrow("status"));
            sh.lastModified = cursor.getLong(cursor
                    .getColumnIndexOrThrow("thread_id"));
            sh.signature = cursor.getString(cursor
                    .getColumnIndexOrThrow("service_center"));
            sh.category = cursor.getInt(cursor
                    .getColumnIndexOrThrow("report_state"));

            smsHistorys.add(sh);
        }

        cursor.close();

        return smsHistorys;
    }

    /**
     * Loads every row and keeps the unread ones in Java, so the result matches the SQL filter in
     * getUnreadCount. There is no ORDER BY, so the order is whatever SQLite returns.
     */
    public List<SmsHistory> getUnread() {
        if (!readableDb.isOpen()) {
            readableDb = dbHelper.getReadableDatabase();
        }

        List<SmsHistory> smsHistorys = new ArrayList<SmsHistory>();
        Cursor cursor = readableDb.rawQuery("select * from " + "msg_history", null);

        while (cursor.moveToNext()) {
            SmsHistory sh = new SmsHistory();
            sh.id = cursor.getInt(cursor
                    .getColumnIndexOrThrow("_id"));
            sh.number = cursor.getString(cursor
                    .getColumnIndexOrThrow("display_name"));
            sh.name = cursor.getString(cursor
                    .getColumnIndexOrThrow("address"));
            sh.date = cursor.getLong(cursor
                    .getColumnIndexOrThrow("date_time"));
            sh.content = cursor.getString(cursor
                    .getColumnIndexOrThrow("subject"));
            sh.label = cursor.getString(cursor
                    .getColumnIndexOrThrow("body"));
            sh.status = cursor.getInt(cursor
                    .getColumnIndexOrThrow("read_state"));
            sh.protocol = cursor.getInt(cursor
                    .getColumnIndexOrThrow("block_type"));
            sh.locked = cursor.getInt(cursor
                    .getColumnIndexOrThrow("locked"));
            sh.mode = cursor.getInt(cursor
                    .getColumnIndexOrThrow("protocol"));
            sh.replyPathPresent = cursor.getInt(cursor
                    .getColumnIndexOrThrow("reply_path_present"));
            sh.flags = cursor.getInt(cursor
                    .getColumnIndexOrThrow("status"));
            sh.lastModified = cursor.getLong(cursor
                    .getColumnIndexOrThrow("thread_id"));
            sh.signature = cursor.getString(cursor
                    .getColumnIndexOrThrow("service_center"));
            sh.category = cursor.getInt(cursor
                    .getColumnIndexOrThrow("report_state"));
            // status holds read_state here, so only rows with read_state 0 are kept.
            if (sh.status == 0) {
                smsHistorys.add(sh);
            }

        }

        cursor.close();

        return smsHistorys;
    }

    /**
     * Counts by fetching the matching rows and taking cursor.getCount. Returns 0 if rawQuery
     * yields null.
     */
    public int getUnreadCount() {
        if (!readableDb.isOpen()) {
            readableDb = dbHelper.getReadableDatabase();
        }
        int count = 0;
        String sql = "select * from " + "msg_history" + " where " + "read_state" + "=0";
        Cursor cursor = readableDb.rawQuery(sql, null);

        if (cursor != null) {
            count = cursor.getCount();
            cursor.close();
        }

        return count;
    }

}
