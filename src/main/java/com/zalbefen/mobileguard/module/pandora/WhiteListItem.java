package com.zalbefen.mobileguard.module.pandora;

/**
 * Adds nothing to BaseHarassItem; the separate type keeps white-list entries apart from black-list
 * ones.
 */
public class WhiteListItem
		extends BaseHarassItem {
}
