package com.zalbefen.mobileguard.module.callrecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.preference.Preference;
import android.widget.EditText;
import android.widget.ListView;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.common.data.DataKeeper;
import com.zalbefen.mobileguard.common.data.SqlDataKeeper;
import com.zalbefen.mobileguard.common.event.EventManager;
import com.zalbefen.mobileguard.module.callrecorder.broadcast.CallState;
import com.zalbefen.mobileguard.module.callrecorder.controller.CallEventHandler;
import com.zalbefen.mobileguard.module.callrecorder.controller.RecordNumberActivity;
import com.zalbefen.mobileguard.module.callrecorder.controller.RecordService;
import com.zalbefen.mobileguard.module.callrecorder.dao.RecordDao;
import com.zalbefen.mobileguard.module.callrecorder.dao.RecordNumberDao;
import com.zalbefen.mobileguard.module.callrecorder.entity.RecordEntity;
import com.zalbefen.mobileguard.ui.MainSetting;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;

/** The call recorder: numbers to record, and a call from one of them recorded and listed. */
@RunWith(RobolectricTestRunner.class)
public class CallRecorderTest {
    private Application app;

    /** The recorder's singletons outlive a test's application: each test starts from fresh ones. */
    @Before
    public void reset() throws Exception {
        app = RuntimeEnvironment.getApplication();
        for (Class<?> c : new Class<?>[] {RecordDao.class, RecordNumberDao.class, SqlDataKeeper.class,
                CallEventHandler.class, CallState.class}) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) && !Modifier.isFinal(m)) {
                    f.setAccessible(true);
                    f.set(null, f.getType() == boolean.class ? (Object) false : f.getType() == int.class ? (Object) 0 : null);
                }
            }
        }
        Field prefs = CallRecordSetting.class.getDeclaredField("prefs");
        prefs.setAccessible(true);
        Field inner = DataKeeper.class.getDeclaredField("prefs");
        inner.setAccessible(true);
        inner.set(prefs.get(null), app.getSharedPreferences("CallRecorder", 0));
        Field handlers = EventManager.class.getDeclaredField("handlers");
        handlers.setAccessible(true);
        ((List<?>) handlers.get(EventManager.getInstance())).clear();
        new CallEventHandler().load();
    }

    private static void addNumber(RecordNumberActivity screen, String number) {
        screen.findViewById(R.id.add_number).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.input_edittext)).setText(number);
        dialog.findViewById(R.id.dialog_left_button).performClick();
    }

    @Test
    public void numbersAreDigitsOnlyAndKeptOnce() {
        RecordNumberActivity screen = Robolectric.buildActivity(RecordNumberActivity.class).setup().get();
        addNumber(screen, "13800000001");
        addNumber(screen, "13800000001");
        addNumber(screen, "");
        addNumber(screen, "+8613800000002");
        assertEquals(1, RecordNumberDao.getInstance().getAll().size());
        assertEquals("13800000001", RecordNumberDao.getInstance().getAll().get(0).phoneNumber);
    }

    private void phoneState(String state, String number) {
        Intent intent = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, state)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number);
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next command the phone was asked to give RecordService (other services are skipped). */
    private Intent nextRecordCommand() {
        for (Intent i = shadowOf(app).getNextStartedService(); i != null; i = shadowOf(app).getNextStartedService()) {
            if (RecordService.class.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        return null;
    }

    /** Plays an answered incoming call and runs RecordService for what the phone asked of it. */
    private void call(String number) {
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, number);
        phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK, number);
        Intent start = nextRecordCommand();
        if (start == null) {
            phoneState(TelephonyManager.EXTRA_STATE_IDLE, number);
            assertNull(nextRecordCommand());
            return;
        }
        ServiceController<RecordService> service = Robolectric.buildService(RecordService.class, start).create().startCommand(0, 1);
        phoneState(TelephonyManager.EXTRA_STATE_IDLE, number);
        Intent stop = nextRecordCommand();
        assertEquals(2, stop.getIntExtra("commandType", 0));
        service.withIntent(stop).startCommand(0, 2);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void callFromListedNumberIsRecorded() {
        CallRecordSetting.setRecordEnabled(true);
        CallRecordSetting.setRecordMode(1);
        RecordNumberActivity screen = Robolectric.buildActivity(RecordNumberActivity.class).setup().get();
        addNumber(screen, "13800000001");

        call("13900000009");
        assertTrue(RecordDao.getInstance().getAll().isEmpty());

        call("13800000001");
        List<RecordEntity> rows = RecordDao.getInstance().getAll();
        assertEquals(1, rows.size());
        assertEquals("13800000001", rows.get(0).getPhoneNumber());
        File file = new File(rows.get(0).getFilepath());
        assertTrue(file.getName().startsWith("13800000001_") && file.getName().endsWith(".amr"));
        assertTrue(file.exists());
    }

    @Test
    public void settingsSwitchTurnsRecordingOn() {
        MainSetting settings = Robolectric.buildActivity(MainSetting.class).setup().get();
        ListView list = settings.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if ("call_recorder_enabled".equals(((Preference) list.getAdapter().getItem(i)).getKey())) {
                shadowOf(list).performItemClick(i);
            }
        }
        call("13900000009");
        assertEquals(1, RecordDao.getInstance().getAll().size());
    }
}
