/*
 * Reads and writes rows of the blacklist table, turning each row into a BlackListItem and back.
 * One instance holds a helper plus cached readable and writable database handles. Each method
 * first reacquires its handle from the helper if the cached one was closed, then runs one insert,
 * update, delete or query. Writes stamp last_update_time with the current clock. The number lookup
 * normalizes its input, so a stored number matches whether it has the +86 prefix or not.
 */
package com.zalbefen.mobileguard.db.harass;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zalbefen.mobileguard.database.SQLiteDbHelper;
import com.zalbefen.mobileguard.module.pandora.BlackListItem;
import com.zalbefen.mobileguard.util.PhoneUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 黑名单数据操作类，{@link BlackListItem}
 *
 */
public class BlackListDAO {

	private SQLiteDbHelper dbHelper;
	/**
	 * Both handles are fetched once in the constructor and replaced only when a method finds them
	 * closed.
	 */
	private SQLiteDatabase readableDb;
	private SQLiteDatabase writableDb;

	private BlackListDAO(Context context) {
		dbHelper = SQLiteDbHelper.getInstance(context);
		readableDb = dbHelper.getReadableDatabase();
		writableDb = dbHelper.getWritableDatabase();
	}

	private static BlackListDAO instance;

	/**
	 * A context is needed only on the first call; once the instance exists, later calls return it
	 * and ignore the argument, even when it is null.
	 */
	public static BlackListDAO getInstance(Context context) {
		if (instance == null && context == null) {
			throw new IllegalArgumentException(
					"Argument context can't be null!!!");
		}
		if (instance == null) {
			instance = new BlackListDAO(context);
		}
		return instance;
	}

	/**
	 * 插入黑名单项目
	 *
	 * @return 新插入行的id，失败时返回-1
	 */
	public long insertItem(BlackListItem item) {
		// Gets a fresh writable handle when the cached one was closed, so insert never runs on a
		// closed database.
		if (!writableDb.isOpen()) {
			writableDb = dbHelper.getWritableDatabase();
		}
		// _id is not put, so the database assigns the key that insert returns, and item.id plays
		// no part here.
		ContentValues values = new ContentValues();
		values.put("contact_name", item.name);
		values.put("phone_number", item.number);
		values.put("blocked_type", item.mode);
		values.put("attribution", item.content);
		values.put("last_update_time",
				System.currentTimeMillis());
		return writableDb.insert("blacklist",
				"_id", values);
	}

	/**
	 * 更新黑名单项目
	 *
	 * @param item
	 * @return 如果更新成功，返回受影响的行数
	 */
	public int updateItem(BlackListItem item) {
		if (!writableDb.isOpen()) {
			writableDb = dbHelper.getWritableDatabase();
		}
		ContentValues values = new ContentValues();
		values.put("contact_name", item.name);
		values.put("phone_number", item.number);
		values.put("blocked_type", item.mode);
		values.put("attribution", item.content);
		values.put("last_update_time",
				System.currentTimeMillis());
		// The row is matched by item.id only, and every other column, including phone_number, is
		// overwritten with the item's values. If no row has that id, 0 comes back.
		return writableDb.update("blacklist", values,
				"_id = ?",
				new String[]{String.valueOf(item.id)});
	}

	/**
	 * 根据id删除一个黑名单项目
	 *
	 * @param id
	 */
	public long deleteById(int id) {
		if (!writableDb.isOpen()) {
			writableDb = dbHelper.getWritableDatabase();
		}
		// The int count of deleted rows is widened to long; it is 0 when the id is absent.
		return writableDb.delete("blacklist",
				"_id = ?",
				new String[]{String.valueOf(id)});
	}

