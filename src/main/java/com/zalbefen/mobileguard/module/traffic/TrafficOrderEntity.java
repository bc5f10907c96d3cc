/*
 * Plain holder that pairs an order code with its description through getters and setters; both
 * package-visible fields start as null.
 */
package com.zalbefen.mobileguard.module.traffic;

public class TrafficOrderEntity {
	String OrderCode;
	String OrderDesc;
	
	public String getOrderCode() {
		return OrderCode;
	}
	public void setOrderCode(String orderCode) {
		OrderCode = orderCode;
	}
	public String getOrderDesc() {
		return OrderDesc;
	}
	public void setOrderDesc(String orderDesc) {
		OrderDesc = orderDesc;
	}
}
