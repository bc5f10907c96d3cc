/*
 * Fills two tables on a SQLite database supplied by the caller. apkInfo gets one row per installed
 * package, read from PackageManager. localmd5 gets each installed package's MD5, passed through
 * Encryption.encrypt. Each import first creates its table, then inserts all rows in one
 * transaction that commits only if the loop finishes. Errors are logged through LogUtil and never
 * thrown to the caller. tableExists is a static check against sqlite_master; neither create
 * statement has IF NOT EXISTS, so a second import on the same database stops at the create step.
 */
package com.zalbefen.mobileguard.database;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.zalbefen.mobileguard.ui.antivirus.AppMD5;
import com.zalbefen.mobileguard.util.Encryption;
import com.zalbefen.mobileguard.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @description 导入应用的dao
**/
public class ApkInfoDatabase {
	private Context context =null;
	private SQLiteDatabase database=null;

	/**
	 * Set by importLocalApkMd5 to twice the number of scanned apps; it keeps its earlier value
	 * when the create or the scan throws first.
	 */
	public int count;

	public ApkInfoDatabase(Context context, SQLiteDatabase database) {
		this.context = context;
		this.database = database;
	}

	/**
	 * Counts sqlite_master entries of type table with the trimmed name. A null name, a missing
	 * table or any query error all give false.
	 */
	public static boolean tableExists(SQLiteDatabase db, String tableName) {
		boolean result = false;
		if (tableName == null) {
			return false;
		}
		Cursor cursor = null;
		try {
			String sql = "select count(*) as c from sqlite_master where type ='table' and name = ? ";
			cursor = db.rawQuery(sql, new String[] { tableName.trim() });
			if (cursor.moveToNext()) {
				int count = cursor.getInt(0);
				if (count > 0) {
					result = true;
				}
			}

		} catch (Exception ex) {
			LogUtil.logException(null, ex);
		} finally {
			if (cursor != null && cursor.isClosed() == false) {
				cursor.close();
			}
		}
		return result;
	}

	public void createLocalMd5Table() {
		database.execSQL("create table localmd5 (_id integer primary key,"
				+ "packagename TEXT,md5 TEXT)");

	}

	public void createApkInfoTable() {
		database.execSQL("create table apkInfo (_id integer primary key,"
				+ "apkVersion TEXT,level NUMBER,packageName TEXT,installName TEXT,good TEXT,"
				+ "middle TEXT,bad TEXT,description TEXT)");
	}

	/**
	 * Errors are logged and swallowed here, so a failing row does not end the caller's import loop
	 * or its transaction.
	 */
	public void insertApkInfo(String apkVersion, int level, String packageName,
			String installName, String good, String middle, String bad,
			String description) {
		try {
			ContentValues values = new ContentValues();
			values.put("apkVersion", apkVersion);
			values.put("level", level);
			values.put("packageName", packageName);
			values.put("installName", installName);
			values.put("good", good);
			values.put("middle", middle);
			values.put("bad", bad);
			values.put("description", description);
			database.insert("apkInfo", null, values);
		} catch (Exception ex) {

			LogUtil.logException(null, ex);
		}

	}

	public void insertLocalMd5(String packageName, String md5) {
		try {
			ContentValues values = new ContentValues();
			values.put("packagename", packageName);
			values.put("md5", md5);
			database.insert("localmd5", null, values);
		} catch (Exception ex) {

			LogUtil.logException(null, ex);
		}
	}

	/**
	 * Builds one map per installed package with the keys packagename, installname (the label from
	 * PackageManager) and version (versionName, which may be null). An exception partway through
	 * returns the maps gathered so far.
	 */
	public ArrayList<HashMap<String, Object>> loadInstalledPackages() {
		ArrayList<HashMap<String, Object>> appList = new ArrayList<HashMap<String, Object>>();

		try {
			PackageManager packageManager = context.getPackageManager();
			List<PackageInfo> packageInfos = packageManager
					.getInstalledPackages(0);
			for (PackageInfo packageInfo : packageInfos) {

				HashMap<String, Object> map = new HashMap<String, Object>();
				String packageName = packageInfo.applicationInfo.packageName;
				String apkName = packageManager.getApplicationLabel(
						packageInfo.applicationInfo).toString();
				String apkVersion = packageInfo.versionName;

				map.put("packagename", packageName);
				map.put("installname", apkName);
				map.put("version", apkVersion);

				appList.add(map);
			}
		} catch (Exception e) {
			LogUtil.logException(null, e);
		}

		return appList;
	}

	public void importInstalledApps() {
		try {
			createApkInfoTable();
			ArrayList<HashMap<String, Object>> apps = loadInstalledPackages();

			// All inserts share this transaction; unless setTransactionSuccessful is reached,
			// endTransaction in finally rolls every one of them back.
			database.beginTransaction();

			String packageName = "";
			String installName = "";
			for (HashMap<String, Object> app : apps) {
				packageName = (String) app.get("packagename");
				installName = (String) app.get("installname");
				// Only version, package name and label come from the scan; level is stored as 0
				// and the four text columns as empty strings.
				insertApkInfo((String) app.get("version"), 0, packageName,
						installName, "", "", "", "");
			}

			database.setTransactionSuccessful();
		} catch (Exception ex) {
			LogUtil.logException(null, ex);

		} finally {
			// A failed create (the table is there from an earlier import) comes before
			// beginTransaction, so there may be no transaction to end.
			if (database.inTransaction()) {
				database.endTransaction();
			}
		}
	}

	public void importLocalApkMd5() {
		try {
			createLocalMd5Table();
			long startTime = System.currentTimeMillis();
			AppMD5 appmd5 = new AppMD5(context);
			ArrayList<HashMap<String, Object>> apps = appmd5
					.scanInstalledApps();
			count = apps.size() * 2;

			database.beginTransaction();

			for (HashMap<String, Object> app : apps) {
				String packageName = (String) app.get("packagename");
				String md5 = (String) app.get("md5");
				// The localmd5 table stores the encrypted form of each hash, not the raw MD5
				// returned by the scan.
				md5 = Encryption.encrypt(md5);
				insertLocalMd5(packageName, md5);
			}

			database.setTransactionSuccessful();
			long useTime = System.currentTimeMillis() - startTime;

			Log.v("ApkInfoDatabase......importLocalApkMd5", " takes Time "
					+ useTime);
		} catch (Exception ex) {
			LogUtil.logException(null, ex);

		} finally {
			// A failed create (the table is there from an earlier import) comes before
			// beginTransaction, so there may be no transaction to end.
			if (database.inTransaction()) {
				database.endTransaction();
			}
		}
	}

	public void release() {
		if (database != null) {

		}
	}
}
