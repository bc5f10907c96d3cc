/*
 * Callbacks from ScanAppTool.scanRunning: start, each kept process, pause notice, and end.
 */
package com.zalbefen.mobileguard.module.rubbish;

import com.zalbefen.mobileguard.module.optimize.OptimizeAppEntry;

public interface ILoadAppRunning {
	void onProcessFound(OptimizeAppEntry entry);
	void onRunningStart();
	void onRunningEnd();
	void onPaused();
}
