package mobile.security.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import mobile.security.pandora.entity.SmsEntity;

/**
 * The engine's blocked messages (database "sms_block_log.db"): the log of each one blocked, and
 * the messages themselves, kept for the user.
 */
public class SMSBlockLogDal {

	private static SMSBlockLogDal instance;
	private static SQLiteOpenHelper helper;

	public SMSBlockLogDal(Context context) {
		synchronized (SMSBlockLogDal.class) {
			if (helper == null) {
				helper = new SQLiteOpenHelper(context.getApplicationContext(), "sms_block_log.db", null, 1) {
					@Override
					public void onCreate(SQLiteDatabase db) {
						db.execSQL("CREATE TABLE sms_block_log (_id INTEGER PRIMARY KEY AUTOINCREMENT, address TEXT,"
								+ " time INTEGER, name TEXT, body TEXT, read INTEGER DEFAULT 0)");
						db.execSQL("CREATE TABLE temp_sms (_id INTEGER PRIMARY KEY AUTOINCREMENT, address TEXT,"
								+ " time INTEGER, name TEXT, body TEXT)");
					}

					@Override
					public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
					}
				};
			}
		}
	}

	public static synchronized SMSBlockLogDal getInstance(Context context) {
		if (instance == null) {
			instance = new SMSBlockLogDal(context);
		}
		return instance;
	}

	private static ContentValues values(String address, long time, String name, String body) {
		ContentValues values = new ContentValues();
		values.put("address", address);
		values.put("time", time);
		values.put("name", name);
		values.put("body", body);
		return values;
	}

	/** Logs a blocked message; read is 1 when the user has seen it. */
	public boolean insertSmsLog(String address, long time, String name, String body, int read) {
		ContentValues values = values(address, time, name, body);
		values.put("read", read);
		return helper.getWritableDatabase().insert("sms_block_log", null, values) != -1;
	}

	/** Keeps the blocked message itself. */
	public boolean saveTempSms(SmsEntity sms) {
		return helper.getWritableDatabase().insert("temp_sms", null,
				values(sms.address, sms.time, sms.name, sms.body)) != -1;
	}

	/** The logged messages from the number, oldest first. */
	public List<SmsEntity> findByPhoneNumber(String number) {
		List<SmsEntity> list = new ArrayList<SmsEntity>();
		Cursor cursor = helper.getReadableDatabase().query("sms_block_log",
				new String[] { "address", "time", "name", "body" }, "address = ?", new String[] { number },
				null, null, "time ASC");
		try {
			while (cursor.moveToNext()) {
				SmsEntity sms = new SmsEntity();
				sms.address = cursor.getString(0);
				sms.time = cursor.getLong(1);
				sms.name = cursor.getString(2);
				sms.body = cursor.getString(3);
				list.add(sms);
			}
		} finally {
			cursor.close();
		}
		return list;
	}

	public int getHoldCount() {
		return (int) DatabaseUtils.queryNumEntries(helper.getReadableDatabase(), "sms_block_log");
	}

	public int getUnreadSmsCount() {
		return (int) DatabaseUtils.queryNumEntries(helper.getReadableDatabase(), "sms_block_log", "read = 0");
	}
}
