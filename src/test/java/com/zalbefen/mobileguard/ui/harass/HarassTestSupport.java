package com.zalbefen.mobileguard.ui.harass;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.telecom.TelecomManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTelecomManager;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Shared steps of the call and SMS blocking tests. */
public final class HarassTestSupport {
    private HarassTestSupport() {
    }

    private static final String[] SINGLETONS = {
            "com.zalbefen.mobileguard.database.SQLiteDbHelper",
            "com.zalbefen.mobileguard.database.ImportMmsProvider",
            "com.zalbefen.mobileguard.biz.harass.BlackListService",
            "com.zalbefen.mobileguard.biz.harass.WhiteListService",
            "com.zalbefen.mobileguard.biz.harass.KeywordsService",
            "com.zalbefen.mobileguard.biz.harass.CallHistoryService",
            "com.zalbefen.mobileguard.biz.harass.SmsHistoryService",
            "com.zalbefen.mobileguard.biz.harass.NumberRemarkService",
            "com.zalbefen.mobileguard.biz.harass.ContactService",
            "com.zalbefen.mobileguard.biz.harass.RecordCallsService",
            "com.zalbefen.mobileguard.biz.harass.RegionsService",
            "com.zalbefen.mobileguard.biz.harass.SmsService",
            "com.zalbefen.mobileguard.biz.harass.SystemWhiteListService",
            "com.zalbefen.mobileguard.db.harass.BlackListDAO",
            "com.zalbefen.mobileguard.db.harass.WhiteListDAO",
            "com.zalbefen.mobileguard.db.harass.KeywordsDAO",
            "com.zalbefen.mobileguard.db.harass.CallHistoryDAO",
            "com.zalbefen.mobileguard.db.harass.SmsHistoryDAO",
            "com.zalbefen.mobileguard.db.harass.NumberRemarkDAO",
            "com.zalbefen.mobileguard.db.harass.RegionsDAO",
            "com.zalbefen.mobileguard.module.pandora.filters.HarassFilter",
            "com.zalbefen.mobileguard.module.pandora.filters.HarassFilterFactory",
            "com.zalbefen.mobileguard.module.pandora.filters.SmartHarassFilter",
            "com.zalbefen.mobileguard.module.pandora.filters.BlackListHarassFilter",
            "com.zalbefen.mobileguard.module.pandora.filters.ContactHarassFilter",
            "com.zalbefen.mobileguard.module.pandora.filters.AllBlockHarassFilter",
            "com.zalbefen.mobileguard.module.pandora.filters.AllReceiveFilter",
            "com.zalbefen.mobileguard.module.pandora.filters.WhiteListHarassFilter",
            "com.zalbefen.mobileguard.module.pandora.sms.SmsFilterMode",
            "com.zalbefen.mobileguard.module.pandora.sms.SmsFilterUtil",
            "com.zalbefen.mobileguard.module.pandora.sms.SMSBlockLogDal",
            "com.zalbefen.mobileguard.module.pandora.sms.KeyWordsDal",
            "com.zalbefen.mobileguard.module.pandora.sms.ImportProvider",
            "com.zalbefen.mobileguard.module.pandora.handler.BlackWhiteListDal",
            "com.zalbefen.mobileguard.module.pandora.handler.GrayListDal",
            "com.zalbefen.mobileguard.module.antitheft.AntitheftManager",
            "com.zalbefen.mobileguard.ui.harass.PrivacyPreferenceManager",
            "com.zalbefen.mobileguard.ui.harass.HarassAddToBlackOrWhiteList",
    };

    /**
     * The stores are process singletons bound to the first test's context: each test starts
     * from fresh ones (static object fields nulled, static lists kept).
     */
    public static void reset() throws Exception {
        EndCallShadow.ended = 0;
        for (String name : SINGLETONS) {
            Class<?> c;
            try {
                c = Class.forName(name);
            } catch (ClassNotFoundException e) {
                continue;
            }
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (!Modifier.isStatic(m) || Modifier.isFinal(m) || f.getType().isPrimitive()
                        || List.class.isAssignableFrom(f.getType()) || f.getType() == String.class) {
                    continue;
                }
                f.setAccessible(true);
                f.set(null, null);
            }
        }
    }

    /** Waits until the background tasks started so far have run; their results wait on the main thread. */
    public static void backgroundTasksDone() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        if (!done.await(10, TimeUnit.SECONDS)) {
            throw new AssertionError("background tasks still running");
        }
    }

    /** A GSM SMS-DELIVER pdu from the given number, UCS-2 text. */
    public static byte[] pdu(String from, String text) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x00); // no SMSC
        out.write(0x04); // SMS-DELIVER
        out.write(from.length());
        out.write(0x81);
        String digits = from.length() % 2 == 0 ? from : from + "F";
        for (int i = 0; i < digits.length(); i += 2) {
            out.write(Integer.parseInt("" + digits.charAt(i + 1) + digits.charAt(i), 16));
        }
        out.write(0x00); // PID
        out.write(0x08); // UCS-2
        byte[] ts = {0x52, 0x21, 0x61, 0x21, 0x43, 0x65, 0x00};
        out.write(ts, 0, ts.length);
        byte[] ud = text.getBytes(StandardCharsets.UTF_16BE);
        out.write(ud.length);
        out.write(ud, 0, ud.length);
        return out.toByteArray();
    }

    /** The telecom service ends the ringing call and counts it. */
    @Implements(TelecomManager.class)
    public static class EndCallShadow extends ShadowTelecomManager {
        public static int ended;

        @Implementation
        @Override
        public boolean endCall() {
            ended++;
            return true;
        }
    }

    /**
     * Stands in for the phone's contacts or call log: rows of (name, number); a query answers the
     * rows whose number is among its arguments (all rows without arguments); deletes are counted.
     */
    public static class PhoneProvider extends ContentProvider {
        public final List<String[]> rows = new ArrayList<String[]>();
        public int deleted;
        public final List<ContentValues> inserted = new ArrayList<ContentValues>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String[] row : rows) {
                boolean match = args == null;
                for (int i = 0; args != null && i < args.length; i++) {
                    match |= args[i] != null && args[i].replace("%", "").length() > 0
                            && row[1].endsWith(args[i].replace("%", ""));
                }
                if (match) {
                    Object[] values = new Object[projection.length];
                    for (int i = 0; i < values.length; i++) {
                        values[i] = i == 0 ? row[0] : row[1];
                    }
                    cursor.addRow(values);
                }
            }
            return cursor;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            deleted++;
            return 1;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            inserted.add(values);
            return uri;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
