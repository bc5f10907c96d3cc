package com.zalbefen.mobileguard.backup;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.zalbefen.mobileguard.entry.SmsItem;

import java.util.ArrayList;
import java.util.List;

public class SMSS {

	private final String smsUri = "content://sms/";
	/**
	 * Null until reset or setSmsItems runs; restoreSms iterates it directly.
	 */
	private List<SmsItem> smsItems;

	public List<SmsItem> getSmsItems() {
		return smsItems;
	}

	/**
	 * loadSms sets totalCount from the cursor, and restoreSms advances processedCount only when
	 * info is true.
	 */
	private int totalCount, processedCount;

	public SMSS() {
	}

	/**
	 * Reuses the existing list, so a list passed in through setSmsItems is cleared too, since it
	 * is the same object.
	 */
	private void reset() {
		if (smsItems == null) {
			smsItems = new ArrayList<SmsItem>();
		} else {
			smsItems.clear();
		}
		totalCount = 0;
		processedCount = 0;
	}

	/**
	 * 检索本地数据库中的所有短信
	 */
	public void loadSms(ContentResolver resolver) {
		reset();
		Cursor cur = resolver.query(Uri.parse(smsUri), null, null, null,
						null);
		if (cur != null) {
			try {
			// Counts every row, including rows the type filter below skips.
			totalCount = cur.getCount();
			while (cur.moveToNext()) {

				String senderTel = cur.getString(cur
						.getColumnIndex("address"));
				int person = cur.getInt(cur.getColumnIndex("person"));
				String messageDate = cur.getString(cur.getColumnIndex("date"));
				int protocol = cur.getInt(cur.getColumnIndex("protocol"));
				int hasRead = cur.getInt(cur.getColumnIndex("read"));
				int status = cur.getInt(cur.getColumnIndex("status"));
				int smsType = cur.getInt(cur.getColumnIndex("type"));
				int hasReply = cur.getInt(cur
						.getColumnIndex("reply_path_present"));
				String content = cur.getString(cur.getColumnIndex("body"));
				int locked = cur.getInt(cur.getColumnIndex("locked"));
				String subject = cur.getString(cur.getColumnIndex("subject"));
				String serviceCenter = cur.getString(cur
						.getColumnIndex("service_center"));
				// Null address, subject and service center become empty strings, but body and date
				// may still be null.
				if (subject == null)
					subject = "";
				if (serviceCenter == null)
					serviceCenter = "";
				if (senderTel == null) {
					senderTel = "";
				}
				SmsItem item = new SmsItem(senderTel, messageDate, content,
						subject, serviceCenter, person, protocol, hasRead, status,
						smsType, hasReply, locked);
				// Rows with a negative type are skipped, matching restoreSms, which deletes type<0
				// rows before restoring.
				if (smsType >= 0)
					smsItems.add(item);
			}
			} finally {
			if (cur != null && !cur.isClosed()) {
				cur.close();
			}
			}
		}
	}

	public void setSmsItems(List<SmsItem> smsItems) {
		this.smsItems = smsItems;
	}

	/**
	 * 向数据库中保存有效的短信数据，“短信记录值唯一”
	 * 
	 * @return 是否全部成功插入
	 */
	public boolean restoreSms(ContentResolver resolver, boolean info) {
		Cursor cursor = null;
		try {
			ContentValues values = new ContentValues();
			Uri uri = Uri.parse(smsUri);

			resolver.delete(uri, "type<0", null);
			// The cursor is taken once and rescanned from its first row for each item, so n items
			// against m rows cost up to n×m comparisons.
			cursor = resolver.query(uri, null, null, null,
					null);
			boolean missed;
			for (SmsItem smsItem : smsItems) {
				if (cursor != null) {
					if (cursor.getCount() != 0) {
						// 比较短信记录值，匹配时先删除再插入
						cursor.moveToFirst();
						missed = false;
						while (true) {

							String date = cursor.getString(cursor
									.getColumnIndex("date"));
							// 检验有效值
							if (date.equals(smsItem.getDate())) {
								// The date goes in unquoted, e.g. "date=1400000000000", and every
								// row with that date is deleted. The item is then inserted.
								String where = "date=" + date;
								resolver.delete(uri, where, null);
								missed = true;
								break;
							}
							// missed ends true on every path, so each item is inserted whether or
							// not a match was found.
							missed = true;
							if (!cursor.moveToNext()) {
								break;
							}
						}
					} else {
						missed = true;
					}
				} else {
					// With a null cursor nothing is inserted, and the method returns false.
					return false;
				}
				// 有效值则保存
				if (missed) {
					values.clear();
					values.put("address", smsItem.getAddress());
					values.put("body", smsItem.getBody());
					values.put("date", smsItem.getDate());
					values.put("read", smsItem.getRead());
					values.put("type", smsItem.getType());
					values.put("service_center",
							smsItem.getServiceCentent());
					values.put("status", smsItem.getStatus());
					values.put("locked",
							smsItem.getLocked());
					values.put("subject", smsItem.getSubject());
					values.put("protocol",
							smsItem.getProtocol());
					values.put("reply_path_present",
							smsItem.getReplyPathPresent());
					Uri uriTarget = resolver.insert(uri, values);
					// 返回值uriTarget为0时说明该短信插入失败
					String uriString = uriTarget.toString();
					int lastIndexOf = uriString.lastIndexOf("/");
					String indexString = uriString.substring(lastIndexOf + 1);
					if (indexString.equals("0")) {
						return false;
					}
				}
				// 更新进度
				if (info) {
					processedCount++;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			if (cursor != null) {
				cursor.close();
			}

		}
		return true;
	}

	/**
	 * 统计短信条数
	 */
	public int countSms(ContentResolver resolver) {
		// A null cursor or any exception gives 0.
		Uri uri = Uri.parse(smsUri);
		Cursor cursor = null;
		int count = 0;
		try {
			cursor = resolver.query(uri, null, null, null,

			null);
			if (cursor != null) {
				count = cursor.getCount();
			}
		} catch (Exception e) {
			count = 0;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return count;
	}
}
