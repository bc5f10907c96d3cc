/*
 * Reads the lockprogram table into a list of strings through one shared instance. The database
 * helper is fetched once, when that instance is built, and each read opens a readable database and
 * closes it together with its cursor afterwards.
 */
package com.zalbefen.mobileguard.db.priva;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zalbefen.mobileguard.database.PrivaDbHelper;

import java.util.ArrayList;

public class PrivaDal {
    private static PrivaDal instance;
    private static PrivaDbHelper dbHelper;
 
    private PrivaDal(Context context) {
    	dbHelper = PrivaDbHelper.getInstance(context);
    }
    
    /**
     * The context is used only on the first call; later calls return the stored instance and
     * ignore their argument.
     */
    public static PrivaDal getInstance(Context context) {
    	if (instance == null) {
    		instance = new PrivaDal(context);
    	}
    	
    	return instance;
    }
    
    private void closeResources(SQLiteDatabase db, Cursor cursor) {
    	if ((cursor != null) && !cursor.isClosed()) {
    		cursor.close();
    	}
    	
    	if ((db != null) && db.isOpen()) {
    		db.close();
    	}
    }
      
    // Reads the second column of every row in lockprogram
    public ArrayList<String> getLockedPrograms() {
    	ArrayList<String> rows = new ArrayList<String>();
    	SQLiteDatabase db = dbHelper.getReadableDatabase();
    	Cursor cursor = db.rawQuery("select * from lockprogram", new String[] {});
    	while (cursor.moveToNext()) {
    		rows.add(cursor.getString(1));
    	}
    	closeResources(db, cursor);
    	return rows;
    }

}
