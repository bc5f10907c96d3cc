package com.zalbefen.mobileguard.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.ScreenText;
import com.zalbefen.mobileguard.communicate.ConfigManager;
import com.zalbefen.mobileguard.service.SecurityService;
import com.zalbefen.mobileguard.ui.login.LoginMainActivity;
import com.zalbefen.mobileguard.ui.skyprotect.VipPreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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

	@Test
	public void aLoggedInUserOnAnotherSimIsAskedToLogInAgain() {
		Context app = RuntimeEnvironment.getApplication();
		// as LoginMainActivity leaves it after a login on the SIM 460001111111111
		VipPreferenceManager.getInstance(app).putBoolean("isLoginSuccess", false);
		ConfigManager.getLoginConfig(app).setPhoneNum("13012345678");
		ConfigManager.getLoginConfig(app).setPhoneImsi("460001111111111");
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSubscriberId("460002222222222");
		NewMainCircleActivity activity = Robolectric.buildActivity(NewMainCircleActivity.class).setup().get();
		activity.findViewById(R.id.cricle_login_icon).performClick();
		assertEquals(LoginMainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
