package call.intercept;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.CallLog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The manifest's OutgoingCallReceiver: a dialled number is kept until its call-log entry shows. */
@RunWith(RobolectricTestRunner.class)
public class OutgoingCallReceiverTest {
    /** The phone's call log: its newest entry is an outgoing call to 13800138000. */
    public static class CallLogProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String sel, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(projection);
            c.addRow(new Object[] {"13800138000", 2, System.currentTimeMillis(), 30});
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return uri; }
        @Override public int delete(Uri uri, String sel, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String sel, String[] args) { return 0; }
    }

    @Test
    public void dialledNumberIsKeptUntilItsCallLogEntry() {
        Application context = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(CallLogProvider.class, "call_log");
        Intent call = new Intent(Intent.ACTION_NEW_OUTGOING_CALL);
        call.putExtra(Intent.EXTRA_PHONE_NUMBER, "13800138000");
        context.sendOrderedBroadcast(call, null, null, null, Activity.RESULT_OK, "13800138000", null);
        shadowOf(Looper.getMainLooper()).idle();
        CallLogTracker tracker = CallLogTracker.getInstance(context);
        assertTrue(tracker.outgoingNumbers.contains("13800138000"));

        context.getContentResolver().notifyChange(CallLog.Calls.CONTENT_URI, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, tracker.outgoingNumbers.size());
    }
}
