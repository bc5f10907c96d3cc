package com.zalbefen.mobileguard.module.pandora;

public class BlackListItem
		extends BaseHarassItem {
	/**
	 * 1 blocks calls, 2 blocks SMS, 3 blocks both: modes 1 and 3 make the black-list and smart
	 * filters end a call, modes 2 and 3 make the SMS filter keep the message.
	 */
	public int mode;
}
