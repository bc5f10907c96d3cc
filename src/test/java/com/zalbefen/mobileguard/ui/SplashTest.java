package com.zalbefen.mobileguard.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.ScreenText;
import com.zalbefen.mobileguard.module.common.ConfigManager;
import com.zalbefen.mobileguard.service.VirusloadService;
import com.zalbefen.mobileguard.ui.home.MainActivity;
import com.zalbefen.mobileguard.ui.splash.NewUISplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.CloudServer;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	@Before
	public void freshProcess() {
		ScreenText.freshProcess();
	}

	private static Intent launcher() {
		return RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
	}

	private static List<String> startedServices(Activity activity) {
		List<String> names = new ArrayList<>();
		for (Intent i; (i = shadowOf(activity).getNextStartedService()) != null; ) {
			names.add(i.getComponent().getClassName());
		}
		return names;
	}

	/** Splash waits 3 s, then names the next screen. */
	private static Intent afterSplash(Activity splash) {
		assertNull(shadowOf(splash).peekNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertTrue(splash.isFinishing());
		return shadowOf(splash).getNextStartedActivity();
	}

	@After
	public void stopServer() {
		CloudServer.stop();
	}

	@Test
	public void firstRunGoesThroughTheAgreementToTheMainTabs() throws Exception {
		CloudServer.reset();
		CloudServer.start();
		Activity splash = ScreenText.start(launcher());
		assertEquals(SplashActivity.class, splash.getClass());
		assertTrue(startedServices(splash).contains(VirusloadService.class.getName()));

		Intent next = afterSplash(splash);
		assertEquals(NewUISplashActivity.class.getName(), next.getComponent().getClassName());
		Activity agreement = ScreenText.start(next);
		// the agreement screen registers the install channel with the server
		for (int i = 0; i < 50 && CloudServer.registrations.isEmpty(); i++) {
			Thread.sleep(100);
		}
		assertTrue(CloudServer.registrations.toString().contains("PingTai"));

		// the treaty link opens the agreement text
		agreement.findViewById(R.id.treaty).performClick();
		Intent treaty = shadowOf(agreement).getNextStartedActivity();
		assertEquals(SoftUseTreatyActivity.class.getName(), treaty.getComponent().getClassName());
		Activity treatyScreen = ScreenText.start(treaty);
		assertEquals("file:///android_asset/user_treaty.htm",
				shadowOf((android.webkit.WebView) treatyScreen.findViewById(R.id.web_content)).getLastLoadedUrl());

		// confirm without the box checked: a toast, nothing stored, no next screen
		agreement.findViewById(R.id.confirm_btn).performClick();
		assertTrue(ShadowToast.getTextOfLatestToast().length() > 0);
		assertFalse(ConfigManager.getConfiguration(agreement).isAgreenTreaty());
		assertNull(shadowOf(agreement).getNextStartedActivity());

		((CheckBox) agreement.findViewById(R.id.newui_aggree_check_box)).setChecked(true);
		agreement.findViewById(R.id.confirm_btn).performClick();
		assertTrue(ConfigManager.getConfiguration(agreement).isAgreenTreaty());
		assertTrue(agreement.isFinishing());
		Intent main = shadowOf(agreement).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
		MainActivity tabs = ScreenText.start(main);
		assertTrue(ScreenText.texts(tabs).contains(tabs.getString(R.string.home_net_speed)));
	}

	@Test
	public void returningUserGoesStraightToTheMainTabs() throws Exception {
		ConfigManager.Configuration config = ConfigManager.getConfiguration(RuntimeEnvironment.getApplication());
		config.isFirstUsed();
		config.setAgreenTreaty(true);
		config.setLastVersionCode(RuntimeEnvironment.getApplication().getPackageManager()
				.getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), 0).versionCode);

		Activity splash = ScreenText.start(launcher());
		assertFalse(startedServices(splash).contains(VirusloadService.class.getName()));
		Intent next = afterSplash(splash);
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		ScreenText.start(next);
	}
}
