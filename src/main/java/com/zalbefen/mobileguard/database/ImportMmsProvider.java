package com.zalbefen.mobileguard.database;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.zalbefen.mobileguard.module.pandora.SmsHistory;
import com.zalbefen.mobileguard.ui.harass.IDataChangedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 彩信拦截数据库操作类
**/
public class ImportMmsProvider {

	private Context context;
	private static ImportMmsProvider instance = null;

	private ImportMmsProvider(Context context) {
		this.context = context;
	}

	/**
	 * The first caller's context is kept; later calls return the same instance and ignore their
	 * argument.
	 */
	public static ImportMmsProvider getInstance(Context context) {
		if (instance == null) {
			instance = new ImportMmsProvider(context);
		}
		return instance;
	}

	/**
	 * classType 0 returns rows whose read is 0, classType 1 returns rows whose inbox is 0, and any
	 * other value returns an empty list. An exception while reading is printed, and the rows
	 * collected before it are returned.
	 */
	public List<SmsHistory> getMessages(int classType) {
		List<SmsHistory> mms = new ArrayList<SmsHistory>();
		MmsDbHelper helper = new MmsDbHelper(context);
		SQLiteDatabase db = helper.getWritableDatabase();
		Cursor cursor = null;
		try {
			String sql = "select * from " + MmsDbHelper.TABLE_NAME;
			cursor = db.rawQuery(sql, null);
			while (cursor.moveToNext()) {
				int read = cursor.getInt(cursor.getColumnIndex("read"));
				int inbox = cursor.getInt(cursor.getColumnIndex("inbox"));
				switch (classType) {
				case 0:
					if (read == 0) {
						SmsHistory message = new SmsHistory();
						message.setName(cursor.getString(cursor.getColumnIndex("phoneNo")));
						message.setDetail(cursor.getString(cursor.getColumnIndex("url")));
						message.setExtra(cursor.getString(cursor.getColumnIndex("tr_id")));
						message.setTimestamp(cursor.getLong(cursor.getColumnIndex("exp")));
						message.setStatus(cursor.getInt(cursor.getColumnIndex("read")));
						message.setSubType(cursor.getInt(cursor.getColumnIndex("m_size")));
						message.setContent(cursor.getString(cursor.getColumnIndex("sub")));
						message.setDate(cursor.getLong(cursor.getColumnIndex("date")));
                        // 设置ID
                        message.setId(cursor.getInt(cursor.getColumnIndex("_id")));
                        // 设置标签
                        message.setLabel("");
                        message.setNumber(cursor.getString(cursor.getColumnIndex("contact_name")));
                        message.setSortOrder(cursor.getInt(cursor.getColumnIndex("inbox")));
						// This second setLabel replaces the empty label set above, so the label
						// ends up holding the body column.
						message.setLabel(cursor.getString(cursor.getColumnIndex("body")));
						mms.add(message);
					}
					break;
				case 1:
					if (inbox == 0) {
						SmsHistory message = new SmsHistory();
						message.setName(cursor.getString(cursor.getColumnIndex("phoneNo")));
						message.setDetail(cursor.getString(cursor.getColumnIndex("url")));
						message.setExtra(cursor.getString(cursor.getColumnIndex("tr_id")));
						message.setTimestamp(cursor.getLong(cursor.getColumnIndex("exp")));
						message.setStatus(cursor.getInt(cursor.getColumnIndex("read")));
						message.setSubType(cursor.getInt(cursor.getColumnIndex("m_size")));
						message.setContent(cursor.getString(cursor.getColumnIndex("sub")));
						message.setDate(cursor.getLong(cursor.getColumnIndex("date")));
                        // 设置ID
                        message.setId(cursor.getInt(cursor.getColumnIndex("_id")));
                        // 设置标签
						message.setLabel(cursor.getString(cursor.getColumnIndex("body")));
                        message.setNumber(cursor.getString(cursor.getColumnIndex("contact_name")));
                        message.setSortOrder(cursor.getInt(cursor.getColumnIndex("inbox")));
                        mms.add(message);
					}
					break;
				default:
					break;
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			helper.close();
		}
		return mms;
	}

	IDataChangedListener listener;

	public void clearListener() {
		this.listener = null;
	}

	public void setListener(IDataChangedListener listener) {
		this.listener = listener;
	}

	/**
	 * Sets inbox to 1 on every row with this tr_id; if no row matches, nothing changes and no
	 * error is raised.
	 */
	public void markAsInbox(String trId) {
		MmsDbHelper helper = new MmsDbHelper(context);
		SQLiteDatabase db = helper.getWritableDatabase();
		try {
			ContentValues values = new ContentValues();
			values.put("inbox", 1);
			db.update(MmsDbHelper.TABLE_NAME, values, "tr_id = ?", new String[] { trId });
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			helper.close();
		}
	}

	/**
	 * The row is marked as inbox before anything is written to the providers. When phoneNo is null
	 * nothing more happens and true is returned; false comes only from an exception.
	 */
	public boolean insertMms(String phoneNo, String url, String trId,
			long exp, long msgSize, String msgSub, long date) {
		try {
			markAsInbox(trId);
			ContentValues values = new ContentValues();
			if (phoneNo != null) {
				ContentValues contentValues = new ContentValues();
				contentValues.put("address", phoneNo);
				contentValues.put("type", "2");
				contentValues.put("read", "1");
				contentValues.put("body", "this is a test");
				contentValues.put("date", 5211314);
				contentValues.put("person", "test");
				// Inserts a placeholder SMS for the sender's address, and the code below reads
				// back the thread_id it was given.
				Uri insertUri = context.getContentResolver().insert(
						Uri.parse("content://sms/inbox"), contentValues);
				String messageId = insertUri.toString().substring(
						"content://sms/".length(),
						insertUri.toString().length());

				ContentResolver contentResolver = context.getContentResolver();
				Cursor cursor = contentResolver.query(
						Uri.parse("content://sms"), new String[] { "thread_id" },
						"_id=" + messageId, null, null);
				// Only when the placeholder's thread_id is found is an MMS row with that thread
				// inserted and the placeholder SMS deleted.
				if (cursor.getCount() > 0 && cursor.moveToNext()) {
					int threadId = cursor.getInt(cursor
							.getColumnIndex("thread_id"));
					values.put("thread_id", threadId);

					context.getContentResolver().insert(
							Uri.parse("content://mms/inbox"), values);
					context.getContentResolver().delete(
							Uri.parse("content://sms"), "_id=" + messageId, null);
				}
				cursor.close();
				// 拦截来的彩信中
				values.put("date", date);
				values.put("ct_l", url);
				values.put("m_cls", "personal");
				values.put("tr_id", trId);
				values.put("v", 16);
				values.put("m_type", 130);
				values.put("exp", exp);
				values.put("read", 1);
				values.put("m_size", msgSize);
				values.put("sub", msgSub);
				context.getContentResolver().insert(
						Uri.parse("content://mms/inbox"), values);
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * 根据彩信id进行彩信的删除
	 * 
	 * @param trId
	 *            彩信id
	 */
	public void deleteByTrId(String trId) {
		MmsDbHelper helper = new MmsDbHelper(context);
		SQLiteDatabase db = helper.getWritableDatabase();
		try {
			String sql = "delete from " + MmsDbHelper.TABLE_NAME
					+ " where tr_id = ?";
			db.execSQL(sql, new Object[] { trId });
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			helper.close();
		}
	}

	/**
	 * 根据彩信的id，为彩信设置已读
	 * 
	 * @param trId
	 *            彩信id
	 */
	public void markAsRead(String trId) {
		// Unlike the other methods this one has no catch, so a failed update reaches the caller
		// after the helper is closed.
		MmsDbHelper helper = new MmsDbHelper(context);
		SQLiteDatabase db = helper.getWritableDatabase();
		try {
			ContentValues values = new ContentValues();
			values.put("read", 1);
			db.update(MmsDbHelper.TABLE_NAME, values, "tr_id = ?",
					new String[] { trId });
		} finally {
			helper.close();
		}
	}
}
