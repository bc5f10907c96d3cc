// Stand-in for the backup part of the app's own server (not available): keeps what the backup
// screens send and gives it back on restore.
package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The server stand-in's part for backup/backup.BackupJson requests ("Message" names the request):
 * it keeps the contacts of each backup run (by "Version"), the SMS and the call log backed up,
 * and gives them back, page by page, on restore.
 */
public class BackupStore {
    static final Map<String, List<JSONObject>> contacts = new LinkedHashMap<String, List<JSONObject>>();
    static final List<JSONObject> sms = new ArrayList<JSONObject>();
    static final List<JSONObject> callLog = new ArrayList<JSONObject>();

    static synchronized void reset() {
        contacts.clear();
        sms.clear();
        callLog.clear();
    }

    static boolean handles(JSONObject req) {
        String m = req.optString("Message");
        return m.startsWith("Contact") || m.startsWith("Sms") || m.startsWith("CallLog");
    }

    private static void addAll(List<JSONObject> to, JSONArray from) throws JSONException {
        for (int i = 0; i < from.length(); i++) {
            to.add(from.getJSONObject(i));
        }
    }

    private static String page(List<JSONObject> all, JSONObject ask) throws JSONException {
        int size = Math.max(1, ask.optInt("PageSize", 100));
        int page = Math.max(1, ask.optInt("Page", 1));
        JSONArray items = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            items.put(all.get(i));
        }
        int total = Math.max(1, (all.size() + size - 1) / size);
        return new JSONObject().put("PageTotal", total).put("Message-body", items).toString();
    }

    private static String date(String version) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new SimpleDateFormat("yyyyMMddHHmmss").parse(version));
        } catch (ParseException e) {
            return version;
        }
    }

    static synchronized String answer(JSONObject req) throws JSONException {
        String m = req.getString("Message");
        JSONObject ask = req.optJSONObject("Message-body");
        if (m.equals("ContactBackup")) {
            String version = req.getString("Version");
            if (!contacts.containsKey(version)) {
                contacts.put(version, new ArrayList<JSONObject>());
            }
            addAll(contacts.get(version), req.getJSONArray("Message-body"));
        } else if (m.equals("ContactList")) {
            List<String> versions = new ArrayList<String>(contacts.keySet());
            JSONArray list = new JSONArray();
            for (int i = versions.size() - 1; i >= 0 && list.length() < ask.optInt("Count", 5); i--) {
                String v = versions.get(i);
                list.put(new JSONObject().put("ContactCount", contacts.get(v).size()).put("ContactDate", date(v)).put("Version", v));
            }
            return new JSONObject().put("Message-body", list).toString();
        } else if (m.equals("ContactRestore")) {
            List<JSONObject> kept = contacts.get(ask.optString("Version"));
            return page(kept != null ? kept : new ArrayList<JSONObject>(), ask);
        } else if (m.equals("SmsBackup")) {
            sms.clear();
            addAll(sms, req.getJSONArray("Message-body"));
        } else if (m.equals("SmsRestore")) {
            return page(sms, ask);
        } else if (m.equals("CallLogBackup")) {
            callLog.clear();
            addAll(callLog, req.getJSONArray("Message-body"));
        } else if (m.equals("CallLogRestore")) {
            return page(callLog, ask);
        } else {
            return new JSONObject().put("Result", false).toString();
        }
        return new JSONObject().put("Result", true).toString();
    }
}
