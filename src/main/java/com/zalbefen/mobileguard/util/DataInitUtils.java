/*
 * Runs one-time data setup on a background thread. It reopens the virus scan database, unpacks the
 * bundled regions database from assets when regions.db is missing, opens the SQLite helper for
 * writing and finally reports onInitFinished. Progress titles from string resources reach the
 * listener through onInitFailed. Because this object registers itself as the helper's listener,
 * the helper's callbacks are forwarded too. Listener calls run on that background thread and are
 * skipped while no listener is set.
 */
package com.zalbefen.mobileguard.util;

import android.content.Context;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.database.SQLiteDbHelper;
import com.zalbefen.mobileguard.db.virus.EScanData;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * 初始化数据库类
 */
public class DataInitUtils implements IInitDataListener{
	Context context;
	IInitDataListener listener;
	/**
	 * The first Context passed to getInstance is kept for every later call.
	 */
	private static DataInitUtils instance;
	private DataInitUtils(Context context) {
		this.context = context;
	}
	
	public static DataInitUtils getInstance(Context context) {
		if (instance == null) {
			instance = new DataInitUtils(context);
		}
		return instance;
	}
	public void onInitFinished() {
		if (DataInitUtils.this.listener != null) {
			DataInitUtils.this.listener.onInitFinished();
		}
	}

	public void setListener(IInitDataListener listener) {
		this.listener = listener;
	}

	public void onInitFailed(String sql) {
		if (DataInitUtils.this.listener != null) {
			DataInitUtils.this.listener.onInitFailed(sql);
		}
	}

	public void startInit() {
			final Runnable runnable = new Runnable() {
				public void run() {
					if (DataInitUtils.this.listener != null) {
						DataInitUtils.this.listener
								.onInitFailed(context
										.getString(R.string.dialog_process_title1));
					}
					/*
					 * 初始化杀毒数据库
					 */
					EScanData eScanData = new EScanData(context);
					eScanData.reopenDatabase();
					if (DataInitUtils.this.listener != null) {
						DataInitUtils.this.listener
								.onInitFailed(context
										.getString(R.string.dialog_process_title2));
						DataInitUtils.this.listener
						.onInitFailed(context
								.getString(R.string.dialog_process_title3));
					}
					InputStream is = null;
					try {
						is = context.getAssets().open("db/regions.bin");
						File dir = context.getDatabasePath("regions.db").getParentFile();
						File file = new File(dir, "regions.db");
						// The asset stream is opened either way and closed in finally; an
						// IOException is printed and setup still goes on to the helper step.
						if (!file.exists()) {
							ZIPUtils.unzip(is, dir.getAbsolutePath());
						}
					} catch (IOException e) {
						e.printStackTrace();
					} finally {
						if (is != null) {
							try {
								is.close();
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
					}
					if (DataInitUtils.this.listener != null) {
						DataInitUtils.this.listener
								.onInitFailed(context
										.getString(R.string.dialog_process_title4));
					}
					SQLiteDbHelper helper = 
									SQLiteDbHelper
											.getInstance(context);
					helper.setInitDataListener(DataInitUtils.this);
					// Runs synchronously, so onInitFinished below fires only after the writable
					// database has been obtained.
					helper.getWritableDatabase();
					
					if (DataInitUtils.this.listener != null) {
						DataInitUtils.this.listener
								.onInitFinished();
					}
				}
			};
			new Thread(runnable).start();
	}
}
