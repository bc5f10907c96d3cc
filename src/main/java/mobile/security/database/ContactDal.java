package mobile.security.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import mobile.security.pandora.entity.ListEntity;

/**
 * The engine's number lists (database "engine_contacts.db"): each entry a number with its name,
 * list type, value and where it came from.
 */
public class ContactDal {

	private static ContactDal instance;
	private static SQLiteOpenHelper helper;

	public ContactDal(Context context) {
		synchronized (ContactDal.class) {
			if (helper == null) {
				helper = new SQLiteOpenHelper(context.getApplicationContext(), "engine_contacts.db", null, 1) {
					@Override
					public void onCreate(SQLiteDatabase db) {
						db.execSQL("CREATE TABLE contact (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, number TEXT,"
								+ " type INTEGER, value INTEGER DEFAULT 1, source INTEGER)");
					}

					@Override
					public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
					}
				};
			}
		}
	}

	public static synchronized ContactDal getInstance(Context context) {
		if (instance == null) {
			instance = new ContactDal(context);
		}
		return instance;
	}

	public boolean insertContact(String name, String number, int type, int source) {
		ContentValues values = new ContentValues();
		values.put("name", name);
		values.put("number", number);
		values.put("type", type);
		values.put("source", source);
		return helper.getWritableDatabase().insert("contact", null, values) != -1;
	}

	/** The number is on the list of this type. */
	public boolean hasContact(String number, int type) {
		return number != null && DatabaseUtils.queryNumEntries(helper.getReadableDatabase(), "contact",
				"number = ? AND type = ?", new String[] { number, String.valueOf(type) }) > 0;
	}

	/** The number is on the list of this type with this value. */
	public boolean hasContactWithFlag(String number, int type, int value) {
		return number != null && DatabaseUtils.queryNumEntries(helper.getReadableDatabase(), "contact",
				"number = ? AND type = ? AND value = ?",
				new String[] { number, String.valueOf(type), String.valueOf(value) }) > 0;
	}

	public ListEntity findByNumberAndType(String number, int type) {
		return find("number = ? AND type = ?", new String[] { number, String.valueOf(type) });
	}

	public ListEntity findByPhoneNumber(String number) {
		return find("number = ?", new String[] { number });
	}

	/** The first entry the clause matches, or null. */
	private ListEntity find(String where, String[] args) {
		if (args[0] == null) {
			return null;
		}
		Cursor cursor = helper.getReadableDatabase().query("contact",
				new String[] { "_id", "name", "number", "type", "value" }, where, args, null, null, "_id", "1");
		try {
			if (!cursor.moveToFirst()) {
				return null;
			}
			ListEntity entity = new ListEntity();
			entity.id = cursor.getInt(0);
			entity.label = cursor.getString(1);
			entity.number = cursor.getString(2);
			entity.type = cursor.getInt(3);
			entity.value = cursor.getInt(4);
			return entity;
		} finally {
			cursor.close();
		}
	}
}
