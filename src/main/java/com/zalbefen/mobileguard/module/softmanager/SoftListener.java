package com.zalbefen.mobileguard.module.softmanager;

/**
 * Listener notified of loaded app entries and of the end of a scan.
 * 
 */
public interface SoftListener {
	/**
	 * When entry loaded
	 * 
	 * @param entry
	 *            - SoftEntry instance. Entries are sent one at a time
	 */
	public void onEntryFound(SoftEntry entry);

	/**
	 * Called when the scan has finished
	 * 
	 */
	public void onScanFinished();
}
