package com.zalbefen.mobileguard.backup;

import android.content.Context;
import android.content.pm.PackageManager;

import com.zalbefen.mobileguard.entry.AddressData;
import com.zalbefen.mobileguard.entry.CallLogVO;
import com.zalbefen.mobileguard.entry.ContactsData;
import com.zalbefen.mobileguard.entry.OrgData;
import com.zalbefen.mobileguard.entry.PeopleData;
import com.zalbefen.mobileguard.entry.RowData;
import com.zalbefen.mobileguard.entry.SmsItem;
import com.zalbefen.mobileguard.util.SystemManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Builds the backup requests sent to the server (the envelope of HttpUtil.buildEventPost:
 * "Message" naming the request, IMSI, IMEI, UUID, VersionName, "Message-body") and parses its
 * replies. Contacts go up one line per batch (Contacts.writeBackupFile) under a version, the
 * date of the backup run; SMS and the call log go up whole and come back by page.
 */
public class BackupJson {

	private static BackupJson instance;
	private final Context context;

	private BackupJson(Context context) {
		this.context = context.getApplicationContext();
	}

	public static synchronized BackupJson getInstance(Context context) {
		if (instance == null) {
			instance = new BackupJson(context);
		}
		return instance;
	}

	private JSONObject envelope(String message, Object body) throws JSONException {
		SystemManager sManager = SystemManager.getInstance(context);
		String versionName = "";
		try {
			versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		JSONObject object = new JSONObject();
		object.put("Message", message);
		object.put("IMSI", sManager.getSubscriberId());
		object.put("IMEI", sManager.getDeviceId());
		object.put("UUID", 0);
		object.put("VersionName", versionName);
		object.put("Message-body", body);
		return object;
	}

	private JSONObject page(int page, int pageSize) throws JSONException {
		return new JSONObject().put("Page", page).put("PageSize", pageSize);
	}

	public String getCallLogJson(int page, int pageSize) throws JSONException {
		return envelope("CallLogRestore", page(page, pageSize)).toString();
	}

	public String getSmsJson(int page, int pageSize) throws JSONException {
		return envelope("SmsRestore", page(page, pageSize)).toString();
	}

	/** The newest count contact backups, each with ContactCount, ContactDate and Version. */
	public String getContactListJson(int count) throws JSONException {
		return envelope("ContactList", new JSONObject().put("Count", count)).toString();
	}

	public String buildContactRestoreJson(String version, int page, int pageSize) throws JSONException {
		return envelope("ContactRestore", page(page, pageSize).put("Version", version)).toString();
	}

	private static String text(String s) {
		return s == null ? "" : s;
	}

	private static JSONArray rows(List<RowData> rows, boolean protocol) throws JSONException {
		JSONArray array = new JSONArray();
		if (rows != null) {
			for (RowData row : rows) {
				JSONObject o = new JSONObject().put("Type", row.getType()).put("Data", text(row.getData()))
						.put("Preferred", row.isPreferred());
				if (protocol) {
					o.put("Protocol", text(row.getProtocol()));
				}
				array.put(o);
			}
		}
		return array;
	}

	/**
	 * One backup line of contacts, in the form Contacts.importContacts reads back; version names
	 * the backup run, last marks its final line.
	 */
	public String toJson(List<ContactsData> contacts, boolean last, String version) throws JSONException {
		JSONArray list = new JSONArray();
		for (ContactsData contact : contacts) {
			JSONObject data = new JSONObject();
			PeopleData people = contact.getPeopleData();
			data.put("PeopleData", new JSONObject().put("ID", text(people.getId()))
					.put("DisplayName", text(people.getDisplayName())).put("FamilyName", text(people.getFamilyNmae()))
					.put("GivenName", text(people.getGivenName())).put("Version", people.getVersion()));
			data.put("Phones", rows(contact.getPhones(), false));
			data.put("Emails", rows(contact.getEmails(), false));
			data.put("IMS", rows(contact.getIMS(), true));
			JSONArray addrs = new JSONArray();
			if (contact.getAddrs() != null) {
				for (AddressData a : contact.getAddrs()) {
					addrs.put(new JSONObject().put("Street", text(a.getStreet())).put("City", text(a.getCity()))
							.put("Region", text(a.getRegion())).put("PostCode", text(a.getPostCode()))
							.put("FormatAddress", text(a.getFormatAddress())).put("Type", a.getType())
							.put("Label", text(a.getLabel())));
				}
			}
			data.put("Addrs", addrs);
			JSONArray orgs = new JSONArray();
			if (contact.getOrgs() != null) {
				for (OrgData o : contact.getOrgs()) {
					orgs.put(new JSONObject().put("Type", o.getType()).put("Title", text(o.getTitle()))
							.put("Company", text(o.getCompany())).put("Label", text(o.getLabel())));
				}
			}
			data.put("Orgs", orgs);
			data.put("NickName", text(contact.getNickName()));
			data.put("Notes", text(contact.getNotes()));
			data.put("Group", text(contact.getGroup()));
			data.put("Urls", new JSONArray(contact.getUrls() != null ? contact.getUrls() : new ArrayList<String>()));
			list.put(data);
		}
		JSONObject object = envelope("ContactBackup", list);
		object.put("Version", version);
		object.put("Last", last);
		return object.toString();
	}

	public String toSmsJson(List<SmsItem> items) throws JSONException {
		JSONArray list = new JSONArray();
		for (SmsItem s : items) {
			list.put(new JSONObject().put("Address", s.getAddress()).put("Date", text(s.getDate()))
					.put("Body", text(s.getBody())).put("Subject", text(s.getSubject()))
					.put("ServiceCenter", text(s.getServiceCentent())).put("Protocol", s.getProtocol())
					.put("Read", s.getRead()).put("Status", s.getStatus()).put("Type", s.getType())
					.put("ReplyPathPresent", s.getReplyPathPresent()).put("Locked", s.getLocked()));
		}
		return envelope("SmsBackup", list).toString();
	}

	public String toCallLogJson(List<CallLogVO> calls) throws JSONException {
		JSONArray list = new JSONArray();
		for (CallLogVO c : calls) {
			list.put(new JSONObject().put("Number", text(c.getNumber())).put("Date", text(c.getData()))
					.put("Duration", c.getDuration()).put("Type", c.getType()).put("New", c.getNews())
					.put("NumberType", c.getNumberType()));
		}
		return envelope("CallLogBackup", list).toString();
	}

	/**
	 * A restore reply: "Message-body" becomes a List of SmsItem, or of CallLogVO when callLog is
	 * set; "PageTotal" is kept when the reply has it. An empty map means nothing was backed up.
	 */
	public HashMap<String, Object> parseJson(String json, boolean callLog) throws JSONException {
		HashMap<String, Object> map = new HashMap<String, Object>();
		JSONObject object = new JSONObject(json);
		JSONArray body = object.optJSONArray("Message-body");
		if (body == null || body.length() == 0) {
			return map;
		}
		if (callLog) {
			List<CallLogVO> calls = new ArrayList<CallLogVO>();
			for (int i = 0; i < body.length(); i++) {
				JSONObject c = body.getJSONObject(i);
				calls.add(new CallLogVO(c.getInt("NumberType"), c.getString("Date"), c.getInt("Duration"),
						c.getInt("Type"), c.getInt("New"), c.getString("Number")));
			}
			map.put("Message-body", calls);
		} else {
			List<SmsItem> items = new ArrayList<SmsItem>();
			for (int i = 0; i < body.length(); i++) {
				JSONObject s = body.getJSONObject(i);
				items.add(new SmsItem(s.getString("Address"), s.getString("Date"), s.getString("Body"),
						s.getString("Subject"), s.getString("ServiceCenter"), 0, s.getInt("Protocol"),
						s.getInt("Read"), s.getInt("Status"), s.getInt("Type"), s.getInt("ReplyPathPresent"),
						s.getInt("Locked")));
			}
			map.put("Message-body", items);
		}
		if (object.has("PageTotal")) {
			map.put("PageTotal", object.getInt("PageTotal"));
		}
		return map;
	}
}
