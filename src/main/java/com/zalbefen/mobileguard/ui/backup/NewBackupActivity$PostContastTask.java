/*
 * Background task that backs up contacts. It exports the device contacts into a file with one
 * request body per line, posts each line to the server in order, and reduces the outcome to a
 * result code. While exporting it is the progress listener of the activity's Contacts object, so
 * each contact read advances the activity's notification and this dialog's message. On completion
 * the code drives toasts, a result notification and, on failure, ContactFailActivity. It shares
 * progressCount, contactCount, unContactsPath and the backup_running preference with the activity.
 */
package com.zalbefen.mobileguard.ui.backup;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.backup.BackupJson;
import com.zalbefen.mobileguard.backup.ContactFailActivity;
import com.zalbefen.mobileguard.inter.IContactIm;
import com.zalbefen.mobileguard.util.FileUtil;
import com.zalbefen.mobileguard.util.HttpUtil;
import com.zalbefen.mobileguard.util.LogUtil;

import java.io.BufferedReader;
import java.io.FileReader;

import org.json.JSONObject;

/**
	 * 联系人上传Task
	 *
	 */
	class NewBackupActivity$PostContastTask extends
			AsyncTask<String, String, Integer> implements IContactIm {
		
		final NewBackupActivity activity;
		private String listPath;
		private Context context;
		private BackupJson backupJson;
		ProgressDialog progressDialog;
		@Override
		protected Integer doInBackground(String... params) {
			return uploadContacts(params);
		}

		public NewBackupActivity$PostContastTask(NewBackupActivity activity, Context context, String listPath) {
			this.activity = activity;
			this.listPath =listPath;
			this.context = context;
			backupJson = BackupJson.getInstance(context);// 实例化联系人json管理器
			// activity.contacts must already exist; the confirm handler creates it before this
			// task is built, otherwise this line throws.
			activity.contacts.setProgressListener(this);
		}
		
		private boolean running = true;
		
		
		/**
		 * 联系人上传
		 * @return -1 上传失败 0 部分成功 1 全部成功 2 上传遇到异常
		 */
		protected Integer uploadContacts(String... params) {
			int count = 0;
			BufferedReader reader = null;
			try {
				// Deleting first leaves no earlier run's data in the file before exportContacts
				// writes this run's lines.
				FileUtil.deleteFile(activity.unContactsPath);
				activity.contacts.exportContacts(context, activity.unContactsPath, listPath);
				
				reader = new BufferedReader(new FileReader(activity.unContactsPath));
				
				
				String line = reader.readLine();// 一次读入一行
				HttpUtil httpUtil = HttpUtil.getInstance();
				// Each line is one POST body, sent in file order, and the loop advances only while
				// the reply's Result is true. With three lines all accepted, the third readLine
				// returns null and the method returns 1. A false Result on any line returns 0, and
				// a null or literal "null" reply returns -1; in both cases the remaining lines are
				// not sent.
				while (line != null) {
					count++;
					Log.d("2", "第" + count + "内容:" + line);
					String result = httpUtil.executeForString(httpUtil.createPostRequest(line));
					Log.d("2", "第" + count + "行,结果=" + result);
					if ((result != null) && !result.equals("null")) {
						JSONObject jsonObject = new JSONObject(result);
						if (jsonObject.getBoolean("Result")) {
							line = reader.readLine(); // 读入下一行

							// A line holding the text "null" is also treated as the end of the
							// data.
							if (line == null || line.equals("null")) {
								return 1;
							}
						} else {
							return 0;
						}
					} else {
						return -1;
					}
				}
			} catch (Exception e) {
				activity.cancelNotifi();
				LogUtil.e("error", e.toString());
				e.printStackTrace();
				return 2;
			} finally {
				if (reader != null) {
					try {
						reader.close();
					} catch (Exception ignored) {
					}
				}
			}
			// Reached only when the export produced an empty file: the loop never runs and the
			// empty upload counts as full success.
			activity.cancelNotifi();			
			return 1;

		}
		
		/**
		 * 联系人读取进度监听
		 */
		@Override
		public void onContactSelected(int position) {
			// progressCount counts these callbacks, while the text shows the reported position.
			// When position reaches contactCount, for example 50 of 50, the text becomes the
			// read-finished string. publishProgress hands the text to onProgressUpdate, which puts
			// it on the dialog.
			activity.progressCount++;
			activity.updateProgressNotification(activity.progressCount, activity.contactCount);
			String notifyTxt = "读取第" + position + "个联系人,共有" + String.valueOf(activity.contactCount) + "个";
			int value = position;
			if (value >= activity.contactCount) {// 满100%的时候消息变为读取完成
				notifyTxt = context
						.getString(R.string.backup_contact_read_finished);
			}
			publishProgress(notifyTxt);
		}		

		@Override
		protected void onPostExecute(Integer result) {
			onUploadResult(result);
		}

		/**
		 * 联系人上传结果回调
		 */
		protected void onUploadResult(Integer result) {
			// Maps the code from uploadContacts. -1 and 0 show the failure string and open
			// ContactFailActivity in a new task, 1 shows the success string, and 2 shows the
			// exception string. Each of these also posts its string as the result notification;
			// any other code only runs the common cleanup below.
			LogUtil.debugMessage("backupresult" + result);
			String resourceString = null;
			Intent intent = new Intent(activity.getApplicationContext(), ContactFailActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);   //设置新建task   
			if (result == -1) {
				running = false;
				activity.cancelNotifi();
				resourceString = activity.getResources().getString(
						R.string.contract_backup_fail);
				activity.showFailNotification(resourceString);
				progressDialog.dismiss();
				Toast.makeText(
						activity.getApplicationContext(),
						activity.getResources().getString(
								R.string.backup_fail_unready),
						Toast.LENGTH_SHORT).show();
				
				activity.startActivity(intent);
				
			} else if (result == 0) {
				running = false;
				activity.cancelNotifi();
				resourceString = activity.getResources().getString(
						R.string.contract_backup_fail);
				Toast.makeText(activity.getApplicationContext(),
						resourceString, Toast.LENGTH_SHORT).show();
				activity.showFailNotification(resourceString);
				
				activity.startActivity(intent);

			} else if (result == 1) {
				resourceString = activity.getResources().getString(
						R.string.contract_backup_success);
				activity.cancelNotifi();
				activity.showFailNotification(resourceString);
				Toast.makeText(activity.getApplicationContext(),
						resourceString, Toast.LENGTH_SHORT).show();

			} else if (result == 2) {
				activity.cancelNotifi();
				resourceString = activity.getResources().getString(
						R.string.contract_backup_exception);
				activity.showFailNotification(resourceString);
				Toast.makeText(activity.getApplicationContext(),
						resourceString, Toast.LENGTH_SHORT).show();
			}
			// Common cleanup for every code: contactCount is zeroed for the next run, the ongoing
			// notification and running flag are cleared again, and the dialog is dismissed if it
			// is still up.
			activity.contactCount = 0;
			activity.cancelNotifi();
			if (progressDialog != null) {
				if (progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
			}
			super.onPostExecute(result);
		}

		@Override
		protected void onProgressUpdate(String... values) {
			updateProgressMessage(values);
		}

		protected void updateProgressMessage(String... values) {
			progressDialog.setMessage(values[0]);
			super.onProgressUpdate(values);
		}
		/**
		 * task预处理
		 */
		@Override
		protected void onPreExecute() {
			// The dialog is built once per task. Cancelling it only dismisses the dialog; the
			// upload keeps running in the background.
			if (progressDialog == null) {
				progressDialog = ProgressDialog.show(context, "",
						activity.getResources().getString(
								R.string.message_posting));
				progressDialog.setCancelable(true);				
				progressDialog
						.setOnCancelListener(new DialogInterface.OnCancelListener() {
							@Override
							public void onCancel(DialogInterface dialog) {
								progressDialog.dismiss();
							}
						});
				progressDialog.show();
			}
			super.onPreExecute();
		}
	}
