/*
 * Handles one package install or removal per start command, then stops itself. The intent carries
 * the package name, with any "package:" prefix removed, and a "flag" extra; true or missing means
 * install. For an install the service does the following. It reads the app's label and an
 * encrypted MD5 of its APK and looks up a virus flag in EScanData. It records the install with
 * AppManager. When virus monitoring and SecurityApplication.trafficMonitorEnabled are both on, it
 * opens DialogActivity for flag 3, or else posts a permission notification built from a
 * PyProtection entry. PackageService$1 and PackageService$2 copy the packageName field when they
 * are built, so they must be built after that field is set.
 */
package com.zalbefen.mobileguard.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.IBinder;
import android.widget.RemoteViews;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.SecurityApplication;
import com.zalbefen.mobileguard.db.virus.EScanData;
import com.zalbefen.mobileguard.module.common.ConfigManager;
import com.zalbefen.mobileguard.module.common.ConfigManager.VirusConfiguration;
import com.zalbefen.mobileguard.module.virus.AppManager;
import com.zalbefen.mobileguard.ui.virus.DialogActivity;
import com.zalbefen.mobileguard.ui.virus.PyActivity;
import com.zalbefen.mobileguard.ui.virus.PyEntry;
import com.zalbefen.mobileguard.ui.virus.PyProtection;
import com.zalbefen.mobileguard.util.Encryption;
import com.zalbefen.mobileguard.util.FileDigest;

public class PackageService extends Service {
	/**
	 * Reloaded from ConfigManager on every start command; only isVirusMonitorEnabled is consulted.
	 */
	VirusConfiguration virusConfig;
	private SharedPreferences prefs = null;
	private PackageManager packageManager;
	private ApplicationInfo appInfo;
	/** The application name */
	private String appName;
	private String notificationTitle;
	private String notificationText;
	/**
	 * Package-private so that PackageService$1 and PackageService$2 can copy it; overwritten by
	 * each start command.
	 */
	String packageName;
	private String[] requestedPermissions;
	private EScanData scanData;
	private NotificationManager notificationManager;

