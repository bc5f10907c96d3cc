/*
 * Walks a directory tree and reports files over 10 MiB and apk files to a ScanFileListen as they
 * are found. scanStorage resets the two result lists, recurses through collectEntries, and then
 * signals that both lists are ready. scanApkFiles is a lighter walk that reports apks only, and
 * clearEntries deletes chosen entries. A static Result shared by all instances holds the RUNNING
 * or PAUSE state that waitIfPaused checks during the walk.
 */
package com.zalbefen.mobileguard.module.rubbish;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.zalbefen.mobileguard.module.common.FileUtil;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class ScanSDFileTool {
	/**
	 * Static, so one state serves every instance; ScanRubbishService sets it to RUNNING before a
	 * scan and to PAUSE to hold one.
	 */
	public static Result result = new Result();
	private Thread scanThread;
	/**
	 * Only scanStorage creates these lists, so collectEntries throws NullPointerException on its
	 * first match if the tool has not run scanStorage.
	 */
	private List<UseEntry> largeFiles;
	private List<UseEntry> apkFiles;
	public void scanStorage(final File file,final ScanFileListen listen,final  Context context){
	    largeFiles = new ArrayList<UseEntry>();
    	apkFiles = new ArrayList<UseEntry>();
		collectEntries(file, listen, context);
		listen.onFileListReady();
		listen.onApkListReady();
	}

	/**
	 * onScanStart fires on every call, once per file and directory visited: a folder holding two
	 * files gives three calls.
	 */
	public void collectEntries(File file,ScanFileListen listen, Context context){
		listen.onScanStart();
		waitIfPaused(listen);
		if (file.isDirectory()) // 如果是目录
		{
			File[] fileList = file.listFiles();
			// listFiles returns null for an unreadable directory or on an I/O error, and such a
			// directory is skipped.
			if (fileList != null) {
				for (File f : fileList) {
					waitIfPaused(listen);
					collectEntries( f, listen, context);
				}
			}
		} else if (file.isFile()) // 如果是文件
		{
			waitIfPaused(listen);
			// 1024 * 1024 * 10 = 10,485,760 bytes, and the test is strict, so a file of exactly
			// that size is not listed.
			if (file.length() > 1024 * 1024 * 10) {
				FileEntry entry = new FileEntry();
				String name = file.getName();
				entry.name = name;

				int dot = name.lastIndexOf(".");
				// With no dot, lastIndexOf gives -1 and the whole name is kept: video.mp4 gives
				// mp4, archive.tar.gz gives gz, and README gives README.
				entry.extension = name.substring(dot + 1, name.length());

				entry.size = file.length();
				entry.path = file.getAbsolutePath();
				largeFiles.add(entry);
				listen.onFileFound(entry);
			}
			//扫描apk
			if(file.getName().endsWith(".apk")){
				// The .apk test is separate from the size test, so an apk over 10 MiB lands in
				// both lists and fires both callbacks; the suffix match is case-sensitive.
				ApkEntry entry = parseApk(context, file.getAbsolutePath());
				
				if(entry != null)
				{
					Context packageContext = null;
					try
					{
						// createPackageContext throws NameNotFoundException for a package not
						// installed, leaving packageContext null and flagCount 1; otherwise flagCount is
						// 2.
						packageContext = context.createPackageContext(entry.packageName,Context.CONTEXT_IGNORE_SECURITY);
					} catch (PackageManager.NameNotFoundException e)
					{
					}
					if(packageContext == null)
					{
						entry.flagCount = 1;
					}
					else
					{
						entry.flagCount = 2;
					}
				}
				else
				{
					// parseApk returned null, so only name, path and size are filled; packageName
					// and flagCount are not set here.
					entry = new ApkEntry();
					File apkFile = new File(file.getAbsolutePath());
					entry.name = apkFile.getName();
					entry.path = apkFile.getAbsolutePath();
					entry.size = apkFile.length();
				}
				
				// Checked apart from parseApk: true when PackageManager can read the archive's
				// package info.
				entry.looping = isArchiveValid(context,file.getAbsolutePath());
				apkFiles.add(entry);
				listen.onApkFound(entry);
			}
		}
	}

	/**
	 * Handles apks the same way as collectEntries, but with no size test and no lists; apks go to
	 * onFileFound, and no ready callback follows.
	 */
	public void scanApkFiles(File file , Context context, ScanFileListen listen ){
		listen.onScanStart();
		if (file.isDirectory()) // 如果是目录
		{
			File[] fileList = file.listFiles();
			if (fileList != null) {
				for (File f : fileList) {
					waitIfPaused(listen);
					scanApkFiles( f, context , listen);
				}
			}
		} else if (file.isFile()) // 如果是文件
		{
			waitIfPaused(listen);
			if(file.getName().endsWith(".apk")){
				ApkEntry entry = parseApk(context, file.getAbsolutePath());
				
				if(entry != null)
				{
					Context packageContext = null;
					try {
						packageContext = context.createPackageContext(entry.packageName,Context.CONTEXT_IGNORE_SECURITY);
					} catch (PackageManager.NameNotFoundException e) {
					}
					if(packageContext == null)
					{
						entry.flagCount = 1;
					}
					else
					{
						entry.flagCount = 2;
					}
				}
				else
				{
					entry = new ApkEntry();
					File apkFile = new File(file.getAbsolutePath());
					entry.name = apkFile.getName();
					entry.path = apkFile.getAbsolutePath();
					entry.size = apkFile.length();
				}
				
				entry.looping = isArchiveValid(context,file.getAbsolutePath());
				listen.onFileFound(entry);
			}
		}
	}

	// 通过反射解析apk文件的包信息、标签和图标
	private ApkEntry parseApk(Context context, String apkPath)
	{
		// Reads ApplicationInfo and the version name through PackageParser by reflection. It then
		// points a new AssetManager at the apk and wraps it in Resources with this device's
		// display metrics and configuration to load the label and icon.
		ApkEntry result = new ApkEntry();
		String packageName = null;
		Object assetMag = null;
		try
		{
			Class<?> packageParserClass = Class.forName("android.content.pm.PackageParser");
			Object packageParser = packageParserClass.getConstructor(String.class).newInstance(apkPath);
			DisplayMetrics metrics = new DisplayMetrics();
			metrics.setToDefaults();
			Method packageParser_parsePackageMethod = packageParserClass.getDeclaredMethod("parsePackage", File.class,
					String.class, DisplayMetrics.class, int.class);
			Object parsedPackage =packageParser_parsePackageMethod.invoke(packageParser,new File(apkPath), apkPath, metrics, 0);
			ApplicationInfo info = (ApplicationInfo) parsedPackage.getClass().getDeclaredField("applicationInfo").get(parsedPackage);
			String versionName = (String) parsedPackage.getClass().getDeclaredField("mVersionName").get(parsedPackage);

			File sourceFile = new File(apkPath);
			packageName = info.packageName;
			result.packageName = info.packageName;
			
			result.path = sourceFile.getAbsolutePath();
			result.size = sourceFile.length();
			result.versionName = versionName;
			Class<?> assetMagCls = Class.forName("android.content.res.AssetManager");
			Constructor<?> assetMagCt = assetMagCls.getConstructor((Class[])null);
			assetMag = assetMagCt.newInstance((Object[])null);
			Method assetMag_addAssetPathMtd = assetMagCls.getDeclaredMethod("addAssetPath",
					String.class);
			assetMag_addAssetPathMtd.invoke(assetMag, apkPath);
			Constructor<?> resCt = Resources.class.getConstructor(assetMag.getClass(), 
					context.getResources().getDisplayMetrics().getClass(),
					context.getResources().getConfiguration().getClass());
			Resources res = (Resources) resCt.newInstance(assetMag,
					context.getResources().getDisplayMetrics(),
					context.getResources().getConfiguration());
			CharSequence label = null;
			// A labelRes of 0 means there is no label resource, so name stays null.
			if (info.labelRes != 0) {
				label = res.getText(info.labelRes);
			}
			result.name = label != null ? label.toString() : null;
			result.icon =res.getDrawable(info.icon);

		} catch (Exception e)
		{
			// A failure after packageName was read keeps the partial entry; for example, a missing
			// icon leaves package, path, size, version and name set. A failure before that returns
			// null.
			result = packageName != null && !packageName.equals("")  ? result : null;
		}
		finally
		{
			if (assetMag != null)
			{
				((AssetManager) assetMag).close();
			}
		}
		return result;
	}
	
	/**
	 * Any exception counts as invalid, and so does null archive info.
	 */
	private boolean isArchiveValid(Context context , String path){
		try
		{
			PackageInfo info = context.getPackageManager().getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
			if(info != null)
			{
				return true;
			}
		} catch (Exception e)
		{
		}
		return false;
	}


	/**
	 * Each entry's size is reported right after its delete call, whatever that call does;
	 * onStageChanged(3) follows once, even for an empty list.
	 */
	public void clearEntries(IChearAllListen listen ,List<ClearChildEntry> clearList){
		for (ClearChildEntry entry : clearList) {
			FileUtil.deleteFile(entry.path);
			listen.onBytesCleared(entry.size);
		}
		listen.onStageChanged(3);
	}

	/**
	 * Called at the start of each walk step and before each file is examined, so a pause takes
	 * effect between files, never inside one.
	 */
	private void waitIfPaused(ScanFileListen listen)
	{
		synchronized (result)
		{
			if(result.state == Result.PAUSE)
			{
				listen.onFileScanDone();
				scanThread = Thread.currentThread();
				try
				{
					scanThread.wait();
					scanThread.interrupt();
				}
				catch (InterruptedException e)
				{
				}
			}
		}
	}

	/**
	 * state starts at RUNNING; ScanAppTool shares this class for the same two states.
	 */
	public static class Result{
		public int state = RUNNING;
		
		public static final int RUNNING = 1;
		public static final int PAUSE = 2;
	}
}
