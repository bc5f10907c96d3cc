/*
 * Shows an update dialog for the APKItem passed under "UPSAFT", with the file size, a detail
 * message, the update log and two buttons. "Download now" hands the item to DownService and
 * closes. "Wait" cancels notification 1211, clears the config's download flag and closes. The
 * download flag is raised as soon as the screen opens and is lowered only by the wait button or
 * the back key. Any dismissal of the dialog cancels notification 1211.
 */
package com.zalbefen.mobileguard.ui;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.communicate.APKItem;
import com.zalbefen.mobileguard.module.common.BaseActivity;
import com.zalbefen.mobileguard.module.common.ConfigManager;
import com.zalbefen.mobileguard.module.common.ConfigManager.Configuration;
import com.zalbefen.mobileguard.module.common.ConfigManager.VirusConfiguration;
import com.zalbefen.mobileguard.service.DownService;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class UpdateActivity extends BaseActivity {

	private DownloadManager downloadManager;
	private VirusConfiguration virusConfig;
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	Configuration config;

	NotificationManager notificationManager;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		virusConfig = ConfigManager.getVirusConfiguration(this);
		config = ConfigManager.getConfiguration(this);
		// The flag stays true on the download-now path; only the wait button and the back key set
		// it back to false.
		config.setDownload(true);
		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		// DownloadManager exists from API 9, so on older systems this field stays null.
		if (Build.VERSION.SDK_INT > 8) {
			downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
		}
		Intent intent = getIntent();
		long now = System.currentTimeMillis();
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(new Date(now));
		int day = calendar.get(Calendar.DAY_OF_YEAR);
		final APKItem apkItem = (APKItem) intent.getSerializableExtra("UPSAFT");
		final DialogFactoryUp dialog = new DialogFactoryUp(this);
		dialog.setTitle(R.string.weshine_update_version_title);
		// apkItem.size must be a decimal byte count, or Long.parseLong throws. For example,
		// "1572864" is shown by formatFileSize as roughly 1.5 MB.
		dialog.setMessage(getResources().getString(R.string.weshine_update_file_size)
				+ Formatter.formatFileSize(this, Long.parseLong(apkItem.size)));
		if (apkItem.msg.length() >= 9) {
			apkItem.msg.substring(6, 9);
		}
		// The left button starts the download now and the right button postpones it.
		dialog.setButtonText(R.id.dialog_left_button, getResources().getString(R.string.virusf_download_rightaway));
		dialog.setButtonText(R.id.dialog_right_button, getResources().getString(R.string.virusf_download_wait));
		dialog.setDetail(apkItem.msg);
		ListView listView = dialog.getListView();
		listView.setDivider(null);

		List<String> updateLog = apkItem.updateLog;
		// Each update-log string becomes one row of the dialog's list, which is shown without
		// dividers.
		listView.setAdapter(new DialogUpAdapter(this, updateLog));
		dialog.setButtonClickListener(R.id.dialog_left_button, new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				dialog.dismiss();
				Intent downloadIntent = new Intent(UpdateActivity.this, DownService.class);
				Bundle bundle = new Bundle();
				// The APKItem is forwarded under the same "UPSAFT" key this activity received it
				// with.
				bundle.putSerializable("UPSAFT", apkItem);
				downloadIntent.putExtras(bundle);
				startService(downloadIntent);
				UpdateActivity.this.finish();
			}
		});

		dialog.setButtonClickListener(R.id.dialog_right_button, new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				dialog.dismiss();
				notificationManager.cancel(1211);
				config.setDownload(false);
				UpdateActivity.this.finish();
			}
		});

		// Both buttons call dismiss, so this cancel runs on the download path as well as the wait
		// path.
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface dialogInterface) {
				notificationManager.cancel(1211);
			}
		});

		dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
				// The back key clears the download flag and finishes. Returning false leaves the
				// key to the dialog's default handling.
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					config.setDownload(false);
					UpdateActivity.this.finish();
				}
				return false;
			}
		});
		dialog.show();
	}

}
