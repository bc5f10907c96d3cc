/*
 * Owns the app's main SQLite database at schema version 14. On first open it creates every table,
 * and on later opens onUpgrade migrates older schemas. A version-11 database only gains
 * last_update_time columns. Anything older goes through text backups: rows are read out of
 * blackwhitelist, call_history and msg_history and saved through DataBackupUtils as @-separated
 * lines ending in \r\n; the old tables are then dropped and recreated, and the import methods
 * parse those lines back into whitelist, blacklist, call_history and msg_history. Progress is
 * reported as resolved string resources to an optional IInitDataListener.
 */
package com.zalbefen.mobileguard.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.util.DataBackupUtils;
import com.zalbefen.mobileguard.util.IInitDataListener;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class SQLiteDbHelper extends SQLiteOpenHelper {
	private static SQLiteDbHelper instance;
	private SQLiteDbHelper(Context context,
			String name, SQLiteDatabase.CursorFactory factory,int version){
		super(context,name,factory,version);
	}
	/**
	 * Receives the progress messages from onCreate and onUpgrade; it may stay null, in which case
	 * every report is skipped.
	 */
	private IInitDataListener initDataListener;
	/**
	 * Public static flag that onUpgrade raises when it starts migrating a database older than
	 * version 11, so other code can read it.
	 */
	public static boolean upgrading=false;
	/**
	 * Holds the handle passed to onUpgrade so the backup, drop, create and restore steps all run
	 * on that same database.
	 */
	private SQLiteDatabase upgradeDatabase;
	/**
	 * Reads, saves and deletes the text backups that carry the data across the drop and recreate
	 * steps of a pre-11 migration.
	 */
	private DataBackupUtils backupUtils;
	/**
	 * Kept to resolve the progress strings sent to the listener.
	 */
	private Context context;
	
	private SQLiteDbHelper(Context context){
		// SQLiteOpenHelper compares the stored version with 14 on open to choose between onCreate,
		// onUpgrade or neither.
		this(context,"MobilePhoneGuard.db",null,14);
		backupUtils = DataBackupUtils.getInstance(context);
		this.context = context;
	}
	
	/**
	 * @description 单例获得DbHelper对象
	 */
	public static SQLiteDbHelper getInstance(Context context){
		// Only the first caller's context builds the helper; later calls ignore their argument and
		// get the same object.
		if(instance==null)
			instance = new SQLiteDbHelper(context);
		return instance;
	}
	
	/**
	 * @description 还原备份数据
	 */
	private void restoreBackupData(SQLiteDatabase db) {
		// Each import reads its own backup text, inserts the rows into the freshly created table
		// and then deletes that backup.
		importWhitelist(db);
		importCallHistory(db);
		importBlacklist(db);
		importMsgHistory(db);
	}
	
	/**
	 * 判定表是否存在
	 */
	public static boolean tableExists(SQLiteDatabase db, String tableName) {
        boolean tableExists = false;
        Cursor cursor = null;

		// A null name returns false before any query is made.
		if (tableName == null) {
			return false;
		}

		try {
			// sqlite_master lists every schema object, so the count is 1 when a table of that
			// trimmed name exists and 0 otherwise.
			cursor = db.rawQuery(
					"select count(*) as c from sqlite_master where type ='table' and name =? ",
					new String[]{tableName.trim()});
			if (cursor.moveToNext()) {
				int count = cursor.getInt(0);
				if (count > 0) {
					tableExists = true;
				}
			}
		} catch (Exception e) {
			// Any query failure is printed and reported as table absent, so callers skip that
			// table instead of failing.
			e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

		return tableExists;
	}

	/**
	 * 导入备份的白名单
	 */
	private void importWhitelist(SQLiteDatabase db) {
		try {
			// A null result means there is no whitelist backup; the early return also skips the
			// delete at the end.
			String backup = backupUtils.readWhiteList();
			if(backup == null){
				return;
			}
			// Each \r\n-terminated line is one row; split drops the trailing empty piece after the
			// final terminator, so no blank row is inserted.
			String[] lines = backup.split("\r\n");
			for (String s : lines) {
				// Fields are positional, as backupWhitelist writes them: index 0 is the contact
				// name and index 1 the phone number.
				String[] params = s.split("@");
				ContentValues values = new ContentValues();
				// The text "null" is what StringBuilder.append wrote for a null column during
				// backup, so skipping it leaves the column NULL again.
				if(params[0] != null && !"null".equals(params[0])){
					values.put("contact_name", params[0]);
				}
				if(params[1] != null && !"null".equals(params[1])){
					values.put("phone_number", params[1]);
				}
				db.insert("whitelist", null, values);
			}
		} catch (IOException e) {
			// A read failure is printed and execution still reaches the delete below.
			e.printStackTrace();
		}
		// Deleting after the loop makes each backup a one-time import.
		backupUtils.deleteWhiteList();
	}

	/**
	 * 导入备份的主黑名单
	 */
	private void importBlacklist(SQLiteDatabase db) {
        try {
        	// Same format as the whitelist plus a third field, blocked_type, as written by
        	// backupBlacklist.
        	String backup = backupUtils.readBlackList();
			if(backup == null){
				return;
			}
            String[] lines = backup.split("\r\n");
            for (String s : lines) {
                // Example: the line "name@12345@2" inserts contact_name name, phone_number 12345
                // and blocked_type 2.
                String[] params = s.split("@");
                ContentValues values = new ContentValues();
				if(params[0] != null && !"null".equals(params[0])){
					values.put("contact_name", params[0]);
				}
				if(params[1] != null && !"null".equals(params[1])){
					values.put("phone_number", params[1]);
				}
				if(params[2] != null && !"null".equals(params[2])){
					values.put("blocked_type", params[2]);
				}
                db.insert("blacklist", null, values);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        backupUtils.deleteBlackList();
	}

	/**
	 * 导入备份的短信历史记录
	 */
	private void importMsgHistory(SQLiteDatabase db) {
		try {
			// Six fields per line, in the order backupMsgHistory writes them: address, date_time,
			// subject, body, read_state and block_type.
			String backup = backupUtils.readSmsHistory();
			if(backup == null){
				return;
			}
			String[] lines = backup.split("\r\n");
			for (String s : lines) {
				String[] params = s.split("@");
				ContentValues values = new ContentValues();
				putUnlessNull(values, "address", params[0]);
				putUnlessNull(values, "date_time", params[1]);
				// Decoding undoes the percent-encoding applied on backup, which restores any @ or
				// line break the text held; "null" decodes to itself and is then skipped.
				putUnlessNull(values, "subject", Uri.decode(params[2]));
				putUnlessNull(values, "body", Uri.decode(params[3]));
				putUnlessNull(values, "read_state", params[4]);
				putUnlessNull(values, "block_type", params[5]);
				// display_name is not part of the backup, so it is set to an empty string rather
				// than left NULL.
				values.put("display_name", "");
				db.insert("msg_history", null, values);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		backupUtils.deleteSmsHistory();
	}

	/**
	 * Used by both history imports: it skips a Java null as well as the text "null" that a null
	 * column becomes when backed up.
	 */
	private static void putUnlessNull(ContentValues values, String key, String value) {
		if (value != null && !"null".equals(value)) {
			values.put(key, value);
		}
	}

	/**
	 * 导入备份的电话呼叫历史记录
	 */
	private void importCallHistory(SQLiteDatabase db) {
		try {
			// Four fields per line, as backupCallHistory writes them: address, date_time,
			// read_state and block_type.
			String backup = backupUtils.readCallHistory();
        	if(backup == null){
        		return;
        	}
			String[] lines = backup.split("\r\n");
			for (String s : lines) {
				String[] params = s.split("@");
				ContentValues values = new ContentValues();
				putUnlessNull(values, "address", params[0]);
				putUnlessNull(values, "date_time", params[1]);
				putUnlessNull(values, "read_state", params[2]);
				putUnlessNull(values, "block_type", params[3]);
				values.put("display_name", "");
				db.insert("call_history", null, values);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		backupUtils.deleteWhiteList();
	}
	
	/**
	 * 将blackwhitelist表中的白名单备份
	 */
	private void backupWhitelist(SQLiteDatabase db) {
		// Pre-11 databases keep both lists in one table, blackwhitelist, told apart by data_flag;
		// without that table there is nothing to back up.
		if(!tableExists(db, "blackwhitelist")){
			return;
		}
		// data_flag 1 selects whitelist rows, while backupBlacklist uses 0 for blacklist rows.
		Cursor cur = db.rawQuery("SELECT * FROM blackwhitelist WHERE data_flag = ?",new String[]{String.valueOf(1)});
		if(cur != null){
			StringBuilder backupStr = new StringBuilder();
			while(cur.moveToNext()){
				// Each row is written as name@number\r\n, and a null column becomes the text
				// "null", which importWhitelist skips.
				backupStr.append(cur.getString(cur.getColumnIndexOrThrow("contact_name"))).append("@");
				backupStr.append(cur.getString(cur.getColumnIndexOrThrow("phone_number"))).append("\r\n");
			}
			cur.close();
			// With no matching rows the save call is skipped, so no whitelist backup exists to
			// import later.
			if(backupStr.length() > 0){
				try {
					backupUtils.saveWhiteList(backupStr.toString());
				} catch (UnsupportedEncodingException e) {
					// A save failure is rethrown unchecked, which aborts onUpgrade;
					// SQLiteOpenHelper then rolls back its upgrade transaction and the stored
					// version stays old.
					throw new RuntimeException(e);
				} catch (IOException e) {
					throw new RuntimeException(e);
				}
			}
		}
	}
	
	/**
	 * 将blackwhitelist表中的主黑名单备份
	 */
	private void backupBlacklist(SQLiteDatabase db) {
		if(!tableExists(db, "blackwhitelist")){
			return;
		}
		Cursor cur = db.rawQuery("SELECT * FROM blackwhitelist WHERE data_flag = ?",new String[]{String.valueOf(0)});
		if(cur != null){
			StringBuilder backupStr = new StringBuilder();
			while(cur.moveToNext()){
				backupStr.append(cur.getString(cur.getColumnIndexOrThrow("contact_name"))).append("@");
				backupStr.append(cur.getString(cur.getColumnIndexOrThrow("phone_number"))).append("@");
				// Example: a row with name, number 12345 and blocked_type 2 becomes
				// name@12345@2\r\n.
				backupStr.append(cur.getString(cur.getColumnIndexOrThrow("blocked_type"))).append("\r\n");
			}
			cur.close();
			if(backupStr.length() > 0){
				try {
					backupUtils.saveBlackList(backupStr.toString());
				} catch (UnsupportedEncodingException e) {
					throw new RuntimeException(e);
				} catch (IOException e) {
					throw new RuntimeException(e);
				}
			}
		}
	}
	
	/**
	 * 将短信记录备份
	 */
	private void backupMsgHistory(SQLiteDatabase db) {
		if(!tableExists(db, "msg_history")){
			return;
		}
		// Every msg_history row is backed up, with no filter.
		Cursor cur = db.rawQuery("SELECT * FROM msg_history",null);
		if(cur != null){
			StringBuilder backupStr = new StringBuilder();
			while(cur.moveToNext()){
				backupStr.append(cur.getString(cur.getColumnIndexOrThrow("address"))).append("@");
				backupStr.append(cur.getString(cur.getColumnIndexOrThrow("date_time"))).append("@");
				// Subject and body are percent-encoded, so an @ or a line break in them stays in
				// its field; a null is still written as the text "null".
				backupStr.append(Uri.encode(cur.getString(cur.getColumnIndexOrThrow("subject")))).append("@");
				backupStr.append(Uri.encode(cur.getString(cur.getColumnIndexOrThrow("body")))).append("@");
				backupStr.append(cur.getString(cur.getColumnIndexOrThrow("read_state"))).append("@");
				backupStr.append(cur.getString(cur.getColumnIndexOrThrow("block_type"))).append("\r\n");
			}
			cur.close();
			if(backupStr.length() > 0){
				try {
					backupUtils.saveSmsHistory(backupStr.toString());
				} catch (UnsupportedEncodingException e) {
					throw new RuntimeException(e);
				} catch (IOException e) {
					throw new RuntimeException(e);
				}
			}
		}
	}
	
	/**
	 * 将电话呼叫记录备份
	 */
	private void backupCallHistory(SQLiteDatabase db) {
		if(!tableExists(db, "call_history")){
			return;
		}
		// Every call_history row is backed up as address@date_time@read_state@block_type\r\n.
		Cursor cur = db.rawQuery("SELECT * FROM call_history",null);
		if(cur != null){
			StringBuilder backupStr = new StringBuilder();
			while(cur.moveToNext()){
				backupStr.append(cur.getString(cur.getColumnIndexOrThrow("address"))).append("@");
				backupStr.append(cur.getString(cur.getColumnIndexOrThrow("date_time"))).append("@");
				backupStr.append(cur.getString(cur.getColumnIndexOrThrow("read_state"))).append("@");
				backupStr.append(cur.getString(cur.getColumnIndexOrThrow("block_type"))).append("\r\n");
			}
			cur.close();
			if(backupStr.length() > 0){
				try {
					backupUtils.saveCallHistory(backupStr.toString());
				} catch (UnsupportedEncodingException e) {
					throw new RuntimeException(e);
				} catch (IOException e) {
					throw new RuntimeException(e);
				}
			}
		}
	}
	
	/** 
     * 功能说明：设置初始化数据监听类
     */
	public void setInitDataListener(IInitDataListener listener){
    	// Must be set before the first getWritableDatabase or getReadableDatabase call, because
    	// onCreate and onUpgrade only run during that open.
    	this.initDataListener=listener;
    }
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		if (initDataListener != null) {
			// Each progress step is sent as a resolved string through onInitFailed, and
			// onInitFinished marks the end.
			initDataListener.onInitFailed(this.context.getString(R.string.start_initialize));
		}
		//创建黑名单表
		db.execSQL("CREATE TABLE IF NOT EXISTS blacklist ("
				+"_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+"contact_name TEXT,"
				+"phone_number TEXT,"
				+"blocked_type INTEGER, attribution TEXT, last_update_time TEXT);");
		//创建白名单表
		db.execSQL("CREATE TABLE IF NOT EXISTS whitelist ("
				+"_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+"contact_name TEXT,"
				+"phone_number TEXT, attribution TEXT, last_update_time TEXT);");
		//创建关键词表
		db.execSQL("CREATE TABLE IF NOT EXISTS keywords ("
				+"_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+"keyword TEXT);");
		
		//创建与处理电话相关的表
		db.execSQL("CREATE TABLE IF NOT EXISTS call_history (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, display_name TEXT, address varchar(20)," +
                "date_time long," +
                "read_state INTEGER," +
                "block_type INTEGER" +
                ");");
		
		//处理与处理短信相关的表
        db.execSQL("CREATE TABLE IF NOT EXISTS msg_history (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, display_name TEXT,"
                + "address TEXT,"
                + "date_time long,"
                + "subject TEXT,"
                + "body TEXT,"
                + "read_state INTEGER,"
                + "block_type INTEGER,"
                + " thread_id long," //短信线程ID
                + "service_center TEXT,"
                + "status INTEGER," //短信接收状态
                + "locked INTEGER,"
                + "protocol INTEGER,"
                + "reply_path_present INTEGER,"
                + "report_state INTEGER,"
                + "temp1 TEXT,"
                + "temp2 TEXT,"
                + "temp3 TEXT,"
                + "is_sync INTEGER DEFAULT 0"
                + ");");

        db.execSQL("CREATE TABLE IF NOT EXISTS number_remark (_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
        		"address TEXT, remark_type INTEGER, is_synced INTEGER)");
		//创建广告过滤表
		db.execSQL("CREATE TABLE IF NOT EXISTS garbage_adress (_id INTEGER PRIMARY KEY AUTOINCREMENT,phone_number TEXT);");
		
		
		
		//创建LogTable表	
		db.execSQL("CREATE Table IF NOT EXISTS LogTable(_id INTEGER PRIMARY KEY," +
            "bugcount int ," +
			"logtype varchar(20) ," +
			"times varchar(20) ," +
			"timelong int," +
			"clearcount int" +
			");");
		
		
		//创建VirusList表	
		db.execSQL("CREATE Table IF NOT EXISTS  VirusList(_id INTEGER PRIMARY KEY,"	+
                "md5 varchar(20) ," +
			"address varchar(20) ," +
			"clearflag int  ," +
			"SDflag int ," +
			"logid int" +
			");"
			);  
		
		//创建InstallAPK表
		db.execSQL("CREATE Table IF NOT EXISTS  InstallAPK(_id INTEGER PRIMARY KEY,"	+
                "packageName varchar(20)," +
                "md5 varchar(20)," +
                "appname varchar(20)," +
				"virusflag int," +
				"quiryflag int" +
				");");

		//创建NetWork表
		db.execSQL("CREATE TABLE IF NOT EXISTS  networK (" +
				"id INTEGER PRIMARY KEY," +
				"date INTEGER," +
				"data LONG," +
				"type INTEGER," +
				"imsi TEXT," +
				"flag TEXT);");
		
		//创建应用锁表
		db.execSQL( LockConstants.createTableSql );
		
		// These calls are reached only after every CREATE above has succeeded; an exception from
		// any execSQL skips them.
		if (initDataListener != null) {
			initDataListener.onInitFailed(this.context.getString(R.string.initialization_complete));
			initDataListener.onInitFinished();
		}
	}
	
	/**
	 * Runs for any stored version below 14. garbage_adress and the app-lock table are created
	 * first in every case, so an upgrade from 12 or 13 adds only those; from 11 the two list
	 * tables also gain last_update_time; below 11 the full backup, rebuild and restore path runs.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		//创建广告过滤表
		db.execSQL("CREATE TABLE IF NOT EXISTS garbage_adress (_id INTEGER PRIMARY KEY AUTOINCREMENT,phone_number TEXT);");
		//创建应用锁表
		db.execSQL( LockConstants.createTableSql );
		// Only a version-11 schema takes this branch; SQLite rejects ADD COLUMN for a column that
		// already exists.
		if(oldVersion==11){
			db.execSQL("ALTER TABLE blacklist ADD COLUMN last_update_time TEXT;");
			db.execSQL("ALTER TABLE whitelist ADD COLUMN last_update_time TEXT;");
		}else if(oldVersion<11){
			//数据库备份启动标示位
			upgrading=true;
			this.upgradeDatabase=db;
			//数据库升级前的准备
			//提醒用户备份数据
			if (initDataListener != null) {
				initDataListener.onInitFailed(this.context.getString(R.string.backup_data));
			}
			//备份旧数据库中的数据
			backupBlacklist(this.upgradeDatabase);
			backupWhitelist(this.upgradeDatabase);
			if (initDataListener != null) {
				initDataListener.onInitFailed(this.context.getString(R.string.initialize_old_database));
				initDataListener.onInitFailed(this.context.getString(R.string.start_backup));
			}
			backupCallHistory(this.upgradeDatabase);
			backupMsgHistory(this.upgradeDatabase);

			if (initDataListener != null) {
				initDataListener.onInitFailed(this.context.getString(R.string.backup_finished));
				initDataListener.onInitFailed(this.context.getString(R.string.camouflage_database));
			}
			//删除无用的表
			this.upgradeDatabase.execSQL("DROP TABLE IF EXISTS msg_history");
			this.upgradeDatabase.execSQL("DROP TABLE IF EXISTS call_history");
			this.upgradeDatabase.execSQL("DROP TABLE IF EXISTS superwhitelist");
			this.upgradeDatabase.execSQL("DROP TABLE IF EXISTS graylist");
			this.upgradeDatabase.execSQL("DROP TABLE IF EXISTS temp");
			this.upgradeDatabase.execSQL("DROP TABLE IF EXISTS blackwhitelist");
			//创建必要的表
			//创建黑名单表
			this.upgradeDatabase.execSQL("CREATE TABLE IF NOT EXISTS blacklist ("
					+"_id INTEGER PRIMARY KEY AUTOINCREMENT,"
					+"contact_name TEXT,"
					+"phone_number TEXT,"
					+"blocked_type INTEGER, attribution TEXT, last_update_time TEXT);");
			//创建白名单表
			this.upgradeDatabase.execSQL("CREATE TABLE IF NOT EXISTS whitelist ("
					+"_id INTEGER PRIMARY KEY AUTOINCREMENT,"
					+"contact_name TEXT,"
					+"phone_number TEXT, attribution TEXT, last_update_time TEXT);");
			//创建关键词表
			this.upgradeDatabase.execSQL("CREATE TABLE IF NOT EXISTS keywords ("
					+"_id INTEGER PRIMARY KEY AUTOINCREMENT,"
					+"keyword TEXT);");
			
			//创建与处理电话相关的表
			this.upgradeDatabase.execSQL("CREATE TABLE IF NOT EXISTS call_history (" +
	                "_id INTEGER PRIMARY KEY AUTOINCREMENT, display_name TEXT, address varchar(20)," +
	                "date_time long," +
	                "read_state INTEGER," +
	                "block_type INTEGER" +
	                ");");
			
			//处理与处理短信相关的表
	        this.upgradeDatabase.execSQL("CREATE TABLE IF NOT EXISTS msg_history (" +
	                "_id INTEGER PRIMARY KEY AUTOINCREMENT, display_name TEXT,"
	                + "address TEXT,"
	                + "date_time long,"
	                + "subject TEXT,"
	                + "body TEXT,"
	                + "read_state INTEGER,"
	                + "block_type INTEGER,"
	                + " thread_id long," //短信线程ID
	                + "service_center TEXT,"
	                + "status INTEGER," //短信接收状态
	                + "locked INTEGER,"
	                + "protocol INTEGER,"
	                + "reply_path_present INTEGER,"
	                + "report_state INTEGER,"
	                + "temp1 TEXT,"
	                + "temp2 TEXT,"
	                + "temp3 TEXT,"
                    + "is_sync INTEGER DEFAULT 0"
					+ ");");

            this.upgradeDatabase.execSQL("CREATE TABLE IF NOT EXISTS number_remark (_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "address TEXT, remark_type INTEGER, is_synced INTEGER)");
			
			//创建LogTable表	
			this.upgradeDatabase.execSQL("CREATE Table IF NOT EXISTS LogTable(_id INTEGER PRIMARY KEY," +
                    "bugcount int ," +
					"logtype varchar(20) ," +
					"times varchar(20) ," +
					"timelong int," +
					"clearcount int" +
					");");
			
			
			//创建VirusList表	
			this.upgradeDatabase.execSQL("CREATE Table IF NOT EXISTS  VirusList(_id INTEGER PRIMARY KEY,"	+
                    "md5 varchar(20) ," +
					"address varchar(20) ," +
					"clearflag int  ," +
					"SDflag int ," +
					"logid int" +
					");"
					);  
			
			//创建InstallAPK表
			this.upgradeDatabase.execSQL("CREATE Table IF NOT EXISTS  InstallAPK(_id INTEGER PRIMARY KEY,"	+
                    "packageName varchar(20)," +
                    "md5 varchar(20)," +
                    "appname varchar(20)," +
					"virusflag int," +
					"quiryflag int" +
					");");
			
			//创建NetWork表
			this.upgradeDatabase.execSQL("CREATE TABLE IF NOT EXISTS  networK (" +
					"id INTEGER PRIMARY KEY," +
					"date INTEGER," +
					"data LONG," +
					"type INTEGER," +
					"imsi TEXT," +
					"flag TEXT);");
			
			if (initDataListener != null) {
				initDataListener.onInitFailed(this.context.getString(R.string.camouflaged_success));
				initDataListener.onInitFailed(this.context.getString(R.string.restore_backup_data));
			}
			//从备份中还原数据
			restoreBackupData(this.upgradeDatabase);
			if (initDataListener != null) {
				initDataListener.onInitFailed(this.context.getString(R.string.backup_data_restore_finished));
				initDataListener.onInitFinished();
			}
		}
	}
}
