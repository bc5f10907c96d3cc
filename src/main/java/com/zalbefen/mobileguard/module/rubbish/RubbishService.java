/*
 * Creates fresh operators on every call. start uses them to pause the app and storage scans, and
 * startScan uses them to run the app scan and then the storage scan, both reporting to one
 * listener.
 */
package com.zalbefen.mobileguard.module.rubbish;

import android.content.Context;

public class RubbishService {
	
	private FileOPerator fileOperator;
	private RunningOperator runningOperator;
	
	public void start(Context context){
		runningOperator = new RunningOperator(context);
		runningOperator.stop();
		fileOperator = new FileOPerator(context);
		fileOperator.stopScan();
	}

	public void startScan(RubbishListen listen,Context context){
		runningOperator = new RunningOperator(context);
		runningOperator.startScan(listen);
		fileOperator = new FileOPerator(context);
		fileOperator.startScan(listen);
	}
}
