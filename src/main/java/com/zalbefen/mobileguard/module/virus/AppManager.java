/*
 * Lazily created singleton that forwards install-package records to InstallAPKDAO: one call
 * removes rows by package name, and the other wraps its arguments in an InstallAPKEntry and
 * inserts it.
 */
package com.zalbefen.mobileguard.module.virus;

import android.content.Context;

import com.zalbefen.mobileguard.db.virus.InstallAPKDAO;

public class AppManager {

	private static AppManager appManager;
	private Context context;
	private InstallAPKDAO installApkDao;

	private AppManager(Context context){
		this.context = context;
	}

	/**
	 * The context from the first call is kept; later calls ignore their argument and return the
	 * same instance.
	 */
	public static AppManager getInstance(Context context){
		if(appManager == null){
			appManager = new AppManager(context);
		}
		return appManager;
	}

	public void deleteInstallApk(String packageName)
	{
		installApkDao = InstallAPKDAO.getInstance(context);
		installApkDao.deleteByPackageName(packageName);
	}

	
	public void addInstallApk(String packageName, String path, String appName,
			int virusType, int score) {
		installApkDao = InstallAPKDAO.getInstance(context);
		InstallAPKEntry installAPKEntry = new InstallAPKEntry(packageName, path, appName, virusType, score);
		installApkDao.insertEntry(installAPKEntry);
	}
}
