package com.zalbefen.mobileguard.backup;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;

import com.zalbefen.mobileguard.util.HttpUtil;

/**
 * Posts one backup request and hands the server's reply (null when none came) to onPostExecute.
 * Built with a request, it posts that request; built with a type (2 SMS, 3 call log), it first
 * reads that store of the phone and posts it as a backup.
 */
public class BackUpAsyncTask extends AsyncTask<String, Void, String> {
	public ProgressDialog progressDialog;
	private Context context;
	private String json;
	private int type;

	public BackUpAsyncTask(Context context, String json, String title, String tip) {
		this.context = context;
		this.json = json;
		showProgress(title, tip);
	}

	public BackUpAsyncTask(Context context, int type, String title, String tip) {
		this.context = context;
		this.type = type;
		showProgress(title, tip);
	}

	private void showProgress(String title, String tip) {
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

	@Override
	protected String doInBackground(String... params) {
		try {
			BackupJson backupJson = BackupJson.getInstance(context);
			if (type == 2) {
				SMSS sms = new SMSS();
				sms.loadSms(context.getContentResolver());
				json = backupJson.toSmsJson(sms.getSmsItems());
			} else if (type == 3) {
				json = backupJson.toCallLogJson(new CallLogs().loadCallLogs(context.getContentResolver()));
			}
			HttpUtil http = HttpUtil.getInstance();
			return http.executeForString(http.createPostRequest(json));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
	}
}
