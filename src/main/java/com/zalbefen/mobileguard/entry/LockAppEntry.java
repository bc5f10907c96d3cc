/*
 * Mutable record keyed by an app's packageName, holding lockTime, unLockTime and the long counters
 * rx, tx, lastRx and lastTx. The fields are public and also have getters and setters. The
 * no-argument constructor leaves the numbers at 0 and packageName null. The seven-argument
 * constructor sets all fields in declaration order.
 */
package com.zalbefen.mobileguard.entry;

public class LockAppEntry {
	public String packageName;
	public long lockTime;
	public long unLockTime;
	public long rx;
	public long tx;
	public long lastRx;
	public long lastTx;

	public LockAppEntry() {

	}

	public LockAppEntry(String packageName, long lockTime, long unLockTime,
			long rx, long tx, long lastRx, long lastTx) {
		// Calls only Object's constructor, which would run implicitly anyway.
		super();
		this.packageName = packageName;
		this.lockTime = lockTime;
		this.unLockTime = unLockTime;
		this.rx = rx;
		this.tx = tx;
		this.lastRx = lastRx;
		this.lastTx = lastTx;
	}

	public long getLastRx() {
		return lastRx;
	}

	public long getLastTx() {
		return lastTx;
	}

	public long getLockTime() {
		return lockTime;
	}

	public String getPackageName() {
		return packageName;
	}

	public long getRx() {
		return rx;
	}

	public long getTx() {
		return tx;
	}

	public long getUnLockTime() {
		return unLockTime;
	}

	public void setLastRx(long lastRx) {
		this.lastRx = lastRx;
	}

	public void setLastTx(long lastTx) {
		this.lastTx = lastTx;
	}

	public void setLockTime(long lockTime) {
		this.lockTime = lockTime;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public void setRx(long rx) {
		this.rx = rx;
	}

	public void setTx(long tx) {
		this.tx = tx;
	}

	public void setUnLockTime(long unLockTime) {
		this.unLockTime = unLockTime;
	}
}
