/*
 * Keeps the whitelist table in the shared app database. Each entry stores a contact name, a phone
 * number, region text and a last_update_time, which insert and update set to
 * System.currentTimeMillis. A single lazily built instance holds readable and writable handles
 * from SQLiteDbHelper and re-fetches either one when it is closed. Lookups and deletes by number
 * compare the exact stored string; no normalization happens here.
 */
package com.zalbefen.mobileguard.db.harass;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zalbefen.mobileguard.database.SQLiteDbHelper;
import com.zalbefen.mobileguard.module.pandora.WhiteListItem;
import com.zalbefen.mobileguard.util.PhoneUtil;

import java.util.ArrayList;
import java.util.List;

public class WhiteListDAO {
	
	private static WhiteListDAO instance;
	
	private SQLiteDbHelper dbHelper;
	
	private SQLiteDatabase readableDb;
	
	private SQLiteDatabase writableDb;
	
	private WhiteListDAO(Context context){
		dbHelper = SQLiteDbHelper.getInstance(context);
		readableDb = dbHelper.getReadableDatabase();
		writableDb = dbHelper.getWritableDatabase();
	}
	
	/**
	 * A context is needed only on the first call; later calls may pass null and get the same
	 * instance.
	 */
	public static WhiteListDAO getInstance(Context context){
		if(instance == null && context == null){
			throw new IllegalArgumentException("Argument context can't be null!!!");
		}
		
		if(instance == null){
			instance = new WhiteListDAO(context);
		}
		
		return instance;
	}
	
	public  long deleteById(int id){
		if(!writableDb.isOpen()){
			writableDb = dbHelper.getWritableDatabase();
		}
		
		// Returns the number of rows removed, 0 when the id is unknown.
		return writableDb.delete("whitelist", "_id" + " = ?", new String[]{String.valueOf(id)});
	}
	
	public long insert(WhiteListItem item){
		if(!writableDb.isOpen()){
			writableDb = dbHelper.getWritableDatabase();
		}
		
		// No existing number is checked for, so the same number can be stored twice unless the
		// schema prevents it. Returns the new row id, or -1 on failure.
		ContentValues value = new ContentValues();
		value.put("contact_name", item.name);
		value.put("phone_number", item.number);
		value.put("attribution", item.region);
		value.put("last_update_time", System.currentTimeMillis());
		
		return writableDb.insert("whitelist", "_id", value);

	}
	
	/**
	 * Returns null both for a number PhoneUtil.isEmpty rejects and for no match. If several rows
	 * hold the number, only the first row SQLite returns is used.
	 */
	public WhiteListItem getByPhoneNumber(String number){
		if(PhoneUtil.isEmpty(number)){
			return null;
		}

		if(!readableDb.isOpen()){
			readableDb = dbHelper.getReadableDatabase();
		}
		
		WhiteListItem item = null;
		Cursor cursor = readableDb.rawQuery("SELECT * FROM " + "whitelist" + " WHERE " + "phone_number" + " = ?", new String[]{number});
		if (cursor.moveToFirst()) {
			item = new WhiteListItem();
			item.id = cursor.getInt(cursor
					.getColumnIndexOrThrow("_id"));
			item.name = cursor.getString(cursor
					.getColumnIndexOrThrow("contact_name"));
			item.number = cursor.getString(cursor
					.getColumnIndexOrThrow("phone_number"));
			item.region = cursor.getString(cursor
					.getColumnIndexOrThrow("attribution"));
			// The column holds epoch milliseconds; getString returns them as decimal text.
			item.lastUpdateTime = cursor.getString(cursor
					.getColumnIndexOrThrow("last_update_time"));
		}
		cursor.close();
		
		return item;
	}
	
	public List<WhiteListItem> getAll(){
		if(!readableDb.isOpen()){
			readableDb = dbHelper.getReadableDatabase();
		}
		
		List<WhiteListItem> items = new ArrayList<WhiteListItem>();
		Cursor cursor = readableDb.rawQuery("SELECT * FROM " + "whitelist", null);
		WhiteListItem item;
		while(cursor.moveToNext()){
			item = new WhiteListItem();
			item.id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
			item.name = cursor.getString(cursor.getColumnIndexOrThrow("contact_name"));
			item.number = cursor.getString(cursor.getColumnIndexOrThrow("phone_number"));
			item.region = cursor.getString(cursor.getColumnIndexOrThrow("attribution"));
			item.lastUpdateTime = cursor.getString(cursor.getColumnIndexOrThrow("last_update_time"));
			items.add(item);
		}
		
		cursor.close();
		return items;
	}
	
	/**
	 * Matches on item.id, rewrites all three data fields and refreshes the timestamp. Returns the
	 * number of rows changed, 0 for an unknown id.
	 */
	public long update(WhiteListItem item){
		if(!writableDb.isOpen()){
			writableDb = dbHelper.getWritableDatabase();
		}
		
		ContentValues value = new ContentValues();
		value.put("contact_name", item.name);
		value.put("phone_number", item.number);
		value.put("attribution", item.region);
		value.put("last_update_time", System.currentTimeMillis());
		
		return writableDb.update("whitelist", value, "_id" + " = ?", new String[]{String.valueOf(item.id)});
	}
	
	/**
	 * Removes every row with this exact number, including duplicates, and returns the count.
	 */
	public long deleteByPhoneNumber(String number){
		if(!writableDb.isOpen()){
			writableDb = dbHelper.getWritableDatabase();
		}
		
		return writableDb.delete("whitelist", "phone_number" + " = ?", new String[]{number});
	}
	
	/**
	 * Numbers only, in the order SQLite returns them, with duplicates kept.
	 */
	public List<String> getAllPhoneNumbers(){
		if(!readableDb.isOpen()){
			readableDb = dbHelper.getReadableDatabase();
		}
		
		List<String> numbers = new ArrayList<String>();
		Cursor cursor = readableDb.rawQuery("SELECT " + "phone_number" + " FROM " + "whitelist", null);
		
		while(cursor.moveToNext())
		{
			numbers.add(cursor.getString(cursor.getColumnIndexOrThrow("phone_number")));
		}
		cursor.close();
		
		return numbers;
	}

}
