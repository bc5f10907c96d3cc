package com.zalbefen.mobileguard.ui.harass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.biz.harass.BlackListService;
import com.zalbefen.mobileguard.biz.harass.CallHistoryService;
import com.zalbefen.mobileguard.biz.harass.NumberRemarkService;
import com.zalbefen.mobileguard.biz.harass.SmsHistoryService;
import com.zalbefen.mobileguard.communicate.CloudTestSupport;
import com.zalbefen.mobileguard.database.SQLiteDbHelper;
import com.zalbefen.mobileguard.module.common.ConfigManager;
import com.zalbefen.mobileguard.module.pandora.CallHistory;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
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

        // after the hide-number dialog, a choice in the reopened mode dialog still closes it
        settings.findViewById(R.id.all_hide_number).performClick();
        ShadowDialog.getLatestDialog().dismiss();
        settings.findViewById(R.id.harass_block_mode).performClick();
        shadowOf((ListView) modes.findViewById(R.id.choice_list_view)).performItemClick(2);
        assertFalse(modes.isShowing());
    }

    /** A message the filter blocked, as the history keeps it. */
    private void keepBlockedSms(String number, String text) {
        SmsHistory blocked = new SmsHistory();
        blocked.name = number;
        blocked.label = text;
        blocked.date = 1000L;
        SmsHistoryService.getInstance(context).saveHistory(blocked);
    }

    /** Opens the main screen and waits for both tabs to load. */
    private HarassActivity open() throws InterruptedException {
        return loaded(Robolectric.buildActivity(HarassActivity.class).setup()).get();
    }

    private ActivityController<HarassActivity> loaded(ActivityController<HarassActivity> screen)
            throws InterruptedException {
        for (int i = 0; i < 100 && !(HarassActivity.loaded && HarassActivity.isLoaded); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return screen;
    }

    @Test
    public void blockedCallsTabListsAndClears() throws Exception {
        CallHistory call = new CallHistory();
        call.number = "13912345609";
        call.type = 1;
        call.date = 1000L;
        CallHistoryService.getInstance(context).add(call);
        SmsHistory sms = new SmsHistory();
        sms.name = "13912345609";
        sms.label = "hi";
        SmsHistoryService.getInstance(context).saveHistory(sms);

        HarassActivity screen = open();
        assertEquals(1, ((ListView) screen.findViewById(R.id.lv_call_block)).getAdapter().getCount());
        // a tapped row is saved as read and opens the number's mark screen
        ((ListView) screen.findViewById(R.id.lv_call_block)).performItemClick(null, 0, 0);
        assertEquals(1, CallHistoryService.getInstance(context).getAll().get(0).status);
        assertEquals(HarassCallBlackMarkActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        screen.findViewById(R.id.btn_deleteAll).performClick();
        ((DialogFactory) ShadowDialog.getLatestDialog()).findViewById(R.id.dialog_left_button).performClick();
        assertEquals(0, CallHistoryService.getInstance(context).count());
    }

    @Test
    public void blockedSmsRestoredFromItsTabIsBackInTheInbox() throws Exception {
        PhoneProvider inbox = Robolectric.setupContentProvider(PhoneProvider.class, "sms");
        keepBlockedSms("13912345600", "see you at noon");

        HarassActivity screen = open();
        ListView list = (ListView) screen.findViewById(R.id.harass_sms_list);
        assertEquals(1, list.getAdapter().getCount());
        list.getAdapter().getView(0, null, list).findViewById(R.id.harass_call_whitelist_layout).performClick();
        DialogFactory menu = (DialogFactory) ShadowDialog.getLatestDialog();
        shadowOf((ListView) menu.findViewById(R.id.list_view)).performItemClick(0);

        assertEquals("see you at noon", inbox.inserted.get(0).getAsString("body"));
        assertEquals("13912345600", inbox.inserted.get(0).getAsString("address"));
        assertEquals(0, SmsHistoryService.getInstance(context).getAllHistory().size());
    }

    @Test
    public void tappedBlockedSmsIsSavedAsReadAndOpensItsChat() throws Exception {
        keepBlockedSms("13912345601", "unread");

        HarassActivity screen = open();
        ((ListView) screen.findViewById(R.id.harass_sms_list)).performItemClick(null, 0, 0);
        assertEquals(1, SmsHistoryService.getInstance(context).getAllHistory().get(0).status);
        Intent chat = shadowOf(screen).getNextStartedActivity();
        assertEquals(HarassSmsChatActivity.class.getName(), chat.getComponent().getClassName());
        // the chat, its list rebuilt for restoring and then closed, leaves no receiver behind
        ActivityController<HarassSmsChatActivity> open = Robolectric.buildActivity(HarassSmsChatActivity.class, chat).setup();
        open.get().findViewById(R.id.readsms).performClick();
        open.pause().stop().destroy();
        for (ShadowApplication.Wrapper registered : shadowOf(context).getRegisteredReceivers()) {
            assertFalse(registered.getIntentFilter().hasAction(HarassSmsChatActivity.packageName));
        }
    }

    @Test
    public void reportedBlockedSmsIsMarkedThoughAnotherRowGoesBeforeTheReply() throws Exception {
        CloudTestSupport.startServer();
        keepBlockedSms("13912345602", "win a prize");
        keepBlockedSms("13912345603", "win a prize");
        ActivityController<HarassActivity> screen = loaded(Robolectric.buildActivity(HarassActivity.class).setup());
        ListView list = screen.get().findViewById(R.id.harass_sms_list);
        list.getAdapter().getView(0, null, list).findViewById(R.id.harass_call_report_layout).performClick();
        list.getAdapter().getView(1, null, list).findViewById(R.id.harass_call_delete_layout).performClick();
        // the screen is left before the reply
        screen.pause().stop().destroy();
        CloudTestSupport.await(() -> SmsHistoryService.getInstance(context).getAllHistory().get(0).category == 1);
        assertEquals(1, SmsHistoryService.getInstance(context).getAllHistory().size());
        assertEquals(1, SmsHistoryService.getInstance(context).getAllHistory().get(0).category);
    }

    @Test
    public void rowTappedWhileTheTabReloadsIsTheMessageItShows() throws Exception {
        keepBlockedSms("13912345604", "shown");
        ActivityController<HarassActivity> screen = loaded(Robolectric.buildActivity(HarassActivity.class).setup());
        ListView list = screen.get().findViewById(R.id.harass_sms_list);
        View shown = list.getAdapter().getView(0, null, list);
        screen.pause();
        SmsHistory later = new SmsHistory();
        later.name = "13912345605";
        later.label = "blocked while away";
        later.date = 5000L;
        SmsHistoryService.getInstance(context).saveHistory(later);
        screen.resume();
        HarassTestSupport.backgroundTasksDone();
        shown.findViewById(R.id.harass_call_delete_layout).performClick();
        assertEquals(1, SmsHistoryService.getInstance(context).getAllHistory().size());
        assertEquals("13912345605", SmsHistoryService.getInstance(context).getAllHistory().get(0).name);

        // leaving the screen before a reload ends
        shadowOf(Looper.getMainLooper()).idle();
        screen.pause().resume();
        HarassTestSupport.backgroundTasksDone();
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void importedMessageStaysListedWhenAnotherIsBlocked() throws Exception {
        SQLiteDatabase mms = context.openOrCreateDatabase("mmsdb", 0, null);
        mms.execSQL("create table interceptmms(_id integer primary key autoincrement, phoneNo text, url text,"
                + " tr_id text, exp integer, read integer, m_size integer, sub string, date integer, inbox integer,"
                + " body text, contact_name text)");
        mms.execSQL("insert into interceptmms(phoneNo, tr_id, read, date, inbox, body)"
                + " values ('13912345606', 'tr1', 0, 1400000000, 0, 'imported')");
        mms.setVersion(1);
        mms.close();
        ListView list = open().findViewById(R.id.harass_sms_list);
        assertEquals(1, list.getAdapter().getCount());
        keepBlockedSms("13912345607", "blocked now");
        assertEquals(2, list.getAdapter().getCount());
    }

    @Test
    public void blockedSmsWithAnAtSignAndALineBreakIsKeptWhenAnOldStoreIsUpgraded() throws Exception {
        SQLiteDbHelper.getInstance(context).close();
        context.deleteDatabase("MobilePhoneGuard.db");
        SQLiteDatabase old = context.openOrCreateDatabase("MobilePhoneGuard.db", 0, null);
        old.execSQL("CREATE TABLE msg_history (_id INTEGER PRIMARY KEY AUTOINCREMENT, address TEXT,"
                + " date_time long, subject TEXT, body TEXT, read_state INTEGER, block_type INTEGER)");
        ContentValues sms = new ContentValues();
        sms.put("address", "13912345605");
        sms.put("date_time", 1000L);
        sms.put("body", "mail me@home\r\nbye");
        sms.put("read_state", 0);
        sms.put("block_type", 1);
        old.insert("msg_history", null, sms);
        old.setVersion(10);
        old.close();
        HarassTestSupport.reset();
        SmsHistory kept = SmsHistoryService.getInstance(context).getAllHistory().get(0);
        assertEquals("13912345605", kept.name);
        assertEquals("mail me@home\r\nbye", kept.label);
    }

    @Test
    public void promptsBlackListTheCaller() {
        // PhoneCallListener saves the number before it opens the prompt
        PrivacyPreferenceManager.getInstance(context).saveValue(PrivacyPreferenceManager.phoneNumberKey, "13912345607");
        Intent shortCall = new Intent(context, HarassPrompt2BlackActivity.class).putExtra("number", "13912345607");
        HarassPrompt2BlackActivity prompt = Robolectric.buildActivity(HarassPrompt2BlackActivity.class, shortCall).setup().get();
        ((RadioButton) prompt.findViewById(R.id.prompt_add_to_black_radio_type_two)).setChecked(true);
        prompt.findViewById(R.id.prompt_add_to_black_yes_button).performClick();
        assertEquals(3, BlackListService.getInstance(context).findByNumber("13912345607").mode);
        assertEquals(2, NumberRemarkService.getInstance(context).findByNumber("13912345607").remarkType);

        Intent missed = new Intent(context, HarassRemarkPromptActivity.class)
                .putExtra("number", "13912345608").putExtra("remark", "Fraud").putExtra("duration", 3000L);
        HarassRemarkPromptActivity remark = Robolectric.buildActivity(HarassRemarkPromptActivity.class, missed).setup().get();
        assertTrue(((TextView) remark.findViewById(R.id.remark_prompt_text)).getText().toString().contains("Fraud"));
        remark.findViewById(R.id.remark_prompt_black).performClick();
        assertEquals(3, BlackListService.getInstance(context).findByNumber("13912345608").mode);
    }
}
