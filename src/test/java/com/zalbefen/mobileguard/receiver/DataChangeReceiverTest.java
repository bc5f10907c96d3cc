package com.zalbefen.mobileguard.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.zalbefen.mobileguard.service.MyServiceTimer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/** The date turning to the 10th, at midnight, starts the monthly query; any other change stops it. */
@RunWith(RobolectricTestRunner.class)
public class DataChangeReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    /** The JVM's clock can't be set: a zone puts the phone's local clock at the 10th, 0:00 plus the given seconds. */
    private static void clockAtTenthMidnightPlus(int seconds) {
        long now = System.currentTimeMillis();
        Calendar tenth = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        tenth.set(Calendar.DAY_OF_MONTH, 10);
        tenth.set(Calendar.HOUR_OF_DAY, 0);
        tenth.set(Calendar.MINUTE, 0);
        tenth.set(Calendar.SECOND, seconds);
        // this month's 10th is less than 22 days away: the offset fits in an int
        TimeZone.setDefault(new SimpleTimeZone((int) (tenth.getTimeInMillis() - now), "Tenth"));
    }

    private void dateChanged() {
        while (shadowOf(app).getNextStartedService() != null) {
            // the application's own start
        }
        app.sendBroadcast(new Intent(Intent.ACTION_DATE_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tenthAtMidnightStartsTheQueryAndAMinuteLaterStopsIt() {
        clockAtTenthMidnightPlus(30);
        dateChanged();
        assertEquals(MyServiceTimer.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        clockAtTenthMidnightPlus(90);
        dateChanged();
        assertEquals(MyServiceTimer.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedService());
    }
}
