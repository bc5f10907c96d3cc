/*
 * Keeps one shared list of activities so finishAll can finish them all, newest first; this class
 * never removes entries, and null entries are skipped.
 */
package com.zalbefen.mobileguard.util;

import android.app.Activity;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class ActivityKill {
	private static ActivityKill instance;
	public List<Activity> activities = new LinkedList<Activity>();

	private ActivityKill() {

	}

	public static ActivityKill getInstance() {
		if (instance == null) {
			instance = new ActivityKill();
		}
		return instance;
	}

	public void addActivity(Activity activity) {
		activities.add(activity);
	}

	public void finishAll() {

		// Reverses the list in place, so a repeated call walks it in the opposite order.
		Collections.reverse(activities);
		try {
			for (Activity activity : activities) {
				if (activity != null) {
					activity.finish();
				}

			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
