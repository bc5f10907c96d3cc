/*
 * Downloads an SMS backup with one POST and restores it into the device SMS store through SMSS.
 * The Integer result of doInBackground is 1 when restored, 0 when the parsed reply is empty, -2
 * when restoreSms fails, and -1 when there is no reply, parsing fails, or the task was cancelled
 * before it started. Every path through restore cancels notification 66 and resets backup_running
 * to -1.
 */
package com.zalbefen.mobileguard.backup;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

import com.zalbefen.mobileguard.AppNotification;
import com.zalbefen.mobileguard.entry.SmsItem;
import com.zalbefen.mobileguard.util.HttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SmsImTask extends AsyncTask<String, Void, Integer> {
	private String requestUrl;
	/**
	 * Shown by the constructor; cancelling it only dismisses it, and the download and restore
	 * continue.
	 */
	public ProgressDialog progressDialog;
	private SMSS smsStore;
	private Context context;
	private BackupJson backupJson;
	private boolean running = true;
	
	public SmsImTask(Context context, String requestUrl, String title,
			String tip) {
		this.context = context;
		this.requestUrl = requestUrl;

		if (progressDialog == null) {
			progressDialog = ProgressDialog.show(context, title, tip);
		}
		progressDialog.setCancelable(true);
		progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				progressDialog.dismiss();
			}
		});
		smsStore = new SMSS();
		backupJson = BackupJson.getInstance(context);

	}

	private void clearBackupState() {
		AppNotification.cancel(context, 66);
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putInt("backup_running", -1).commit();
	}

	@SuppressWarnings("unchecked")
	protected Integer restore(String... param) {
		Integer result = -1;
		if (!running) {
			clearBackupState();
			return result;
		}
		HttpUtil http = HttpUtil.getInstance();
		// requestUrl goes to createPostRequest, as ContactImTask passes its JSON.
		String json = http.executeForString(http.createPostRequest(requestUrl));
		if (json != null) {
			try {
				HashMap<String, Object> map = backupJson.parseJson(json, false);
				if (map.size() > 0) {
					List<SmsItem> list = new ArrayList<SmsItem>();
					// Replaces the empty list made above. If the key "Message-body" is missing,
					// the list is null, restoreSms fails while iterating, and the result is -2.
					list = (List<SmsItem>) map.get("Message-body");
					smsStore.setSmsItems(list);
					// With info false, restoreSms does not advance processedCount.
					if (smsStore.restoreSms(context.getContentResolver(), false)) {
						result = 1;
					} else {
						result = -2;
					}
				} else {
					result = 0;
				}
			} catch (Exception e) {
				e.printStackTrace();
				clearBackupState();
				result = -1;
			} finally {
				clearBackupState();
			}

		} else {
			clearBackupState();
			result = -1;
		}
		return result;
	}

	@Override
	protected Integer doInBackground(String... params) {

		return restore(params);
	}
	@Override
	protected void onCancelled() {
		// Only an invocation of restore that has not started yet sees this flag.
		running = false;
		super.onCancelled();
	}

}
