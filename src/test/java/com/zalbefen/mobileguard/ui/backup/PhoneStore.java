package com.zalbefen.mobileguard.ui.backup;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.ContactsContract;

/**
 * The phone's contacts, call log and SMS for the tests: one small SQLite store registered in
 * place of the phone's providers (content://com.android.contacts, call_log, sms).
 */
public class PhoneStore extends ContentProvider {
    static SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        if (db == null) {
            db = SQLiteDatabase.create(null);
            StringBuilder data = new StringBuilder();
            for (int i = 1; i <= 15; i++) {
                data.append(", data").append(i).append(" TEXT");
            }
            db.execSQL("CREATE TABLE contacts (_id INTEGER PRIMARY KEY, display_name TEXT, has_phone_number INTEGER DEFAULT 1)");
            db.execSQL("CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY, contact_id INTEGER, account_name TEXT, account_type TEXT, deleted INTEGER DEFAULT 0, version INTEGER DEFAULT 1, dirty INTEGER DEFAULT 0, sourceid TEXT)");
            db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY, raw_contact_id INTEGER, contact_id INTEGER, mimetype TEXT,"
                    + " is_primary INTEGER DEFAULT 0, is_super_primary INTEGER DEFAULT 0" + data + ")");
            db.execSQL("CREATE TABLE groups (_id INTEGER PRIMARY KEY, title TEXT, notes TEXT, system_id TEXT, group_visible INTEGER DEFAULT 1,"
                    + " account_name TEXT, account_type TEXT, deleted INTEGER DEFAULT 0)");
            db.execSQL("CREATE TABLE calls (_id INTEGER PRIMARY KEY, number TEXT, date INTEGER, duration INTEGER, type INTEGER,"
                    + " new INTEGER, numbertype INTEGER, name TEXT)");
            db.execSQL("CREATE TABLE sms (_id INTEGER PRIMARY KEY, thread_id INTEGER, address TEXT, person INTEGER, date INTEGER,"
                    + " protocol INTEGER, read INTEGER, status INTEGER, type INTEGER, reply_path_present INTEGER, subject TEXT,"
                    + " body TEXT, service_center TEXT, locked INTEGER, seen INTEGER)");
        }
        return true;
    }

    static void clear() {
        if (db != null) {
            for (String t : new String[] {"contacts", "raw_contacts", "data", "groups", "calls", "sms"}) {
                db.delete(t, null, null);
            }
        }
    }

    /** A contact with a name and a mobile number, as the phone's contacts app saves one. */
    static void addContact(String name, String number) {
        ContentValues raw = new ContentValues();
        raw.put("deleted", 0);
        long rawId = db.insert("raw_contacts", null, raw);
        ContentValues c = new ContentValues();
        c.put("_id", rawId);
        c.put("display_name", name);
        db.insert("contacts", null, c);
        db.execSQL("UPDATE raw_contacts SET contact_id = ? WHERE _id = ?", new Object[] {rawId, rawId});
        data(rawId, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, name, name, "");
        data(rawId, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, number, "2", "");
    }

    private static void data(long rawId, String mime, String d1, String d2, String d3) {
        ContentValues v = new ContentValues();
        v.put("raw_contact_id", rawId);
        v.put("contact_id", rawId);
        v.put("mimetype", mime);
        v.put("data1", d1);
        v.put("data2", d2);
        v.put("data3", d3);
        db.insert("data", null, v);
    }

    private static String table(Uri uri) {
        String authority = uri.getAuthority();
        if ("call_log".equals(authority)) {
            return "calls";
        }
        if ("sms".equals(authority)) {
            return "sms";
        }
        String first = uri.getPathSegments().isEmpty() ? "" : uri.getPathSegments().get(0);
        return first.equals("data") ? "data" : first;
    }

    /** content://com.android.contacts/data/phones and /emails hold one kind of data row each. */
    private static String kind(Uri uri, String selection) {
        if (uri.getPathSegments().size() > 1 && "data".equals(uri.getPathSegments().get(0))) {
            String mime = "phones".equals(uri.getPathSegments().get(1))
                    ? ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE
                    : ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE;
            return "mimetype = '" + mime + "'" + (selection != null ? " AND (" + selection + ")" : "");
        }
        return selection;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        return db.query(table(uri), projection, kind(uri, selection), args, null, null, sort);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String table = table(uri);
        if (table.equals("raw_contacts")) {
            long id = db.insert("raw_contacts", null, values);
            ContentValues c = new ContentValues();
            c.put("_id", id);
            db.insert("contacts", null, c);
            db.execSQL("UPDATE raw_contacts SET contact_id = ? WHERE _id = ?", new Object[] {id, id});
            return ContentUris.withAppendedId(uri, id);
        }
        if (table.equals("data")) {
            values.put("contact_id", values.getAsLong("raw_contact_id"));
            if (ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE.equals(values.getAsString("mimetype"))) {
                db.execSQL("UPDATE contacts SET display_name = ? WHERE _id = ?",
                        new Object[] {values.getAsString("data1"), values.getAsLong("raw_contact_id")});
            }
        }
        return ContentUris.withAppendedId(uri, db.insert(table, null, values));
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        String table = table(uri);
        if (table.equals("raw_contacts")) {
            db.delete("data", null, null);
            db.delete("contacts", null, null);
        }
        return db.delete(table, selection, args);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return db.update(table(uri), values, selection, args);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
