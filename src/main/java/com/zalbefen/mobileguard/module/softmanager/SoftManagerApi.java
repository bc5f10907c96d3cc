/*
 * Builds SoftEntry data for installed packages and for APK files under given folders, and reports
 * it through a SoftListener. loadInstalledApps walks the package manager and caches icons by
 * package name in LruCacheUtil. For user apps it calls fetchPackageSize, which invokes
 * getPackageSizeInfo by reflection and blocks on the entry until PkgSizeObserver stores the size
 * and notifies, or until 15 seconds pass. For installed apps, onEntryFound comes from the
 * observer, not from the scan loop. scanPaths reports each parsed APK through scanDirectory. Both
 * scans end with one onScanFinished.
 */
package com.zalbefen.mobileguard.module.softmanager;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.graphics.drawable.BitmapDrawable;

import com.zalbefen.mobileguard.module.virus.AppEntry;
import com.zalbefen.mobileguard.util.LruCacheUtil;
import com.zalbefen.mobileguard.util.ParseSdApp;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Collects data about installed apps and APK files. Icons of installed apps
 * are cached.
 * 
 */
public class SoftManagerApi {

	private List<SoftEntry> entries;
	SoftListener listener;
	Object lock = new Object();
	private Context context;
	
	/**
	 * The entry being filled by loadInstalledApps. It is replaced on each iteration, so after the
	 * loop it refers to the last package.
	 */
	SoftEntry currentEntry; 
	public SoftManagerApi(Context context, SoftListener listener) {
		this.context = context;
		this.listener = listener;
	}
      
	/**
	 * Scans the installed packages; sizes of user apps are reported to the
	 * listener.
	 * 
	 * @return the entry list
	 */
 
