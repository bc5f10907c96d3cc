package com.zalbefen.mobileguard;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalbefen.mobileguard.module.common.ConfigManager;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;

import java.util.ArrayList;
import java.util.List;

/** Test helper: starts the activity an intent names and reads the texts a screen shows. */
public final class ScreenText {

	private ScreenText() {}

	/**
	 * Robolectric keeps a class's static fields from one test to the next, while each test gets a
	 * new app (new preference files): clear the statics that a new process starts without.
	 */
	public static void freshProcess() {
		try {
			for (String name : new String[] {"prefs", "instance", "configuration"}) {
				Field f = ConfigManager.class.getDeclaredField(name);
				f.setAccessible(true);
				f.set(null, null);
			}
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
		SecurityApplication.trafficMonitorEnabled = false;
	}

	@SuppressWarnings("unchecked")
	public static <T extends Activity> T start(Intent intent) {
		try {
			Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
			return Robolectric.buildActivity(cls, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** The texts of the shown TextViews (buttons, check boxes included), in layout order. */
	public static List<String> texts(View root) {
		List<String> out = new ArrayList<>();
		collect(root, out);
		return out;
	}

	public static List<String> texts(Activity activity) {
		return texts(activity.getWindow().getDecorView());
	}

	private static void collect(View v, List<String> out) {
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (v instanceof TextView) {
			CharSequence t = ((TextView) v).getText();
			if (t != null && t.length() > 0) {
				out.add(t.toString());
			}
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				collect(g.getChildAt(i), out);
			}
		}
	}
}
