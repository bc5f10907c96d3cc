/*
 * Downloads a contact backup from the server page by page, saves each reply to filePath, then
 * deletes all raw contacts on the device and imports the saved file. Progress is shown in a dialog
 * and in notification 67. The constructor shows a cancellable progress dialog straight away.
 * Cancelling it opens a confirmation dialog, whose left button sets cancelled and cancels the
 * AsyncTask. doInBackground hands off to restore, which checks keepRunning and cancelled between
 * stages, so a cancellation confirmed before the import returns without clearing contacts. Import
 * progress reaches onContactSelected on the worker thread, and publishProgress carries it to
 * updateProgress on the UI thread.
 */
package com.zalbefen.mobileguard.backup;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.RemoteViews;

import com.zalbefen.mobileguard.AppNotification;
import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.inter.IContactIm;
import com.zalbefen.mobileguard.support.DialogFactory;
import com.zalbefen.mobileguard.util.FileUtil;
import com.zalbefen.mobileguard.util.HttpUtil;
import com.zalbefen.mobileguard.util.LogUtil;

import java.io.BufferedReader;
import java.io.FileReader;

import org.json.JSONObject;

public class ContactImTask extends AsyncTask<String, Integer, Boolean> implements IContactIm{
	private String userId;
	/**
	 * The page to request next; it is incremented after each page while the server's PageTotal is
	 * larger.
	 */
	private int pageIndex;
	private String filePath;
	private int totalCount;
	private BackupJson backupJson;
	private String json;
	public ProgressDialog progressDialog;
	private Context context;
	/**
	 * Set false only by onCancelled; restore checks it on entry and again after the download loop.
	 */
	private boolean keepRunning = true;
	/**
	 * onCancelled also clears this, so the loop ends after the page in progress.
	 */
	private boolean hasMorePages = true;// 是否有更多的数据
	private Notification notification;
	NotificationManager notificationManager;
	/**
	 * Guards clearContacts so it runs at most once per task instance.
	 */
	private boolean clearPending = true;
	/**
	 * Set by the confirmation dialog's left button; restore returns early when it sees it.
	 */
	boolean cancelled = false; 

