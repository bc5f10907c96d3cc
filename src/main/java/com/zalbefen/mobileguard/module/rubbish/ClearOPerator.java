/*
 * Lazily created singleton that runs a clear-all: clearAll stores the caller's listener before
 * handing itself to ScanRubbishService.scanRubbish, then relays byte counts and signals the end.
 */
package com.zalbefen.mobileguard.module.rubbish;

import android.content.Context;

import java.util.List;

public class ClearOPerator implements IChearAllListen{
	private RubbishClearListen listener;
	private  static ClearOPerator instance;
	private int progress = 0;
	private ClearOPerator(){
		
	}
	public static ClearOPerator getInstance(){
		if(instance == null){
			instance = new ClearOPerator();
		}
		
		return instance;
	}
	@Override
	public void onStageChanged(int stage) {
		// Any stage of 2 or more ends the clear: stage 1 gives 2 and is ignored, while stage 4
		// gives 5 and calls onClearDone.
		if(stage + 1 >=3){
			listener.onClearDone();
		}
	}

	@Override
	public void onBytesCleared(long bytes) {
		listener.onBytesCleared(bytes);
	}

	public void clearAll(Context context,RubbishClearListen listener,List<ClearChildEntry> processList,List<ClearChildEntry> apkFileEntries){
		this.listener =listener;
		progress =0;
		ScanRubbishService.getInstance().scanRubbish(context,this,processList,apkFileEntries);
		
	}
}
