/*
 * Adapts ScanRubbishService's app scan to a RubbishListen: startScan stores the listener and makes
 * empty process and cache lists. It then asks the service to load apps with this object as both
 * callback sinks. Each process or cache entry found becomes a ClearChildEntry row that is sent
 * right away and kept for the full list sent at the end of its phase. Both pause callbacks report
 * onDone.
 */
package com.zalbefen.mobileguard.module.rubbish;

import android.content.Context;

import com.zalbefen.mobileguard.module.optimize.OptimizeAppEntry;

import java.util.ArrayList;
import java.util.List;

public class RunningOperator implements ILoadAppCache, ILoadAppRunning {
	private List<ClearChildEntry> processEntries;
	private List<ClearChildEntry> cacheEntries;
	private RubbishListen listener;
	private Context context;
	public RunningOperator(Context context){
		this.context = context;
	}

	@Override
	public void onCacheFound(OptimizeAppEntry entry) {
		ClearChildEntry caEntry = new ClearChildEntry();
		// ScanAppTool puts the package name in label and the display name in packageName, so the
		// two fields cross over here.
		caEntry.packageName = entry.label;
		caEntry.name = entry.packageName;
		caEntry.size = entry.size;
		caEntry.icon = entry.icon;
		// Cache rows come preselected and cannot be toggled, while process rows are preselected
		// but stay enabled.
		caEntry.enabled = false;
		caEntry.selected = true;
		caEntry.type = 2;
		cacheEntries .add(caEntry);
		listener.onItemFound(caEntry);
	}

	public void startScan(RubbishListen listener){
		this.listener = listener;
		this.processEntries = new ArrayList<ClearChildEntry>();
		this.cacheEntries = new ArrayList<ClearChildEntry>();
		ScanRubbishService.getInstance().loadApps(context, this, this);
	}
	@Override
	public void onProcessFound(OptimizeAppEntry entry) {
		// Skips this app's own process; label holds the process name here.
		if(!context.getPackageName().equals(entry.label)){
			ClearChildEntry proEntry = new ClearChildEntry();
			proEntry.packageName = entry.label;
			proEntry.name = entry.packageName;
			proEntry.kind = entry.count;
			proEntry.size = entry.size;
			proEntry.icon = entry.icon;
			proEntry.selected = true;
			proEntry.type = 1;
			processEntries.add(proEntry);
			listener.onItemFound(proEntry);
		}
	}

	@Override
	public void onCacheStart() {
		
	}

	@Override
	public void onCachePaused() {
		listener.onDone();
	}

	@Override
	public void onRunningStart() {
		listener.onStart();
	}

	@Override
	public void onRunningEnd() {
		listener.onRunningListReady(processEntries);
	}

	@Override
	public void onCacheEnd() {
		listener.onCacheListReady(cacheEntries);
	}

	@Override
	public void onPaused() {
		listener.onDone();
	}
	public void stop(){
		ScanRubbishService.getInstance().pauseAppScan();;
	}
}
