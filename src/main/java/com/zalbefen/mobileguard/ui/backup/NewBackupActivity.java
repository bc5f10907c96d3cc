/*
 * Backup screen that lets the user upload or restore contacts, SMS and call logs through a server,
 * and browse earlier contact backups. A button click records selectedType and opens a confirmation
 * dialog. The confirm button checks the network and lastStatus, then starts the matching operation
 * as an async task with its own result callback. Operations are kept from overlapping by the
 * backup_running integer in default shared preferences: -1 means idle and 0 to 5 name the running
 * operation. notifyBackupStart or showBackupNotification set it together with ongoing notification
 * 66, and cancelNotifi clears both when a task ends.
 */
package com.zalbefen.mobileguard.ui.backup;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.zalbefen.mobileguard.AppNotification;
import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.backup.BackUpAsyncTask;
import com.zalbefen.mobileguard.backup.BackupJson;
import com.zalbefen.mobileguard.backup.CallLogImTask;
import com.zalbefen.mobileguard.backup.CallLogs;
import com.zalbefen.mobileguard.backup.ContactListActivity;
import com.zalbefen.mobileguard.backup.Contacts;
import com.zalbefen.mobileguard.backup.SMSS;
import com.zalbefen.mobileguard.backup.SmsImTask;
import com.zalbefen.mobileguard.entry.ContactBackupListEntry;
import com.zalbefen.mobileguard.support.DialogFactory;
import com.zalbefen.mobileguard.support.TitleBar;
import com.zalbefen.mobileguard.util.HttpUtil;
import com.zalbefen.mobileguard.util.LogUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class NewBackupActivity extends Activity implements OnClickListener {
	private TitleBar titleBar;

	/**
	 * Read and updated by the percentage runnable in NewBackupActivity$3.
	 */
	ProgressDialog progressDialog = null;
	/**
	 * Prefix that the runnable puts before the percentage in the dialog message.
	 */
	String progressTitle;
	private Handler handler = null;
	/**
	 * Page number sent with a page size of 500 when requesting call log and SMS restore data;
	 * nothing in this class changes it.
	 */
	private int page = 1;
	/**
	 * Reset to 0 and 200 before each contact backup starts.
	 */
	int startIndex = 0;
	int pageSize = 200;
	private String defaultValue = "-1";

	private NotificationManager notificationManager;
	private Notification notification;	
	
	SMSS smsHelper;
	CallLogs callLogHelper;
	
	
	/**
	 * Operation chosen by the last button and read by the confirm handler: 0 contact backup, 1
	 * contact backup list, 2 SMS upload, 3 SMS restore, 4 call log upload, 5 call log restore. -1
	 * starts nothing.
	 */
	int selectedType = -1;
	
	private BackupJson backupJson;
	private NewBackupActivity$PostContastTask contactTask;
	Contacts contacts;

	private Button contactsBackupButton;
	private Button contactListButton;
	private Button smsBackupButton;
	private Button smsRestoreButton;
	private Button callLogBackupButton;
	private Button callLogRestoreButton;
	private SharedPreferences prefs;
	/**
	 * Checked before any operation starts: -1 lets it start, while 0 to 5 show the matching
	 * already-running toast instead.
	 */
	int lastStatus = -1;
	
	/**
	 * Absolute path of UnContacts.txt in internal storage, set in onCreate. The contact upload
	 * task exports into this file and reads it back line by line.
	 */
	String unContactsPath;


	/**
	 * Back button of the title bar; closes the screen.
	 */
	View.OnClickListener finishListener =  new OnClickListener() {

		@Override
		public void onClick(View v) {
			finish();			
		}
	};
	
	/**
	 * Handles both dialog buttons. The confirm button needs network, then dispatches on lastStatus
	 * and then on selectedType; the cancel button only dismisses. Every path through the confirm
	 * button ends by dismissing the dialog. Exceptions thrown by an operation are logged and
	 * swallowed, so the dialog still closes.
	 */
	public View.OnClickListener dialogClickListener =new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			switch (v.getId()){
			case R.id.dialog_left_button:
				if (HttpUtil.isNetworkAvailable(getApplicationContext())) {
					switch (lastStatus){
					case 4:						
						Toast.makeText(getApplicationContext(), R.string.app_backup_noti_msg_call, Toast.LENGTH_SHORT).show();
						break;
					case 5:
						Toast.makeText(getApplicationContext(), R.string.last_call_restore_is_running, Toast.LENGTH_SHORT).show();
						break;
					case 0:
						Toast.makeText(getApplicationContext(), R.string.last_contract_backup_is_running, Toast.LENGTH_SHORT).show();
						break;
					case 1:
						Toast.makeText(getApplicationContext(), R.string.last_contract_restore_is_running, Toast.LENGTH_SHORT).show();
						break;
					case 2:
						Toast.makeText(getApplicationContext(), R.string.last_sms_backup_is_running, Toast.LENGTH_SHORT).show();
						break;
					case 3:
						Toast.makeText(getApplicationContext(), R.string.last_sms_restore_is_running, Toast.LENGTH_SHORT).show();
						break;
					case -1:						
						switch (selectedType){												
						case 0:
							try {
								if(isSdCardReady()){
									contacts = new Contacts();
									// The count is kept in contactCount and later sizes the
									// progress notification. Zero covers both an empty address
									// book and a denied read, and the toast names both cases.
									contactCount  = contacts.countContacts(getContentResolver());
									if (contactCount == 0) {
										Toast.makeText(NewBackupActivity.this, "通讯录里没有联系人或者请打开相关权限后再次尝试", Toast.LENGTH_LONG).show();
										if (dialogFactory!=null){
											dialogFactory.dismiss();
										}
									} else {
										final Date date = new Date(System
												.currentTimeMillis());
										final SimpleDateFormat sdf = new SimpleDateFormat(
												"yyyyMMddHHmmss");
										// yyyyMMddHHmmss turns the current time into a 14-digit
										// stamp, which is passed on as the backup list path.
										final String listPath = sdf.format(date);
										startIndex = 0;
										pageSize = 200;
										startContactBackup(listPath);
									}
								}else{
									Toast.makeText(getApplicationContext(), getString(R.string.backup_sd_unready), Toast.LENGTH_SHORT).show();
								}
								
							} catch (Exception e) {
								e.printStackTrace();
							}
							break;
						case 1:
							try {
								if(isSdCardReady()){
									contacts = new Contacts();
									// Same as the contact list button, but reached through the
									// dialog and guarded by the SD card check.
									getContactList();																			
								}else{
									Toast.makeText(getApplicationContext(), getString(R.string.backup_sd_unready), Toast.LENGTH_SHORT).show();
								}
								
							} catch (Exception e) {
								e.printStackTrace();
							}
							break;

						case 2:
							try {
								smsHelper = new SMSS();
								// postSms makes its own running check and sets flag 2 itself.
								postSms();
							} catch (Exception e) {
								e.printStackTrace();
							}
							break;
						case 3:
							try {
								smsHelper = new SMSS();
								// getSms sets flag 3 itself before its task starts.
								getSms();
							} catch (Exception e) {
								e.printStackTrace();
							}
							break;
						case 4:
							try {
								callLogHelper = new CallLogs();
								// postCall sets flag 4 itself, and only when there are call logs
								// to send.
								postCall();
							} catch (Exception e) {
								e.printStackTrace();
							}
							break;
						case 5:
							try {
								callLogHelper = new CallLogs();
								getCall();
								// This must come after getCall. getCall refuses to run while
								// "backup_running" is not -1, so setting the flag first would
								// block this very restore. It is set only if getCall started.
								if (HttpUtil.isNetworkAvailable(NewBackupActivity.this) && prefs.getInt("backup_running", -1) == -1)
								showBackupNotification(
										5,
										getResources().getString(
												R.string.last_call_restore_is_running));// 下载通话记录提示
							} catch (Exception e) {
								// Clearing the notification and running flag here keeps a failed
								// restore start from blocking later operations.
								cancelNotifi();								
								e.printStackTrace();
							}
							break;
						default:
							break;
						}
						break;
					default:
						break;
					}
				}else{
					// Without network nothing starts; the dialog is still dismissed below.
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.net_err),Toast.LENGTH_SHORT).show();
				}	
				if (dialogFactory!=null){
					dialogFactory.dismiss();
				}
				break;
			case R.id.dialog_right_button:
			    if (dialogFactory!=null){
			    	dialogFactory.dismiss();
			    }
				break;
			default:
				break;
			}		
			
		}
	};
	/**
	 * 判断sdcard状况
	 */
	final boolean isSdCardReady() {
        // Only MEDIA_MOUNTED counts as ready; a read-only or removed card counts as not ready.
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);// 判断sd卡是否存在
	}
	
	/**
	 * 创建备份结果通知
	 */
	final void showFailNotification(String message){		
		// Result messages use notification id 68, apart from the ongoing id 66, so cancelNotifi
		// does not remove a result that was just posted. The contact task also posts its success
		// string through this method.
		AppNotification.showNotification(getApplicationContext(), getString(R.string.app_name), message, R.drawable.ic_launcher, 68, 16);
	}
	
	/**
	 * 取消通知
	 */
	final void cancelNotifi(){
		// Runs at the end of every operation: it removes ongoing notification 66 and resets
		// backup_running to -1. commit writes synchronously, so a check made right after already
		// sees the idle value.
		AppNotification.cancelNotification(NewBackupActivity.this,
				66);
		prefs.edit().putInt("backup_running", -1).commit();
	}
	
	/**
	 * 开始联系人备份
	 * @param listPath   备份列表路径
	 */
	final void startContactBackup(String listPath){
		// 传送联系人
		if (HttpUtil.isNetworkAvailable(NewBackupActivity.this)) {
			// Reads the same default preferences as the prefs field; any value other than -1 means
			// another operation is still marked as running.
			int backupRunning = PreferenceManager
					.getDefaultSharedPreferences(NewBackupActivity.this)
					.getInt("backup_running", -1);
			if (backupRunning != -1) {
				Toast.makeText(NewBackupActivity.this,
						R.string.app_backup_runnning,
						Toast.LENGTH_SHORT).show();
			} else {
				// Restarts the callback counter that drives updateProgressNotification.
				progressCount = 0;
				// Contacts are counted again here, but the notification is still sized with
				// contactCount from the confirm handler.
				if (contacts
						.countContacts(getContentResolver()) == 0) {
					Toast.makeText(NewBackupActivity.this,
							getResources().getString(
									R.string.contact_none),
							Toast.LENGTH_SHORT).show();
				} else {
					// notifyBackupStart must run before the task. It builds the notification that
					// updateProgressNotification reuses, and it sets backup_running to 0 so that
					// other operations are refused meanwhile.
					notifyBackupStart(contactCount);
					contactTask = new NewBackupActivity$PostContastTask(NewBackupActivity.this,
							NewBackupActivity.this, listPath);
					contactTask.execute("");
				}
			}
		} else {
			Toast.makeText(NewBackupActivity.this,
					getResources().getString(R.string.net_err),
					Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * 获取通话记录
	 * @throws JSONException
	 */
	final void getCall() throws JSONException {
		// Unlike getSms, this method does not set backup_running; the confirm handler sets flag 5
		// after it returns.
		if (HttpUtil.isNetworkAvailable(this)) {
			int backupRunning = PreferenceManager
					.getDefaultSharedPreferences(this).getInt(
							"backup_running", -1);
			if (backupRunning != -1) {
				Toast.makeText(NewBackupActivity.this,
						R.string.app_backup_runnning,
						Toast.LENGTH_SHORT).show();
			} else {
				// Requests page number page with 500 entries per page.
				String json = backupJson.getCallLogJson(page,500);
				LogUtil.debugMessage("backupjson="+json);
				CallLogImTask task = new CallLogImTask(this, json,
						"", getResources().getString(
								R.string.backup_import)) {
					@Override
					protected void onPostExecute(Integer result) {

						onCallRestoreResult(result);
					}
					
					protected void onCallRestoreResult(Integer result) {
						LogUtil.debugMessage("backupresult=" + result);
						// 0, 1, -1 and -2 each show their own string, and -2 shows for longer. Any
						// other code shows no toast, but the dialog and running flag are still
						// cleared.
						if (result == 0) {
							Toast.makeText(
									getApplicationContext(),									
									getResources().getString(
											R.string.call_download_success),
									Toast.LENGTH_SHORT).show();
						}
						else if( result == 1){
							Toast.makeText(
									getApplicationContext(),									
									getResources().getString(
											R.string.call_download_last),
									Toast.LENGTH_SHORT).show();
						}
						else if ( result == -1){
							Toast.makeText(
									getApplicationContext(),
									getResources().getString(
											R.string.call_download_fail),
											Toast.LENGTH_SHORT).show();
						}
						else if ( result == -2){
							Toast.makeText(
									NewBackupActivity.this,
									getResources().getString(
											R.string.call_download_fail_unready),
											Toast.LENGTH_LONG).show();
						}
						
						progressDialog.dismiss();
						cancelNotifi();
						super.onPostExecute(result);
					}

				};

				task.execute("");
			}
		} else {
			Toast.makeText(NewBackupActivity.this,
					getResources().getString(R.string.net_err),
					Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * 获取联系人备份列表
	 * @throws JSONException
	 */
	final void getContactList() throws JSONException {
		// Fetches the server's list of contact backups and opens ContactListActivity with it. It
		// checks the running flag but never sets it.
		if (HttpUtil.isNetworkAvailable(this)) {
			int backupRunning = PreferenceManager
					.getDefaultSharedPreferences(this).getInt(
							"backup_running", -1);
			if (backupRunning != -1) {
				Toast.makeText(NewBackupActivity.this,
						R.string.app_backup_runnning,
						Toast.LENGTH_SHORT).show();
			} else {

				String json = backupJson.getContactListJson(5);
				LogUtil.debugMessage("backupjson="+json);
				BackUpAsyncTask task = new BackUpAsyncTask(this, json,
						"", getResources().getString(
								R.string.getting_contact_list)) {
					@Override
					protected void onPostExecute(String result) {

						onContactListResult(result);
					}
					
					protected void onContactListResult(String result) {
						LogUtil.debugMessage("backupresult=" + result);
						// A null reply or a parse failure shows the error string; a literal "null"
						// reply or an empty Message-body array shows the none string. For example,
						// a body holding two objects yields two ContactBackupListEntry items in
						// reply order.
						if (result != null) {
							if (result.equals("null")){
								Toast.makeText(
										getApplicationContext(),
										getResources().getString(R.string.backup_contact_get_list_none),
										Toast.LENGTH_SHORT).show();
							}else{	
								try {
									JSONObject jsonObject = new JSONObject(result);
									JSONArray jsonArray = jsonObject.getJSONArray("Message-body");
									if (jsonArray.length() > 0){
										List<ContactBackupListEntry> list = new ArrayList<ContactBackupListEntry>();
										for(int i = 0;i<jsonArray.length();i++){
											JSONObject jsonChild = jsonArray.getJSONObject(i);
											int backupCount = jsonChild.getInt("ContactCount");
											String backupDate = jsonChild.getString("ContactDate");
											String backupVersion = jsonChild.getString("Version");
											LogUtil.debugMessage("backupcount="+backupCount + " date="+ backupDate + " version=" + backupVersion);
											ContactBackupListEntry item = new ContactBackupListEntry(
													backupVersion, backupDate, backupCount);
											list.add(item);
										}
										// Only logs each parsed entry.
										Iterator<ContactBackupListEntry> it = list.iterator();
										while(it.hasNext()){
											ContactBackupListEntry item = it.next();
											LogUtil.debugMessage("backupdata1="+ item.toString());											
										}
										
										Intent intent = new Intent(getApplicationContext(), ContactListActivity.class);
										// The list travels as a Serializable extra, so every
										// ContactBackupListEntry in it must be serializable for
										// the intent to be delivered.
										intent.putExtra("list",(Serializable) list);	
										startActivity(intent);
										
									}else{
										Toast.makeText(
												getApplicationContext(),
												getResources().getString(
														R.string.backup_contact_get_list_none),
														Toast.LENGTH_SHORT).show();
									}
									
								} catch (Exception e) {
									e.printStackTrace();
									Toast.makeText(
											getApplicationContext(),
											getResources().getString(R.string.backup_contact_get_list_error),
											Toast.LENGTH_SHORT).show();
								}
							}
						}else{
							Toast.makeText(
									getApplicationContext(),
									getResources().getString(R.string.backup_contact_get_list_error),
									Toast.LENGTH_SHORT).show();
						}
						progressDialog.dismiss();
						super.onPostExecute(result);
					}

				};

				task.execute("");
			}
		} else {
			Toast.makeText(NewBackupActivity.this,
					getResources().getString(R.string.net_err),
					Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * 恢复短信备份
	 * @throws JSONException
	 */
	final void getSms() throws JSONException {
		// Sets backup_running to 3 and shows the ongoing notification before the restore task
		// starts; onSmsRestoreResult clears both.
		if (HttpUtil.isNetworkAvailable(this)) {
			int backupRunning = PreferenceManager
					.getDefaultSharedPreferences(this).getInt(
							"backup_running", -1);
			if (backupRunning != -1) {
				Toast.makeText(NewBackupActivity.this,
						R.string.app_backup_runnning,
						Toast.LENGTH_SHORT).show();
			} else {								

				String json = backupJson.getSmsJson(page, 500);

				LogUtil.debugMessage("backupjson=" + json);
				showBackupNotification(
						3,
						getResources().getString(
								R.string.last_sms_restore_is_running));

				SmsImTask task = new SmsImTask(this, json, "",
						getResources().getString(
								R.string.backup_import)) {
					@Override
					protected void onPostExecute(Integer result) {

						onSmsRestoreResult(result);

					}

					protected void onSmsRestoreResult(Integer result) {
						// 0 is success, and -1, 1 and -2 each show their own string. Any other
						// code only cleans up.
						if (result == 0) {
							Toast.makeText(
									getApplicationContext(),
									getResources().getString(
											R.string.sms_download_success),
											Toast.LENGTH_SHORT).show();
						} else {
							if ( result == -1){
								Toast.makeText(
										getApplicationContext(),
										getResources().getString(
												R.string.sms_download_fail_none),
												Toast.LENGTH_SHORT).show();
							}
							else if (result == 1){
								Toast.makeText(
										getApplicationContext(),
										getResources().getString(
												R.string.sms_download_success_last),
												Toast.LENGTH_SHORT).show();
							}
							else if (result == -2){
								Toast.makeText(
										getApplicationContext(),
										getResources().getString(
												R.string.sms_download_none),
												Toast.LENGTH_SHORT).show();
							}
						}
						progressDialog.dismiss();
						cancelNotifi();
						super.onPostExecute(result);
					}

				};

				task.execute("");
			}
		} else {
			Toast.makeText(NewBackupActivity.this,
					getResources().getString(R.string.net_err),
					Toast.LENGTH_SHORT).show();
		}
	}
	
	
	
	/**
	 * 创建备份开始通知，用来确保在其它页面或操作时不再开启下一次操作
	 * @param size 联系人总数
	 */
	private void notifyBackupStart(int size) {
		// Builds the contact-backup notification by hand, with a progress bar whose maximum is
		// size and whose value starts at 0. It posts it as ongoing id 66 and sets backup_running
		// to 0. notificationManager and notification are kept in fields that
		// updateProgressNotification uses, so this method must run first.
		notificationManager = (NotificationManager) this
				.getSystemService(NOTIFICATION_SERVICE);
		notification = new Notification(R.drawable.ic_launcher, null,
				System.currentTimeMillis());
		RemoteViews contentView = new RemoteViews(getPackageName(),
				R.layout.app_notification_update);
		contentView.setProgressBar(R.id.download_pb, size, 0, false);
		contentView.setTextViewText(
				R.id.tv_notify_progress,
				"读取第" + 1 + "个联系人,共有" + size + "个");
		contentView.setTextViewText(R.id.tv_notify_title,
				getString(R.string.contact_backup));
		notification.contentView = contentView;
		notification.flags = Notification.FLAG_ONGOING_EVENT;
		Intent intent = new Intent();
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
				intent, 0);
		notification.contentIntent = contentIntent;
		notificationManager.notify(66,
				notification);
		prefs.edit().putInt("backup_running", 0).commit();
	}
	/**
	 * Both fields are shared with the contact upload task. progressCount counts read callbacks;
	 * contactCount holds the total from the last count and is zeroed when the upload finishes.
	 */
	int progressCount;
	int contactCount;
	/**
	 * 读取联系人时更新文件通知
	 * @param progress 当前读取的序号
	 * @param size 联系人总数
	 */
	void updateProgressNotification(int progress, int size) {
		// Rewrites the existing notification in place under id 66. For example, progress 3 and
		// size 10 put the bar at 3 of 10, and the text names 3 and 10.
		String notifyTxt = "读取第" + progress + "个联系人,共有" + String.valueOf(size) + "个";
		RemoteViews contentView = notification.contentView;
		contentView.setProgressBar(R.id.download_pb, size, progress, false);
		contentView.setTextViewText(R.id.tv_notify_progress, notifyTxt);
		contentView.setTextViewText(R.id.tv_notify_title,
				getString(R.string.contact_backup));
		notification.contentView = contentView;
		notification.flags = Notification.FLAG_ONGOING_EVENT;
		Intent intent = new Intent();
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
				intent, 0);
		notification.contentIntent = contentIntent;
		notificationManager.notify(66,
				notification);
	}
	
	/**
	 * 创建备份开始通知，富类型，用来确保在其它页面或操作时不再开启下一次操作
	 * @param type 备份类型
	 * @param Content 通知内容
	 */
	private void showBackupNotification(int type, String Content) {
		// Posts the ongoing notification as id 66 and stores type, 0 to 5, as backup_running, so
		// every operation's running check refuses to start while it is set.
		String title = getString(R.string.app_name);
		AppNotification.showNotification(getApplicationContext(), title,
				Content, R.drawable.ic_launcher,
				66,
				Notification.FLAG_ONGOING_EVENT);
		prefs.edit().putInt("backup_running", type).commit();
	}
	
	/**
	 * 通话记录上传
	 */
	final void postCall() {

		// With no call logs it only shows a toast and leaves backup_running idle; otherwise flag 4
		// is set before the upload task starts.
		if (HttpUtil.isNetworkAvailable(this)) {
			int backupRunning = PreferenceManager
					.getDefaultSharedPreferences(this).getInt(
							"backup_running", -1);
			if (backupRunning != -1) {
				Toast.makeText(NewBackupActivity.this,
						R.string.app_backup_runnning,
						Toast.LENGTH_SHORT).show();
			} else {
				int size = callLogHelper.countCallLogs(getContentResolver());
				if (size == 0) {
					Toast.makeText(getApplicationContext(),
							getResources().getString(R.string.call_none),
							Toast.LENGTH_SHORT).show();
				} else {
					showBackupNotification(
							4,
							getResources().getString(
									R.string.app_backup_noti_msg_call));
					new BackUpAsyncTask(this, 3, "", getResources().getString(
							R.string.message_posting)) {
						@Override
						protected void onPostExecute(String result) {

							onCallResult(result);

							
						}
						
						protected void onCallResult(String result) {
							LogUtil.debugMessage("backupresult=" + result);
							// A null reply shows the not-ready string, while a reply that isn't
							// JSON is only logged, with no toast. Every outcome then clears the
							// running flag and the dialog.
							if (result != null) {
								try {
									JSONObject jsonObject = new JSONObject(
											result);
									if (jsonObject.getBoolean("Result")) {
										Toast.makeText(
												getApplicationContext(),
												getResources()
														.getString(
																R.string.call_backup_success),
												Toast.LENGTH_SHORT).show();
									} else {
										Toast.makeText(
												getApplicationContext(),
												getResources()
														.getString(
																R.string.call_backup_fail),
												Toast.LENGTH_SHORT).show();
									}
								} catch (JSONException e) {
									e.printStackTrace();
								}
							} else {
								Toast.makeText(
										getApplicationContext(),
										getResources().getString(
												R.string.backup_fail_unready),
										Toast.LENGTH_SHORT).show();
							}
							cancelNotifi();
							progressDialog.dismiss();
							super.onPostExecute(result);
						}

					}.execute("");
				}

			}
		} else {
			Toast.makeText(NewBackupActivity.this,
					getResources().getString(R.string.net_err),
					Toast.LENGTH_SHORT).show();
		}

	}
	
	/**
	 * 短信上传
	 */
	final void postSms() {
		// Same flow as postCall, using flag 2, except that a reply that isn't JSON also shows the
		// failure toast.
		if (HttpUtil.isNetworkAvailable(NewBackupActivity.this)) {
			int backupRunning = PreferenceManager
					.getDefaultSharedPreferences(NewBackupActivity.this)
					.getInt("backup_running", -1);
			if (backupRunning != -1) {
				Toast.makeText(NewBackupActivity.this,
						R.string.app_backup_runnning,
						Toast.LENGTH_SHORT).show();
			} else {

				int size = smsHelper.countSms(getContentResolver());
				if (size == 0) {
					Toast.makeText(getApplicationContext(),
							getResources().getString(R.string.sms_none),
							Toast.LENGTH_SHORT).show();
				} else {
					// 上传短信记录时不能再有其他操作
					showBackupNotification(
							2,
							getResources().getString(
									R.string.last_sms_backup_is_running));

					BackUpAsyncTask task = new BackUpAsyncTask(this, 2,
							"", getResources().getString(
									R.string.message_posting)) {
						@Override
						protected void onPostExecute(String result) {

							onSmsResult(result);

						}

						protected void onSmsResult(String result) {
							LogUtil.debugMessage("backupresult=" + result);
							if (result!=null){
								try {
									JSONObject jsonObject = new JSONObject(result);
									if (jsonObject.getBoolean("Result")) {
				
										Toast.makeText(
												getApplicationContext(),
												getResources().getString(
														R.string.sms_backup_success),
												Toast.LENGTH_SHORT).show();
									} else {
										
										Toast.makeText(
												getApplicationContext(),
												getResources().getString(
														R.string.sms_backup_fail),
												Toast.LENGTH_SHORT).show();
									}
								} catch (JSONException e) {
									e.printStackTrace();
									Toast.makeText(
											getApplicationContext(),
											getResources().getString(
													R.string.sms_backup_fail),
											Toast.LENGTH_SHORT).show();
								}
							}else{
								Toast.makeText(
										getApplicationContext(),
										getResources().getString(
												R.string.backup_fail_unready),
										Toast.LENGTH_SHORT).show();
							}

							progressDialog.dismiss();
							cancelNotifi();
							super.onPostExecute(result);
						}

					};
					task.execute("");
				}

			}
		} else {
			Toast.makeText(NewBackupActivity.this,
					getResources().getString(R.string.net_err),
					Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * 设定点击备份按钮后的操作
	 */
	@Override
	public void onClick(View v) {
		// Every button except the contact list one only stores selectedType and asks for
		// confirmation; the operation itself starts from dialogClickListener.
		switch (v.getId()) {
		case R.id.bt_backup_contacts:
			selectedType = 0;
			showConfirmDialog(getString(R.string.backup_contact_backup_info));
			break;
		case R.id.bt_contact_backup_list:
			// The contact list opens without confirmation, and only while lastStatus is -1.
			switch (lastStatus){
			case 4:
				Toast.makeText(getApplicationContext(), R.string.app_backup_noti_msg_call, Toast.LENGTH_SHORT).show();
				break;
			case 5:
				Toast.makeText(getApplicationContext(), R.string.last_call_restore_is_running, Toast.LENGTH_SHORT).show();
				break;
			case 0:
				Toast.makeText(getApplicationContext(), R.string.last_contract_backup_is_running, Toast.LENGTH_SHORT).show();
				break;
			case 1:
				Toast.makeText(getApplicationContext(), R.string.last_contract_restore_is_running, Toast.LENGTH_SHORT).show();
				break;
			case 2:
				Toast.makeText(getApplicationContext(), R.string.last_sms_backup_is_running, Toast.LENGTH_SHORT).show();
				break;
			case 3:
				Toast.makeText(getApplicationContext(), R.string.last_sms_restore_is_running, Toast.LENGTH_SHORT).show();
				break;
			case -1:
				try {
					contacts = new Contacts();
					getContactList();
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			default :
				break;
			}
			break;
		case R.id.bt_backup_sms:
			selectedType = 2;
			showConfirmDialog(getString(R.string.backup_sms_backup_info));
			break;
		case R.id.bt_restore_sms:
			selectedType = 3;
			showConfirmDialog(getString(R.string.backup_sms_restore_info));
			break;
		case R.id.bt_backup_calllog:
			selectedType = 4;
			showConfirmDialog(getString(R.string.backup_call_log_backup_info));
			break;
		case R.id.bt_restore_calllog:
			// selectedType is set after the dialog is shown; this works because it is read only
			// when the confirm button is clicked.
			showConfirmDialog(getString(R.string.backup_call_log_restore_info));
			selectedType = 5;
			break;
		default:
			break;
		}

	}
	
	
	DialogFactory dialogFactory;
	/**
	 * 创建信息对话框
	 * @param message 对话框内容
	 */
	private void showConfirmDialog(String message){
		// Only one dialog exists at a time: while one is showing, a new request is ignored and its
		// message is not shown.
		if ( dialogFactory==null || !dialogFactory.isShowing()){
			dialogFactory = new DialogFactory(this, R.string.app_backup);
			dialogFactory.setMessage(message);
			dialogFactory.setButtonText(R.id.dialog_left_button, R.string.ensure);
			dialogFactory.setButtonText(R.id.dialog_right_button, R.string.cancle);
			dialogFactory.setButtonVisible(R.id.dialog_left_button, true);
			dialogFactory.setButtonVisible(R.id.dialog_right_button, true);
			dialogFactory.setButtonVisible(R.id.dialog_middle_button, false);
			dialogFactory.setButtonListener(R.id.dialog_left_button, dialogClickListener);
			dialogFactory.setButtonListener(R.id.dialog_right_button, dialogClickListener);
			dialogFactory.show();
			
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before any click can start a contact backup, because the upload task reads this
		// path.
		unContactsPath = new File(getFilesDir(), "UnContacts.txt").getAbsolutePath();
		setContentView(R.layout.activity_backup_new);

		init();
		backupJson = BackupJson.getInstance(this);
		// Assigned after init, but still before any click can reach cancelNotifi or
		// showBackupNotification, which both write through prefs.
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		handler=new Handler();
	}
	/**
	 * 初始化
	 */
	private void init() {

		// Sets up the title bar with a back button and routes all six buttons' clicks to this
		// activity's onClick.
		titleBar = (TitleBar) findViewById(R.id.backup_title);
		titleBar.setTitle("安全备份");
		titleBar.setLeftButton(getString(R.string.back), finishListener);
		titleBar.setNormalMode(true);

		contactsBackupButton = (Button) findViewById(R.id.bt_backup_contacts);
		contactListButton = (Button) findViewById(R.id.bt_contact_backup_list);
		smsBackupButton = (Button) findViewById(R.id.bt_backup_sms);
		smsRestoreButton = (Button) findViewById(R.id.bt_restore_sms);
		callLogBackupButton = (Button) findViewById(R.id.bt_backup_calllog);
		callLogRestoreButton = (Button) findViewById(R.id.bt_restore_calllog);

		contactsBackupButton.setOnClickListener(this);
		contactListButton.setOnClickListener(this);
		smsBackupButton.setOnClickListener(this);
		smsRestoreButton.setOnClickListener(this);
		callLogBackupButton.setOnClickListener(this);
		callLogRestoreButton.setOnClickListener(this);

	}
}
