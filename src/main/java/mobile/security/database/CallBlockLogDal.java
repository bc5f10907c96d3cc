package mobile.security.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The engine's log of blocked calls (database "call_block_log.db"): number, time, type, the
 * blocking mode, and whether the user has seen it.
 */
public class CallBlockLogDal {

	private static SQLiteOpenHelper helper;

	public CallBlockLogDal(Context context) {
		synchronized (CallBlockLogDal.class) {
			if (helper == null) {
				helper = new SQLiteOpenHelper(context.getApplicationContext(), "call_block_log.db", null, 1) {
					@Override
					public void onCreate(SQLiteDatabase db) {
						db.execSQL("CREATE TABLE call_block_log (_id INTEGER PRIMARY KEY AUTOINCREMENT, number TEXT,"
								+ " time INTEGER, type INTEGER, mode INTEGER, read INTEGER DEFAULT 0)");
					}

					@Override
					public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
					}
				};
			}
		}
	}

	public boolean insertCallBlockLog(String phoneNumber, long time, int type, int mode) {
		ContentValues values = new ContentValues();
		values.put("number", phoneNumber);
		values.put("time", time);
		values.put("type", type);
		values.put("mode", mode);
		return helper.getWritableDatabase().insert("call_block_log", null, values) != -1;
	}

	public int getCallHoldCount() {
		return (int) DatabaseUtils.queryNumEntries(helper.getReadableDatabase(), "call_block_log");
	}

	public int getUnreadCallCount() {
		return (int) DatabaseUtils.queryNumEntries(helper.getReadableDatabase(), "call_block_log", "read = 0");
	}
}
