/*
 * Reads and edits the system SMS inbox through the content resolver and shapes the rows for the
 * harassment screens. getSmsEntries lists inbox messages, optionally grouped by conversation with
 * blacklisted and whitelisted senders removed, and labels each with a contact name from
 * getContactNameMap. getHistoryByAddress returns one sender's messages as SmsHistory records,
 * insertHistory writes such records into the inbox, and deleteThreadByAddress removes a sender's
 * conversation. Numbers are compared with +86 removed, and address queries try both the bare and
 * the +86-prefixed form.
 */
package com.zalbefen.mobileguard.biz.harass;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import com.zalbefen.mobileguard.db.harass.BlackListDAO;
import com.zalbefen.mobileguard.db.harass.WhiteListDAO;
import com.zalbefen.mobileguard.module.pandora.SmsEntry;
import com.zalbefen.mobileguard.module.pandora.SmsHistory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SmsService {
	/**
	 * volatile makes the double-checked locking in getInstance publish a fully built object to
	 * other threads.
	 */
	private static volatile SmsService instance;

	private Context context;

	private WhiteListDAO whiteListDao;

	private BlackListDAO blackListDao;

	private SmsService(Context context) {
		this.context = context;
		whiteListDao = WhiteListDAO.getInstance(context);
		blackListDao = BlackListDAO.getInstance(context);
	}

	/**
	 * A null context is rejected only before the first instance exists, and the lock is taken only
	 * around that first creation.
	 */
	public static SmsService getInstance(Context context) {
		if (instance == null && context == null) {
			throw new IllegalArgumentException(
					"Argument context can't be null!!!");
		}
		if (instance == null) {
			synchronized (SmsService.class) {
				if (instance == null) {
					instance = new SmsService(context);
				}
			}
		}
		return instance;
	}

	/**
	 * 根据短信号码删除该会话中除已发送外的短信
	 */
	public int deleteThreadByAddress(String address) {
		int result = 0;
		// Stripping first lets the query match both stored forms, for example +8613800000000 and
		// 13800000000.
		address = address.replace("+86", "");
		ContentResolver resolver = context.getContentResolver();
		Cursor cursor = resolver.query(Uri.parse("content://sms/inbox/"),
				new String[] { "thread_id" }, " address = ? OR address = ? ",
				new String[] { address, "+86" + address }, null);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				cursor.getString(cursor.getColumnIndex("thread_id"));
				try {
					result = resolver.delete(Uri.parse("content://sms"),
							" thread_id = ? and type <> ?",
							new String[] {cursor.getString(cursor.getColumnIndex("thread_id")), "2"});
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
			cursor.close();
		}
		return result;
	}

	/**
	 * 获取短信列表
	 */
	public synchronized List<SmsEntry> getSmsEntries(boolean isGetAll) {
		// Blacklist numbers, whitelist numbers and the contact map are loaded once per call,
		// before the cursor is opened.
		List<String> blackListPhoneNumbers = blackListDao.getAllNumbers();
		List<String> whiteListPhoneNumbers = whiteListDao.getAllPhoneNumbers();
		// 根据联系人信息在短信列表中显示联系人姓名
		Map<String, String> contactMap = getContactNameMap();
		List<SmsEntry> sms = new ArrayList<SmsEntry>();

		Cursor cursor = null;
		try {
			ContentResolver resolver = context.getContentResolver();

			String[] projection = new String[] { "_id", // 短信的id
					"address", // 发送者地址
					"person", // 联系人
					"body", // 短信内容
					"date", // 发送时间
					"subject", // 短信主题
					"type", "thread_id", "locked", "protocol",
					"reply_path_present", "status", "service_center"
			};
			Uri uri = Uri.parse("content://sms/inbox/");
			// The filtered selection closes the parenthesis and appends group by (thread_id), so
			// if the provider wraps the selection in parentheses the rows come out grouped per
			// conversation. The full query keeps every row with a non-empty address. Both queries
			// sort newest first.
			if (!isGetAll) {
				cursor = resolver.query(uri, projection,
						"length(address)>0) group by (thread_id",
						null, "date DESC");
			} else {
				cursor = resolver.query(uri, projection,
						"length(address)>0", null, "date DESC");
			}

			if (cursor != null) {
				if (cursor.moveToFirst()) {
					// Column positions are resolved by name once, before the loop, instead of for
					// every row.
					int addressColumn = -1;
					int bodyColumn = -1;
					int dateColumn = -1;

					addressColumn = cursor.getColumnIndex("address");
					bodyColumn = cursor.getColumnIndex("body");
					dateColumn = cursor.getColumnIndex("date");
					cursor.getColumnIndex("type");
					int threadIdColumn = cursor.getColumnIndex("thread_id");
					int lockedColumn = cursor.getColumnIndex("locked");
					int protocolColumn = cursor.getColumnIndex("protocol");
					int replyPathPresentColumn = cursor
							.getColumnIndex("reply_path_present");
					int statusColumn = cursor.getColumnIndex("status");
					int serviceCenterColumn =
							cursor.getColumnIndex("service_center");
					int subjectColumn = cursor.getColumnIndex("subject");

					do {
						// filterResult becomes 1 when the formatted number, without +86, appears
						// in either the blacklist or the whitelist; lastIndexOf > -1 is a plain
						// membership test.
						int filterResult = 0;
						// 获取短信的号码
						String number = PhoneNumberUtils
								.formatNumber(cursor.getString(addressColumn));
						// 如果对短信进行过滤才执行此段代码
						if (!isGetAll) {
							// 如果包含在黑名单中
							if(blackListPhoneNumbers.lastIndexOf(number.replace("+86", "")) > -1){
								filterResult = 1;
							}

							// 如果包含在白名单中
							if (whiteListPhoneNumbers.lastIndexOf(number.replace("+86", "")) > -1) {
								filterResult = 1;
							}
							if(filterResult == 1){
								// In this do-while, continue goes to the moveToNext condition, so
								// a filtered row is skipped and the loop goes on. Rows are
								// filtered only when isGetAll is false.
								continue;
							}
						}
						SmsEntry entry = new SmsEntry();
						// The contact lookup uses the same key shape that getContactNameMap
						// builds: formatted by PhoneNumberUtils and stripped of +86. No match
						// leaves the note null. The body, by contrast, holds the raw address
						// without formatting.
						entry.setNote(contactMap.get(number.replace("+86", "")));
						entry.setBody(cursor.getString(addressColumn).replace("+86", ""));
						entry.setSubject(cursor.getString(bodyColumn));
						entry.setReceiveTime(cursor.getLong(dateColumn));
						entry.setStatus(cursor.getInt(lockedColumn));//locked
						entry.setProtocol(cursor.getInt(protocolColumn));//protocol
						entry.setName(cursor.getString(subjectColumn));//subject
						entry.setNumber(cursor.getString(serviceCenterColumn));//SMSC
						entry.setType(cursor.getInt(statusColumn));//"status"
						entry.setKind(cursor.getInt(replyPathPresentColumn));//reply_path_present
						entry.setSendTime(cursor.getLong(threadIdColumn));//thread_id
						sms.add(entry);
					} while (cursor.moveToNext());

				}
			}
		} catch (SQLiteException ex) {
			// Only SQLiteException is caught; other runtime errors propagate after the finally
			// block closes the cursor.
			ex.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return sms;
	}

	/**
	 * 获取联系人电话和姓名的键值对
	 */
	public synchronized Map<String, String> getContactNameMap() {
		Cursor contactCursor = null;

		String[] projection = {
				CommonDataKinds.Phone.NUMBER,
				CommonDataKinds.Phone.DISPLAY_NAME };
		Map<String, String> contactMap = new HashMap<String, String>();

		// Only contact phone rows with both a non-empty name and a non-empty number are read,
		// ordered by the alternative sort key.
		try {
			contactCursor = context.getContentResolver().query(
					CommonDataKinds.Phone.CONTENT_URI,
					projection,
					"((" + CommonDataKinds.Phone.DISPLAY_NAME
							+ " NOT NULL) AND (" + CommonDataKinds.Phone.DISPLAY_NAME
							+ " != '' ) AND (" + CommonDataKinds.Phone.NUMBER
							+ " NOT NULL) AND (" + CommonDataKinds.Phone.NUMBER
							+ " != ''))", null,
					CommonDataKinds.Phone.SORT_KEY_ALTERNATIVE);

			if (contactCursor != null) {
				if (contactCursor.moveToFirst()) {
					int numberColumn = contactCursor.getColumnIndex(CommonDataKinds.Phone.NUMBER);

					int nameColumn = contactCursor.getColumnIndex(CommonDataKinds.Phone.DISPLAY_NAME);

					do {
						String number = PhoneNumberUtils
								.formatNumber(contactCursor.getString(numberColumn));
						// Keys are formatted numbers with +86 removed. When one number belongs to
						// several contacts, put overwrites the earlier entry, so the name from the
						// last row in sort order wins.
						contactMap.put(number.replace("+86", ""), contactCursor.getString(nameColumn));

					} while (contactCursor.moveToNext());
				}
			}
		} catch (SQLiteException ex) {
			ex.printStackTrace();
		} finally {
			if (contactCursor != null) {
				contactCursor.close();
			}
		}
		return contactMap;
	}

	/**
	 * 插入短信记录到系统短信数据库
	 * 
	 * @param histories
	 */
	public void insertHistory(List<SmsHistory> histories) {
		// One insert per record, with no batching or transaction. An exception from the resolver
		// stops the loop and leaves earlier records inserted. The field mapping matches
		// SmsHistoryService.writeToInbox.
		ContentResolver resolver = context.getContentResolver();
		// insert语句的第一个参数是URI，这里表 示手机系统收件箱的URI
		Uri insertUri = Uri.parse("content://sms/inbox/");

		for (SmsHistory history : histories) {
			ContentValues values = new ContentValues();
			// 短信的发件人
			values.put("address", history.name);
			// 联系人
			values.put("person", history.number);
			// 短信的内容
			values.put("body", history.label);
			// 短信发送的时间
			values.put("date", history.date);

			resolver.insert(insertUri, values);
		}
	}

	/**
	 * 获取某个短信号码的短信记录
	 * 
	 * @param address
	 */
	public List<SmsHistory> getHistoryByAddress(String address) {
		List<SmsHistory> histories = new ArrayList<SmsHistory>();
		SmsHistory history = null;
		// The stripped address is queried in both bare and +86 forms, and rows come back newest
		// first.
		address = address.replace("+86", "");
		Map<String, String> contactMap = getContactNameMap();

		ContentResolver resolver = context.getContentResolver();

		String[] projection = new String[] { "_id", // 短信的id
				"address", // 发送者地址
				"person", // 联系人
				"body", // 短信内容
				"date", // 发送时间
				"type", "thread_id", "locked", "protocol", "reply_path_present",
				"status", "service_center"
		};
		Uri uri = Uri.parse("content://sms/inbox/");
		Cursor cursor = resolver.query(uri,
				projection, // 查询表的要显示的表头
				" address = ? OR address = ? ", // 查询条件，
				new String[] { address, "+86" + address },
				"date DESC");
		
		if (cursor != null) {
			// Columns are read by position, so these indexes depend on the projection order above:
			// 1 address, 3 body, 4 date, 6 thread_id, 7 locked, 8 protocol, 9 reply_path_present,
			// 10 status, 11 service_center. Reordering the projection silently shifts every field.
			while (cursor.moveToNext()) {
				history = new SmsHistory();
				String addressStr = cursor.getString(1);
				// A null or empty address becomes an empty name instead of failing on replace.
				if (!TextUtils.isEmpty(addressStr)) {
					addressStr = addressStr.replace("+86", "");
					history.name = addressStr;
				} else {
					history.name = "";
				}
				history.label = cursor.getString(3);
				history.date = cursor.getLong(4);
				
				history.locked = cursor.getInt(7);
				// Metadata lands in fields with different names: protocol goes to mode,
				// reply_path_present to count, status to flags, service_center to signature and
				// thread_id to lastModified.
				history.mode = cursor.getInt(8);
				history.count = cursor.getInt(9);
				history.flags = cursor.getInt(10);
				history.signature = cursor.getString(11);
				
				history.lastModified = cursor.getLong(6);
				// The contact name is looked up by the formatted, stripped address argument, so every
				// row in the result gets the same value.
				history.number = contactMap.get(PhoneNumberUtils.formatNumber(address).replace("+86", ""));
				// protocol and status are reset to 0 for every record.
				history.protocol = 0;
				history.status = 0;

				histories.add(history);
			}
			if(cursor != null)
			{
				cursor.close();
			}
		}
		return histories;
	}

}
