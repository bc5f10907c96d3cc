/*
 * Receives scan results: single rows as they are found, then each category's full list, plus start
 * and done signals.
 */
package com.zalbefen.mobileguard.module.rubbish;

import java.util.List;

public interface RubbishListen {
	void onStart();
	void onItemFound(ClearChildEntry entry);
	void onDone();
	void onRunningListReady(List<ClearChildEntry> list);
	void onCacheListReady(List<ClearChildEntry> list);
	void onFileListReady(List<ClearChildEntry> list);
	void onApkListReady(List<ClearChildEntry> list);
}
