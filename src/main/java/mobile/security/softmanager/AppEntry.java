/*
 * Extends BaseAppEntry with a private size field that only setSize writes.
 */
package mobile.security.softmanager;

import mobile.security.common.BaseAppEntry;

/**
 * 软件对象
 */
public class AppEntry extends BaseAppEntry {
	private long size;

	/**
	 * 设置软件的大小
	 */
	public void setSize(long size) {
		this.size = size;
	}

}
