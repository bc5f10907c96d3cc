package com.zalbefen.mobileguard.ui.cloudanalysis;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.widget.ListView;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.communicate.CloudTestSupport;
import com.zalbefen.mobileguard.ui.backup.PhoneStore;
import com.zalbefen.mobileguard.ui.harass.HarassTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The cloud analysis pickers over the call log and the inbox: a tapped row hands back its number. */
@RunWith(RobolectricTestRunner.class)
public class LogPickersTest {
    private final ContentResolver phone = RuntimeEnvironment.getApplication().getContentResolver();

    @Before
    public void setUp() throws Exception {
        HarassTestSupport.reset();
        Robolectric.setupContentProvider(PhoneStore.class, ContactsContract.AUTHORITY);
        Robolectric.setupContentProvider(PhoneStore.class, CallLog.AUTHORITY);
        Robolectric.setupContentProvider(PhoneStore.class, "sms");
        phone.delete(CallLog.Calls.CONTENT_URI, null, null);
        phone.delete(Uri.parse("content://sms"), null, null);
    }

    private static void pickSecondRow(Activity picker, ListView list) throws Exception {
        CloudTestSupport.await(() -> list.getAdapter().getCount() == 2);
        list.performItemClick(null, 1, 1);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
    }

    @Test
    public void pickedCallHandsBackItsNumber() throws Exception {
        for (String[] row : new String[][] {{"13912345620", "2000"}, {"13912345621", "1000"}}) {
            ContentValues call = new ContentValues();
            call.put(CallLog.Calls.NUMBER, row[0]);
            call.put(CallLog.Calls.DATE, Long.parseLong(row[1]));
            call.put(CallLog.Calls.TYPE, CallLog.Calls.INCOMING_TYPE);
            phone.insert(CallLog.Calls.CONTENT_URI, call);
        }
        CallsLogActivity picker = Robolectric.buildActivity(CallsLogActivity.class).setup().get();
        pickSecondRow(picker, picker.findViewById(R.id.contact_list));
        assertEquals("13912345621", shadowOf(picker).getResultIntent().getStringExtra("number"));
    }

    @Test
    public void pickedMessageHandsBackItsSender() throws Exception {
        for (String[] row : new String[][] {{"13912345622", "2000"}, {"+8613912345623", "1000"}}) {
            ContentValues sms = new ContentValues();
            sms.put("address", row[0]);
            sms.put("body", "hello");
            sms.put("date", Long.parseLong(row[1]));
            sms.put("type", 1);
            phone.insert(Uri.parse("content://sms/inbox"), sms);
        }
        SmsLogActivity picker = Robolectric.buildActivity(SmsLogActivity.class).setup().get();
        pickSecondRow(picker, picker.findViewById(R.id.list));
        assertEquals("13912345623", shadowOf(picker).getResultIntent().getStringExtra("number"));
    }
}
