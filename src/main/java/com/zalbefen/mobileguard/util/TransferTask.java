package com.zalbefen.mobileguard.util;

import android.content.Context;
import android.os.AsyncTask;

/**
 * 传输任务: sends what waits to be sent while the network works, in the background: the crash
 * logs (CrashLogUploader) when crashLogs is set; then runs onDone, if given.
 */
public class TransferTask extends AsyncTask<Void, Void, Void> {

	private final Context context;
	private final Runnable onDone;
	private final boolean crashLogs;

	public TransferTask(Context context, Runnable onDone, boolean crashLogs) {
		this.context = context;
		this.onDone = onDone;
		this.crashLogs = crashLogs;
	}

	@Override
	protected Void doInBackground(Void... params) {
		if (crashLogs) {
			try {
				CrashLogUploader.uploadCrashLogs(context);
			} catch (Exception e) {
				LogUtil.logException("TransferTask", e);
			}
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		if (onDone != null) {
			onDone.run();
		}
	}
}
