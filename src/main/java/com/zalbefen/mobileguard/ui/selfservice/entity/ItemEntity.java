package com.zalbefen.mobileguard.ui.selfservice.entity;

/**
 * One row of a grouped product list: the group (category) it belongs to and its title.
 */
public class ItemEntity {
	private String groupName;
	private String title;

	public ItemEntity(String groupName, String title) {
		this.groupName = groupName;
		this.title = title;
	}

	public String getGroupName() {
		return groupName;
	}

	/** The group is the item's category. */
	public String getCategory() {
		return groupName;
	}

	public String getTitle() {
		return title;
	}
}
