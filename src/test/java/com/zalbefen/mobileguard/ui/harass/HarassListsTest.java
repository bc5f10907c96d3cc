package com.zalbefen.mobileguard.ui.harass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.CallLog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.module.pandora.CallHistory;
import com.zalbefen.mobileguard.biz.harass.BlackListService;
import com.zalbefen.mobileguard.biz.harass.CallHistoryService;
import com.zalbefen.mobileguard.biz.harass.KeywordsService;
import com.zalbefen.mobileguard.biz.harass.WhiteListService;
import com.zalbefen.mobileguard.support.DialogFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The black list, white list and keyword screens: entries typed in, listed, refused, deleted. */
@RunWith(RobolectricTestRunner.class)
public class HarassListsTest {
    private final Application context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        HarassTestSupport.reset();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private int listed(Class<? extends Activity> screen, int listId) {
        Activity a = Robolectric.buildActivity(screen).setup().get();
        return ((ListView) a.findViewById(listId)).getAdapter().getCount();
    }

    @Test
    public void typedNumberIsBlackListedListedAndDeleted() {
        HarassEnterBlackActivity enter = Robolectric.buildActivity(HarassEnterBlackActivity.class).setup().get();
        type(enter, R.id.et_number_or_name, "13912345600");
        ((CheckBox) enter.findViewById(R.id.cb_call)).setChecked(true);
        enter.findViewById(R.id.btn_save).performClick();
        assertEquals(1, BlackListService.getInstance(context).findByNumber("13912345600").mode);

        HarassBlackListActivity list = Robolectric.buildActivity(HarassBlackListActivity.class).setup().get();
        ListView lv = (ListView) list.findViewById(R.id.lv_blacklist);
        assertEquals(1, lv.getAdapter().getCount());
        lv.getAdapter().getView(0, null, lv).findViewById(R.id.button_delete).performClick();
        DialogFactory confirm = (DialogFactory) ShadowDialog.getLatestDialog();
        ((CheckBox) confirm.findViewById(R.id.has_delete_recoder)).setChecked(false);
        confirm.leftButton.performClick();
        assertNull(BlackListService.getInstance(context).findByNumber("13912345600"));
    }

    @Test
    public void emptyOrMalformedNumbersAreRefused() {
        HarassEnterBlackActivity enter = Robolectric.buildActivity(HarassEnterBlackActivity.class).setup().get();
        ((CheckBox) enter.findViewById(R.id.cb_sms)).setChecked(true);
        for (String bad : new String[] {"", "138-abc"}) {
            type(enter, R.id.et_number_or_name, bad);
            enter.findViewById(R.id.btn_save).performClick();
            assertEquals(context.getString(R.string.enter_right_black), ShadowToast.getTextOfLatestToast());
        }
        ((CheckBox) enter.findViewById(R.id.cb_sms)).setChecked(false);
        type(enter, R.id.et_number_or_name, "13912345600");
        enter.findViewById(R.id.btn_save).performClick();
        assertEquals(context.getString(R.string.at_least_one_black), ShadowToast.getTextOfLatestToast());
        assertEquals(0, BlackListService.getInstance(context).getAll().size());

        HarassEnterWhiteActivity white = Robolectric.buildActivity(HarassEnterWhiteActivity.class).setup().get();
        type(white, R.id.et_enter_phone, "abc");
        white.findViewById(R.id.button_submit).performClick();
        assertEquals(context.getString(R.string.phone_number_not_valid), ShadowToast.getTextOfLatestToast());
        assertEquals(0, WhiteListService.getInstance(context).getAllItems().size());
    }

    @Test
    public void contactNamedWithOnlySymbolsIsListedForTheBlackList() {
        HarassTestSupport.PhoneProvider contacts =
                Robolectric.setupContentProvider(HarassTestSupport.PhoneProvider.class, "com.android.contacts");
        contacts.rows.add(new String[] {"13955501234", "..."});
        assertEquals(1, listed(HarassConstantBlackListActivity.class, R.id.resource_list));
    }

    /** The phone's call log, and a call from the number that the guard blocked. */
    private HarassTestSupport.PhoneProvider callLogWithBlockedCall(String number) {
        HarassTestSupport.PhoneProvider callLog =
                Robolectric.setupContentProvider(HarassTestSupport.PhoneProvider.class, "call_log");
        CallHistory blocked = new CallHistory();
        blocked.number = number;
        blocked.type = 1;
        blocked.date = 1000L;
        CallHistoryService.getInstance(context).add(blocked);
        return callLog;
    }

    @Test
    public void typedNumberIsWhiteListedAndListed() {
        HarassTestSupport.PhoneProvider callLog = callLogWithBlockedCall("13955501234");
        HarassEnterWhiteActivity white = Robolectric.buildActivity(HarassEnterWhiteActivity.class).setup().get();
        type(white, R.id.et_enter_phone, "13955501234");
        white.findViewById(R.id.button_submit).performClick();
        assertTrue(WhiteListService.getInstance(context).isWhiteListed("13955501234"));
        // its blocked call leaves the blocked records for the phone's call log
        assertEquals(0, CallHistoryService.getInstance(context).count());
        assertEquals("13955501234", callLog.inserted.get(0).getAsString(CallLog.Calls.NUMBER));
        assertEquals(1, listed(HarassWhiteListActivity.class, R.id.lv_whitelist));
    }

    @Test
    public void whiteListImportPutsTheNumbersBlockedCallsBackInTheLog() throws Exception {
        HarassTestSupport.PhoneProvider callLog = callLogWithBlockedCall("13955501235");
        Intent num = new Intent(context, HarassCallBlackMarkActivity.class).putExtra("num", "13955501235");
        HarassCallBlackMarkActivity mark = Robolectric.buildActivity(HarassCallBlackMarkActivity.class, num).setup().get();
        View importButton = new View(mark);
        importButton.setId(R.id.dialog_left_button);
        HarassAddToBlackOrWhiteList.getInstance(mark, "13955501235", mark).addWhiteListClickListener.onClick(importButton);
        HarassTestSupport.backgroundTasksDone();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, CallHistoryService.getInstance(context).count());
        assertEquals("13955501235", callLog.inserted.get(0).getAsString(CallLog.Calls.NUMBER));
    }

    @Test
    public void keywordIsAddedAndListedUnlessTooLong() {
        HarassKeywordsListActivity screen = Robolectric.buildActivity(HarassKeywordsListActivity.class).setup().get();
        screen.findViewById(R.id.btn_add).performClick();
        DialogFactory add = (DialogFactory) ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.et_dialog_keyword)).setText("toolongword");
        add.leftButton.performClick();
        assertEquals(context.getString(R.string.keywordsm_add_error), ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_dialog_keyword)).setText("prize");
        add.leftButton.performClick();
        assertTrue(KeywordsService.getInstance(context).getKeywords().contains("prize"));
        assertEquals(1, ((ListView) screen.findViewById(R.id.lv_keyword)).getAdapter().getCount());
    }
}
