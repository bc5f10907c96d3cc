/*
 * Click handler for PyActivity's proceed button: it reads the package name from the "normalmode"
 * preferences, starts that package's launch intent and closes the activity. When no launch intent
 * exists, for example for an empty or unknown name, nothing happens and the screen stays open.
 */
package com.zalbefen.mobileguard.ui.virus;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

class LaunchClickListener implements View.OnClickListener {
    final PyActivity activity;
    LaunchClickListener(PyActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        PackageManager pm = activity.getPackageManager();
        activity.normalPrefs = activity.getSharedPreferences("normalmode", PyActivity.MODE_PRIVATE);
		String packagename = activity.normalPrefs.getString("packagename", "");
		Intent intent = new Intent();
		intent = pm.getLaunchIntentForPackage(packagename);
		if (intent == null) {
			return;
		}
		activity.startActivity(intent);
		activity.finish();
    }
}
