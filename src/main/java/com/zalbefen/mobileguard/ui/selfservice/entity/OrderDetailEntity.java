package com.zalbefen.mobileguard.ui.selfservice.entity;

/**
 * One line of an order's detail list: the category it is grouped under, its name, and how much
 * of it is used out of the total.
 */
public class OrderDetailEntity {
	private String category;
	private String name;
	private String used;
	private String total;

	public OrderDetailEntity(String category, String name, String used, String total) {
		this.category = category;
		this.name = name;
		this.used = used;
		this.total = total;
	}

	public String getCategory() {
		return category;
	}

	public String getName() {
		return name;
	}

	public String getUsed() {
		return used;
	}

	public String getTotal() {
		return total;
	}
}
