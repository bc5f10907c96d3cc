package com.zalbefen.mobileguard.ui.harass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.widget.ListView;
import android.widget.TextView;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.SecurityApplication;
import com.zalbefen.mobileguard.biz.harass.BlackListService;
import com.zalbefen.mobileguard.biz.harass.NumberRemarkService;
import com.zalbefen.mobileguard.biz.harass.SmsHistoryService;
import com.zalbefen.mobileguard.biz.harass.WhiteListService;
import com.zalbefen.mobileguard.communicate.CloudTestSupport;
import com.zalbefen.mobileguard.module.pandora.NumberRemark;
import com.zalbefen.mobileguard.module.pandora.WhiteListItem;
import com.zalbefen.mobileguard.service.AttributionFloatingWindowService;
import com.zalbefen.mobileguard.ui.backup.PhoneStore;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import server.CloudServer;

/** Reporting a caller and messages to the cloud, and what the cloud then says of the number. */
@RunWith(RobolectricTestRunner.class)
public class HarassReportTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private final ContentResolver phone = context.getContentResolver();

    @Before
    public void setUp() throws Exception {
        HarassTestSupport.reset();
        CloudTestSupport.startServer();
        Robolectric.setupContentProvider(PhoneStore.class, ContactsContract.AUTHORITY);
        Robolectric.setupContentProvider(PhoneStore.class, CallLog.AUTHORITY);
        Robolectric.setupContentProvider(PhoneStore.class, "sms");
        phone.delete(CallLog.Calls.CONTENT_URI, null, null);
        phone.delete(Uri.parse("content://sms"), null, null);
    }

    @Test
    public void reportedCallerIsMarkedInTheCloudForTheNextCall() throws Exception {
        reportMissedCall("13912345610", R.id.harass_report_type2);

        CloudTestSupport.await(() -> NumberRemarkService.getInstance(context).findByNumber("13912345610").synced == 1);
        assertEquals(context.getString(R.string.cloud_report_success_text), ShadowToast.getTextOfLatestToast());
        assertEquals(3, BlackListService.getInstance(context).findByNumber("13912345610").mode);

        // the next call from that number: the caller window says who marked it
        Intent ring = new Intent(context, AttributionFloatingWindowService.class).putExtra("number", "13912345610");
        ServiceController<AttributionFloatingWindowService> window = Robolectric.buildService(AttributionFloatingWindowService.class, ring);
        window.create().startCommand(0, 1);
        ShadowWindowManagerImpl windows = Shadow.extract(SecurityApplication.windowManager);
        final TextView remark = windows.getViews().get(windows.getViews().size() - 1).findViewById(R.id.toast_remark);
        CloudTestSupport.await(() -> remark.getText().toString().endsWith("1人"));
        assertEquals(context.getString(R.string.floating_remark) + "1人", remark.getText().toString());
        window.destroy();
    }

    @Test
    public void changedMarkOfAReportedCallerIsNotShownAsUploadedUntilSent() throws Exception {
        NumberRemark reported = new NumberRemark();
        reported.number = "13912345612";
        reported.remarkType = 2;
        reported.synced = 1;
        NumberRemarkService.getInstance(context).add(reported);
        CloudServer.failing = true;
        reportMissedCall("13912345612", R.id.harass_report_type3);

        NumberRemark remark = NumberRemarkService.getInstance(context).findByNumber("13912345612");
        assertEquals(3, remark.remarkType);
        assertEquals(0, remark.synced);
    }

    @Test
    public void callLogBlackListDeletePromptClosesOnItsOwnButton() {
        ContentValues call = new ContentValues();
        call.put(CallLog.Calls.NUMBER, "13912345613");
        call.put(CallLog.Calls.DATE, 1000L);
        phone.insert(CallLog.Calls.CONTENT_URI, call);
        HarassCallBlackListActivity screen = Robolectric.buildActivity(HarassCallBlackListActivity.class).setup().get();
        ListView calls = screen.findViewById(R.id.list);
        calls.getAdapter().getView(0, null, calls).performClick();
        // white-listed while the screen is open, so both the delete and the add prompt show
        WhiteListItem white = new WhiteListItem();
        white.number = "13912345613";
        WhiteListService.getInstance(context).addItem(white);
        screen.findViewById(R.id.calls_all).performClick();

        List<android.app.Dialog> shown = ShadowDialog.getShownDialogs();
        android.app.Dialog delete = shown.get(shown.size() - 2);
        delete.findViewById(R.id.dialog_left_button).performClick();
        assertFalse(delete.isShowing());
        assertTrue(shown.get(shown.size() - 1).isShowing());
    }

    /** Puts a missed call from the number in the call log and reports it with the given mark. */
    private void reportMissedCall(String number, int markButton) throws Exception {
        ContentValues call = new ContentValues();
        call.put(CallLog.Calls.NUMBER, number);
        call.put(CallLog.Calls.DATE, 1000L);
        call.put(CallLog.Calls.TYPE, CallLog.Calls.MISSED_TYPE);
        phone.insert(CallLog.Calls.CONTENT_URI, call);
        HarassReportCallActivity screen = Robolectric.buildActivity(HarassReportCallActivity.class).setup().get();
        final ListView calls = screen.findViewById(R.id.listView);
        CloudTestSupport.await(() -> calls.getAdapter() != null);
        calls.performItemClick(null, 0, 0);
        android.app.Dialog report = ShadowDialog.getLatestDialog();
        report.findViewById(markButton).performClick();
        report.findViewById(R.id.harass_dialog_button_confirm).performClick();
    }

    @Test
    public void reportedMessageGoesToTheCloudAndItsSenderIsBlocked() throws Exception {
        ContentValues sms = new ContentValues();
        sms.put("address", "13912345611");
        sms.put("body", "You won a prize, call now");
        sms.put("date", 1000L);
        sms.put("thread_id", 4);
        sms.put("type", 1);
        phone.insert(Uri.parse("content://sms/inbox"), sms);
        final HarassReportSmsActivity screen = Robolectric.buildActivity(HarassReportSmsActivity.class).setup().get();
        final ListView inbox = screen.findViewById(R.id.listView);
        CloudTestSupport.await(() -> inbox.getAdapter() != null);
        inbox.getAdapter().getView(0, null, inbox).performClick();
        screen.findViewById(R.id.btn_report_sms).performClick();

        CloudTestSupport.await(screen::isFinishing);
        assertEquals("You won a prize, call now", CloudServer.reportedMessages.get(0).getString("Body"));
        assertEquals("13912345611", CloudServer.reportedMessages.get(0).getString("Address"));
        assertEquals(context.getString(R.string.black_list_notice), ShadowToast.getTextOfLatestToast());
        assertEquals(3, BlackListService.getInstance(context).findByNumber("13912345611").mode);
        assertEquals(1, SmsHistoryService.getInstance(context).getAllHistory().size());
    }
}
