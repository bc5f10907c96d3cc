package com.zalbefen.mobileguard.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.ScreenText;
import com.zalbefen.mobileguard.service.GuardService;
import com.zalbefen.mobileguard.service.SecurityService;
import com.zalbefen.mobileguard.ui.MainSetting;
import com.zalbefen.mobileguard.ui.home.fragment.HomeFragment;
import com.zalbefen.mobileguard.ui.my.MyFragment;
import com.zalbefen.mobileguard.ui.softmanagers.SoftManagersActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Before
	public void freshProcess() {
		ScreenText.freshProcess();
	}

	private static Fragment shown(MainActivity activity, Class<?> cls) {
		shadowOf(Looper.getMainLooper()).idle();
		Fragment f = activity.getSupportFragmentManager().findFragmentByTag(cls.getSimpleName());
		assertNotNull(cls.getSimpleName(), f);
		assertTrue(f.isVisible());
		return f;
	}

	@Test
	public void eachTabOpensAndTheTilesOpenTheirScreens() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		List<String> services = new ArrayList<>();
		for (Intent i; (i = shadowOf(activity).getNextStartedService()) != null; ) {
			services.add(i.getComponent().getClassName());
		}
		assertTrue(services.contains(GuardService.class.getName()));
		assertTrue(services.contains(SecurityService.class.getName()));

		Fragment home = shown(activity, HomeFragment.class);
		home.getView().findViewById(R.id.settings_button).performClick();
		assertEquals(MainSetting.class.getName(),
				shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());

		int[] tiles = {R.id.net_speed, R.id.net_traffic, R.id.phone_money, R.id.call_record, R.id.mobile_optimize,
				R.id.harass, R.id.antivirus, R.id.safe_test, R.id.sign_in_button};
		String[] screens = {"speed.InternetSpeedActivity", "traffic.TrafficMainActivity", "ui.CallQuiryActivity",
				"controller.CallMainActivity", "rubbish.RubbishMainActivity", "harass.HarassActivity",
				"virus.ScanMainActivity", "ui.SelectInfoDetailActivity", "login.UserRegistFirstActivity"};
		for (int i = 0; i < tiles.length; i++) {
			home.getView().findViewById(tiles[i]).performClick();
			assertTrue(screens[i], shadowOf(activity).getNextStartedActivity().getComponent().getClassName().endsWith(screens[i]));
		}

		activity.findViewById(R.id.main_tab_softmgr).performClick();
		shown(activity, SoftManagersActivity.class);
		assertFalse(home.isVisible());

		activity.findViewById(R.id.main_tab_me).performClick();
		Fragment me = shown(activity, MyFragment.class);
		assertTrue(ScreenText.texts(me.getView()).contains(activity.getString(R.string.my_login)));
		me.getView().findViewById(R.id.mylogin_login).performClick();
		Intent login = shadowOf(activity).getNextStartedActivity();
		assertTrue(login.getComponent().getClassName().endsWith("login.UserRegistFirstActivity"));
		assertEquals(1, login.getIntExtra("type", 0));
		me.getView().findViewById(R.id.my_about).performClick();
		assertTrue(shadowOf(activity).getNextStartedActivity().getComponent().getClassName().endsWith("ui.AboutActivity"));
		me.getView().findViewById(R.id.my_setting).performClick();
		assertEquals(MainSetting.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		activity.findViewById(R.id.main_tab_home).performClick();
		assertTrue(shown(activity, HomeFragment.class) == home);
	}
}
