/*
 * Lists the contact backups passed in the launching Intent. When the user picks one and confirms,
 * it starts a ContactImTask that restores that backup into the device contacts. The backup_running
 * preference acts as a lock across screens: -1 means idle, and starting a restore sets it to 1 and
 * posts the sticky notification 66. The static restoreTaskRunning flag lets onDestroy see whether
 * a task is still running, so the lock is not released while it works. A click records the
 * position and count, showContactDialog asks the user to confirm, and dialogListener decides
 * whether to call getContact.
 */
package com.zalbefen.mobileguard.backup;

import android.app.Activity;
import android.app.Notification;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.zalbefen.mobileguard.AppNotification;
import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.adapter.ContactBackUpList;
import com.zalbefen.mobileguard.entry.ContactBackupListEntry;
import com.zalbefen.mobileguard.support.DialogFactory;
import com.zalbefen.mobileguard.util.FileUtil;
import com.zalbefen.mobileguard.util.HttpUtil;
import com.zalbefen.mobileguard.util.LogUtil;
import com.zalbefen.mobileguard.support.TitleBar;

import java.io.File;
import java.util.List;

public class ContactListActivity extends Activity implements
		AdapterView.OnItemClickListener {

	private ListView listView;
	private TitleBar titleBar;
	private ContactBackUpList adapter;
	/**
	 * Comes from the Intent extra "list"; onItemClick indexes into it, so it must be non-null.
	 */
	List<ContactBackupListEntry> contacts;
	DialogFactory dialog;
	private BackupJson backupJson;
	private SharedPreferences preferences;
	/**
	 * Passed to ContactImTask as pageIndex, so the download starts at page 1.
	 */
	int backupType = 1;
	/**
	 * Passed to ContactImTask as userId; it is set to the selected entry's version.
	 */
	String backupVersion = "-1";
	private boolean busy = false;
	/**
	 * Stays -1 until an item is clicked; confirming does nothing while it is -1.
	 */
	int selectedPosition = -1;
	/**
	 * Becomes the task's totalCount, the maximum of its progress bar and notification.
	 */
	private int selectedCount = 0;
	int backupRunningState = -1;
	private String contactsFilePath;
	/**
	 * Static, so an activity recreated while a task runs still sees the task as running.
	 */
	private static boolean restoreTaskRunning = false;
		
	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_contact_list);
		listView = (ListView) findViewById(R.id.listview_in_contact);
		titleBar = (TitleBar) findViewById(R.id.common_title);
		titleBar.setTitle(getResources().getString(R.string.backup_contact_list));
		titleBar.setActionButton(getString(R.string.Generic_Return), new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
				
			}
		});
		listView.setOnItemClickListener(this);
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		contacts = (List<ContactBackupListEntry>) getIntent()
				.getSerializableExtra("list");
		adapter = new ContactBackUpList(this, contacts);
		listView.setAdapter(adapter);
		backupJson = BackupJson.getInstance(this);
		// The same path is given to ContactImTask, which saves the downloaded pages there.
		contactsFilePath = getFilesDir() + File.separator + "Contacts.txt";
	}

	/**
	 * 通知进行的还原
	 * 
	 * @param state
	 * @param message
	 */
	final void notifyBackupRunning(int state, String message) {

		AppNotification.show(getApplicationContext(), getString(R.string.app_name),
				message, R.drawable.ic_launcher,
				66, Notification.FLAG_NO_CLEAR);
		preferences.edit().putInt("backup_running", state).commit();
	}

	final void cancelNotifi() {
		AppNotification.cancel(this, 66);
		preferences.edit().putInt("backup_running", -1).commit();
	}

	@Override
	protected void onDestroy() {
		// Leaving this screen resets the state to -1 unless a ContactImTask is still running.
		if (!restoreTaskRunning) {
			preferences.edit().putInt("backup_running", -1).commit();
		}
		super.onDestroy();
	}

	/**
	 * 从云端获取通讯录
	 */
	final void getContact() {

		if (HttpUtil.isNetworkAvailable(this)) {
			// Deletes any earlier download so the task starts from an empty file.
			FileUtil.deleteFile(contactsFilePath);
			// Set before execute, so an onDestroy during the restore keeps the lock.
			restoreTaskRunning = true;
			// Must run on the UI thread, since the task's constructor shows a dialog; the
			// arguments map to userId, pageIndex, tip, filePath and totalCount.
			new ContactImTask(this, backupVersion, backupType, "", 
					getResources().getString(R.string.backup_contact_import_msg3), contactsFilePath, selectedCount) {


				// Any false result, whatever the cause, shows the no-permission message.
				protected void showResult(Boolean result) {

					restoreTaskRunning = false;
					if (result) {
						Toast.makeText(ContactListActivity.this,
								R.string.backup_contact_import_succed, Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(ContactListActivity.this,
								R.string.backup_contact_import_fail_noperssion, Toast.LENGTH_SHORT).show();
					}
					cancelNotifi();
					if (progressDialog != null && progressDialog.isShowing()) {
						progressDialog.dismiss();
					}
					super.onPreExecute();
				}
				
				@Override
				protected void onPostExecute(Boolean result) {
					showResult(result);
				}

				@Override
				protected void onCancelled() {
					restoreTaskRunning = false;
					super.onCancelled();
				}
			}.execute("");
		} else {
			cancelNotifi();
			Toast.makeText(this, getResources().getString(R.string.Generic_OpenNetConnection),
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 对话框点击事件
	 */

	View.OnClickListener dialogListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.dialog_left_button:
				if (HttpUtil.isNetworkAvailable(getApplicationContext())) {
					// The state is re-read from preferences. -1 starts a restore, and 0 to 5 only show the
					// message for the restore already marked running.
					backupRunningState = preferences.getInt("backup_running", -1);
					switch (backupRunningState) {
					case -1:
						try {
							if (selectedPosition != -1) {
								// getContact runs before notifyBackupRunning posts notification 66
								// and sets state 1. An exception from contacts.get or getContact
								// skips both and shows backup_error instead.
								backupType = 1;
								backupVersion = contacts.get(
										selectedPosition).getVersion();
								getContact();
								notifyBackupRunning(1,
										getResources().getString(
												R.string.app_backup_noti_msg_contact1));
							}
						} catch (Exception e) {
							e.printStackTrace();
							Toast.makeText(
									getApplicationContext(),
									getResources()
											.getString(
													R.string.backup_error),
									Toast.LENGTH_SHORT).show();
						}
						break;

					case 0:
						Toast.makeText(getApplicationContext(),
								R.string.app_backup_noti_msg_contact, Toast.LENGTH_SHORT)
								.show();
						break;
					case 1:
						Toast.makeText(getApplicationContext(),
								R.string.app_backup_noti_msg_contact1, Toast.LENGTH_SHORT)
								.show();
						break;
					case 2:
						Toast.makeText(getApplicationContext(),
								R.string.app_backup_noti_msg_sms, Toast.LENGTH_SHORT)
								.show();
						break;
					case 3:
						Toast.makeText(getApplicationContext(),
								R.string.app_backup_noti_msg_sms1, Toast.LENGTH_SHORT)
								.show();
						break;
					case 4:
						Toast.makeText(getApplicationContext(),
								R.string.app_backup_noti_msg_call, Toast.LENGTH_SHORT)
								.show();
						break;
					case 5:
						Toast.makeText(getApplicationContext(),
								R.string.app_backup_noti_msg_call1, Toast.LENGTH_SHORT)
								.show();
						break;
					}
				} else {
					Toast.makeText(getApplicationContext(),
							getResources().getString(R.string.Generic_OpenNetConnection),
							Toast.LENGTH_SHORT).show();
				}
				// The dialog is dismissed whatever the branch above did.
				if (dialog != null) {
					dialog.dismiss();
				}
				break;
			case R.id.dialog_right_button:
				if (dialog != null) {
					dialog.dismiss();
				}
				break;
			}

		}
	};

	private void showContactDialog() {
		dialog = new DialogFactory(this, R.string.app_backup);
		dialog.setMessage(R.string.backup_contact_import_msg);
		dialog.setButtonText(R.id.dialog_left_button, R.string.Done);
		dialog.setButtonText(R.id.dialog_right_button, R.string.Cancel);
		dialog.setButtonVisible(R.id.dialog_left_button, true);
		dialog.setButtonVisible(R.id.dialog_right_button, true);
		dialog.setButtonVisible(R.id.dialog_middle_button, false);
		dialog.setButtonListener(R.id.dialog_left_button, dialogListener);
		dialog.setButtonListener(R.id.dialog_right_button, dialogListener);
		dialog.show();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		LogUtil.debugMessage("onItemClick");
		selectedPosition = position;
		// The count is taken when the item is clicked and stays fixed for the restore that
		// follows.
		selectedCount = contacts.get(selectedPosition).getCount();
		showContactDialog();

	}

	@Override
	protected void onResume() {
		// Cached here, but dialogListener reads the preference again before deciding.
		backupRunningState = preferences.getInt("backup_running", -1);
		super.onResume();
	}

}
