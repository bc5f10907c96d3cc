/*
 * Keeps blocking keywords in the keywords table as a single keyword column plus _id. One instance,
 * created on first use, caches readable and writable handles from the helper and reacquires either
 * one if it was closed before use. Keywords are inserted, removed by _id, and read back either as
 * plain strings or as KeywordItem objects.
 */
package com.zalbefen.mobileguard.db.harass;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zalbefen.mobileguard.database.SQLiteDbHelper;
import com.zalbefen.mobileguard.module.pandora.KeywordItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 关键字数据操作类，{@link KeywordItem}
 * 
 * 
 */
public class KeywordsDAO {

	private SQLiteDbHelper dbHelper;
	private SQLiteDatabase readableDb;
	private SQLiteDatabase writableDb;

	private KeywordsDAO(Context context) {
		dbHelper = SQLiteDbHelper.getInstance(context);
		readableDb = dbHelper.getReadableDatabase();
		writableDb = dbHelper.getWritableDatabase();
	}

	private static KeywordsDAO instance;

	/**
	 * Only the first call needs a non-null context; later calls ignore the argument and return the
	 * same instance.
	 */
	public static KeywordsDAO getInstance(Context context) {
		if (instance == null && context == null) {
			throw new IllegalArgumentException(
					"Argument context can't be null!!!");
		}
		if (instance == null) {
			instance = new KeywordsDAO(context);
		}
		return instance;
	}

	/**
	 * 插入一个关键字
	 * 
	 * @return 新插入行的id，失败时返回-1
	 */
	public long insertKeyword(KeywordItem data) {
		if (!writableDb.isOpen()) {
			writableDb = dbHelper.getWritableDatabase();
		}
		ContentValues values = new ContentValues();
		// Only keyword is written, so _id comes from the database; the same keyword can be
		// inserted more than once unless the table forbids it.
		values.put("keyword", data.keyword);
		return writableDb.insert("keywords",
				"_id", values);
	}

	/**
	 * 删除一条data
	 * 
	 * @param id
	 */
	public long deleteById(int id) {
		if (!writableDb.isOpen()) {
			writableDb = dbHelper.getWritableDatabase();
		}
		// Returns how many rows were removed, 0 when no row has that id.
		return writableDb.delete("keywords",
				"_id = ?",
				new String[] { String.valueOf(id) });
	}

	/***
	 * 获取所有的关键字
	 */
	public List<String> getAllKeywords() {
		if (!readableDb.isOpen()) {
			readableDb = dbHelper.getReadableDatabase();
		}
		List<String> result = new ArrayList<String>();
		// Rows come back in table order with no sort, and an empty table gives an empty list.
		Cursor cursor = readableDb.rawQuery("SELECT * FROM keywords", null);
		while (cursor.moveToNext()) {
			result.add(cursor.getString(cursor
					.getColumnIndexOrThrow("keyword")));
		}
		cursor.close();
		return result;
	}

	/***
	 * 获取所有的关键字项目
	 */
	public List<KeywordItem> getAllKeywordItems() {
		if (!readableDb.isOpen()) {
			readableDb = dbHelper.getReadableDatabase();
		}
		List<KeywordItem> result = new ArrayList<KeywordItem>();
		// The same full-table query as getAllKeywords, in table order, but each row becomes a
		// KeywordItem.
		Cursor cursor = readableDb.rawQuery("SELECT * FROM keywords", null);
		while (cursor.moveToNext()) {
			KeywordItem item = new KeywordItem();
			item.type = cursor.getInt(cursor
					.getColumnIndexOrThrow("_id"));
			item.keyword = cursor.getString(cursor
					.getColumnIndexOrThrow("keyword"));
			result.add(item);
		}
		cursor.close();
		return result;
	}

}
