/*
 * Front end for virus scans: it starts, pauses, resumes and cancels them, and reads and writes
 * logs through LogVirusDAO. Scans run in VirusOptimizeImpl, and control reaches EScanApi's loops
 * only through the static EScanApi.result state. pauseScan sets that state to 0, resumeScan sets
 * it to 1 and wakes waiting loops, and cancelScan and abortScan set it to 2.
 */
package com.zalbefen.mobileguard.module.virus;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalbefen.mobileguard.db.virus.InstallAPKDAO;
import com.zalbefen.mobileguard.db.virus.LogVirusDAO;

import java.util.ArrayList;
import java.util.List;

public class EScanManager {
	
	private Context context;
	private SharedPreferences prefs = null;
	private VirusOptimizeImpl optimizer;
	private EScanListener listener;
	public EScanManager(Context context){
		this.context = context;
	}
	
	public ArrayList<InstallAPKEntry> queryInstallApks(List<String> queryMd5){
		return InstallAPKDAO.getInstance(context).getEntriesByMd5List(queryMd5);
	}
	
	public EScanManager(Context context, EScanListener listener){
		this.context = context;
		this.listener = listener;
	}
	
	public void pauseScan(){
		 EScanApi.result.state = 0;
	}
	
	public void cancelScan(EScanListener listener, boolean isUpdate){
		EScanApi.result.state = 2;
		if(isUpdate){
			optimizer = VirusOptimizeImpl.getInstance(context, listener);
			optimizer.setPaused(true);
		}
	}

	/**
	 * The first call, tracked by isFirst in the killvirus preferences, goes to scan, and later
	 * calls go to rescan. The flag is committed before that scan starts.
	 */
	public void startScan(EScanListener listener, int scanType, String[] paths) {
		prefs = context.getSharedPreferences("killvirus", Context.MODE_PRIVATE);
		optimizer = VirusOptimizeImpl.getInstance(context, listener);
		boolean isFirst = prefs.getBoolean("isFirst", true);
		if(isFirst){
			SharedPreferences.Editor editor= prefs.edit();
			editor.putBoolean("isFirst", false);
			editor.commit();
			optimizer.scan(listener, scanType, paths);
		}else {
			optimizer.rescan(listener, scanType, paths);
		}
	}
	
	public void saveVirusLog(LogVirusEntry entry){
		LogVirusDAO.getInstance(context).insertEntry(entry);
	}
	
	/**
	 * state is written before the monitor is taken, and notifyAll needs that monitor. A loop that
	 * wakes from wait does not recheck state and carries on.
	 */
	public void resumeScan(){
		EScanApi.result.state = 1;
		synchronized(EScanApi.result) {
			EScanApi.result.notifyAll();
		}
	}
	
	public void scanNow(EScanListener listener, boolean need2Confirm){
		optimizer = VirusOptimizeImpl.getInstance(context, listener);
		optimizer.dispatchResult(listener, need2Confirm);
	}
	public List<LogVirusEntry> getVirusLogs(){
		return LogVirusDAO.getInstance(context).getAllEntries();
	}
	public void scanLater(EScanListener listener, boolean skipNetworkCheck){
		optimizer = VirusOptimizeImpl.getInstance(context, listener);
		optimizer.onScanFinished(listener, skipNetworkCheck);
	}
	
	public void abortScan(){
		// EScanApi's loops test only 0 and 2, so abort uses state 2 to stop them at the next check.
		EScanApi.result.state = 2;
	}
	
	public void clearVirusLogs(){
		LogVirusDAO.getInstance(context).clearAll();
	}

}
