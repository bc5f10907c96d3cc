/*
 * Serializable holder for balance figures, each kept as a String exactly as set, plus a msg and a
 * status string. There is only the default constructor, so every value arrives through a setter
 * and starts null until then.
 */
package com.zalbefen.mobileguard.entry;

import java.io.Serializable;

public class BalanceSelectEntity implements Serializable {
	/**
	 * Fixed so that serialized instances stay readable after compatible edits to the class.
	 * Changing it makes previously serialized forms fail to deserialize.
	 */
	private static final long serialVersionUID = 1622869952241693355L;
	/** 实时通话费用 */
private String realTimeBill;
	/** 剩余话费 */
	private String credit;
	/** 当前余额 */
	private String balanceBill;
	/** 停机话费 */
	private String stopCallBill;

	/**
	 * msg and status are held alongside the four figures but are not part of toString.
	 */
	private String msg;
	private String status;
	public String getBalanceBill() {
		return balanceBill;
	}

	public String getCredit() {
		return credit;
	}

	public String getMsg() {
		return msg;
	}

	public String getRealTimeBill() {
		return realTimeBill;
	}

	public String getStatus() {
		return status;
	}

	public String getStopCallBill() {
		return stopCallBill;
	}

	public void setBalanceBill(String balanceBill) {
		this.balanceBill = balanceBill;
	}

	public void setCredit(String credit) {
		this.credit = credit;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setRealTimeBill(String realTimeBill) {
		this.realTimeBill = realTimeBill;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setStopCallBill(String stopCallBill) {
		this.stopCallBill = stopCallBill;
	}

	@Override
	public String toString() {
		// Leaves out msg and status, so a logged instance does not show the status it carried.
		return "BalanceSelectEntity [realTimeBill=" + realTimeBill + ", credit="
				+ credit + ", balanceBill=" + balanceBill + ", stopCallBill="
				+ stopCallBill + "]";
	}

}
