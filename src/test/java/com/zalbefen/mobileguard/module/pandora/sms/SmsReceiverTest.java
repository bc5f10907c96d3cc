package com.zalbefen.mobileguard.module.pandora.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.zalbefen.mobileguard.biz.harass.BlackListService;
import com.zalbefen.mobileguard.biz.harass.KeywordsService;
import com.zalbefen.mobileguard.biz.harass.SmsHistoryService;
import com.zalbefen.mobileguard.biz.harass.WhiteListService;
import com.zalbefen.mobileguard.inter.ISMS;
import com.zalbefen.mobileguard.module.antitheft.AntitheftManager;
import com.zalbefen.mobileguard.module.common.ConfigManager;
import com.zalbefen.mobileguard.module.pandora.BlackListItem;
import com.zalbefen.mobileguard.module.pandora.KeywordItem;
import com.zalbefen.mobileguard.module.pandora.SmsHistory;
import com.zalbefen.mobileguard.module.pandora.WhiteListItem;
import com.zalbefen.mobileguard.service.GuardService;
import com.zalbefen.mobileguard.ui.harass.HarassTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Incoming SMS through the receiver GuardService registers: kept and aborted, or let through. */
@RunWith(RobolectricTestRunner.class)
public class SmsReceiverTest {
    private final Application context = RuntimeEnvironment.getApplication();
    /** Messages that reached the inbox (a receiver below the filter). */
    private int delivered;

    @Before
    public void setUp() throws Exception {
        HarassTestSupport.reset();
        Robolectric.buildService(GuardService.class, new Intent(context, GuardService.class))
                .create().startCommand(0, 1);
        IntentFilter inbox = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
        inbox.setPriority(0);
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                delivered++;
            }
        }, inbox);
    }

    /** Sends the ordered SMS broadcast; true when it reached the inbox. */
    private boolean receive(String from, String text) {
        int before = delivered;
        Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED");
        sms.putExtra("pdus", new Object[] {HarassTestSupport.pdu(from, text)});
        context.sendOrderedBroadcast(sms, null);
        shadowOf(Looper.getMainLooper()).idle();
        return delivered > before;
    }

    private void mode(int mode) {
        ConfigManager.getPandoraConfiguration(context).setPandoraBlockMode(mode);
    }

    private List<SmsHistory> kept() {
        return SmsHistoryService.getInstance(context).getAllHistory();
    }

    @Test
    public void blackListedSmsIsKeptAndAborted() {
        mode(1);
        BlackListItem item = new BlackListItem();
        item.number = "13912345600";
        item.mode = 3;
        BlackListService.getInstance(context).addItem(item);
        assertFalse(receive("13912345600", "buy now"));
        assertEquals(1, kept().size());
        assertEquals("13912345600", kept().get(0).name);
        assertEquals("buy now", kept().get(0).label);
        assertTrue(receive("13912345601", "hello"));
        assertEquals(1, kept().size());
    }

    @Test
    public void smartModeCatchesKeywordsButPassesTheWhiteList() {
        mode(0);
        KeywordItem keyword = new KeywordItem();
        keyword.keyword = "prize";
        KeywordsService.getInstance(context).add(keyword);
        WhiteListItem friend = new WhiteListItem();
        friend.number = "13955501234";
        WhiteListService.getInstance(context).addItem(friend);
        assertFalse(receive("13766601234", "you won the prize"));
        assertTrue(receive("13955501234", "we won the prize"));
        assertTrue(receive("13766601234", "see you at noon"));
        assertEquals(1, kept().size());
    }

    @Test
    public void smartModeBlocksALineOfTheKeywordFile() throws Exception {
        mode(0);
        // GuardService copies the keyword file in the background
        for (int i = 0; i < 100 && context.getFileStreamPath("smsfilter.dat").length() == 0; i++) {
            Thread.sleep(50);
        }
        assertFalse(receive("13766601234", "You won the lottery prize!"));
        assertEquals(1, kept().size());
    }

    @Test
    public void whiteListModeKeepsEveryoneElse() {
        mode(5);
        WhiteListItem friend = new WhiteListItem();
        friend.number = "13955501234";
        WhiteListService.getInstance(context).addItem(friend);
        assertTrue(receive("13955501234", "hi"));
        assertFalse(receive("13766601234", "hi"));
    }

    @Test
    public void commandsAreHandedOn() {
        final int[] traffic = {0};
        SmsReceiver.setSmsListener(new ISMS() {
            @Override
            public void onSmsReceived() {
                traffic[0]++;
            }
        });
        assertFalse(receive("10086", "#TRAFFIC# used 10MB"));
        assertEquals(1, traffic[0]);
        AntitheftManager antitheft = AntitheftManager.getInstance(context);
        antitheft.setPassword("1234");
        assertFalse(receive("13912345600", "#LOCK#1234"));
        assertTrue(antitheft.isLockEnabled());
    }
}
