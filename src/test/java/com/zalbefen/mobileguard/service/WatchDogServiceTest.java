package com.zalbefen.mobileguard.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;

import com.zalbefen.mobileguard.communicate.CloudTestSupport;
import com.zalbefen.mobileguard.database.PrivaDbHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.Collections;

/** The privacy lock: a locked app brought to the front asks for the unlock. */
@RunWith(RobolectricTestRunner.class)
public class WatchDogServiceTest {

    @Test
    public void aLockedAppInFrontAsksForTheUnlock() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContentValues locked = new ContentValues();
        locked.put("packageName", "com.example.diary");
        PrivaDbHelper.getInstance(app).getWritableDatabase().insert("lockprogram", null, locked);
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName("com.example.diary", "com.example.diary.Main");
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setTasks(Collections.singletonList(task));

        ServiceController<WatchDogService> watchDog = Robolectric.buildService(WatchDogService.class).create();
        final Intent[] unlock = new Intent[1];
        CloudTestSupport.await(() -> (unlock[0] = shadowOf(app).getNextStartedActivity()) != null);
        watchDog.destroy();
        assertEquals("com.zalbefen.mobileguard.applock_unlock", unlock[0].getAction());
        assertEquals("com.example.diary", unlock[0].getStringExtra("packname"));
    }
}
