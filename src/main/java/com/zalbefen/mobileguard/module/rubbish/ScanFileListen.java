package com.zalbefen.mobileguard.module.rubbish;

public interface ScanFileListen {
	void onScanStart();
	void onFileFound(UseEntry entry);
	void onApkFound(UseEntry entry);
	void onFileScanDone();
	/**
	 * FileOPerator answers by handing over its collected file list.
	 */
	void onFileListReady();
	void onApkListReady();
}
