/*
 * Caches each system contact's custom ringtone by phone number and reads the default ringtone
 * setting. loadRingtones queries all contacts, then each contact's phone rows, and maps every
 * number to that contact's ringtone, which may be null. getContactRingtones loads lazily when the
 * cache is empty. onChange clears and reloads it. The same map instance is returned to callers.
 */
package mobile.security.pandora.api;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.provider.Settings;

import java.util.HashMap;
import java.util.Map;

public class RingStoneObserver extends ContentObserver {
    private Context context;
    /**
     * Keys are numbers exactly as stored in the phone rows, so callers match by substring.
     */
    private Map<String, String> ringtones = new HashMap<String, String>();

    private void loadRingtones() {
        // Cleared before loading so numbers removed from contacts drop out of the map.
        ringtones.clear();

        ContentResolver cr = this.context.getContentResolver();
        final String CONTACT_URI[] = { ContactsContract.Contacts._ID, ContactsContract.Contacts.CUSTOM_RINGTONE };

        Cursor cursor = cr.query(ContactsContract.Contacts.CONTENT_URI, CONTACT_URI, null, null, ContactsContract.Contacts._ID);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    String ringName = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.CUSTOM_RINGTONE));
                    String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));

                    // Runs one query per contact, selecting phone rows by that contact's id.
                    Cursor phone = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId, null, null);
                    while (phone.moveToNext()) {
                        String number = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        // A number shared by several contacts keeps the ringtone of the last
                        // contact read, in id order.
                        ringtones.put(number, ringName);
                    }

                    phone.close();
                } while (cursor.moveToNext());
            }

            cursor.close();
        }
    }

    public Map<String, String> getContactRingtones() {
        // An empty map triggers a reload on every call, so with no contact phone rows each lookup
        // queries again.
        if (ringtones.size() == 0) loadRingtones();
        return ringtones;
    }

    protected RingStoneObserver(Context context) {
        // A null handler means the system delivers onChange on a binder thread rather than a
        // looper.
        super(null);
        this.context = context;
    }

    public String getDefaultRingtone() {
        return Settings.System.getString(this.context.getContentResolver(), Settings.System.RINGTONE);
    }

    @Override
    public void onChange(boolean selfChange) {
        ringtones.clear();

        ContentResolver cr = this.context.getContentResolver();
        final String CONTACTS_URI[] = {ContactsContract.Contacts._ID, ContactsContract.Contacts.CUSTOM_RINGTONE};

        // This cursor serves only as a null check before reloading; its rows are not read.
        Cursor cursor = cr.query(ContactsContract.Contacts.CONTENT_URI, CONTACTS_URI, null, null, null);
        if (cursor != null) {
            loadRingtones();

            cursor.close();
        }

        super.onChange(selfChange);
    }

}
