/*
 * Bridges the app's own archive of intercepted messages, kept through SmsHistoryDAO, with the
 * system SMS provider. archiveSms moves a matching inbox message into the archive and removes it
 * from the system store, and writeToInbox puts an archived record back. Most other methods
 * delegate straight to the DAO. saveHistory and saveHistoryList notify the single
 * IDataChangedListener, which callers set and clear through the listener methods.
 * getFilteredSmsEntries reads the whole inbox, drops senders found in contacts or the whitelist,
 * and returns the rest as SmsEntry objects.
 */
package com.zalbefen.mobileguard.biz.harass;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.zalbefen.mobileguard.db.harass.SmsHistoryDAO;
import com.zalbefen.mobileguard.module.pandora.BlackListItem;
import com.zalbefen.mobileguard.module.pandora.SmsEntry;
import com.zalbefen.mobileguard.module.pandora.SmsHistory;
import com.zalbefen.mobileguard.module.pandora.WhiteListItem;
import com.zalbefen.mobileguard.ui.harass.IDataChangedListener;
import com.zalbefen.mobileguard.util.LogUtil;
import com.zalbefen.mobileguard.util.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.List;

public class SmsHistoryService {

	/**
	 * Process-wide instance, created lazily by getInstance from the first non-null context it
	 * receives.
	 */
	private static SmsHistoryService instance;

	private SmsHistoryDAO dao;

	private Context context;

	private BlackListService blackListService;

	private SmsHistoryService(Context context) {
		this.context = context;
		dao = SmsHistoryDAO.getInstance(context);

	}

	/**
	 * Throws only when no instance exists yet and context is null. After creation the argument is
	 * ignored, so later calls may pass null and still get the object built with the first context.
	 */
	public static SmsHistoryService getInstance(Context context) {
		if (instance == null && context == null) {
			throw new IllegalArgumentException(
					"Argument context can't be null!!!");
		}
		if (instance == null) {
			instance = new SmsHistoryService(context);
		}
		return instance;
	}

	public long deleteById(int id) {
		return dao.deleteById(id);
	}

	/**
	 * Single listener slot; setDataChangedListener replaces it rather than adding a second one.
	 */
	IDataChangedListener listener;

	/**
	 * Inserts through the DAO and returns its row id. When a listener is set, the id is first
	 * written into history (narrowed to int) so the listener sees the stored record; without a
	 * listener the object is left unchanged.
	 */
	public long saveHistory(SmsHistory history) {
		long id = dao.insert(history);
		if (listener != null) {
			history.id = (int) id;
			listener.onSmsHistoryChanged(history);
		}
		return id;
	}

	public ArrayList<SmsHistory> getAllHistory() {
		return dao.getConversations();
	}

	public List<SmsHistory> getHistoryByAddress(String address) {
		return dao.getByAddress(address);
	}

	public void setDataChangedListener(IDataChangedListener listener) {
		this.listener = listener;
	}

