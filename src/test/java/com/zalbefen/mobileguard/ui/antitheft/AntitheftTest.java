package com.zalbefen.mobileguard.ui.antitheft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.app.WallpaperManager;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.widget.ListView;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.communicate.CloudTestSupport;
import com.zalbefen.mobileguard.module.antitheft.AntitheftManager;
import com.zalbefen.mobileguard.ui.cloudanalysis.ContactsActivity;
import com.zalbefen.mobileguard.ui.harass.HarassTestSupport;
import com.zalbefen.mobileguard.service.BootLockService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSmsManager;

import java.time.Duration;

/** SMS commands to a lost phone, and the SIM check after boot. */
@RunWith(RobolectricTestRunner.class)
public class AntitheftTest {
    private static final String OWNER = "13800000000";
    private Application app;
    private AntitheftManager manager;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        manager = AntitheftManager.getInstance(app);
        manager.setPassword("2468");
        manager.setPin(OWNER);
    }

    private String lastReply(String to) {
        ShadowSmsManager.TextSmsParams sent = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        assertEquals(to, sent.getDestinationAddress());
        return sent.getText();
    }

    @Test
    public void lockWithTheRightPasswordLocksAndReplies() {
        manager.handleSmsCommand(new AntitheftTips(app), "13900000000", "#LOCK#2468");
        Intent lock = shadowOf(app).getNextStartedActivity();
        assertEquals(LockActivity.class.getName(), lock.getComponent().getClassName());
        assertEquals(new AntitheftTips(app).getLockSuccessMessage(), lastReply("13900000000"));

        DevicePolicyManager dpm = (DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE);
        shadowOf(dpm).setActiveAdmin(new ComponentName(app, LockReceiver.class));
        Robolectric.buildActivity(LockActivity.class, lock).setup();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("is_lock", false));
        assertEquals("2468", shadowOf(dpm).getLastSetPassword());
    }

    @Test
    public void lockWithAWrongPasswordRepliesTheRefusalAndLocksNothing() {
        manager.handleSmsCommand(new AntitheftTips(app), "13900000000", "#LOCK#1111");
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(new AntitheftTips(app).getWrongCommandPasswordMessage(), lastReply("13900000000"));
    }

    @Test
    public void pinRepliesThePasswordOnlyToTheOwnersNumber() {
        manager.handleSmsCommand(new AntitheftTips(app), "13900000000", "#PIN#");
        assertEquals(new AntitheftTips(app).getWrongSafeNumberMessage(), lastReply("13900000000"));
        manager.handleSmsCommand(new AntitheftTips(app), OWNER, "#PIN#");
        assertTrue(lastReply(OWNER).endsWith("2468"));
    }

    @Test
    public void locateWithoutAFixAndWipeReplyEachStep() {
        AntitheftTips tips = new AntitheftTips(app);
        manager.handleSmsCommand(tips, OWNER, "#LOCATE#2468");
        assertEquals(tips.getLocateFailedMessage(), lastReply(OWNER));
        app.openOrCreateDatabase("privacy.db", Context.MODE_PRIVATE, null).close();
        manager.handleSmsCommand(tips, OWNER, "#DELETEALL#2468");
        assertEquals(tips.getWipeSuccessMessage(), lastReply(OWNER));
        assertEquals(0, app.databaseList().length);
    }

    @Test
    public void theOwnersNumberIsPickedFromContactsAndSaved() throws Exception {
        HarassTestSupport.reset();
        HarassTestSupport.PhoneProvider contacts = Robolectric.setupContentProvider(HarassTestSupport.PhoneProvider.class, "com.android.contacts");
        contacts.rows.add(new String[] {"13700000000", "Owner"});
        DialogMobile dialog = Robolectric.buildActivity(DialogMobile.class).setup().get();
        dialog.findViewById(R.id.safe_number_img).performClick();
        Intent pick = shadowOf(dialog).getNextStartedActivity();
        final ContactsActivity picker = Robolectric.buildActivity(ContactsActivity.class, pick).setup().get();
        final ListView list = picker.findViewById(R.id.contact_list);
        CloudTestSupport.await(() -> list.getAdapter().getCount() == 1);
        list.performItemClick(null, 0, 0);
        shadowOf(dialog).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        dialog.findViewById(R.id.bottom_left_button).performClick();
        assertEquals("13700000000", AntitheftManager.getInstance(app).getPin());
    }

    /** The phone's wallpaper: Robolectric 4.18.1's own WallpaperManager shadow can't load at SDK 35. */
    @Implements(WallpaperManager.class)
    public static class Wallpaper {
        @Implementation
        protected Drawable getDrawable() {
            return new ColorDrawable(0xff336699);
        }
    }

    @Test
    @Config(shadows = Wallpaper.class)
    public void aChangedSimAfterBootRaisesTheOverlayAndTellsTheOwner() {
        manager.setSafeNumber("460001111111111");
        manager.setEnabled(true);
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setSubscriberId("460002222222222");
        shadowOf(tm).setNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
        Robolectric.buildService(BootLockService.class).create();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        assertEquals(app.getString(R.string.sim_lock), lastReply(OWNER));
        assertTrue(com.zalbefen.mobileguard.SecurityApplication.fullScreenView.isAttachedToWindow());
    }
}
