package com.zalbefen.mobileguard.util;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import java.io.FileInputStream;

/**
 * Unpacks a downloaded zip file into a folder in the background, then tells the handler:
 * message 4 when it is unpacked, 6 when it failed.
 */
public class ZipExtractorTask extends AsyncTask<Void, Void, Boolean> {

	public static final int MSG_EXTRACTED = 4;
	public static final int MSG_FAILED = 6;

	private final String zipPath;
	private final String outDir;
	private final boolean replaceAll;
	private final Handler handler;

	/** replaceAll: files already in outDir are overwritten; else they are kept. */
	public ZipExtractorTask(String zipPath, String outDir, Context context, boolean replaceAll, Handler handler) {
		this.zipPath = zipPath;
		this.outDir = outDir;
		this.replaceAll = replaceAll;
		this.handler = handler;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		try {
			ZIPUtils.unzip(new FileInputStream(zipPath), outDir, replaceAll);
			return true;
		} catch (Exception e) {
			LogUtil.logException("ZipExtractorTask", e);
			return false;
		}
	}

	@Override
	protected void onPostExecute(Boolean extracted) {
		if (handler != null) {
			handler.sendEmptyMessage(extracted ? MSG_EXTRACTED : MSG_FAILED);
		}
	}
}
