/*
 * Receiver that the activity registers for the app's own PACKAGE_UPDATE broadcast; it removes the
 * matching installed-app result from the activity's scanResults and redraws the screen. Only
 * entries with a null key are matched, meaning package entries rather than files on storage, and
 * when several match, the last one found is removed. With awaitingUninstall set, the list is
 * updated in place and the flag is cleared; otherwise the receiver falls back to the activity's
 * refreshList.
 */
package com.zalbefen.mobileguard.ui.virus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.module.virus.InstallAPKEntry;

class ScanFinishedActivity$4 extends BroadcastReceiver
{
	final ScanFinishedActivity activity;

	ScanFinishedActivity$4(ScanFinishedActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		InstallAPKEntry targetEntry;
		String action = intent.getAction();
		// The prefix is stripped so the value compares with InstallAPKEntry.packageName; for
		// example "package:com.example.app" becomes "com.example.app", and a value without the
		// prefix passes through unchanged.
		String packageName = intent.getStringExtra("packageName").replaceAll(
				"package:", "");
		if ("com.zalbefen.mobileguard.PACKAGE_UPDATE".equals(action)) {
			if (this.activity.awaitingUninstall.booleanValue()) {
				InstallAPKEntry targetEntry2 = null;
				for (InstallAPKEntry scanResult : this.activity.scanResults) {
					if ((scanResult.packageName.equals(packageName))
							&& (scanResult.key == null)) {
						targetEntry2 = scanResult;
					}
				}

				if (targetEntry2 != null) {
					this.activity.scanResults.remove(targetEntry2);
				}

				// A list that is still non-empty stays visible with an updated count; an empty one
				// switches the whole screen to the no-result layout.
				if (this.activity.scanResults.size() > 0) {
					this.activity.resultList.setVisibility(android.view.View.VISIBLE);
					this.activity.adapter.setEntries(this.activity.scanResults);
					this.activity.pendingList.setVisibility(android.view.View.GONE);
					this.activity.adapter.notifyDataSetChanged();
					this.activity.countText.setText(this.activity
							.getString(R.string.pending_scan_results).toString()
							+ this.activity.scanResults.size()
							+ this.activity.getString(R.string.result_unit)
									.toString());
				} else {
					this.activity.showEmptyState();
				}

				this.activity.awaitingUninstall = Boolean.valueOf(false);
			} else {
				targetEntry = null;
				for (InstallAPKEntry scanResult2 : this.activity.scanResults) {
					if ((scanResult2.packageName.equals(packageName))
							&& (scanResult2.key == null)) {
						targetEntry = scanResult2;
					}
				}

				if (targetEntry != null) {
					this.activity.scanResults.remove(targetEntry);
				}

				// refreshList queries EScanManager again, so the shown list reflects the scan
				// database rather than only this one removal.
				this.activity.refreshList();
			}
		}
	}
}
