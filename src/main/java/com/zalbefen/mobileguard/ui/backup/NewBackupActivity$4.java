/*
 * Runnable that shows its message field as a short toast through the owning activity's application
 * context.
 */
package com.zalbefen.mobileguard.ui.backup;

import android.widget.Toast;

class NewBackupActivity$4 implements Runnable {
	String message;
	NewBackupActivity activity;

	@Override
	public void run() {
		Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
	}
}
