package com.zalbefen.mobileguard.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import com.zalbefen.mobileguard.SecurityApplication;
import com.zalbefen.mobileguard.biz.harass.BlackListService;
import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.biz.harass.CallHistoryService;
import com.zalbefen.mobileguard.biz.harass.RegionsService;
import com.zalbefen.mobileguard.biz.harass.WhiteListService;
import com.zalbefen.mobileguard.module.common.ConfigManager;
import com.zalbefen.mobileguard.module.pandora.BlackListItem;
import com.zalbefen.mobileguard.module.pandora.CallHistory;
import com.zalbefen.mobileguard.module.pandora.WhiteListItem;
import com.zalbefen.mobileguard.ui.harass.HarassPrompt2BlackActivity;
import com.zalbefen.mobileguard.ui.harass.HarassTestSupport;
import com.zalbefen.mobileguard.ui.harass.HarassTestSupport.EndCallShadow;
import com.zalbefen.mobileguard.ui.harass.HarassTestSupport.PhoneProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.List;

/** Incoming calls through GuardService's PhoneCallListener: which calls each block mode ends. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = EndCallShadow.class)
public class PhoneCallListenerTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private PhoneProvider contacts;
    private PhoneProvider callLog;
    private ServiceController<GuardService> guard;

    @Before
    public void setUp() throws Exception {
        HarassTestSupport.reset();
        contacts = Robolectric.setupContentProvider(PhoneProvider.class, "com.android.contacts");
        callLog = Robolectric.setupContentProvider(PhoneProvider.class, "call_log");
        if (context instanceof SecurityApplication) {
            SecurityService.application = (SecurityApplication) context;
        }
        guard = Robolectric.buildService(GuardService.class, new Intent(context, GuardService.class))
                .create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private void blackList(String number, int mode) {
        BlackListItem item = new BlackListItem();
        item.number = number;
        item.mode = mode;
        BlackListService.getInstance(context).addItem(item);
    }

    private void mode(int mode) {
        ConfigManager.getPandoraConfiguration(context).setPandoraBlockMode(mode);
    }

    /** Rings and hangs up (IDLE); returns the calls ended so far. */
    private int ring(String number) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_RINGING, number);
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_IDLE, number);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return EndCallShadow.ended;
    }

    @Test
    public void blackListedCallIsEndedLoggedAndRemovedFromCallLog() {
        guard.startCommand(0, 2); // the screens and the daily alarm start the service again
        mode(1);
        blackList("13912345600", 3);
        callLog.rows.add(new String[] {"7", "13912345600"});
        assertEquals(1, ring("13912345600"));
        List<CallHistory> logged = CallHistoryService.getInstance(context).getAll();
        assertEquals(1, logged.size());
        assertEquals("13912345600", logged.get(0).number);
        assertEquals(1, logged.get(0).type);
        assertEquals(1, callLog.deleted);
    }

    @Test
    public void blackListEntryEndsCallsOnlyWhenItBlocksCalls() {
        mode(1);
        blackList("13912345601", 2); // SMS only
        blackList("13912345602", 1); // calls only
        assertEquals(0, ring("13912345601"));
        assertEquals(1, ring("13912345602"));
        assertEquals(1, ring("13912345603"));
    }

    @Test
    public void contactsModeLetsContactsRingAndEndsStrangers() {
        mode(2);
        contacts.rows.add(new String[] {"Alice", "13955501234"});
        assertEquals(0, ring("13955501234"));
        assertEquals(1, ring("13766601234"));
        assertEquals(2, CallHistoryService.getInstance(context).getAll().get(0).type);
    }

    @Test
    public void smartModeEndsHiddenNumbersOnlyWhenAsked() {
        mode(0);
        assertEquals(0, ring(""));
        ConfigManager.getPandoraConfiguration(context).setPandoraHideNumber(true);
        assertEquals(1, ring(""));
        assertEquals(7, CallHistoryService.getInstance(context).getAll().get(0).type);
        blackList("13912345604", 3);
        assertEquals(2, ring("13912345604"));
    }

    @Test
    public void callerRegionIsShownInTheFloatingWindow() {
        Intent show = new Intent(context, AttributionFloatingWindowService.class)
                .putExtra("operation", 100).putExtra("number", "13912345600");
        ServiceController<AttributionFloatingWindowService> service =
                Robolectric.buildService(AttributionFloatingWindowService.class, show).create().startCommand(0, 1);
        ShadowWindowManagerImpl windows = Shadow.extract(SecurityApplication.windowManager);
        View window = windows.getViews().get(windows.getViews().size() - 1);
        String region = RegionsService.getInstance(context).getRegion("13912345600");
        assertEquals(region, ((TextView) window.findViewById(R.id.toast_address)).getText().toString());
        assertEquals(false, region.equals(context.getString(R.string.unknown_attribution)));
        service.destroy();
    }

    @Test
    public void aSecondCallersWindowReplacesTheFirstAndHidingLeavesNone() {
        ShadowWindowManagerImpl windows = Shadow.extract(SecurityApplication.windowManager);
        int before = windows.getViews().size();
        ServiceController<AttributionFloatingWindowService> service = Robolectric.buildService(AttributionFloatingWindowService.class,
                new Intent(context, AttributionFloatingWindowService.class).putExtra("number", "13912345600")).create().startCommand(0, 1);
        service.withIntent(new Intent(context, AttributionFloatingWindowService.class).putExtra("number", "13912345607")).startCommand(0, 2);
        assertEquals(before + 1, windows.getViews().size());
        service.withIntent(new Intent(context, AttributionFloatingWindowService.class).putExtra("operation", 101)).startCommand(0, 3);
        assertEquals(before, windows.getViews().size());
    }

    @Test
    public void shortAnsweredCallFromAStrangerOffersTheBlackList() {
        ConfigManager.getPandoraConfiguration(context).setPandoraShortCall2blackEnabled(true);
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_RINGING, "13912345605");
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_OFFHOOK, "13912345605");
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_IDLE, "13912345605");
        Intent prompt = shadowOf(context).getNextStartedActivity();
        assertEquals(HarassPrompt2BlackActivity.class.getName(), prompt.getComponent().getClassName());
        assertEquals("13912345605", prompt.getStringExtra("number"));
    }

    @Test
    public void shortAnsweredCallFromAWhiteListedCallerOffersNothing() {
        ConfigManager.getPandoraConfiguration(context).setPandoraShortCall2blackEnabled(true);
        WhiteListItem friend = new WhiteListItem();
        friend.number = "13912345607";
        WhiteListService.getInstance(context).addItem(friend);
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_RINGING, "+8613912345607");
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_OFFHOOK, "+8613912345607");
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_IDLE, "+8613912345607");
        for (Intent started; (started = shadowOf(context).getNextStartedActivity()) != null; ) {
            assertNotEquals(HarassPrompt2BlackActivity.class.getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void outgoingCallShowsTheRegionWindow() {
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE))
                .setSimState(TelephonyManager.SIM_STATE_READY);
        context.sendOrderedBroadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL), null, null, null, 0,
                "139-1234-5606", null);
        shadowOf(Looper.getMainLooper()).idle();
        Intent window = shadowOf(context).getNextStartedService();
        while (!window.getComponent().getClassName().equals(AttributionFloatingWindowService.class.getName())
                || !window.hasExtra("number")) {
            window = shadowOf(context).getNextStartedService();
        }
        assertEquals("13912345606", window.getStringExtra("number"));
        assertEquals(1, window.getIntExtra("flag_out_in", 0));
    }
}
