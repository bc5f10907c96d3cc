/*
 * Downloads an APK described by a serialized item in the start intent, showing progress in a
 * system-alert dialog that can be sent to an ongoing notification. onStartCommand starts a
 * DownloadTask when none exists, or reopens the dialog while one is running. The listener
 * callbacks update the dialog and notification, and on success open the package installer. The
 * dialog listeners and the progress callback share the flags cancelled, inBackground,
 * milestoneReached and lastNotifiedProgress, which resetState clears after success or failure.
 * Progress notifications use id 0x619 and failure notifications use 0x674.
 */
package com.zalbefen.mobileguard.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
import android.content.DialogInterface.OnKeyListener;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.communicate.APKItem;
import com.zalbefen.mobileguard.communicate.DownloadTask;
import com.zalbefen.mobileguard.communicate.NetworkUtils;
import com.zalbefen.mobileguard.module.common.ConfigManager;
import com.zalbefen.mobileguard.support.DialogFactory;

import java.io.File;

public class DownService extends Service {
	ConfigManager.Configuration configuration;

	TextView progressText;
	ProgressBar progressBar;
	/**
	 * These are static, so they outlive the service instance; dialogShowing stops a second start
	 * command from opening another dialog while one is up.
	 */
	public static NotificationManager notificationManager;
	public static Notification progressNotification;
	public static RemoteViews progressView;
	public static Boolean dialogShowing = false;