	/**
	 * Archives one inbox message whose sender matches the number, tried both bare and with a +86
	 * prefix, and whose body matches exactly. Only the first matching row is used. Any exception
	 * is logged and swallowed, and the cursor is closed in every case.
	 */
	public void archiveSms(String number, String body) {
		Cursor cursor = null;
		ContentResolver resolver = null;
		try {
			resolver = context.getContentResolver();

			cursor = resolver.query(Uri.parse("content://sms/inbox/"),
					new String[] { "_id", "address", "person", "body", "date",
							"type", "thread_id", "locked", "protocol",
							"reply_path_present", "status", "service_center" },
					" ( address =? or address=? )  and ( body=? )",
					new String[] { "+86" + number, number, body }, null);
			// Field mapping: address goes to name, body to label, thread_id to lastModified and
			// status to flags. writeToInbox reads name and label back the same way.
			SmsHistory history = new SmsHistory();
			// 如果cursor不为空
			if (cursor != null && cursor.moveToFirst()) {
				// 把短信的address和body做为已归档未过滤短信的name和label
				history.name = cursor.getString(cursor
						.getColumnIndexOrThrow("address"));
				history.label = cursor.getString(cursor
						.getColumnIndexOrThrow("body"));
				history.date = cursor.getLong(cursor
						.getColumnIndexOrThrow("date"));

				history.lastModified = cursor.getLong(cursor
						.getColumnIndexOrThrow("thread_id"));
				history.flags = cursor.getInt(cursor
						.getColumnIndexOrThrow("status"));
				history.protocol = 0;

				// 保存到DB中
				saveHistory(history);

				// 同时删除系统短信数据库中的该条记录
				resolver.delete(Uri.parse("content://sms/"),
						" ( address =? or address=? )  and ( body=? ) and ( thread_id = ?) and (type <> ?)",
						new String[] { "+86" + number, number, body,
								cursor.getString(cursor.getColumnIndex("thread_id")), "2" });

				resolver.update(Uri.parse("content://sms/"), null,
						" address =? or address=? ", new String[] {
								"+86" + number, number });
			}
		} catch (Exception ex) {
			// Errors such as a missing column from getColumnIndexOrThrow end here and are not
			// rethrown, so callers cannot tell whether archiving happened.
			LogUtil.logException(null, ex);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

	}

	/**
	 * Hands the list to the DAO's deleteAll, then fires the generic onDataChanged callback rather
	 * than onSmsHistoryChanged.
	 */
	public void saveHistoryList(List<SmsHistory> historyList) {
		dao.deleteAll(historyList);
		if (listener != null) {
			listener.onDataChanged();
		}
	}

	public long updateHistory(SmsHistory newHistory) {
		return dao.update(newHistory);
	}

	/**
	 * Delegates to the DAO's markAllAsRead.
	 */
	public void clearHistory() {
		dao.markAllAsRead();
	}

	public void deleteHistoryByAddress(String address) {
		dao.deleteByAddress(address);
	}

	/**
	 * Returns the DAO's unsynced records.
	 */
	public List<SmsHistory> getHistoryOrdered() {
		return dao.getUnsynced();
	}

	/**
	 * Inserts one record into the system inbox using the reverse of archiveSms's mapping: name
	 * becomes the sender address, label the body, and number the person column.
	 */
	public void writeToInbox(SmsHistory history) {
		ContentResolver resolver = context.getContentResolver();
		// insert语句的第一个参数是URI，这里表示手机系统收件箱的URI
		Uri insertUri = Uri.parse("content://sms/inbox/");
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

	/**
	 * This count and getHistoryRecords both come from the DAO's unread queries.
	 */
	public int getHistoryCount() {
		return dao.getUnreadCount();
	}

	public List<SmsHistory> getHistoryRecords() {
		return dao.getUnread();
	}

	/**
	 * Builds an exclusion list from every contact number plus every whitelist number, reads the
	 * whole inbox, and returns one SmsEntry per remaining message in cursor order. Blacklisted
	 * senders are not removed; they are still returned, only with fewer fields filled.
	 */
	public List<SmsEntry> getFilteredSmsEntries() {
		List<String> whiteListPhoneNumbers = ContactService.getInstance(
				context).getAllNumbers();
		List<WhiteListItem> whiteList = WhiteListService.getInstance(context)
				.getAllItems();
		// Whitelist numbers are appended to the list returned by ContactService, so that list must
		// accept additions.
		for (WhiteListItem item : whiteList) {
			whiteListPhoneNumbers.add(item.number);
		}

		List<SmsHistoryService$SMSData> sms = new ArrayList<SmsHistoryService$SMSData>();
		List<SmsEntry> filteredSms = new ArrayList<SmsEntry>();
		SmsEntry smsEntry;

		// 定义光标和内容解析者
		Cursor cursor = null;
		blackListService = BlackListService.getInstance(context);
		// 从黑名单中获取黑名单列表
		List<BlackListItem> blacklist = blackListService.getAll();

		// 创建uri
		Uri uri = Uri.parse("content://sms/inbox");
		cursor = context.getContentResolver().query(uri,
				null, null,
				null, null);

		ContentResolver resolver = context.getContentResolver();

		if (cursor != null) {
			if (cursor.moveToFirst()) {

				do {
					// 获取一条短信
					SmsHistoryService$SMSData smsData = new SmsHistoryService$SMSData();

					// Columns are matched by name rather than by fixed index, so the loop copes
					// with whatever columns the provider returns for a null projection; unlisted
					// columns are ignored.
					for (int i = 0; i < cursor.getColumnCount(); i++) {
						// Each column read has its own try, so one failing read, for example
						// replace on a null address, leaves that field at its default while the
						// rest of the row is still filled.
						try {
							if (cursor.getColumnName(i).equals("address")) {
								// Every +86 occurrence is removed. For example, +8613800000000
								// becomes 13800000000, the same stripping WhiteListService.addItem
								// applies.
								smsData.address = cursor.getString(i).replace("+86",
										"");
							} else if (cursor.getColumnName(i).equals("body")) {
								smsData.body = cursor.getString(i);
							} else if (cursor.getColumnName(i).equals("date")) {
								smsData.date = cursor.getLong(i);
							} else if (cursor.getColumnName(i)
									.equals("person")) {
								smsData.person = cursor.getString(i);
							}else if (cursor.getColumnName(i)
									.equals("thread_id")) {
								smsData.threadId = cursor.getLong(i);
							} else if (cursor.getColumnName(i)
									.equals("status")) {
								smsData.status = cursor.getInt(i);
							} else if (cursor.getColumnName(i).equals("locked")) {
								smsData.locked = cursor.getInt(i);
							} else if (cursor.getColumnName(i).equals(
									"service_center")) {
								smsData.serviceCenter = cursor.getString(i);
							} else if (cursor.getColumnName(i).equals(
									"reply_path_present")) {
								smsData.replyPathPresent = cursor.getInt(i);
							} else if (cursor.getColumnName(i)
									.equals("protocol")) {
								smsData.protocol = cursor.getInt(i);
							} else if (cursor.getColumnName(i)
									.equals("subject")) {
								smsData.subject = cursor.getString(i);
							}else if (cursor.getColumnName(i)
									.equals("report_state")) {
								smsData.reportState = cursor.getInt(i);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					// 联系人和白名单中的号码不加入列表
					if(whiteListPhoneNumbers.contains(PhoneNumberUtil
							.normalizeDigits(smsData.address))){
						// Inside a do-while, continue jumps to the moveToNext condition, so the
						// excluded row is skipped without ending the loop.
						continue;
					}
					sms.add(smsData);

				} while (cursor.moveToNext());// 如果下移一条的到的数据是有效的话则循环
			}
			cursor.close();
		}
		// Second pass: each kept message is checked against the blacklist by exact equality of its
		// stripped address with the stored number.
		for (int smsIndex = 0; smsIndex < sms.size(); smsIndex++) {
			smsEntry = new SmsEntry();
			// 黑名单
			int isMatchBlackList = 0;
			SmsHistoryService$SMSData smsData = sms.get(smsIndex);
			for (int k = 0; k < blacklist.size(); k++) {

				BlackListItem blackListItem = blacklist.get(k);
				
				if (smsData.address.equals(blackListItem.number)) {
					// 拦截黑名单号码拦截
							isMatchBlackList = 1;
						break;
					}

			}
			// Blacklisted messages get only sender, text, person and date.
			if(isMatchBlackList == 1){
				smsEntry.setBody(smsData.address);
				smsEntry.setSubject(smsData.body);
				smsEntry.setNote(smsData.person);
				smsEntry.setReceiveTime(smsData.date);
				filteredSms.add(smsEntry);
			}
			// Other messages also carry provider metadata, stored in setters whose names differ
			// from the columns: locked goes to status, replyPathPresent to kind, serviceCenter to
			// number, status to type, subject to name and reportState to id.
			if(isMatchBlackList == 0){
				smsEntry.setBody(smsData.address);
				smsEntry.setSubject(smsData.body);
				smsEntry.setNote(smsData.person);
				smsEntry.setReceiveTime(smsData.date);
				smsEntry.setStatus(smsData.locked);
				smsEntry.setProtocol(smsData.protocol);
				smsEntry.setKind(smsData.replyPathPresent);
				smsEntry.setNumber(smsData.serviceCenter);
				smsEntry.setType(smsData.status);
				smsEntry.setName(smsData.subject);
				smsEntry.id = smsData.reportState;
				filteredSms.add(smsEntry);
			}
		}
		return filteredSms;
	}

	/**
	 * Empties the slot, so no callbacks fire until a new listener is set.
	 */
	public void clearDataChangedListener() {
		this.listener = null;
	}
}
