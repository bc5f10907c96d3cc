package com.zalbefen.mobileguard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.CheckBox;

import com.zalbefen.mobileguard.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import server.CloudServer;

/**
 * The README's start: runs the app as a phone starts it (SecurityApplication, then the launcher
 * intent), with the server stand-in running, through the splash and the agreement to the main
 * tabs, and prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartRun {

	@Before
	public void freshProcess() {
		ScreenText.freshProcess();
	}

	private static void print(String screen, Iterable<String> texts) {
		System.out.println("== " + screen);
		for (String t : texts) {
			System.out.println("   " + t);
		}
	}

	private static void print(Activity activity) {
		print(activity.getClass().getSimpleName() + " \"" + activity.getTitle() + "\"", ScreenText.texts(activity));
	}

	private static void idle(long seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	@Test
	public void start() {
		System.out.println("== server stand-in at " + CloudServer.start());
		try {
			System.out.println("== application " + RuntimeEnvironment.getApplication().getClass().getName());
			Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
					.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
			Activity splash = ScreenText.start(launch);
			print(splash);
			idle(3);
			Activity agreement = ScreenText.start(shadowOf(splash).getNextStartedActivity());
			print(agreement);
			((CheckBox) agreement.findViewById(R.id.newui_aggree_check_box)).setChecked(true);
			agreement.findViewById(R.id.confirm_btn).performClick();
			FragmentActivity main = ScreenText.start(shadowOf(agreement).getNextStartedActivity());
			idle(1);
			int[] tabs = {R.id.main_tab_home, R.id.main_tab_softmgr, R.id.main_tab_me};
			String[] tags = {"HomeFragment", "SoftManagersActivity", "MyFragment"};
			for (int i = 0; i < tabs.length; i++) {
				main.findViewById(tabs[i]).performClick();
				idle(1);
				Fragment f = main.getSupportFragmentManager().findFragmentByTag(tags[i]);
				print(main.getClass().getSimpleName() + " tab " + tags[i] + (f != null && f.isVisible() ? "" : " (not shown)"),
						ScreenText.texts(main));
			}
		} finally {
			CloudServer.stop();
		}
	}
}
