/*
 * Reads and writes daily traffic records in the networK table of the shared SQLiteDbHelper
 * database, where type 1 marks mobile rows and 0 wifi rows. getInstance hands out one process-wide
 * instance. Inserts add one row per call, updateTrafficData only ever raises an existing mobile
 * day's total, and queryTrafficInfo turns the rows of one type into date-ordered NetworkInfoEntity
 * objects. Errors are logged or printed instead of being thrown.
 */
package com.zalbefen.mobileguard.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zalbefen.mobileguard.service.SecurityService;
import com.zalbefen.mobileguard.util.LogUtil;
import com.tencent.tmsecure.module.network.NetworkInfoEntity;

import java.util.ArrayList;
import java.util.Calendar;

public class TrafficDal {
	private static TrafficDal instance = null;
	private SQLiteDbHelper dbHelper = null;
	Calendar calendar = Calendar.getInstance();  
	private TrafficDal(Context context){
		if(dbHelper == null){
			dbHelper = SQLiteDbHelper.getInstance(context);
		}
	}
	
	/**
	 * 单例模式获得对象
	 */
	public static TrafficDal getInstance(Context context){
		// Only the first caller's context is used; later calls return the same object.
		if(instance == null){
			instance = new TrafficDal(context);
		}
		return instance;
	}
	
	public ArrayList<NetworkInfoEntity> queryTrafficInfo(String flag){
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		ArrayList<NetworkInfoEntity> entities = new ArrayList<NetworkInfoEntity>();
		// A flag of "mobile" in any letter case maps to type 1, and every other value maps to 0.
		Cursor cursor = db.query("networK", new String[]{"date","data","type","imsi","flag"}, "type=?", 
				 								new String[] {flag.equalsIgnoreCase("mobile")?"1":"0"},
				 								null, null, "date asc");
		NetworkInfoEntity entity ;
		try{
			if(!cursor.isClosed()){
			// On an empty cursor, moveToFirst leaves it after the last row, so the loop adds
			// nothing.
			cursor.moveToFirst();
				for (;!cursor.isAfterLast();cursor.moveToNext()) {
					entity = new NetworkInfoEntity();
					// The stored day number becomes a Date through SecurityService.calendarForDay,
					// and the data column becomes that day's usage.
					entity.mStartDate = SecurityService.calendarForDay(cursor.getInt(cursor.getColumnIndex("date"))).getTime();
					entity.mUsedForDay = cursor.getLong(cursor.getColumnIndex("data"));
					entities.add(entity);
				}
			}
		}catch(Exception e){
				LogUtil.logException("TrafficDal", e);
		}finally{
			cursor.close();
		}
		// ArrayList.clone returns a shallow copy: a new list holding the same entity objects.
		return (ArrayList<NetworkInfoEntity>) entities.clone();
	}
	
	public void clearTrafficInfo(){
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		try{
			// Removes the rows of both types.
			db.execSQL("delete from networK");
		}catch(Exception e){
			LogUtil.logException(null, e);
		}
	}
	
	public void updateTrafficData(int day, long data){
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		Cursor cursor = db.query("networK", new String[]{"date","data"}, "type=? and date=?", 
				 								new String[] {"1",String.valueOf(day)},
				 								null, null, "date asc");
		try{
			// If no mobile row exists for that day nothing happens, because this method never
			// inserts.
			if(cursor !=null&&cursor.getCount()>0){
				cursor.moveToFirst();
				// Column 1 is data by projection order. Example: with 500 stored, a new 800 is
				// written but a new 300 is not, so the day keeps its largest value.
				if (cursor.getLong(1) < data) {
					ContentValues values = new ContentValues();
					values.put("data", data);
					db.update("networK", values, "type=1 and date=" + day, null);
				}
			}
		}catch(Exception e){
				e.printStackTrace();
		}finally{
			if (cursor != null) {
				cursor.close();
			}
		}
	}
	
	/**
	 * @param type 0 wifi 1 mobile
	 */
	public void insertTrafficInfo(int date,long data,int type,String imsi,String flag){
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		try{
			// Values are bound as arguments; a failure is logged and the row is not added.
			db.execSQL("Insert into networK (date,data,type,imsi,flag) values(?,?,?,?,?)",
						new Object[]{date,data,type,imsi,flag});
		}catch(Exception e){
			LogUtil.logException(null, e);
		}
	}
}