	public List<SoftEntry> loadInstalledApps() {
		PackageManager pm = context.getPackageManager();
		// A new list is created on each call, so entries from an earlier scan are dropped.
		entries = new ArrayList<SoftEntry>();
		
		List<PackageInfo> packageInfoList = pm
				.getInstalledPackages(PackageManager.GET_PERMISSIONS);

		for (PackageInfo packageInfo : packageInfoList) {
			
			currentEntry = new SoftEntry();
			String sourceDir = packageInfo.applicationInfo.sourceDir;
			
			File file = new File(sourceDir);
			currentEntry.sourceDir = sourceDir;
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
			// Eight digits, year then month then day, which is the pattern dateComparator parses.
			// The time comes from the last-modified time of the package's source file.
			currentEntry.date = sdf.format(new Date(file.lastModified()));
			currentEntry.packageName = packageInfo.packageName;
			currentEntry.appName = pm.getApplicationLabel(
					packageInfo.applicationInfo).toString();
			currentEntry.userApp = isUserApp(packageInfo.applicationInfo);
			currentEntry.versionName = packageInfo.versionName;

			ApplicationInfo appinfo = packageInfo.applicationInfo;

			// On a cache miss the icon is loaded and stored as a bitmap under the package name. On
			// a hit the cached bitmap is wrapped in a BitmapDrawable and loadIcon is skipped.
			if (LruCacheUtil.getFromMemory(currentEntry.packageName) == null) {
				currentEntry.icon = appinfo.loadIcon(pm);

				LruCacheUtil.putToMemory(currentEntry.packageName,
						LruCacheUtil.drawableToBitmap(currentEntry.icon));

			} else {
				currentEntry.icon = new BitmapDrawable(LruCacheUtil
						.getFromMemory(currentEntry.packageName));
			}

			// Only user apps get a size. System apps keep size 0 and are never passed to
			// onEntryFound by this method. A failure is printed and the loop moves on to the next
			// package.
			if (currentEntry.userApp) {
				try {
					fetchPackageSize(currentEntry.packageName, currentEntry);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			entries.add(currentEntry);
		}
		// Called on the calling thread once the loop ends, after every size wait has finished or
		// timed out.
		listener.onScanFinished();
		return entries;
	}

	/**
	 * Recursively descends into directories that are not hidden. Each .apk path that ParseSdApp
	 * parses into an entry goes straight to onEntryFound; APK entries are not added to the entries
	 * list.
	 */
	public void scanDirectory(Context context, File root){
		if (root.isDirectory() && !root.isHidden() && !root.getName().equals(".") && !root.getName().equals("..")) {
		File[] files = root.listFiles();
		// listFiles returns null for an unreadable directory, which is then skipped.
		if(files != null){
			
			for (int i = 0; i < files.length; i++) {
				
				if(files[i].isDirectory() && !files[i].isHidden() && !files[i].getName().equals(".") && !files[i].getName().equals("..")){
					scanDirectory(context, files[i]);
				}
			if (files[i].getPath().endsWith(".apk")) {
				
					AppEntry entry = ParseSdApp.parseApkPackage(context, files[i].getAbsolutePath());
					SoftEntry e = new SoftEntry();
					if(entry != null){
					String[] splits = files[i].getAbsolutePath().split("/");
					
					// With no app name, the last path segment is used; for example,
					// /sdcard/a/b.apk gives b.apk.
					if (entry.getAppName() == null) {
						e.appName = splits[splits.length - 1];
					} else {
						e.appName = entry.getAppName();
					}
					
					e.packageName = entry.label;
					e.size = entry.getAppSize();
					// This pattern places colons between year, month and day, unlike the yyyyMMdd
					// used for installed apps.
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy:MM:dd");
					e.date = sdf.format(new Date(files[i].lastModified()));
					e.versionName = entry.getSourcePath();
					e.sourceDir = files[i].getAbsolutePath();
					e.icon = entry.getAppIcon();
					listener.onEntryFound(e);
					}
				
				}
			}
		}
		}
	}
	
/**
 * Walks each non-null path in order, then calls onScanFinished once after all of them. A null
 * array throws NullPointerException.
 */
public void scanPaths(Context context,String[] paths){
		
		for (int i = 0; i < paths.length; i++) {
			if(paths[i]!= null){
			File root = new File(paths[i]);
			scanDirectory(context,root);
		}
		}
		listener.onScanFinished();
	}
	/**
	 * Try to load size&code info of existing installed apk
	 * 
	 * @param pkgName
	 *            - Package name
	 * @param entry
	 *            - Entry to store size
	 */

	public void fetchPackageSize(String pkgName, SoftEntry entry)
			throws IllegalAccessException, InterruptedException,
			NoSuchMethodException, InvocationTargetException {
		// A null package name returns at once and leaves the entry unchanged.
		if (pkgName != null) {
			PackageManager pManager = context.getPackageManager();
			try {
				Method getPackageSizeInfo = pManager.getClass().getMethod(
						"getPackageSizeInfo",
						new Class[] { String.class,
								IPackageStatsObserver.class });
				getPackageSizeInfo.setAccessible(true);
				// The entry's lock is held before the invoke, and the observer synchronizes on the
				// same entry, so it cannot notify before wait begins. wait releases the lock, and
				// after 15000 ms without a notify the size stays unchanged.
				synchronized (entry) {
					getPackageSizeInfo.invoke(pManager, new Object[] {
							pkgName,
							new PkgSizeObserver(this, entry) });
					entry.wait(15000); // wait max 15 seconds
				}
				
			} catch (Exception e) {
				e.printStackTrace();
				// Any failure, including a missing method, is printed and then rethrown.
				// loadInstalledApps catches it.
				throw e;
			}
		}

	}

	// ------------------------------------
	// INNER CLASS
	// ------------------------------------

	public class PkgSizeObserver extends IPackageStatsObserver.Stub {
		SoftEntry entry;
		final SoftManagerApi api;

		public PkgSizeObserver(SoftManagerApi softManagerApi, SoftEntry entry) {
			api = softManagerApi;
			this.entry = entry;
		}

		/**
		 * Size is cache plus data plus code; for example, 1000 + 2000 + 5000 gives 8000. notifyAll
		 * wakes fetchPackageSize, and the listener is called while the entry lock is still held.
		 * When succeeded is false nothing is notified, so the caller waits the full 15 seconds.
		 */
		@Override
		public synchronized void onGetStatsCompleted(PackageStats pStats,
				boolean succeeded) {
			if (succeeded) {
				synchronized (entry) {
					entry.size = pStats.cacheSize + pStats.dataSize
							+ pStats.codeSize;

					entry.notifyAll();

					api.listener.onEntryFound(entry);
				}
			}

		}
	}// end of inner class

	/**
	 * Returns false whenever FLAG_SYSTEM is set, including for system apps that have been updated.
	 */
	public boolean isUserApp(ApplicationInfo ai) {
		boolean ret = false;
		if ((ai.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
			ret = true;
		}
		return ret;
	}

}