	View dialogView;
	DialogFactory dialog;
	/**
	 * The last reported percent, kept so a reopened dialog and a newly built notification start at
	 * the current value rather than zero.
	 */
	int progress = 0;
	Boolean cancelled = false;
	Boolean inBackground = false;
	/**
	 * Set when progress has advanced at least 5 points since the last notification update; it
	 * throttles notify calls.
	 */
	Boolean milestoneReached = false;
	int lastNotifiedProgress = 0;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		configuration = ConfigManager.getConfiguration(DownService.this);
		notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
		if (NetworkUtils.isNetworkConnected(DownService.this)) {
			// A null task means no download is running, so a new one starts; while a task exists,
			// a start command only reopens the dialog.
			if (downloadTask == null && intent != null) {
				APKItem item = (APKItem) intent.getSerializableExtra("UPSAFT");
				File file = new File(
						Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DOWNLOADS);
				if (!file.exists()) {
					file.mkdirs();
				}

				if (item != null) {
					// parse the download url
					String url = item.url;
					// The file name is the text after the last '=', so ".../get?f=app.apk" gives
					// "app.apk"; with no '=' the index is -1 and the whole url is used.
					int index = url.lastIndexOf("=");
					String fileName = url.substring(index + 1);
					File oldFile = new File(file, fileName);

					if (oldFile.exists()) {
						oldFile.delete();
					}
					file = new File(
							Environment.getExternalStorageDirectory() + File.separator + "Download");
					if (!file.exists()) {
						file.mkdirs();
					}
					String path = file.getAbsolutePath();
					// item.size must be a numeric string; anything else makes Long.parseLong throw
					// before the task starts.
					downloadTask = new DownloadTask(item.url, Long.parseLong(item.size), downloadListener, path,
							fileName);
					downloadTask.execute();
				}
			} else if (downloadTask != null && !dialogShowing) {
				dialog = new DialogFactory(DownService.this);
				// A service has no activity window to attach to, so the dialog is shown as a
				// system alert window.
				dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
				dialogView = dialog.setCustomLayout(R.layout.dialog_download_apk);
				dialog.setTitle(R.string.sft_back_prompt);
				dialog.setButtonText(R.id.dialog_left_button, R.string.sft_download_bandon_cancel);
				dialog.setButtonText(R.id.dialog_right_button, R.string.sft_download_bandon_ok);
				progressBar = (ProgressBar) dialogView.findViewById(R.id.dialog_progress);
				progressBar.setMax(100);
				progressBar.setProgress(progress);
				progressText = (TextView) dialogView.findViewById(R.id.pregress_label);
				progressText.setText(getResources().getString(R.string.update) + "");
				dialogShowing = true;
				// Resetting to 0 means closing the dialog without pressing cancel counts as moving
				// the download to the background.
				dialogResult = 0;
				dialog.setButtonListener(R.id.dialog_left_button, new OnClickListener() {

					@Override
					public void onClick(View v) {
						// The left button keeps the download running in the background; onProgress
						// then creates or updates the notification because inBackground is set.
						configuration.setDownload(true);
						inBackground = true;
						dialog.dismiss();

					}
				});
				dialog.setButtonListener(R.id.dialog_right_button, new OnClickListener() {

					@Override
					public void onClick(View v) {
						// The right button abandons the download by cancelling the task and
						// removing the progress notification.
						configuration.setDownload(false);
						dialogResult = 1;
						cancelled = true;
						if (downloadTask != null) {
							downloadTask.cancel(true);
						}
						notificationManager.cancel(0x619);
						dialog.dismiss();

					}
				});
				dialog.setOnDismissListener(new OnDismissListener() {

					@Override
					public void onDismiss(DialogInterface dialog) {
						// A dismissal that was neither a cancel nor a completion (dialogResult
						// still 0) puts the download in the background. Clearing dialogShowing
						// lets a later start command reopen the dialog.
						if (!cancelled && !inBackground) {
							if (dialogResult == 0) {
								inBackground = true;
							}
						}
						dialogShowing = false;
					}
				});
				dialog.setOnKeyListener(new OnKeyListener() {

					@Override
					public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
						// Returning false leaves the back key's default handling in place, so the
						// dialog still closes after the notification is posted.
						if (keyCode == KeyEvent.KEYCODE_BACK) {
							inBackground = true;
							showProgressNotification(DownService.this);
						}
						return false;
					}
				});
				dialog.show();
			}
		} else {
			configuration.setDownload(false);
			showFailedNotification(DownService.this);
		}

		return super.onStartCommand(intent, flags, startId);

	}

	DownloadTask downloadTask;
	DownloadTask.OnDownloadListener downloadListener = new DownloadTask.OnDownloadListener() {

		@Override
		public void onStart() {
			// The download flag stays true while the task runs, and every terminal path (cancel,
			// success, failure) sets it back to false.
			configuration.setDownload(true);
			dialog = new DialogFactory(DownService.this);
			dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);

			dialogView = dialog.setCustomLayout(R.layout.dialog_download_apk);
			dialog.setTitle(R.string.sft_back_prompt);
			dialog.setButtonText(R.id.dialog_left_button, R.string.sft_download_bandon_cancel);
			dialog.setButtonText(R.id.dialog_right_button, R.string.sft_download_bandon_ok);
			progressBar = (ProgressBar) dialogView.findViewById(R.id.dialog_progress);
			progressBar.setMax(100);
			progressBar.setProgress(0);
			progressText = (TextView) dialogView.findViewById(R.id.pregress_label);
			progressText.setText(getResources().getString(R.string.update) + "0%");
			dialogResult = 0;
			// On first display, the left button backgrounds the download and posts the
			// notification at once, unlike the reopened dialog.
			dialog.setButtonListener(R.id.dialog_left_button, new OnClickListener() {

				@Override
				public void onClick(View v) {
					inBackground = true;
					showProgressNotification(DownService.this);
					dialog.dismiss();

				}
			});
			dialog.setButtonListener(R.id.dialog_right_button, new OnClickListener() {

				@Override
				public void onClick(View v) {
					cancelled = true;
					dialogResult = 1;
					dialog.dismiss();
					if (downloadTask != null) {
						downloadTask.cancel(true);
					}
					configuration.setDownload(false);
					notificationManager.cancel(0x619);
				}
			});
			dialog.setOnDismissListener(new OnDismissListener() {

				@Override
				public void onDismiss(DialogInterface dialog) {
					if (!cancelled && !inBackground) {
						if (dialogResult == 0) {
							inBackground = true;
						}
					}
				}
			});
			dialog.setOnKeyListener(new OnKeyListener() {

				@Override
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
					if (keyCode == KeyEvent.KEYCODE_BACK) {
						inBackground = true;// onBackPressed
						showProgressNotification(DownService.this);
					}
					return false;
				}
			});

			dialog.show();
		}

		@Override
		public void onProgress(int percent) {
			progress = percent;// set current progress
			progressBar.setProgress(percent);
			progressText.setText(getResources().getString(R.string.update) + percent + "%");
			// notification
			if (progressView == null)
				progressView = new RemoteViews(getPackageName(), R.layout.notification_download);

			// The first progress update after backgrounding, with no notification built yet,
			// creates one.
			if (inBackground && progressNotification == null) {
				showProgressNotification(DownService.this);
			}
			// When lastNotifiedProgress is 0, the first backgrounded update is pushed immediately
			// and becomes the baseline for throttling.
			if (inBackground && lastNotifiedProgress == 0) {
				lastNotifiedProgress = percent;
				if (progressView != null) {
					progressView.setTextViewText(R.id.notification_progresstv,
							getResources().getString(R.string.download) + percent + "%");
					progressView.setProgressBar(R.id.notification_progressbar, 100, percent, false);
					progressNotification.contentView = progressView;
					notificationManager.notify(0x619, progressNotification);
				}
			}
			// For example, with a last value of 20, a percent of 24 changes nothing, while 25 sets
			// the milestone and moves the baseline to 25. This check runs even while the dialog is
			// in front.
			if (percent >= lastNotifiedProgress + 5) {
				lastNotifiedProgress = percent;
				milestoneReached = true;
			}

			if (inBackground && milestoneReached) {
				milestoneReached = false;
				if (progressView != null) {
					progressView.setTextViewText(R.id.notification_progresstv,
							getResources().getString(R.string.download) + percent + "%");
					progressView.setProgressBar(R.id.notification_progressbar, 100, percent, false);
					progressNotification.contentView = progressView;
					notificationManager.notify(0x619, progressNotification);
				}
			}
			if (inBackground) {
				// At 100 percent the ongoing notification is removed, because onSuccess handles
				// completion.
				if (percent == 100) {
					milestoneReached = false;
					notificationManager.cancel(0x619);
				}
			}
		}

		@Override
		public void onSuccess(String pathName) {
			// Marking the result as 1 keeps the following dismiss from being treated as
			// backgrounding.
			dialogResult = 1;
			if (!cancelled) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// The file URI with the package-archive MIME type asks the system to open an
				// installer for the downloaded file. NEW_TASK is required because the call comes
				// from a service.
				intent.setDataAndType(Uri.parse("file://" + pathName), "application/vnd.android.package-archive");
				startActivity(intent);
				dialog.dismiss();
			}// else user cancelled it
			configuration.setDownload(false);
			notificationManager.cancel(0x619);
			// Clearing state and the task lets the next start command begin a fresh download.
			resetState();
		}

		@Override
		public void onFailure() {
			// The dialog is dismissed before the failure notification replaces the progress
			// notification.
			dialog.dismiss();
			configuration.setDownload(false);
			notificationManager.cancel(0x619);
			showFailedNotification(DownService.this);
			resetState();

		}

	};

	/**
	 * Returns all shared flags and the static dialogShowing to their start values and drops the
	 * task reference.
	 */
	public void resetState() {
		cancelled = false;
		inBackground = false;
		milestoneReached = false;
		lastNotifiedProgress = 0;
		dialogShowing = false;
		downloadTask = null;
	}

	/**
	 * 0 means the dialog closed with no decision, and 1 means the user cancelled or the download
	 * finished.
	 */
	int dialogResult = 0;

	/**
	 * Builds an ongoing notification at the current progress. Tapping it sends a start command to
	 * this service, which reopens the dialog while a task exists.
	 */
	public void showProgressNotification(Context context) {
		progressNotification = new Notification(R.drawable.ic_launcher, context.getString(R.string.sft_download_service),
				System.currentTimeMillis());
		// The ongoing flag keeps the notification from being swiped away while the download runs.
		progressNotification.flags = Notification.FLAG_ONGOING_EVENT;
		progressNotification.icon = R.drawable.ic_launcher;
		progressView = new RemoteViews(context.getPackageName(), R.layout.notification_download);
		progressView.setTextViewText(R.id.notification_progresstv,
				getResources().getString(R.string.download) + progress + "%");
		progressView.setProgressBar(R.id.notification_progressbar, 100, progress, false);
		progressNotification.contentView = progressView;
		Intent intent = new Intent(context, DownService.class);
		intent.putExtra("progress", progress);
		progressNotification.contentIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		notificationManager.notify(0x619, progressNotification);

	}

	/**
	 * Static so it can be called without a running service instance; it first removes any progress
	 * notification and then posts an auto-cancelling failure notice under its own id.
	 */
	public static void showFailedNotification(Context context) {
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = new Notification(R.drawable.ic_launcher, context.getString(R.string.fail_download),
				System.currentTimeMillis());
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		notification.icon = R.drawable.ic_launcher;
		RemoteViews updateView = new RemoteViews(context.getPackageName(), R.layout.notification_download_flunk);
		notificationManager.cancel(0x619);
		notification.contentView = updateView;
		notification.contentIntent = PendingIntent.getActivity(context, 0, new Intent(), 0);
		notificationManager.notify(0x674, notification);
	}

}