	/**
	 * Returning null means clients cannot bind; the service is driven only through start commands.
	 */
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A null intent returns at once, before any field is set and without calling stopSelf.
		if (intent == null) {
			return -1;
		} else {
			virusConfig = ConfigManager.getVirusConfiguration(PackageService.this);
			scanData = new EScanData(PackageService.this.getApplicationContext());
			if (intent != null) {
				packageName = "";
				packageName = intent.getStringExtra("packageName");
				// The default of true means an intent without "flag" is handled as an install.
				Boolean flag = intent.getBooleanExtra("flag", true);
				// Removes every "package:" occurrence, so "package:com.example.app" becomes
				// "com.example.app".
				packageName = packageName.replaceAll("package:", "");
				notificationManager = (NotificationManager) PackageService.this
						.getSystemService(Context.NOTIFICATION_SERVICE);
				AppManager appManager = AppManager.getInstance(PackageService.this.getApplicationContext());
				packageManager = PackageService.this.getApplicationContext().getPackageManager();
				// getApplicationInfo and getPackageInfo throw NameNotFoundException for a package
				// that is not installed. The catch prints the exception and skips the rest of the
				// branch, including the permission thread, but stopSelf still runs.
				try {
					if (flag) {

						appInfo = packageManager.getApplicationInfo(packageName,
								PackageManager.GET_META_DATA);
						appName = packageManager.getApplicationLabel(appInfo).toString();

						// The APK at sourceDir is digested and passed through Encryption.encrypt.
						// The result is both the EScanData lookup key and the value stored with
						// the install record.
						final String md5 = Encryption.encrypt(FileDigest.fileMd5(appInfo.sourceDir));
						final int virusFlag = scanData.queryVirusFlag(md5);

						// The install is recorded before any monitoring check, so it is stored
						// even when monitoring is off.
						appManager.addInstallApk(packageName, md5, appName, virusFlag, 1);
						if (virusConfig.isVirusMonitorEnabled()) {
							// Flag 3 leads to the DialogActivity prompt; every other flag value
							// leads to the permission notification.
							if (virusFlag == 3) {
								if (SecurityApplication.trafficMonitorEnabled) {
									// 弹出对话框
									prefs = getSharedPreferences("virusmode", Context.MODE_PRIVATE);
									// Each value is written in its own edit and committed
									// synchronously, so both are stored before DialogActivity
									// starts; the same pair also travels in the intent.
									prefs.edit().putString("packagename", packageName).commit();
									prefs.edit().putString("appname", appName).commit();
									Intent alert = new Intent(PackageService.this, DialogActivity.class);
									// Needed because the activity is started from a Service
									// context, which has no task of its own.
									alert.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									alert.putExtra("packagename", packageName);
									alert.putExtra("appname", appName);
									alert.putExtra("virusfalg", 1);
									startActivity(alert);
								}
							} else {
								if (SecurityApplication.trafficMonitorEnabled) {
									PyEntry py = PyProtection.buildEntry(
											PackageService.this, packageName);
									// Counts how many of the three permission flags are set, from
									// 0 to 3; an app with call and SMS permissions but no location
									// gives num 2.
									int num = 0;
									if (py.hasCallPermission) {
										num++;
									}
									if (py.hasLocationPermission) {
										num++;
									}
									if (py.hasSmsPermission) {
										num++;
									}
									// Clears any earlier notification with id 1223 before a new
									// one is posted under the same id.
									notificationManager.cancel(1223);
									prefs = getSharedPreferences("normalmode",
											Context.MODE_PRIVATE);
									prefs.edit().putString("packagename", packageName).commit();
									prefs.edit().putString("appname", appName).commit();
									prefs.edit().putInt("num", num).commit();
									PackageInfo packageInfo = getPackageManager().getPackageInfo(
											packageName, PackageManager.GET_PERMISSIONS);
									requestedPermissions = packageInfo.requestedPermissions;
									notificationTitle = getString(R.string.app_feroure_title)
											.toString();
									// With num 2 the text is app_feroure_preinfo formatted with
									// appName and 2; with 0 it is app_feroure_preinfo_two with
									// appName only.
									if (num > 0) {
										notificationText = getString(
												R.string.app_feroure_preinfo, appName, num);
									} else {
										notificationText = getString(
												R.string.app_feroure_preinfo_two, appName);
									}

									Notification notification = new Notification(
											R.drawable.bg_privacy, notificationTitle,
											System.currentTimeMillis());
									RemoteViews contentView = new RemoteViews(getPackageName(),
											R.layout.notification_permision_tips);
									contentView.setImageViewResource(R.id.icon,
											R.drawable.bg_privacy);
									contentView.setTextViewText(R.id.title, notificationTitle);
									contentView.setTextViewText(R.id.text, notificationText);
									notification.contentView = contentView;
									// Lets a tap on the notification remove it.
									notification.flags |= Notification.FLAG_AUTO_CANCEL;
									String notiappname = appName;
									String notipackagename = packageName;
									Intent i;
									// permissionCount, not num, decides whether a tap opens
									// PyActivity; with a zero count the content intent is an empty
									// Intent.
									if (py.permissionCount > 0) {
										i = new Intent(PackageService.this.getApplicationContext(),
												PyActivity.class);
										i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
										prefs = getSharedPreferences("normalmode",
												Context.MODE_PRIVATE);
										// These reads return the values committed to "normalmode"
										// just above, so they match this install's appName and
										// packageName.
										notiappname = prefs.getString("appname", notiappname);
										notipackagename = prefs.getString("packagename",
												notipackagename);
										i.putExtra("appname", notiappname);
										i.putExtra("packagename", notipackagename);
										i.putExtra("flagnum", num);
									} else {
										i = new Intent();
									}
									// With request code 0, an existing PendingIntent whose intent
									// matches this one is reused. Extras are not part of that
									// match, so FLAG_UPDATE_CURRENT replaces its extras with the
									// current ones.
									notification.contentIntent = PendingIntent.getActivity(
											PackageService.this, 0, i,
											PendingIntent.FLAG_UPDATE_CURRENT);
									notificationManager.notify(1223, notification);
								}
							}
						}

						// The permission table is updated on a separate thread, for the
						// packageName read when the runnable is created.
						new Thread(new PackageService$1(this)).start();

					} else {
						// Removal path: the record is deleted and notifications 1222 and 1223 are
						// cancelled without checking which app they belong to.
						appManager.deleteInstallApk(packageName);
						notificationManager.cancel(1222);
						notificationManager.cancel(1223);
						new Thread(new PackageService$2(this)).start();
					}
				} catch (NameNotFoundException e) {
					e.printStackTrace();
				}
			}
			// Runs on both paths and after a caught exception; the threads already started keep
			// running after the service stops.
			stopSelf();
			return super.onStartCommand(intent, flags, startId);
		}
	}
}
