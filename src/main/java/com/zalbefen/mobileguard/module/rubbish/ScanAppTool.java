/*
 * Does the app-level scanning and clearing behind the rubbish list. scanCache collects installed
 * packages that have cache, and scanRunning lists running processes with their memory.
 * killProcesses and freeStorage clear and report through IChearAllListen. scanCache sets up the
 * entries, lock and packageManager that queryPackageSize and the size observer share, so it must
 * run first. Both scans test the static result before each item.
 */
package com.zalbefen.mobileguard.module.rubbish;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageDataObserver;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.ResolveInfo;
import android.os.Debug;
import android.os.Environment;
import android.os.StatFs;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.module.optimize.OptimizeAppEntry;
import com.zalbefen.mobileguard.util.LogUtil;
import com.zalbefen.mobileguard.util.SystemManager;
import com.tencent.tmsecure.utils.ScriptHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class ScanAppTool {
	/**
	 * Cache entries from the current scanCache run; ScanAppTool$PkgSizeObserver adds each package
	 * whose cache is above zero.
	 */
	List<OptimizeAppEntry> entries;
	PackageManager packageManager;
	Object lock;
	/**
	 * Static, so every ScanAppTool shares one pause state; both scans report a pause when its
	 * state equals ScanSDFileTool.Result.PAUSE.
	 */
	public static ScanSDFileTool.Result result = new ScanSDFileTool.Result();
	private int hasRoot;
	private int failCount = 0;
	private Thread waitingThread;
	private SharedPreferences canRootPrefs;
	
	public ScanAppTool(Context appContext){
		/**
		 * 是否有ROOT标志
		 */
		 // Defaults to 2 when unset; only 0 takes the root force-stop path.
		 hasRoot = appContext.getSharedPreferences("hasRoot", Context.MODE_PRIVATE).getInt("hasRoot", 2);
		 canRootPrefs = appContext.getSharedPreferences("canRoot", Context.MODE_PRIVATE);
	}
	/**
	 * Total size of the data partition in bytes, not its free space: 1,000,000 blocks of 4096
	 * bytes give 4,096,000,000 as a long.
	 */
	private long getDataSize() {

		File path = Environment.getDataDirectory();
		if (path == null) {
			return 0;
		}
		StatFs stat = new StatFs(path.getPath());
		long blockSize = stat.getBlockSize();
		long blockCount = stat.getBlockCount();
		return blockCount * blockSize;
	}
	
	/**
	 * Package names of every activity that answers the home intent, skipping entries without an
	 * activity or package name.
	 */
	public static HashSet<String> getHomePackages(Context context) {
        HashSet<String> names = new HashSet<String>();  
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        List<ResolveInfo> resolveInfos = context.getPackageManager().queryIntentActivities(intent,PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo ri : resolveInfos) {
            if (ri != null && ri.activityInfo != null && ri.activityInfo.packageName != null) {
                names.add(ri.activityInfo.packageName);
            }
        }
        return names;
}

	
	/**
	 * The listener hears onCachePaused before the thread blocks, while result is held.
	 */
	private void waitIfPausedForCache(ILoadAppCache listener) {
		synchronized (result) {
			if (result.state == ScanSDFileTool.Result.PAUSE) {
				listener.onCachePaused();
				this.waitingThread = Thread.currentThread();
				try {
					this.waitingThread.wait();
					this.waitingThread.interrupt();
				} catch (InterruptedException e) {
				}
				
			}
		}
	}
	
	
	
	/**
	 * Same check as waitIfPausedForCache, reporting through onPaused instead; scanRunning calls it
	 * before each process and again before measuring one.
	 */
	private void waitIfPausedForRunning(ILoadAppRunning listener) {
		synchronized (result) {
			if (result.state == ScanSDFileTool.Result.PAUSE) {
				listener.onPaused();
				this.waitingThread = Thread.currentThread();
				try {
					this.waitingThread.wait();
					this.waitingThread.interrupt();
				} catch (InterruptedException e) {
				}
			}
		}
	}

	/**
	 * Keeps the value one shell word: each inner quote becomes '\'', so ab'c becomes 'ab'\''c',
	 * and null becomes ''.
	 */
	private static String shellQuote(String value) {
		if (value == null) {
			return "''";
		}
		return "'" + value.replace("'", "'\\''") + "'";
	}

	// 供 ScanAppTool$PkgSizeObserver 调用
	static void callWaitIfPausedForCache(ScanAppTool tool, ILoadAppCache listener) {
		tool.waitIfPausedForCache(listener);
	}

	// 按行读取 assets 中的文本文件
	 public  List<String> readListFromAssets(String filePath, Context context) {
	        // The list is created before the asset is opened, so an unreadable asset yields an
	        // empty list rather than null, and a read error keeps the lines read so far.
	        List<String> list = null;
	        BufferedReader buf = null;
	        try {

	            list = new ArrayList<String>();
	            buf = new BufferedReader(new InputStreamReader(context.getResources().getAssets().open(filePath)));

	            for (String line = buf.readLine(); line != null; line = buf.readLine()) {
	                list.add(line);
	            }
	        } catch (Exception e) {
	        } finally {
	            if (buf != null) {
	                try {
	                    buf.close();
	                } catch (IOException e) {
	                }
	            }
	        }
	        return list;
	    }
	
	/**
	 * Calls freeStorageAndNotify by reflection and swallows any error, then reports 0 bytes and
	 * stage 4 whether or not the call worked; ClearOPerator treats 4 as done.
	 */
	public void freeStorage(Context context, IChearAllListen listener) {
		try {
			PackageManager pm = context.getPackageManager();
			Method freeStorageAndNotify = pm.getClass().getMethod(
					"freeStorageAndNotify", long.class,
					IPackageDataObserver.class);
			// The target is the partition's total size less one byte, e.g. 4,095,999,999 for
			// 4,096,000,000, which is above the space currently free, so the package manager
			// clears caches toward it.
			long requestedBytes = getDataSize() - 1;
			IPackageDataObserver observer = new ScanAppTool$1(this);
			freeStorageAndNotify.invoke(pm, requestedBytes, observer);

		} catch (Exception e) {
		}
		listener.onBytesCleared(0L);
		listener.onStageChanged(4);

	}
	/**
	 * Queries installed packages one at a time, each blocking until its size callback or a
	 * 15-second timeout. A failing package is printed and skipped, and onCacheEnd fires after the
	 * last one.
	 */
	public void scanCache(Context context, ILoadAppCache listener) {
		entries = new ArrayList<OptimizeAppEntry>();
		listener.onCacheStart();
		lock = new Object();
		packageManager = context.getPackageManager();
		List<PackageInfo> appList = packageManager
				.getInstalledPackages(PackageManager.GET_PERMISSIONS);
		Iterator iterator = appList.iterator();
		PackageInfo info = null;
		while (iterator.hasNext()) {
			waitIfPausedForCache(listener);
			info = (PackageInfo) iterator.next();
			try {
				queryPackageSize(info, context, listener);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		listener.onCacheEnd();
	}

	

	/**
	 * Reports each kept running process with its memory and app label. A process is skipped when
	 * its name contains a line of important_progress.txt or is a home package.
	 */
	public void scanRunning(Context appContext, ILoadAppRunning listener) {
		listener.onRunningStart();
		List<OptimizeAppEntry>  runningAppList = new ArrayList<OptimizeAppEntry>();
		OptimizeAppEntry appEntry;
		ActivityManager activityManager = (ActivityManager)appContext.getSystemService(Context.ACTIVITY_SERVICE);
		List<RunningAppProcessInfo> processInfos = activityManager .getRunningAppProcesses();
		/**-----------------过滤掉一些对用户不重要的进程--------------------*/
		List<String>  importantProgress = readListFromAssets("important_progress.txt", appContext);
		PackageManager packageManager = appContext.getPackageManager();
		 
		HashSet<String> homePackageSet = ScanAppTool.getHomePackages(appContext);
		

		for (RunningAppProcessInfo processInfo : processInfos) {
			waitIfPausedForRunning(listener);
			String packageName = processInfo.processName;
			appEntry = new OptimizeAppEntry();
			// 过滤不需要的进程
			boolean isSkip = false;
			// The home-package test sits inside the loop over asset lines, so it applies only when
			// that list has at least one line.
			if(importantProgress!=null&&packageName!=null&&!"".equals(packageName)){
				for (String importantName : importantProgress) {
					if(packageName.contains(importantName)||homePackageSet.contains(packageName)){ //桌面也跳过去掉
						isSkip = true;
						break;
					}
				} 
			} 
			if(isSkip){
				continue;
			} 
			if (appEntry != null) { 
				waitIfPausedForRunning(listener);
				appEntry.count = processInfo.pid;
				appEntry.label = processInfo.processName;

				// 获取进程占用的内存大小
				Debug.MemoryInfo[] memoryInfo = activityManager.getProcessMemoryInfo(new int[] { processInfo.pid });
				// Private dirty memory comes in kilobytes, and multiplying by 1024 gives bytes,
				// e.g. 2048 becomes 2,097,152.
				appEntry.size = memoryInfo[0].getTotalPrivateDirty() * 1024;
				try {
					ApplicationInfo appinfo = packageManager.getApplicationInfo(packageName, 0);
					appEntry.icon = appinfo.loadIcon(packageManager);
					appEntry.packageName= appinfo.loadLabel(packageManager).toString();
				} catch (NameNotFoundException e) {
					// Process names that aren't installed packages, such as one with a :suffix,
					// get this app's logo and keep the raw name.
					appEntry.icon = appContext.getResources().getDrawable(R.drawable.toppanel_logo);
					appEntry.packageName = packageName;
				}
				runningAppList.add(appEntry);
				listener.onProcessFound(appEntry);
			}
		}
		
		
		
		listener.onRunningEnd();
	}

	/**
	 * Reports each entry's size to the listener whether or not its stop worked, then sends stage
	 * 1.
	 */
	public void killProcesses(Context appContext,
			List<ClearChildEntry> processList, IChearAllListen listener) {
		ActivityManager activityManager = (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
		failCount = 0;
		long totalClearProcessSize = 0;
		for (ClearChildEntry entry : processList) {
			if(hasRoot == 0){//有ROOT
				// Any nonzero exit counts as a failure. The third failure sets hasRoot to 2, so
				// the remaining entries and later calls use killBackgroundProcesses.
				int exitCode = ScriptHelper.runScriptAsRoot("am force-stop " + shellQuote(entry.packageName));
				if(exitCode == -1 || exitCode != 0){
					failCount = failCount +1; 
					if(failCount == 3){
					hasRoot = 2;
					}
				}
				
			}else{
				activityManager.killBackgroundProcesses(entry.packageName);
			}
		
			
			listener.onBytesCleared(entry.size);
			totalClearProcessSize += entry.size;
		}

		float totalMemory = SystemManager.getTotalMemory(appContext);
		// Integer division truncates to whole megabytes before the float math: 1,572,864 bytes
		// gives 1, not 1.5.
		LogUtil.e("1", "percent:" + totalClearProcessSize / 1024 / 1024 * 100.0F / totalMemory);

		listener.onStageChanged(1);

	}


	/**
	 * Needs scanCache to have set lock. Holding lock across the invoke keeps a fast callback from
	 * notifying before the wait starts, because the observer must take the same lock.
	 */
	public void queryPackageSize(PackageInfo info, Context context,
			ILoadAppCache listener)
			throws IllegalAccessException, InterruptedException,
			NoSuchMethodException, InvocationTargetException {
		if (info != null) {
			if (packageManager != null) {
				packageManager = context.getPackageManager();
			}
			try {
				Method getPackageSizeInfo = packageManager.getClass().getMethod(
						"getPackageSizeInfo", String.class,
						IPackageStatsObserver.class);
				getPackageSizeInfo.setAccessible(true);
				synchronized (lock) {
					getPackageSizeInfo.invoke(packageManager,
							info.packageName, new ScanAppTool$PkgSizeObserver(this, lock, info,
									listener));
					
					lock.wait(15000);
					
				}
			} catch (Exception e) {
				e.printStackTrace();
				throw e;
			}
		}
	}
}
