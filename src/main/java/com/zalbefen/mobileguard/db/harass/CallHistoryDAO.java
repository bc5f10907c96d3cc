/*
 * Stores history rows for blocked calls in the call_history table and turns them into CallHistory
 * objects. One instance, created on first use, keeps a helper and cached readable and writable
 * handles, and each method reacquires its handle from the helper when the cached one is closed.
 * The writers insert, update and delete one or many rows, and switch read_state from 0 to 1. The
 * readers list all rows, one row per address, the unread rows or the rows for one address, and can
 * count the unread ones. read_state 0 counts as unread in markAllRead, countUnread and
 * getUnreadHistories.
 */
package com.zalbefen.mobileguard.db.harass;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zalbefen.mobileguard.database.SQLiteDbHelper;
import com.zalbefen.mobileguard.module.pandora.CallHistory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 通话屏蔽历史数据库的操作类，{@link CallHistory}
 *
 */
public class CallHistoryDAO {

	private SQLiteDbHelper dbHelper;
	private SQLiteDatabase readableDb;
	private SQLiteDatabase writableDb;

	private CallHistoryDAO(Context context) {
		dbHelper = SQLiteDbHelper.getInstance(context);
		readableDb = dbHelper.getReadableDatabase();
		writableDb = dbHelper.getWritableDatabase();
	}

	private static CallHistoryDAO instance;

	/**
	 * Only the first call needs a non-null context; later calls return the existing instance and
	 * ignore the argument.
	 */
	public static CallHistoryDAO getInstance(Context context) {
		if (instance == null && context == null) {
			throw new IllegalArgumentException(
					"Argument context can't be null!!!");
		}
		if (instance == null) {
			instance = new CallHistoryDAO(context);
		}
		return instance;
	}

	/**
	 * 插入一条历史记录，号码中的+86前缀会被去掉
	 * 
	 * @param history
	 * @return 新插入行的id，失败时返回-1
	 */

	public long insertHistory(CallHistory history) {
		if (!writableDb.isOpen()) {
			writableDb = dbHelper.getWritableDatabase();
		}
		// _id is not put, so the database assigns the key that insert returns.
		ContentValues values = new ContentValues();
		values.put("display_name", history.name);
		// A null number makes replace throw NullPointerException, and an empty address is stored
		// instead of the call failing. Otherwise every "+86" is removed, so "+8613800000000" is
		// stored as "13800000000".
		try {
			values.put("address", history.number.replace("+86", ""));
		} catch (NullPointerException e) {
			values.put("address", "");
		}

		values.put("date_time", history.date);
		values.put("read_state", history.status);
		values.put("block_type", history.type);
		return writableDb.insert("call_history",
				"_id", values);
	}

	/**
	 * 更新一条历史记录
	 *
	 * @param history
	 * @return 受影响的行数
	 */
	public long updateHistory(CallHistory history) {
		if (!writableDb.isOpen()) {
			writableDb = dbHelper.getWritableDatabase();
		}
		ContentValues values = new ContentValues();
		// _id is put as well, but it holds the same value as the where argument, so the row keeps
		// its key.
		values.put("_id", history.id);
		values.put("display_name", history.name);
		// The number is written as given: unlike insertHistory, no +86 is removed, and a null
		// number writes NULL.
		values.put("address", history.number);
		values.put("date_time", history.date);
		values.put("read_state", history.status);
		values.put("block_type", history.type);
		return writableDb.update("call_history", values,
				"_id = ?",
				new String[]{String.valueOf(history.id)});
	}

	/**
	 * 删除某一条历史记录
	 *
	 * @param id
	 */
	public long deleteById(int id) {
		if (!writableDb.isOpen()) {
			writableDb = dbHelper.getWritableDatabase();
		}
		return writableDb.delete("call_history",
				"_id = ?",
				new String[]{String.valueOf(id)});
	}

	/**
	 * mark all call history is read.
	 */
	public void markAllRead() {
		if (!writableDb.isOpen()) {
			writableDb = dbHelper.getWritableDatabase();
		}
		// Only rows with read_state 0 change, rows holding any other value keep it, and execSQL
		// reports no count.
		String sql = "update call_history set read_state = 1 where read_state = 0; ";
		writableDb.execSQL(sql);
	}

	/**
	 * 批量删除{@link CallHistory}
	 *
	 * @param histories
	 */
	public void deleteHistories(List<CallHistory> histories) {
		if (!writableDb.isOpen()) {
			writableDb = dbHelper.getWritableDatabase();
		}
		// Each history is removed by id in its own delete call. An id with no row deletes nothing,
		// and an empty list makes no calls.
		Iterator<CallHistory> iterator = histories.iterator();
		while (iterator.hasNext()) {
			CallHistory history = iterator.next();
			writableDb.delete("call_history",
					"_id = ?",
					new String[]{String.valueOf(history.id)});
		}
	}

	/**
	 * 获取所有的历史记录，按_id倒序
	 */
	public ArrayList<CallHistory> getAllHistories() {
		if (!readableDb.isOpen()) {
			readableDb = dbHelper.getReadableDatabase();
		}
		ArrayList<CallHistory> result = new ArrayList<CallHistory>();
		// Descending _id puts the most recently inserted rows first, which is not necessarily the
		// date_time order.
		Cursor cursor = readableDb.rawQuery("SELECT * FROM call_history ORDER BY _id DESC", null);
		while (cursor.moveToNext()) {
			CallHistory history = new CallHistory();
			history.id = cursor.getInt(cursor
					.getColumnIndexOrThrow("_id"));
			history.name = cursor
					.getString(cursor
							.getColumnIndexOrThrow("display_name"));
			history.number = cursor.getString(cursor
					.getColumnIndexOrThrow("address"));
			history.date = cursor.getLong(cursor
					.getColumnIndexOrThrow("date_time"));
			history.status = cursor
					.getInt(cursor
							.getColumnIndexOrThrow("read_state"));
			history.type = cursor
					.getInt(cursor
							.getColumnIndexOrThrow("block_type"));
			result.add(history);
		}
		cursor.close();
		return result;
	}

