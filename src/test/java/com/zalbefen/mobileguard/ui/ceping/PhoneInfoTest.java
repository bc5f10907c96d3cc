package com.zalbefen.mobileguard.ui.ceping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.format.Formatter;
import android.widget.TextView;

import com.zalbefen.mobileguard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivityManager;

import static org.robolectric.Shadows.shadowOf;

/** The phone info screen shows the host's model and memory. */
@RunWith(RobolectricTestRunner.class)
public class PhoneInfoTest {

    @Test
    public void showsModelAndMemory() {
        Context context = RuntimeEnvironment.getApplication();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.availMem = 1024L * 1024 * 1024;
        memory.totalMem = 4L * 1024 * 1024 * 1024;
        ShadowActivityManager shadow = shadowOf(am);
        shadow.setMemoryInfo(memory);

        PhoneInfoActivity screen = Robolectric.buildActivity(PhoneInfoActivity.class).setup().get();
        assertEquals(Build.MODEL, ((TextView) screen.findViewById(R.id.phoneinfo_model)).getText().toString());
        String shown = ((TextView) screen.findViewById(R.id.phoneinfo_memory)).getText().toString();
        assertEquals(Formatter.formatFileSize(context, memory.availMem) + "/"
                + Formatter.formatFileSize(context, memory.totalMem), shown);
        assertTrue(((TextView) screen.findViewById(R.id.phoneinfo_cpu_cores)).getText().length() > 0);
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }
}
