package com.zalbefen.mobileguard.module.pandora;

/**
 * Value holder for one call record, filled through its setters.
 */
public class CallsEntry {
	private String number;
	private String name;
	private long date;
	private long duration;
	private String location;
	/**
	 * Defaults to false, so an entry counts as unread until setRead(true).
	 */
	private boolean read;

	public void setDate(long paramLong) {
		this.date = paramLong;
	}

	public void setNumber(String paramString) {
		this.number = paramString;
	}

	public void setRead(boolean paramBoolean) {
		this.read = paramBoolean;
	}

	public boolean isRead() {
		return this.read;
	}

	public String getNumber() {
		return this.number;
	}

	public void setDuration(long paramLong) {
		this.duration = paramLong;
	}

	public void setName(String paramString) {
		this.name = paramString;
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
