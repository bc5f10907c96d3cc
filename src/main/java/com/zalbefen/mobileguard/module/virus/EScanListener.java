package com.zalbefen.mobileguard.module.virus;

import java.util.ArrayList;

/**
 * 病毒扫描过程的回调
 */
public interface EScanListener {
	void onScanStarted();

	void onScanPaused();

	void onScanCanceled();

	void onScanStopped();

	/** 等待已安装应用的记录齐全 */
	void onWaiting();

	/** 已安装应用的扫描进度(百分比) */
	void onProgress(int progress, InstallAPKEntry entry);

	/** 无病毒库时逐个列出已安装应用的进度(百分比) */
	void onScanProgress(int progress, InstallAPKEntry entry);

	/** 扫描到一个SD卡上的安装包 */
	void onApkScanned(InstallAPKEntry entry);

	/** 开始扫描SD卡上的安装包 */
	void onLocalScanStarted();

	/** 云查杀未开启 */
	void onCloudScanDisabled();

	void onCloudCheckStarted();

	void onNetworkUnavailable();

	void onScanResult(ArrayList<InstallAPKEntry> virusList, int total);

	void onScanCompleted();
}