	/**
	 * Must run on the UI thread, because it shows a ProgressDialog using context; progressDialog
	 * has no initializer, so the branch below always runs.
	 */
	public ContactImTask(Context context, String userId, int pageIndex,
			String localPath, String tip, String filePath, int totalCount) {
		this.context = context;
		this.userId = userId;
		this.pageIndex = pageIndex;
		this.filePath = filePath;
		this.totalCount = totalCount;
		backupJson = BackupJson.getInstance(context);
		if (progressDialog == null) {
			progressDialog = ProgressDialog.show(context, "",
					context.getResources().getString(R.string.backup_contact_import_down));
			progressDialog.setCancelable(true);
			// Closing the progress dialog does not stop the task; only the left button of
			// cancelDialog does.
			progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					progressDialog.dismiss();
					cancelDialog = new DialogFactory(context);
					cancelDialog.setTitle(R.string.app_backup);
					cancelDialog.setMessage(R.string.backup_contact_import_msg2);
					cancelDialog.setButtonText(R.id.dialog_left_button, R.string.Done);
					cancelDialog.setButtonText(R.id.dialog_right_button, R.string.Cancel);
					cancelDialog.setButtonVisible(R.id.dialog_left_button, true);
					cancelDialog.setButtonVisible(R.id.dialog_right_button, true);
					cancelDialog.setButtonVisible(R.id.dialog_middle_button, false);
					cancelDialog.setButtonListener(R.id.dialog_left_button,
							dialogClickListener);
					cancelDialog.setButtonListener(R.id.dialog_right_button,
							dialogClickListener);
					cancelDialog.show();

				}
			});
			progressDialog.show();
		}

	}

	/**
	 * 清空原联系人
	 */
	private void clearContacts() {
		Uri rawContactUri = ContactsContract.RawContacts.CONTENT_URI;
		String CALLER_IS_SYNCADAPTER = "caller_is_syncadapter";
		// ContactsContract treats caller_is_syncadapter=true as a sync adapter call, so the delete
		// removes rows outright instead of only flagging them deleted.
		rawContactUri = Uri.parse(rawContactUri.toString() + "?"
				+ CALLER_IS_SYNCADAPTER + "=true");
		// The selection _id>0 matches every raw contact, so all contacts on the device are
		// removed.
		context.getContentResolver().delete(rawContactUri, "_id>" + 0, null);

		LogUtil.debug("backup", "清空联系人");
	}
	private void cancelNotification() {
		// Removes notification 66, posted by ContactListActivity when the restore started.
		AppNotification.cancel(context, 66);
		if (notificationManager != null && cancelled) {
			notificationManager.cancelAll();
		}

		// Writing -1 releases the backup_running lock, so ContactListActivity may start another
		// restore.
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putInt("backup_running", -1).commit();
		LogUtil.debug("backup", "取消通知删除文件");

	}
	private void updateNotification(){
		// Needs showNotification to have run first, since that sets notificationManager and
		// notification.
		notificationManager.notify(67, notification);
	}
	private void showNotification() {
		notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		notification = new Notification(R.drawable.ic_launcher, null,
				System.currentTimeMillis());
		RemoteViews contentView = new RemoteViews(context.getPackageName(),
				R.layout.widget_notification_contact);
		// The progress bar's maximum is totalCount, and it starts empty, with the text
		// "0/totalCount".
		contentView.setProgressBar(R.id.progress, totalCount, 0, false);
		contentView.setTextViewText(R.id.textview, "0/"
				+ String.valueOf(totalCount));
		notification.contentView = contentView;
		notification.flags = Notification.FLAG_NO_CLEAR;
		notification.contentIntent = PendingIntent.getActivity(context, 0,new Intent(), 0);
		notificationManager.notify(67, notification);

	}
	/**
	 * 两次确认取消的对话框
	 */

	DialogFactory cancelDialog;
	public View.OnClickListener dialogClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.dialog_left_button:
				// 取消读取联系人操作
				cancelled = true;
				// cancel(true) interrupts the worker thread, and AsyncTask then calls onCancelled
				// instead of onPostExecute.
				ContactImTask.this.cancel(true);
				if(notificationManager != null){
					notificationManager.cancelAll();
				}
				cancelDialog.dismiss();
				break;
			// Closes only the confirmation; the progress dialog was already dismissed, and the
			// task keeps running.
			case R.id.dialog_right_button:
				if (cancelDialog != null && cancelDialog.isShowing()) {
					cancelDialog.dismiss();
				}
				break;
			}
		}
	};

	/**
	 * Returns false on any network, parse, save or import failure, true when cancelled, and
	 * otherwise the result of importContacts.
	 */
	protected Boolean restore(String... params) {
		if (!keepRunning) {
			cancelNotification();
			return false;
		}
		// Fetches pages of 100 starting at pageIndex, and each reply is saved to filePath. The
		// loop stops once the page just fetched reaches the server's PageTotal.
		while (hasMorePages) {

			try {
				// Requests page pageIndex with a page size of 100.
				json = backupJson.buildContactRestoreJson(userId, pageIndex, 100);
				LogUtil.debug("backup", "通讯录还原 json=" + json);
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
			HttpUtil http = HttpUtil.getInstance();
			String result = http.executeForString(http.createPostRequest(json));
			LogUtil.debug("backup", "result=" + result);
			if (result == null) {
				cancelNotification();
				return false;
			}
			// 如果已经取消
			if(cancelled){
				return true;
			}
			// 保存联系人文件
			try {
				JSONObject object = new JSONObject(result);
				int pagetotal = object.getInt("PageTotal");
				// 判断页码
				if (pagetotal > pageIndex) {
					hasMorePages = true;
					pageIndex++;
				} else {
					hasMorePages = false;
				}
				// 保存文件
				if (!FileUtil.saveText(result, filePath)) {
					cancelNotification();
					return false;
				}

			} catch (Exception e) {
				cancelNotification();
				e.printStackTrace();
				return false;
			}
		}
		if (!keepRunning) {
			LogUtil.debug("backup", "删除文件");
			return keepRunning;
		}
		Contacts contacts = new Contacts();
		// A static setter: it registers this task for the import's progress callbacks, which
		// arrive in onContactSelected.
		Contacts.setProgressListener(this);
		// 取消之前的通知
		AppNotification.cancel(context, 66);
		if(cancelled){
			return true;
		}
		showNotification();
		updateNotification();
		// 导入联系人
		if(cancelled){
			cancelNotification();
			return true;
		}
		try {
			// 先清空原联系人
			if (clearPending) {
				clearContacts();
				clearPending = false;
			}
			// Reads back the file filled by the download loop above.
			BufferedReader reader = new BufferedReader(new FileReader(filePath));
			boolean result = contacts.importContacts(context, reader);
			LogUtil.debug("backup", "还原联系人成功");
			return result;

		} catch (Exception e) {

			e.printStackTrace();
			return false;
		} finally {
			// Runs on every exit from this try, including success, so notification 66 is removed
			// and backup_running is reset; notification 67 is removed with cancelAll only when
			// cancelled is set.
			cancelNotification();
		}
	}

	@Override
	public void onContactSelected(int pos) {
		// Called on the worker thread during the import; publishProgress delivers pos to
		// onProgressUpdate on the UI thread.
		publishProgress(pos);
	}
	
	/**
	 * Example: with totalCount 50, values[0] 10 sets the bar to 10 of 50; values[0] 49 meets 49 >=
	 * 49, so the custom layout is dropped and a dismissable success message is shown instead.
	 */
	protected void updateProgress(Integer... values){
		String msg = "读取还原第"+values[0]+"条,共有"+String.valueOf(totalCount)+"条";
		progressDialog.setMessage(msg);
		RemoteViews contentView = notification.contentView;
		contentView.setProgressBar(R.id.progress, totalCount, values[0], false);
		contentView.setTextViewText(R.id.textview, msg);
		notification.contentView = contentView;
		if(values[0] >= totalCount - 1){
			notification.flags = Notification.FLAG_AUTO_CANCEL;
			notification.contentView = null;	
			PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,new Intent(), 0);
			notification.setLatestEventInfo(context, context.getString(R.string.app_name), context.getString(R.string.backup_contact_import_succed), pendingIntent);
		}
		updateNotification();
	}

	@Override
	protected Boolean doInBackground(String... params) {

		return restore(params);
	}

	@Override
	protected void onCancelled() {
		// Runs on the UI thread; clearing both flags makes restore's later checks stop the work.
		keepRunning = false;
		super.onCancelled();
		keepRunning = false;
		hasMorePages = false;
		cancelNotification();
		ContactImTask.this.cancel(true);
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		updateProgress(values);
	}
}
