package com.zalbefen.mobileguard.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zalbefen.mobileguard.module.callrecorder.broadcast.DefaultBroadcastReceiver;
import com.zalbefen.mobileguard.module.common.ConfigManager;
import com.zalbefen.mobileguard.service.GuardService;
import com.zalbefen.mobileguard.ui.home.MainActivity;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.ScreenText;
import com.zalbefen.mobileguard.SecurityApplication;
import com.zalbefen.mobileguard.ui.home.fragment.HomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainSettingTest {

	@Before
	public void freshProcess() {
		ScreenText.freshProcess();
	}

	private static void click(MainSetting activity, String key) {
		ListView list = activity.getListView();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (key.equals(((android.preference.Preference) list.getAdapter().getItem(i)).getKey())) {
				shadowOf(list).performItemClick(i);
				return;
			}
		}
		throw new AssertionError("no preference " + key);
	}

	@Test
	public void aSwitchIsSavedAndReadBackByConfiguration() {
		MainSetting activity = Robolectric.buildActivity(MainSetting.class).setup().get();
		ConfigManager.Configuration config = ConfigManager.getConfiguration(activity);
		assertTrue(config.isConfigAutoBootEnabled());
		click(activity, "config_auto_boot");
		assertFalse(config.isConfigAutoBootEnabled());
		// the main screen follows it: the call receiver is switched off
		Robolectric.buildActivity(MainActivity.class).setup();
		assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, activity.getPackageManager()
				.getComponentEnabledSetting(new ComponentName(activity, DefaultBroadcastReceiver.class)));
		click(activity, "float_window_on");
		assertTrue(ConfigManager.getInstance(activity).isFloatWindowOn());

		// a new screen shows the stored state
		MainSetting again = Robolectric.buildActivity(MainSetting.class).setup().get();
		assertFalse(((android.preference.CheckBoxPreference) again.findPreference("config_auto_boot")).isChecked());
	}

	@Test
	public void exitStopsTheGuardAndClosesTheMainTabs() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		main.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getSimpleName())
				.getView().findViewById(R.id.settings_button).performClick();
		Intent settings = shadowOf(main).getNextStartedActivityForResult().intent;
		MainSetting activity = Robolectric.buildActivity(MainSetting.class, settings).setup().get();
		click(activity, "exit");
		assertTrue(activity.isFinishing());
		boolean guardExit = false;
		for (Intent i; (i = shadowOf(activity).getNextStartedService()) != null; ) {
			guardExit |= GuardService.class.getName().equals(i.getComponent().getClassName())
					&& "com.zalbefen.mobileguard.ACTION_EXIT".equals(i.getAction());
		}
		assertTrue(guardExit);
		shadowOf(main).receiveResult(settings, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
		assertTrue(main.isFinishing());
	}

	/** The views the app has added to the window manager that show the float window's speed text. */
	private static List<View> floatWindows() {
		List<View> shown = new ArrayList<>();
		for (View v : ((ShadowWindowManagerImpl) Shadow.extract(SecurityApplication.windowManager)).getViews()) {
			if (v.findViewById(R.id.float_speed_text) != null) {
				shown.add(v);
			}
		}
		return shown;
	}

	@Test
	public void floatWindowSwitchShowsAndHidesTheTrafficWindow() {
		Robolectric.buildActivity(MainActivity.class).setup();
		MainSetting activity = Robolectric.buildActivity(MainSetting.class).setup().get();
		click(activity, "float_window_on");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		assertEquals(1, floatWindows().size());
		TextView speed = floatWindows().get(0).findViewById(R.id.float_speed_text);
		assertTrue(speed.isShown());
		assertTrue(speed.getText().toString().endsWith("/S"));

		click(activity, "float_window_on");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(floatWindows().isEmpty());
	}
}
