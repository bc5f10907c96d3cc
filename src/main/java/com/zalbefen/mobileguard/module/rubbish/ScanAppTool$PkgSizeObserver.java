/*
 * Receives the package-size result for one package queried by ScanAppTool.queryPackageSize, and
 * wakes that method's timed wait on the tool's lock. A package whose cache is above zero becomes
 * an OptimizeAppEntry. That entry is added to the tool's shared entries and passed to the cache
 * listener.
 */
package com.zalbefen.mobileguard.module.rubbish;

import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageStats;

import com.zalbefen.mobileguard.module.optimize.OptimizeAppEntry;

public class ScanAppTool$PkgSizeObserver extends IPackageStatsObserver.Stub{

		/***
		 * 得到缓存信息
		 */
		PackageInfo info;
		ILoadAppCache listener;
		OptimizeAppEntry entry;
		final ScanAppTool scanAppTool;
		
		public ScanAppTool$PkgSizeObserver(ScanAppTool scanAppTool, Object lock , PackageInfo info, ILoadAppCache listener){
			this.scanAppTool = scanAppTool;
			this.info = info;
			this.listener = listener;
		}
		 
		
		
		@Override
	public synchronized void  onGetStatsCompleted(PackageStats pStats, boolean succeeded) {
			
			// A failed result sends no notify, so queryPackageSize waits out its full 15-second
			// timeout.
			if(succeeded){
				synchronized (scanAppTool.lock) {
					ScanAppTool.callWaitIfPausedForCache(scanAppTool, listener);
					
					long cacheSize = pStats.cacheSize;
					if(cacheSize > 0){
					entry = new OptimizeAppEntry();
					entry.label = info.packageName;
					entry.packageName = (info.applicationInfo.loadLabel(scanAppTool.packageManager)).toString();//-----获取应用名----
					entry.icon = info.applicationInfo.loadIcon(scanAppTool.packageManager);
					entry.size = cacheSize;
					scanAppTool.entries.add(entry);
					
					// The listener runs while lock is still held, so the woken scan continues only
					// after the listener returns.
					scanAppTool.lock.notifyAll();
					listener.onCacheFound(entry);
					}else{
						scanAppTool.lock.notifyAll();
					}
				}
			}
			
		}
	 
	
}
