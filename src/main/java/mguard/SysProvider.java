package mguard;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.telephony.PhoneNumberUtils;

import java.util.ArrayList;
import java.util.List;

import mobile.security.pandora.entity.SmsEntity;

/**
 * The phone's own records: contacts (the phone's, the SIM's, the second SIM's), call log and
 * received messages. A source that can't be read holds nothing.
 */
public class SysProvider {

	public static Contacts getContacts(Context context) {
		return new Contacts(context, ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
				ContactsContract.CommonDataKinds.Phone.NUMBER);
	}

	/** The SIM card's contacts. */
	public static Contacts getSecondaryContacts(Context context) {
		return new Contacts(context, Uri.parse("content://icc/adn"), "number");
	}

	/** The SIM card's contacts where the phone keeps them under "sim". */
	public static Contacts getTertiaryContacts(Context context) {
		return new Contacts(context, Uri.parse("content://sim/adn"), "number");
	}

	public static CallLogs getCallLogs(Context context) {
		return new CallLogs(context);
	}

	public static Sms getSms(Context context) {
		return new Sms(context);
	}

	/** True when a row of the source has a number that is the same phone number. */
	private static boolean hasNumber(Context context, Uri uri, String column, String number) {
		if (number == null) {
			return false;
		}
		Cursor cursor = null;
		try {
			cursor = context.getContentResolver().query(uri, new String[] { column }, null, null, null);
			while (cursor != null && cursor.moveToNext()) {
				if (PhoneNumberUtils.compare(number, cursor.getString(0))) {
					return true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return false;
	}

	public static class Contacts {
		private final Context context;
		private final Uri uri;
		private final String column;

		Contacts(Context context, Uri uri, String column) {
			this.context = context;
			this.uri = uri;
			this.column = column;
		}

		public boolean hasNumber(String number) {
			return SysProvider.hasNumber(context, uri, column, number);
		}

		public boolean containsNumber(String number) {
			return hasNumber(number);
		}
	}

	public static class CallLogs {
		private final Context context;

		CallLogs(Context context) {
			this.context = context;
		}

		public boolean hasNumber(String number) {
			return SysProvider.hasNumber(context, CallLog.Calls.CONTENT_URI, CallLog.Calls.NUMBER, number);
		}

		public void deleteByNumber(Context context, String number) {
			try {
				context.getContentResolver().delete(CallLog.Calls.CONTENT_URI, CallLog.Calls.NUMBER + " = ?",
						new String[] { number });
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static class Sms {
		private final Context context;

		Sms(Context context) {
			this.context = context;
		}

		/** The messages received from the number, oldest first. */
		public List<SmsEntity> getSmsByNumber(String number) {
			List<SmsEntity> list = new ArrayList<SmsEntity>();
			Cursor cursor = null;
			try {
				cursor = context.getContentResolver().query(Uri.parse("content://sms/inbox"),
						new String[] { "address", "body", "date" }, "address = ?", new String[] { number }, "date ASC");
				while (cursor != null && cursor.moveToNext()) {
					SmsEntity sms = new SmsEntity();
					sms.address = cursor.getString(0);
					sms.body = cursor.getString(1);
					sms.time = cursor.getLong(2);
					list.add(sms);
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
			return list;
		}
	}
}
