package com.zalbefen.mobileguard.ui.backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.widget.ListView;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.backup.BackupJson;
import com.zalbefen.mobileguard.backup.ContactListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import server.CloudServer;

/** Backup to the server stand-in and restore from it: contacts, SMS and the call log; no network. */
@RunWith(RobolectricTestRunner.class)
public class BackupTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        CloudServer.start();
        CloudServer.reset();
        Robolectric.setupContentProvider(PhoneStore.class, ContactsContract.AUTHORITY);
        Robolectric.setupContentProvider(PhoneStore.class, CallLog.AUTHORITY);
        Robolectric.setupContentProvider(PhoneStore.class, "sms");
        PhoneStore.clear();
        ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // BackupJson keeps the context of the application it was first built with
        Field instance = BackupJson.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void tearDown() {
        CloudServer.reset();
    }

    private static void idleUntil(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 1000 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int idle() {
        return PreferenceManager.getDefaultSharedPreferences(app).getInt("backup_running", -1);
    }

    private static int count(Context context, android.net.Uri uri) {
        Cursor c = context.getContentResolver().query(uri, null, null, null, null);
        int n = c.getCount();
        c.close();
        return n;
    }

    /** Presses a button of the backup screen and confirms the dialog it opens. */
    /** Puts one message on the phone and backs the messages up from a new backup screen. */
    private NewBackupActivity backUpOneSms(android.net.Uri sms) throws Exception {
        android.content.ContentValues message = new android.content.ContentValues();
        message.put("address", "10086");
        message.put("date", 1700000000000L);
        message.put("body", "Your bill is ready");
        message.put("type", 1);
        app.getContentResolver().insert(sms, message);
        NewBackupActivity screen = Robolectric.buildActivity(NewBackupActivity.class).setup().get();
        pressAndConfirm(screen, R.id.bt_backup_sms);
        idleUntil(() -> "SMS backed up".equals(ShadowToast.getTextOfLatestToast()));
        return screen;
    }

    private static void pressAndConfirm(NewBackupActivity screen, int button) {
        screen.findViewById(button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_left_button).performClick();
    }

    @Test
    public void contactsComeBackFromTheServer() throws Exception {
        PhoneStore.addContact("Alice", "13800000001");
        PhoneStore.addContact("Bob", "13800000002");
        final NewBackupActivity screen = Robolectric.buildActivity(NewBackupActivity.class).setup().get();
        pressAndConfirm(screen, R.id.bt_backup_contacts);
        idleUntil(() -> "Contacts backed up".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Contacts backed up", ShadowToast.getTextOfLatestToast());

        PhoneStore.clear();
        screen.findViewById(R.id.bt_contact_backup_list).performClick();
        idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent list = shadowOf(screen).getNextStartedActivity();
        assertEquals(ContactListActivity.class.getName(), list.getComponent().getClassName());

        ContactListActivity backups = Robolectric.buildActivity(ContactListActivity.class, list).setup().get();
        ListView rows = backups.findViewById(R.id.listview_in_contact);
        assertEquals(1, rows.getAdapter().getCount());
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_left_button).performClick();
        idleUntil(() -> count(app, ContactsContract.Contacts.CONTENT_URI) == 2 && idle() == -1);
        Cursor c = app.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI,
                new String[] {"display_name"}, null, null, "display_name");
        c.moveToFirst();
        assertEquals("Alice", c.getString(0));
        c.moveToNext();
        assertEquals("Bob", c.getString(0));
        c.close();
        Cursor phone = app.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[] {"data1"}, null, null, "data1");
        assertEquals(2, phone.getCount());
        phone.moveToFirst();
        assertEquals("13800000001", phone.getString(0));
        phone.close();
    }

    @Test
    public void secondContactsRestoreWaitsForTheFirst() throws Exception {
        PhoneStore.addContact("Alice", "13800000001");
        final NewBackupActivity screen = Robolectric.buildActivity(NewBackupActivity.class).setup().get();
        pressAndConfirm(screen, R.id.bt_backup_contacts);
        idleUntil(() -> "Contacts backed up".equals(ShadowToast.getTextOfLatestToast()));
        screen.findViewById(R.id.bt_contact_backup_list).performClick();
        idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);

        ContactListActivity backups = Robolectric.buildActivity(ContactListActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        ListView rows = backups.findViewById(R.id.listview_in_contact);
        PausedExecutorService restores = new PausedExecutorService(); // the first restore is still running
        ShadowPausedAsyncTask.overrideExecutor(restores);
        for (int i = 0; i < 2; i++) {
            rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
            ShadowDialog.getLatestDialog().findViewById(R.id.dialog_left_button).performClick();
        }
        assertEquals(backups.getString(R.string.app_backup_noti_msg_contact1), ShadowToast.getTextOfLatestToast());
        restores.runAll();
        idleUntil(() -> idle() == -1);
    }

    @Test
    public void callLogComesBackFromTheServer() throws Exception {
        android.content.ContentValues call = new android.content.ContentValues();
        call.put(CallLog.Calls.NUMBER, "13800000001");
        call.put(CallLog.Calls.DATE, 1700000000000L);
        call.put(CallLog.Calls.DURATION, 65);
        call.put(CallLog.Calls.TYPE, CallLog.Calls.INCOMING_TYPE);
        app.getContentResolver().insert(CallLog.Calls.CONTENT_URI, call);
        NewBackupActivity screen = Robolectric.buildActivity(NewBackupActivity.class).setup().get();
        pressAndConfirm(screen, R.id.bt_backup_calllog);
        idleUntil(() -> "Call log backed up".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Call log backed up", ShadowToast.getTextOfLatestToast());

        app.getContentResolver().delete(CallLog.Calls.CONTENT_URI, null, null);
        pressAndConfirm(screen, R.id.bt_restore_calllog);
        idleUntil(() -> "Call log restored".equals(ShadowToast.getTextOfLatestToast()));
        Cursor c = app.getContentResolver().query(CallLog.Calls.CONTENT_URI, null, null, null, null);
        assertEquals(1, c.getCount());
        c.moveToFirst();
        assertEquals("13800000001", c.getString(c.getColumnIndex(CallLog.Calls.NUMBER)));
        assertEquals(65, c.getInt(c.getColumnIndex(CallLog.Calls.DURATION)));
        c.close();
    }

    @Test
    public void smsComeBackFromTheServer() throws Exception {
        android.net.Uri sms = android.net.Uri.parse("content://sms/");
        NewBackupActivity screen = backUpOneSms(sms);
        assertEquals("SMS backed up", ShadowToast.getTextOfLatestToast());

        app.getContentResolver().delete(sms, null, null);
        pressAndConfirm(screen, R.id.bt_restore_sms);
        idleUntil(() -> count(app, sms) == 1 && idle() == -1);
        Cursor c = app.getContentResolver().query(sms, null, null, null, null);
        assertEquals(1, c.getCount());
        c.moveToFirst();
        assertEquals("10086", c.getString(c.getColumnIndex("address")));
        assertEquals("Your bill is ready", c.getString(c.getColumnIndex("body")));
        c.close();
    }

    @Test
    public void smsStillOnThePhoneIsKeptByARestore() throws Exception {
        android.net.Uri sms = android.net.Uri.parse("content://sms/");
        NewBackupActivity screen = backUpOneSms(sms);

        pressAndConfirm(screen, R.id.bt_restore_sms);
        idleUntil(() -> "SMS restored (last page)".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("SMS restored (last page)", ShadowToast.getTextOfLatestToast());
        assertEquals(1, count(app, sms));
    }

    @Test
    public void backupWithoutNetworkSaysSo() {
        PhoneStore.addContact("Alice", "13800000001");
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        NewBackupActivity screen = Robolectric.buildActivity(NewBackupActivity.class).setup().get();
        pressAndConfirm(screen, R.id.bt_backup_contacts);
        assertEquals("The network is not available", ShadowToast.getTextOfLatestToast());
    }
}
