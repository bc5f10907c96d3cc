/*
 * Downloads a virus-definition zip on a background thread, and DownLoadUtils reports status codes
 * to messageHandler. Code 200 starts ZipExtractorTask on the same zip. Code 4 then reads virus
 * records from the extracted txt file. Codes 100, 0 and 400 close the progress dialog and show a
 * failure toast, while code 6 only closes it. Two public methods open the phone test and software
 * sharing screens.
 */
package com.zalbefen.mobileguard.ui;

import com.zalbefen.mobileguard.communicate.ServerAddress;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.db.virus.EScanData;
import com.zalbefen.mobileguard.ui.ceping.PhoneTestActivity;
import com.zalbefen.mobileguard.util.DownLoadUtils;
import com.zalbefen.mobileguard.util.FileUpdateUtil;
import com.zalbefen.mobileguard.util.ZipExtractorTask;

public class VirusFileDownLoadActivity extends Activity {
	String savePath;

	ProgressDialog progressDialog;
	FileUpdateUtil updateUtil;
	Context context;
	private TextView statusText;
	private EScanData scanData;
	private final String accountName = "demo_user";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_virus_download);
		context = this;
		updateUtil = FileUpdateUtil.getInstance(context);
		savePath = updateUtil.getVirusDownloadPath(context);
		statusText = (TextView) findViewById(R.id.down_status);
		scanData = new EScanData(this);
		progressDialog = new ProgressDialog(this);
		// The dialog can be cancelled with Back but not by touching outside it.
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setMessage("正在更新病毒库......");
		progressDialog.show();
		final Message message = new Message();
		new Thread() {
			@Override
			public void run() {
				// The download writes to updateUtil.zipPath, and its outcome arrives only as
				// messages on messageHandler.
				DownLoadUtils.downloadFile(ServerAddress.of("http://virus-update.example/dx/?i=YOUR_APP_ID&s=YOUR_SECRET"), updateUtil.zipPath, messageHandler);
			}
		}.start();

	}

	/**
	 * Created on the main thread, so codes sent from the download thread are handled on the UI
	 * thread, where the dialog and toasts are used.
	 */
	Handler messageHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 200:
				updateUtil.showToast("下载成功");
				// The progress dialog stays open through extraction and is closed only when a
				// later code arrives.
				updateVirusDatabase();
				break;

			case 100:
				if (progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
				updateUtil.showToast("病毒库更新失败");
				break;
			case 0:
				if (progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
				updateUtil.showToast("无网络连接");
				break;
			case 400:
				if (progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
				updateUtil.showToast("服务器端异常");
				break;
			case 6:
				if (progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
				break;
			case 4:
				updateUtil.showToast("解压成功");
				if (progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
				// Looks for the txt file in savePath, the folder updateVirusDatabase extracts
				// into.
				updateUtil.readVirusRecords(context, FileUpdateUtil.findTxtFile(savePath));
				break;
			}
		}
	};

	public void updateVirusDatabase() {
		String zipFile = updateUtil.zipPath;
		// Extracts zipPath into savePath and reports through the same messageHandler.
		new ZipExtractorTask(zipFile, savePath, this, true, messageHandler).execute();
	}

	public void openPhoneTest(View v) {
		// Opens the phone test screen on top; this activity stays underneath.
		Intent intent = new Intent(this, PhoneTestActivity.class);
		startActivity(intent);

	}

	public void sharedSoft(View v) {
		Intent intent = new Intent(this, SharedGoogleSoftWareActivity.class);
		startActivity(intent);

	}
}
