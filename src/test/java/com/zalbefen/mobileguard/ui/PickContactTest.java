package com.zalbefen.mobileguard.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.ListView;

import com.zalbefen.mobileguard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Picking one contact: the list shows the phone's contacts and a tap opens that contact with the number. */
@RunWith(RobolectricTestRunner.class)
public class PickContactTest {

    /** The phone's contacts: two people. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(projection);
            for (Object[] row : new Object[][] {{"13800000001", "Alice", 7}, {"13800000002", "Bob", 9}}) {
                MatrixCursor.RowBuilder b = c.newRow();
                for (String col : projection) {
                    b.add(col.equals(ContactsContract.CommonDataKinds.Phone.NUMBER) ? row[0]
                            : col.equals(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME) ? row[1] : row[2]);
                }
            }
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    @Test
    public void tappingAContactOpensItWithTheNumber() {
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        Intent start = new Intent().putExtra("phone", "95566");
        SinglePickContactsActivity screen = Robolectric.buildActivity(SinglePickContactsActivity.class, start).setup().get();
        ListView list = screen.findViewById(R.id.contact_list);
        assertEquals(2, list.getAdapter().getCount());
        list.performItemClick(null, 1, 1);
        Intent edit = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_EDIT, edit.getAction());
        assertEquals("content://com.android.contacts/contacts/9", edit.getDataString());
        assertEquals("95566", edit.getStringExtra("phone"));
        assertTrue(screen.isFinishing());
    }
}