	/***
	 * 根据号码删除某一项目
	 *
	 * @param number
	 */
	public long deleteByNumber(String number) {
		if (!writableDb.isOpen()) {
			writableDb = dbHelper.getWritableDatabase();
		}
		// phone_number is matched exactly as given, with no normalization, so "+8613800000000"
		// does not remove a row stored as "13800000000". Every matching row is removed.
		return writableDb.delete("blacklist",
				"phone_number = ?",
				new String[]{number});
	}

	/**
	 * 获取所有的黑名单项目
	 */
	public List<BlackListItem> getAll() {
		if (!readableDb.isOpen()) {
			readableDb = dbHelper.getReadableDatabase();
		}
		List<BlackListItem> result = new ArrayList<BlackListItem>();
		// Every row comes back in table order with no sort, and an empty table gives an empty
		// list.
		Cursor cursor = readableDb.rawQuery("SELECT * FROM blacklist", null);
		while (cursor.moveToNext()) {
			BlackListItem item = new BlackListItem();
			// If any named column is missing, getColumnIndexOrThrow throws
			// IllegalArgumentException, and this method does not catch it.
			item.id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
			item.name = cursor.getString(cursor
					.getColumnIndexOrThrow("contact_name"));
			item.number = cursor.getString(cursor
					.getColumnIndexOrThrow("phone_number"));
			item.mode = cursor.getInt(cursor
					.getColumnIndexOrThrow("blocked_type"));
			item.content = cursor.getString(cursor
					.getColumnIndexOrThrow("attribution"));
			item.remark = cursor.getString(cursor
					.getColumnIndexOrThrow("last_update_time"));
			result.add(item);
		}
		cursor.close();
		return result;
	}

	/**
	 * 获取所有的黑名单号码
	 */
	public List<String> getAllNumbers() {
		if (!readableDb.isOpen()) {
			readableDb = dbHelper.getReadableDatabase();
		}
		List<String> result = new ArrayList<String>();
		// Only phone_number is selected; values come back as stored, and repeated numbers are not
		// merged.
		Cursor cursor = readableDb.rawQuery("SELECT phone_number FROM blacklist", null);
		while (cursor.moveToNext()) {
			result.add(cursor.getString(cursor
					.getColumnIndexOrThrow("phone_number")));
		}
		cursor.close();
		return result;
	}

	/**
	 * 根据电话号码查找Item
	 *
	 * @param number
	 * @return 未找到时返回null
	 */
	public BlackListItem findByNumber(String number) {
		// When PhoneUtil.isEmpty accepts the number, null is returned and no query runs.
		if (PhoneUtil.isEmpty(number)) {
			return null;
		} else {
			if (!readableDb.isOpen()) {
				readableDb = dbHelper.getReadableDatabase();
			}
			BlackListItem item = null;
			// Removes every "+86", then every space, then every hyphen, so "+86 138-0000-0000"
			// becomes "13800000000".
			String withoutPrefix = number.replace("+86", "");
			String withoutSpaces = withoutPrefix.replace(" ", "");
			String normalized = withoutSpaces.replace("-", "");
			// 同时匹配不带和带+86前缀的号码
			Cursor cursor = readableDb.rawQuery(
					"SELECT * FROM blacklist WHERE phone_number = ? OR phone_number = ?",
					new String[]{normalized, "+86" + normalized});

			if (cursor != null) {
				// Only the first matching row is used when both forms, or copies of one form, are
				// stored.
				if (cursor.moveToFirst()) {
					item = new BlackListItem();
					item.id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
					item.name = cursor
							.getString(cursor
									.getColumnIndexOrThrow("contact_name"));
					item.number = cursor
							.getString(cursor
									.getColumnIndexOrThrow("phone_number"));
					item.mode = cursor
							.getInt(cursor
									.getColumnIndexOrThrow("blocked_type"));
					item.content = cursor
							.getString(cursor
									.getColumnIndexOrThrow("attribution"));
					item.remark = cursor
							.getString(cursor
									.getColumnIndexOrThrow("last_update_time"));
				}
				cursor.close();
			}

			return item;
		}
	}

}