	/**
	 * 按address分组获取历史记录，结果按时间倒序
	 */
	public ArrayList<CallHistory> getLatestPerAddress() {
		if (!readableDb.isOpen()) {
			readableDb = dbHelper.getReadableDatabase();
		}
		ArrayList<CallHistory> result = new ArrayList<CallHistory>();
		// The inner query sorts all rows by date_time ascending, GROUP BY address leaves one row
		// for each distinct address, and the outer ORDER BY puts those rows newest date_time
		// first. For example, three rows for address A at times 1, 3 and 2 and one row for B at 5
		// give two rows, B first.
		String sql = "SELECT temp._id,temp.display_name,temp.address,temp.date_time,temp.read_state,temp.block_type FROM "
				+
				"(SELECT _id,display_name,date_time,read_state,block_type,address FROM call_history" +
				" order by date_time asc) as temp" + " group by temp.address order by temp.date_time desc";
		Cursor cursor = readableDb.rawQuery(sql, null);
		while (cursor.moveToNext()) {
			CallHistory history = new CallHistory();
			history.id = cursor.getInt(cursor
					.getColumnIndexOrThrow("_id"));
			history.name = cursor
					.getString(cursor
							.getColumnIndexOrThrow("display_name"));
			history.number = cursor.getString(cursor
					.getColumnIndexOrThrow("address"));
			history.date = cursor.getLong(cursor
					.getColumnIndexOrThrow("date_time"));
			history.status = cursor
					.getInt(cursor
							.getColumnIndexOrThrow("read_state"));
			history.type = cursor
					.getInt(cursor
							.getColumnIndexOrThrow("block_type"));
			result.add(history);
		}
		cursor.close();
		return result;
	}

	/**
	 * 统计未读的条数
	 */
	public int countUnread() {
		if (!readableDb.isOpen()) {
			readableDb = dbHelper.getReadableDatabase();
		}
		int unreadCount = 0;
		String querySQL = "SELECT * FROM call_history";
		// The result is the cursor's row count for read_state=0, and it stays 0 if rawQuery
		// returns null.
		Cursor cursor = readableDb.rawQuery(querySQL
				+ " where read_state=0"
				, null);
		if (cursor != null) {
			unreadCount = cursor.getCount();
			cursor.close();
		}
		return unreadCount;
	}

	/**
	 * 获取所有未读的通话历史
	 */
	public List<CallHistory> getUnreadHistories() {
		if (!readableDb.isOpen()) {
			readableDb = dbHelper.getReadableDatabase();
		}
		List<CallHistory> list = new ArrayList<CallHistory>();
		// Every row is read; the unread filter is applied in Java further down.
		Cursor cursor = readableDb.rawQuery("SELECT * FROM call_history", null);
		while (cursor.moveToNext()) {
			CallHistory history = new CallHistory();
			history.id = cursor.getInt(cursor
					.getColumnIndexOrThrow("_id"));
			// A missing display_name column gives an empty name. A missing date_time, read_state
			// or block_type column leaves whatever the new CallHistory already holds. _id and
			// address are read without such a guard, so if either is missing the method still
			// throws.
			try {
				history.name = cursor
						.getString(cursor
								.getColumnIndexOrThrow("display_name"));
			} catch (IllegalArgumentException e) {
				history.name = "";
			}
			history.number = cursor.getString(cursor
					.getColumnIndexOrThrow("address"));
			try {
				history.date = cursor
						.getLong(cursor
								.getColumnIndexOrThrow("date_time"));
			} catch (IllegalArgumentException e) {

			}
			try {
				history.status = cursor
						.getInt(cursor
								.getColumnIndexOrThrow("read_state"));
			} catch (IllegalArgumentException e) {

			}
			try {
				history.type = cursor
						.getInt(cursor
								.getColumnIndexOrThrow("block_type"));
			} catch (IllegalArgumentException e) {

			}
			// Only rows with status 0 are kept, the same test countUnread applies in SQL.
			if (history.status == 0) {
				list.add(history);
			}
		}
		cursor.close();
		return list;
	}

	/**
	 * 根据电话号码获取历史
	 *
	 * @param address
	 */
	public List<CallHistory> findByAddress(String address) {
		if (!readableDb.isOpen()) {
			readableDb = dbHelper.getReadableDatabase();
		}
		List<CallHistory> result = new ArrayList<CallHistory>();
		// The address is compared exactly, so callers must pass the form that insertHistory
		// stored, without +86; rows come back in table order.
		Cursor cursor = readableDb.rawQuery("SELECT * FROM call_history WHERE address = ?",
				new String[]{address});
		while (cursor.moveToNext()) {
			CallHistory history = new CallHistory();
			history.id = cursor.getInt(cursor
					.getColumnIndexOrThrow("_id"));
			history.name = cursor
					.getString(cursor
							.getColumnIndexOrThrow("display_name"));
			history.number = cursor.getString(cursor
					.getColumnIndexOrThrow("address"));
			history.date = cursor.getLong(cursor
					.getColumnIndexOrThrow("date_time"));
			history.status = cursor
					.getInt(cursor
							.getColumnIndexOrThrow("read_state"));
			history.type = cursor
					.getInt(cursor
							.getColumnIndexOrThrow("block_type"));
			result.add(history);
		}
		cursor.close();
		return result;
	}

}
