package com.zalbefen.mobileguard.ui.harass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.ListView;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.biz.harass.SmsHistoryService;
import com.zalbefen.mobileguard.module.common.ConfigManager;
import com.zalbefen.mobileguard.module.pandora.SmsHistory;
import com.zalbefen.mobileguard.module.pandora.filters.BlackListHarassFilter;
import com.zalbefen.mobileguard.module.pandora.filters.HarassFilterFactory;
import com.zalbefen.mobileguard.support.DialogFactory;
import com.zalbefen.mobileguard.ui.harass.HarassTestSupport.PhoneProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The settings screen's block mode and the blocked-SMS tab of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class HarassScreensTest {
    private final Application context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        HarassTestSupport.reset();
    }

    @Test
    public void blockModeChosenInSettingsIsTheOneTheEngineUsesNext() {
        HarassSettingsActivity settings = Robolectric.buildActivity(HarassSettingsActivity.class).setup().get();
        settings.findViewById(R.id.harass_block_mode).performClick();
        DialogFactory modes = (DialogFactory) ShadowDialog.getLatestDialog();
        shadowOf((ListView) modes.findViewById(R.id.choice_list_view)).performItemClick(1);
        assertEquals(1, ConfigManager.getPandoraConfiguration(context).getPandoraBlockMode());
        assertTrue(HarassFilterFactory.getInstance(context).createFilter() instanceof BlackListHarassFilter);
    }

    @Test
    public void blockedSmsRestoredFromItsTabIsBackInTheInbox() throws Exception {
        PhoneProvider inbox = Robolectric.setupContentProvider(PhoneProvider.class, "sms");
        SmsHistory blocked = new SmsHistory();
        blocked.name = "13912345600";
        blocked.label = "see you at noon";
        blocked.date = 1000L;
        SmsHistoryService.getInstance(context).saveHistory(blocked);

        HarassActivity screen = Robolectric.buildActivity(HarassActivity.class).setup().get();
        for (int i = 0; i < 100 && !HarassActivity.loaded; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ListView list = (ListView) screen.findViewById(R.id.harass_sms_list);
        assertEquals(1, list.getAdapter().getCount());
        list.getAdapter().getView(0, null, list).findViewById(R.id.harass_call_whitelist_layout).performClick();
        DialogFactory menu = (DialogFactory) ShadowDialog.getLatestDialog();
        shadowOf((ListView) menu.findViewById(R.id.list_view)).performItemClick(0);

        assertEquals("see you at noon", inbox.inserted.get(0).getAsString("body"));
        assertEquals("13912345600", inbox.inserted.get(0).getAsString("address"));
        assertEquals(0, SmsHistoryService.getInstance(context).getAllHistory().size());
    }
}
