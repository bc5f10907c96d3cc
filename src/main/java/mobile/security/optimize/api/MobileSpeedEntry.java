/*
 * Adds an app cache size in bytes to the app entry; only a setter is provided.
 */
package mobile.security.optimize.api;

import mobile.security.softmanager.AppEntry;

public class MobileSpeedEntry extends AppEntry{

	/**
	 * 应用缓存的大小,单位是字节
	 */
	private long cacheSize;

	public void setCacheSize(long cacheSize) {
		this.cacheSize = cacheSize;
	}
}
