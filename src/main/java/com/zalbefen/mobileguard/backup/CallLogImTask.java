package com.zalbefen.mobileguard.backup;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

import com.zalbefen.mobileguard.AppNotification;
import com.zalbefen.mobileguard.entry.CallLogVO;
import com.zalbefen.mobileguard.util.HttpUtil;

import java.util.HashMap;
import java.util.List;

/**
 * Posts the restore request and writes the calls of the reply into the call log. Result 0 means
 * all were restored, -1 no reply, an error or a failed insert, -2 no call log backup on the
 * server.
 */
public class CallLogImTask extends AsyncTask<String, Void, Integer> {
	private String requestJson;
	public ProgressDialog progressDialog;
	private Context context;

	public CallLogImTask(Context context, String requestJson, String title, String tip) {
		this.context = context;
		this.requestJson = requestJson;
		progressDialog = ProgressDialog.show(context, title, tip);
		// Backing out only dismisses the dialog; the task keeps running.
		progressDialog.setCancelable(true);
		progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				progressDialog.dismiss();
			}
		});
	}

	@SuppressWarnings("unchecked")
	@Override
	protected Integer doInBackground(String... params) {
		int result = -1;
		HttpUtil http = HttpUtil.getInstance();
		String json = http.executeForString(http.createPostRequest(requestJson));
		if (json != null) {
			try {
				HashMap<String, Object> map = BackupJson.getInstance(context).parseJson(json, true);
				if (map.isEmpty()) {
					result = -2;
				} else if (new CallLogs().restoreCallLogs(context.getContentResolver(),
						(List<CallLogVO>) map.get("Message-body"))) {
					result = 0;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		AppNotification.cancel(context, 66);
		PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("backup_running", -1).commit();
		return result;
	}

	@Override
	protected void onPostExecute(Integer result) {
		super.onPostExecute(result);
	}
}
