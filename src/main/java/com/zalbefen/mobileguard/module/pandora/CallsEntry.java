/*
 * Mutable holder for one call-log row: number, name, date, duration and read flag, each written
 * through a setter with no checks. Strings stay null, numbers 0 and the read flag false until
 * their setters are called.
 */
package com.zalbefen.mobileguard.module.pandora;

public class CallsEntry {
	private String number;
	private String name;
	private long date;
	private long duration;
	private String location;
	private boolean read;

	public void setDate(long date) {
		this.date = date;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public void setRead(boolean read) {
		this.read = read;
	}

	public boolean isRead() {
		return this.read;
	}

	public String getNumber() {
		return this.number;
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}

	public void setName(String name) {
		this.name = name;
	}

	public long getDate() {
		return this.date;
	}

	public String getName() {
		return this.name;
	}

	public String getLocation() {
		return this.location;
	}
}
