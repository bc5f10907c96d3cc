package com.zalbefen.mobileguard.module.pandora;

/**
 * A white-list entry; region is stored in the attribution column.
 */
public class WhiteListItem
		extends BaseHarassItem {
	public String region;
	public String lastUpdateTime;
}
