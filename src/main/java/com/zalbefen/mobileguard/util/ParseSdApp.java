/*
 * Builds an AppEntry for an APK file on storage. The platform's archive parser gives package info,
 * and a Resources object built over the archive by reflection resolves its label and icon. Icons
 * are cached in LruCacheUtil as bitmaps keyed by package name, so later parses of the same package
 * reuse the first icon.
 */
package com.zalbefen.mobileguard.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.util.Log;

import com.zalbefen.mobileguard.module.virus.AppEntry;

import java.io.File;
import java.lang.reflect.Method;

public class ParseSdApp {

		public static AppEntry parseApkPackage(Context context, String filePath) {

			AppEntry app = new AppEntry();
			String packageName = null;
			Object assetManager = null;

			try {
				// The package file is read by the platform's public parser; a file it can't read
				// gives null here, which throws, is caught, and leads to null.
				PackageInfo pkg = context.getPackageManager().getPackageArchiveInfo(filePath, 0);
				ApplicationInfo applicationInfo = pkg.applicationInfo;
				String apkVersion = pkg.versionName;

				File file = new File(filePath);
				packageName = applicationInfo.packageName;
				app.label = applicationInfo.packageName;
				app.setApkPath(file.getAbsolutePath());
				// Values go in as passed: the label holds the package name, setPackageName gets
				// the formatted file size, and setSourcePath gets the version name.
				app.setPackageName(Formatter.formatFileSize(context, file.length()));
				app.setAppSize(file.length());
				app.setSourcePath(apkVersion);

				Class<?> assetManagerClass = Class.forName("android.content.res.AssetManager");
				// A fresh AssetManager pointed at the archive lets the new Resources, built with
				// the current display metrics and configuration, resolve resource IDs from the APK
				// instead of this app.
				assetManager = assetManagerClass.getConstructor((Class[]) null).newInstance((Object[]) null);
				Method addAssetPath = assetManagerClass.getDeclaredMethod("addAssetPath",
						new Class[] { String.class });
				addAssetPath.invoke(assetManager, new Object[] { filePath });
				Class<Resources> resourcesClass = Resources.class;
				Resources res = context.getResources();
				Resources apkResources = resourcesClass.getConstructor(
						new Class[] { assetManager.getClass(), res.getDisplayMetrics().getClass(),
								res.getConfiguration().getClass() }).newInstance(
						new Object[] { assetManager, res.getDisplayMetrics(), res.getConfiguration() });
				CharSequence sdAppName = null;

				// A labelRes of 0 means no resource label, so the app name stays null.
				if (applicationInfo.labelRes != 0) {
					sdAppName = apkResources.getText(applicationInfo.labelRes);
				}

				app.setAppName(sdAppName != null ? sdAppName.toString() : null);
				if (LruCacheUtil.getFromMemory(packageName) == null) {
					Drawable icon = apkResources.getDrawable(applicationInfo.icon);
					app.setAppIcon(icon);
					LruCacheUtil.putToMemory(packageName, LruCacheUtil.drawableToBitmap(icon));
				} else {
					Bitmap bitmap = LruCacheUtil.getFromMemory(packageName);
					app.setAppIcon(new BitmapDrawable(bitmap));
				}

			} catch (Exception e) {
				e.printStackTrace();
				Log.i("ParseSdApp", filePath);
				// A failure after the package name was read returns the partly filled entry
				// instead of null.
				if (packageName == null || packageName.equals("")) {
					return null;
				}
			} finally {
				// Runs on every path and closes the archive's asset manager.
				if (assetManager != null) {
					((AssetManager) assetManager).close();
				}
			}
			return app;
		}

}
