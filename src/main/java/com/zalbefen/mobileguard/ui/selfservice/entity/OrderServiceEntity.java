/*
 * Holds one ordered service as three string fields (name, amount and time), prints them in
 * toString, and is Serializable.
 */
package com.zalbefen.mobileguard.ui.selfservice.entity;

import java.io.Serializable;

/**
 * 订购业务实体类
 */
public class OrderServiceEntity implements Serializable {

	private String orderName;
	private String orderMoney;
	private String time;
	
	@Override
	public String toString() {
		return "OrderServiceEntity [orderName=" + orderName + ", orderMoney="
				+ orderMoney + ", time=" + time + "]";
	}

}
