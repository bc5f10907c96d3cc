/*
 * Reads, filters, counts, inserts and deletes rows in the platform call log through the
 * ContentResolver, for use alongside the black and white lists. One shared instance holds the
 * context plus the white-list, black-list and contact helpers. The list methods query the log
 * newest first and drop repeated numbers by keeping only the first (newest) row. They attach
 * contact names from getContactNameMap, whose keys have "+86" removed. getRecentCalls keeps its
 * seen-numbers list in a field, and getLastCallDescription resets the shared Calendar to the
 * current time on each call.
 */
package com.zalbefen.mobileguard.biz.harass;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.provider.CallLog;
import android.provider.CallLog.Calls;
import android.provider.ContactsContract.CommonDataKinds;
import android.telephony.PhoneNumberUtils;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.db.harass.BlackListDAO;
import com.zalbefen.mobileguard.db.harass.WhiteListDAO;
import com.zalbefen.mobileguard.module.pandora.CallHistory;
import com.zalbefen.mobileguard.module.pandora.CallsEntry;
import com.zalbefen.mobileguard.module.pandora.WhiteListItem;
import com.zalbefen.mobileguard.ui.cloudanalysis.entry.CallEntry;
import com.zalbefen.mobileguard.util.PhoneNumberUtil;
import com.zalbefen.mobileguard.util.PhoneUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecordCallsService {
	private static RecordCallsService instance;
	private Context context;
	/**
	 * Set to the current time at the start of getLastCallDescription and read only there.
	 */
	private Calendar calendar;
	private WhiteListDAO whiteListDAO;
	private BlackListDAO blackListDAO;
	private ContactService contactService;
	/**
	 * Cleared and refilled by each getRecentCalls call; it holds the white-list numbers plus every
	 * number already returned, so each number is returned at most once.
	 */
	private List<String> knownNumbers = new ArrayList<String>();

	private RecordCallsService(Context context) {
		this.context = context;
		whiteListDAO = WhiteListDAO.getInstance(context);
		blackListDAO = BlackListDAO.getInstance(context);
		contactService = ContactService.getInstance(context);
		calendar = Calendar.getInstance();
	}

	/**
	 * 获取 RecordCallsService 实例
	 *
	 * @return RecordCallsService 实例
	 */
	public static RecordCallsService getInstance(Context context) {
		// A context is required only for the call that creates the instance; later calls ignore
		// the argument, even when it is null.
		if(instance == null && context == null) {
			throw new IllegalArgumentException("Argument context can't be null!!!");
		}
		if(instance == null) {
			// The second null check inside the lock stops two threads that both saw null from each
			// building an instance.
			synchronized(RecordCallsService.class) {
				if (instance == null) {
					instance = new RecordCallsService(context);
				}
			}
		}
		return instance;
	}

	public int deleteCallsByNumber(String number) {
		int nDeleted = 0;

		// 删除该号码的非呼出通话记录
		ContentResolver contentResolver = context.getContentResolver();
		// NUMBER must match the stored text exactly, so a differently formatted copy of the same
		// number is left alone. Incoming, missed and any other non-outgoing rows are deleted, and
		// the method returns how many rows were removed.
		nDeleted = contentResolver.delete(CallLog.Calls.CONTENT_URI, CallLog.Calls.NUMBER + " = ? AND "
				+ CallLog.Calls.TYPE + " != " + CallLog.Calls.OUTGOING_TYPE, new String[] { number });
		return nDeleted;
	}

	public List<CallsEntry> getRecentCalls() {
		// 将白名单加入列表
		knownNumbers.clear();
		// White-list numbers are seeded as already known, so the loop below never returns them.
		List<WhiteListItem> whiteListItems = WhiteListService.getInstance(context).getAllItems();
		for (WhiteListItem item : whiteListItems)
			knownNumbers.add(item.number);

		// 其他电话
		List<CallsEntry> cEntries = new ArrayList<CallsEntry>();
		Cursor cursor = context.getContentResolver().query(Calls.CONTENT_URI, new String[] { Calls.NUMBER,
						Calls.DATE, Calls.DURATION, Calls.CACHED_NAME },
				Calls.TYPE + " = ? OR " + Calls.TYPE + " = ?",
				new String[] { String.valueOf(Calls.INCOMING_TYPE), String.valueOf(Calls.MISSED_TYPE) },
				Calls.DATE + " DESC");
		if (null != cursor) {
			while (cursor.moveToNext()) {
				String num = cursor.getString(0);
				// Only rows without a cached contact name are kept, and white-listed, already-seen
				// and ignored numbers are skipped. Because rows arrive newest first, each kept
				// entry carries that number's latest date and duration.
				if (cursor.getString(3) == null
						&& !knownNumbers.contains(num)
						&& !PhoneUtil.isIgnoredNumber(num)) {
					CallsEntry entry = new CallsEntry();
					knownNumbers.add(num);
					entry.setNumber(num);
					entry.setDate(cursor.getLong(1));
					entry.setDuration(cursor.getLong(2));
					cEntries.add(entry);
				}
			}
			cursor.close();
		}

		return cEntries;
	}

	/**
	 * 获取过滤后的所有通话记录
	 */
	public synchronized List<CallsEntry> getFilteredCalls(boolean containBlockedCall) {
		List<String> blacklists = blackListDAO.getAllNumbers();
		List<String> whitelist = whiteListDAO.getAllPhoneNumbers();
		Map<String, String> contactMap = getContactNameMap();
		List<CallsEntry> blockCEntries = new ArrayList<CallsEntry>();

		List<String> callnumbers = new ArrayList<String>();
		ContentResolver contentResolver = context.getContentResolver();
		Cursor cursor = null;
		try {
			// No selection is given, so every call type is read, newest first.
			cursor = contentResolver.query(Calls.CONTENT_URI, new String[] { Calls.NUMBER, Calls.CACHED_NAME, Calls.DATE, Calls._ID, Calls.DURATION }, null, null, Calls.DATE + " DESC");
			if(cursor !=null){
				for (int i = 0; i < cursor.getCount(); i++) {
					cursor.moveToPosition(i);
					String phoneNumber = cursor.getString(0);
					// When the flag is true, numbers on the black list or the white list are
					// skipped; when it is false, no list check is made.
					if(containBlockedCall){
						if (blacklists.indexOf(phoneNumber) > -1 || whitelist.indexOf(phoneNumber) > -1) {
							continue;
						}
					}

					// phoneName starts as the raw number and is replaced only when a contact name
					// is found for it.
					String phoneName = cursor.getString(0);
					// Deduplication uses the raw number, so only the newest row of each number is
					// kept.
					if (callnumbers.contains(phoneName) || PhoneUtil.isIgnoredNumber(phoneNumber)) {
						continue;
					} else {
						callnumbers.add(phoneName);
					}

					CallsEntry cEntry = new CallsEntry();
					cEntry.setNumber(phoneName);
					// The lookup key has every "+86" removed so it matches the keys of
					// getContactNameMap; for example, "+8613..." is looked up as "13...". With an
					// empty map the loop body never runs and the name stays the number.
					for (int j = 0; j < contactMap.size(); j++) {
						if (contactMap.containsKey(cursor.getString(0).replace("+86", ""))) {
							phoneName = contactMap.get(cursor.getString(0)
									.replace("+86", ""));
							break;
						}
					}
					cEntry.setName(phoneName);
					cEntry.setDate(cursor.getLong(2));
					// Column 4 is DURATION in the projection above; column 3 (_ID) is not read.
					cEntry.setDuration(cursor.getLong(4));

					blockCEntries.add(cEntry);
				}
			}
		}catch(Exception e){
			// Any exception discards the partial list and returns an empty one.
			e.printStackTrace();
			blockCEntries = new ArrayList<CallsEntry>();
		}finally {
			if (cursor != null) {
				cursor.close();
				cursor = null;
			}
		}
		return blockCEntries;
	}

	/**
	 * 插入通话记录
	 *
	 * @param callHistories
	 */
	public void insertCallHistory(List<CallHistory> callHistories) {
		for (CallHistory callHistory : callHistories) {
			ContentValues values = new ContentValues();
			// Only the number and date come from the entry. Each row is written as an incoming
			// call with zero duration, with one insert per entry.
			values.put(Calls.DURATION, 0);
			values.put(Calls.NUMBER, callHistory.number);
			values.put(Calls.DATE, callHistory.date);
			values.put(Calls.TYPE, CallLog.Calls.INCOMING_TYPE);
			context.getContentResolver().insert(CallLog.Calls.CONTENT_URI, values);
		}
	}

	public List<CallHistory> getCallHistory(String phoneNumber) {
		List<CallHistory> callHistories = new ArrayList<CallHistory>();
		CallHistory callHistory;
		Cursor callCursor = null;
		ContentResolver contentResolver = context.getContentResolver();
		if (null != contentResolver) {
			// This uses the same exact-number, non-outgoing filter as deleteCallsByNumber, newest
			// first.
			callCursor = contentResolver.query(
					CallLog.Calls.CONTENT_URI,
					new String[] { CallLog.Calls.NUMBER, Calls.CACHED_NAME,
							Calls.DATE }, CallLog.Calls.NUMBER + " = ? AND "
							+ CallLog.Calls.TYPE + " != "
							+ CallLog.Calls.OUTGOING_TYPE,
					new String[] { phoneNumber }, Calls.DATE + " DESC");

			if (null != callCursor) {
				while (callCursor.moveToNext()) {
					callHistory = new CallHistory();
					callHistory.number = callCursor.getString(0);
					callHistory.date = callCursor.getLong(2);
					callHistory.name = callCursor.getString(1);
					// Type and duration are fixed values rather than read from the row, so a
					// missed call comes back as incoming with zero duration.
					callHistory.type = CallLog.Calls.INCOMING_TYPE;
					callHistory.duration = 0;
					callHistories.add(callHistory);
				}
				callCursor.close();
			}

		}
		return callHistories;
	}


	/**
	 * 获取过滤后的所有通话记录
	 */
	public synchronized List<CallEntry> getCallEntries(boolean containBlockedCall) {
		List<String> blacklists = blackListDAO.getAllNumbers();
		List<String> whitelist = whiteListDAO.getAllPhoneNumbers();
		Map<String, String> contactMap = getContactNameMap();
		List<CallEntry> blockCEntries = new ArrayList<CallEntry>();

		List<String> callnumbers = new ArrayList<String>();
		// This is the same scan as getFilteredCalls, except ignored numbers are kept, duration is
		// not set, and query exceptions reach the caller.
		Cursor cursor  = context.getContentResolver().query(Calls.CONTENT_URI,
				new String[] { Calls.NUMBER, Calls.CACHED_NAME, Calls.DATE,
						Calls._ID, Calls.DURATION }, null, null, Calls.DATE
						+ " DESC");
		if(cursor !=null){
			int count = cursor.getCount();
			for (int i = 0; i < count; i++) {
				cursor.moveToPosition(i);
				String phoneNumber = cursor.getString(0);
				if(containBlockedCall){
					if (blacklists.indexOf(phoneNumber) > -1 || whitelist.indexOf(phoneNumber) > -1) {
						continue;
					}
				}
				String phoneName = cursor.getString(0);
				if (callnumbers.contains(phoneName)) {
					continue;
				} else {
					callnumbers.add(phoneName);
				}

				CallEntry cEntry = new CallEntry();
				cEntry.setNumber(phoneName);
				for (int j = 0; j < contactMap.size(); j++) {
					if (contactMap.containsKey(cursor.getString(0).replace("+86", ""))) {
						phoneName = contactMap.get(cursor.getString(0).replace("+86", ""));
						break;
					}
				}
				cEntry.setName(phoneName);
				cEntry.setDate(cursor.getLong(2));

				blockCEntries.add(cEntry);
			}
			cursor.close();
		}
		return blockCEntries;
	}

	/**
	 * 获取所有联系人和电话号码组成一个map, 如果查询结果为空, 返回空map
	 */
	public synchronized Map<String, String> getContactNameMap() {
		final String[] projection = new String[] {
				CommonDataKinds.Phone.NUMBER, CommonDataKinds.Phone.DISPLAY_NAME };
		final String selection = "((" + CommonDataKinds.Phone.DISPLAY_NAME + " NOTNULL) AND ("
				+ CommonDataKinds.Phone.DISPLAY_NAME + " != '' ) AND ("
				+ CommonDataKinds.Phone.NUMBER + " NOTNULL) AND ("
				+ CommonDataKinds.Phone.NUMBER + " != ''))";

		String[] selectionArgs = null;
		Cursor cursor = null;
		Map<String, String> phoneNameMap = new HashMap<String, String>();
		try {
			cursor = context.getContentResolver().query(
					CommonDataKinds.Phone.CONTENT_URI, projection, selection,
					selectionArgs, CommonDataKinds.Phone.SORT_KEY_ALTERNATIVE);
			// A null cursor or an empty result leaves the map empty.
			if (cursor != null && cursor.moveToFirst()) {
				do {
					// stripSeparators drops formatting such as spaces and dashes, so a contact
					// saved as "138-0000" gets the key "1380000".
					String number = PhoneNumberUtils.stripSeparators(cursor.getString(cursor
							.getColumnIndex(CommonDataKinds.Phone.NUMBER)));

					String name = cursor.getString(cursor
							.getColumnIndex(CommonDataKinds.Phone.DISPLAY_NAME));
					// Keys are the number without separators and with every "+86" removed. When two contacts
					// share a key, the row that comes later in SORT_KEY_ALTERNATIVE order wins. On
					// SQLiteException the entries collected so far are returned.
					phoneNameMap.put(number.replace("+86", ""), name);
				} while (cursor.moveToNext());
			}
		} catch (SQLiteException e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
				cursor = null;
			}
		}

		return phoneNameMap;
	}

	/**
	 * 获取对应号码的上次通话的描述
	 */
	public String getLastCallDescription(String number) {
		String strCallDesc = null;
		Date currentDate = new Date();
		// Resetting the shared calendar here makes every comparison below relative to the moment
		// of this call.
		calendar.setTime(currentDate);
		String columns[] = { Calls.DATE };
		Cursor cursor = context.getContentResolver().query(Calls.CONTENT_URI,
				columns, Calls.NUMBER + " = ?", new String[] { number },
				Calls.DATE + " DESC");
		if (cursor != null && cursor.moveToFirst()) {
			// Only the newest row's DATE is read. It is read as a string so the fallback below can
			// parse text dates.
			strCallDesc = cursor.getString(0);
		}
		if (cursor != null) {
			cursor.close();
		}

		// 没有通话记录
		if (null == strCallDesc) {
			strCallDesc = context.getString(R.string.no_call_log);
		} else {
			long ldate = 0;
			try {
				// DATE is normally epoch milliseconds. Non-numeric text is parsed as "yyyy-MM-dd
				// HH:mm:ss" in the default time zone, and if that also fails, ldate stays 0.
				ldate = Long.parseLong(strCallDesc);
			} catch (NumberFormatException e) {
				e.printStackTrace();
				SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				try {
					ldate = sf.parse(strCallDesc).getTime();
				} catch (ParseException e1) {
					e1.printStackTrace();
				}
			}

			Calendar callCal = Calendar.getInstance();
			callCal.setTimeInMillis(ldate);
			int nCurrentDayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
			int nCallDayOfYear = callCal.get(Calendar.DAY_OF_YEAR);
			int nCurrentWeek = calendar.get(Calendar.WEEK_OF_YEAR);
			int nCallWeek = callCal.get(Calendar.WEEK_OF_YEAR);
			boolean bSameYear = calendar.get(Calendar.YEAR) == callCal.get(Calendar.YEAR);

			// 今天
			if (bSameYear && nCallDayOfYear == nCurrentDayOfYear) {
				strCallDesc = context.getString(R.string.today);
			}
			// 昨天
			else if (bSameYear && Math.abs(nCurrentDayOfYear - nCallDayOfYear) == 1) {
				strCallDesc = context.getString(R.string.yestoday);
			}
			// 本周
			else if (bSameYear && nCurrentWeek == nCallWeek) {
				strCallDesc = context.getString(R.string.a_week);
			}
			else if ((Math.abs(nCurrentWeek - nCallWeek) < 1 && Math.abs(nCurrentWeek - nCallWeek) <= 0)) {
				strCallDesc = context.getString(R.string.a_week_ago);

			}
			// 更早
			else {
				strCallDesc = context.getString(R.string.a_week_ago);
			}
		}

		return strCallDesc;
	}

	/**
	 * 返回该号码除未接来电外的通话记录条数
	 */
	public int getCallCount(String number) {
		int count = 0;
		// Only MISSED_TYPE rows are excluded; incoming, outgoing and other types all count. The
		// result is the cursor's row count, or 0 when the query returns null.
		Cursor cursor = context.getContentResolver().query(Calls.CONTENT_URI,
				new String[] { Calls.NUMBER },
				Calls.NUMBER + " = ? AND " + Calls.TYPE + " != " + Calls.MISSED_TYPE,
				new String[] { number }, Calls.DATE + " DESC");
		if (cursor != null) {
			count = cursor.getCount();
			cursor.close();
		}
		return count;
	}

	/**
	 * 返回该号码除未接来电外的新通话记录条数
	 */
	public int getCallCountByNumber(String number) {
		int count = 0;
		Cursor cursor = context.getContentResolver().query(Calls.CONTENT_URI,
				new String[] { Calls.NUMBER },
				Calls.NUMBER + " = ? AND new = ? AND " + Calls.TYPE + " != " + Calls.MISSED_TYPE,
				new String[] { number, String.valueOf(1) }, Calls.DATE + " DESC");
		if (cursor != null) {
			count = cursor.getCount();
			cursor.close();
		}
		return count;
	}

    /**
     * 检查号码是否有呼出通话记录
     *
     * @param number
     * @return true 是; false 否
     */
    public boolean hasOutgoingCall(String number) {
        // The number is normalized first, so the stored NUMBER must equal the normalized form
        // exactly to count.
        number = PhoneNumberUtil.normalizeDigits(number);
        boolean hasOutgoingCall = false;
        ContentResolver contentResolver = context.getContentResolver();
        int nCount = 0;
        try{
            Cursor cursor = contentResolver.query(Calls.CONTENT_URI,
                    new String[]{Calls.NUMBER, Calls.TYPE},
                    Calls.NUMBER + " = ?  and type="+ Calls.OUTGOING_TYPE,
                    new String[]{
                            number
                    },
                    Calls.DATE + " DESC");
            nCount = (null != cursor)?cursor.getCount():0;
            if (null != cursor) {
                cursor.close();
            }
        }catch(Exception e){
            // On any exception from the first attempt, the same query runs once more. An exception
            // here is not caught and reaches the caller.
            Cursor cursor = contentResolver.query(Calls.CONTENT_URI,
                    new String[]{Calls.NUMBER, Calls.TYPE},
                    Calls.NUMBER + " = ?  and type="+ Calls.OUTGOING_TYPE,
                    new String[]{
                            number
                    },
                    Calls.DATE + " DESC");
            nCount = (null != cursor)?cursor.getCount():0;
            if (null != cursor) {
                cursor.close();
            }
        }
        // One or more outgoing rows make the result true.
        if(nCount > 0){
            hasOutgoingCall = true;
        }
        return hasOutgoingCall;
    }

	/**
	 * 删除最新的calllog
	 */
	public void deleteLastCallLog(String number) {
		int callLogId = -1;

		final ContentResolver contentResolver = context.getContentResolver();
		// Ordering by _ID descending with limit 1 picks the row with the highest _ID in the whole
		// call log, which is treated as the latest entry.
		final Cursor cursor = contentResolver.query(CallLog.Calls.CONTENT_URI,
				new String[] { Calls._ID }, null, null, Calls._ID + " desc limit 1");

		if (cursor != null) {
			if (cursor.moveToFirst()) {
				callLogId = cursor.getInt(0);
				contentResolver.delete(CallLog.Calls.CONTENT_URI, Calls._ID + "=?",
						new String[] { callLogId + "" });
			}
			cursor.close();
		}
	}
}
