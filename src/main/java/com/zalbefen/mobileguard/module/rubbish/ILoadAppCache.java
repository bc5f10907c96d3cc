/*
 * Callbacks from ScanAppTool.scanCache: start, each package with cache, pause, and end.
 */
package com.zalbefen.mobileguard.module.rubbish;

import com.zalbefen.mobileguard.module.optimize.OptimizeAppEntry;

public interface ILoadAppCache {
	void onCacheFound(OptimizeAppEntry entry);
	void onCacheStart();
	void onCacheEnd();
	void onCachePaused();
}
