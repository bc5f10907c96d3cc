package com.zalbefen.mobileguard.module.pandora;

public class BlackListItem
		extends BaseHarassItem {
	/**
	 * Only modes 2 and 3 make the black-list and smart filters end a call; any other mode lets the
	 * call through.
	 */
	public int mode;
}
