package com.zalbefen.mobileguard.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.ListView;

import com.zalbefen.mobileguard.module.callrecorder.broadcast.DefaultBroadcastReceiver;
import com.zalbefen.mobileguard.module.common.ConfigManager;
import com.zalbefen.mobileguard.service.GuardService;
import com.zalbefen.mobileguard.ui.home.MainActivity;

import com.zalbefen.mobileguard.ScreenText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
		assertFalse(config.isCallRecorderEnabled());
		click(activity, "call_recorder_enabled");
		assertTrue(config.isCallRecorderEnabled());
		click(activity, "float_window_on");
		assertTrue(ConfigManager.getInstance(activity).isFloatWindowOn());

		// a new screen shows the stored state
		MainSetting again = Robolectric.buildActivity(MainSetting.class).setup().get();
		assertFalse(((android.preference.CheckBoxPreference) again.findPreference("config_auto_boot")).isChecked());
	}

	@Test
	public void exitStopsTheGuardAndClosesTheCaller() {
		MainSetting activity = Robolectric.buildActivity(MainSetting.class).setup().get();
		click(activity, "exit");
		assertTrue(activity.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		boolean guardExit = false;
		for (Intent i; (i = shadowOf(activity).getNextStartedService()) != null; ) {
			guardExit |= GuardService.class.getName().equals(i.getComponent().getClassName())
					&& "com.zalbefen.mobileguard.ACTION_EXIT".equals(i.getAction());
		}
		assertTrue(guardExit);
	}
}
