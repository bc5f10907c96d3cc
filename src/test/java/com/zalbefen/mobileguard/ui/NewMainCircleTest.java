package com.zalbefen.mobileguard.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.ScreenText;
import com.zalbefen.mobileguard.service.SecurityService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The old home screen, opened from SecurityService's notification. */
@RunWith(RobolectricTestRunner.class)
public class NewMainCircleTest {

	@Before
	public void freshProcess() {
		ScreenText.freshProcess();
	}

	@Test
	public void countsShowAndSettingsExitClosesIt() {
		NewMainCircleActivity activity = Robolectric.buildActivity(NewMainCircleActivity.class).setup().get();
		// SecurityService's count broadcast refreshes the badge
		SecurityService.smsNum = "2";
		SecurityService.phoneNum = "1";
		activity.sendBroadcast(new Intent("com.zalbefen.countreceiver"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(3, activity.totalCount);

		activity.findViewById(R.id.setting_icon).performClick();
		ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(MainSetting.class.getName(), settings.intent.getComponent().getClassName());
		assertEquals(10, settings.requestCode);
		shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_OK, null);
		assertTrue(activity.isFinishing());
		SecurityService.smsNum = "0";
		SecurityService.phoneNum = "0";
	}

	@Test
	public void appManagerTileOpensTheSoftwareManagerScreen() {
		NewMainCircleActivity activity = Robolectric.buildActivity(NewMainCircleActivity.class).setup().get();
		activity.findViewById(R.id.sms_manager_layout).performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(com.zalbefen.mobileguard.ui.softmanager.SoftManagerActivity.class.getName(),
				started.getComponent().getClassName());
		Robolectric.buildActivity(com.zalbefen.mobileguard.ui.softmanager.SoftManagerActivity.class, started).setup();
	}
}
