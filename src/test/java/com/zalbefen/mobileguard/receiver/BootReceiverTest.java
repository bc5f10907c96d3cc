package com.zalbefen.mobileguard.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.zalbefen.mobileguard.SecurityApplication;
import com.zalbefen.mobileguard.biz.harass.BlackListService;
import com.zalbefen.mobileguard.biz.harass.CallHistoryService;
import com.zalbefen.mobileguard.module.common.ConfigManager;
import com.zalbefen.mobileguard.module.pandora.BlackListItem;
import com.zalbefen.mobileguard.service.SecurityService;
import com.zalbefen.mobileguard.service.TrafficTestSupport;
import com.zalbefen.mobileguard.ui.harass.HarassTestSupport;
import com.zalbefen.mobileguard.ui.harass.HarassTestSupport.EndCallShadow;
import com.zalbefen.mobileguard.ui.harass.HarassTestSupport.PhoneProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** After a reboot, with the app never opened: the boot broadcast alone sets up call blocking. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = EndCallShadow.class)
public class BootReceiverTest {
    private final Application context = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() throws Exception {
        TrafficTestSupport.reset();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void blockedCallAfterBootIsEndedAndLogged() throws Exception {
        HarassTestSupport.reset();
        SecurityService.application = null;
        SecurityApplication.trafficMonitorEnabled = false;
        Robolectric.setupContentProvider(PhoneProvider.class, "com.android.contacts");
        Robolectric.setupContentProvider(PhoneProvider.class, "call_log");
        ConfigManager.getPandoraConfiguration(context).setPandoraBlockMode(1);
        BlackListItem item = new BlackListItem();
        item.number = "13912345600";
        item.mode = 3;
        BlackListService.getInstance(context).addItem(item);
        while (shadowOf(context).getNextStartedService() != null) {
            // the application's own start, before the boot broadcast
        }

        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        // the system starts the services that the boot receiver asked for
        List<Intent> started = new ArrayList<>();
        for (Intent intent; (intent = shadowOf(context).getNextStartedService()) != null; ) {
            started.add(intent);
        }
        for (Intent intent : started) {
            Class<? extends Service> service = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            Robolectric.buildService(service, intent).create().startCommand(0, 1);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_RINGING, "13912345600");
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_IDLE, "13912345600");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, EndCallShadow.ended);
        assertEquals("13912345600", CallHistoryService.getInstance(context).getAll().get(0).number);
    }
}
