package com.zalbefen.mobileguard.module.pandora;

/**
 * Value holder for one SMS row; id, number, sendTime, type, status, protocol and kind are public
 * and can be set directly.
 */
public class SmsEntry {
	public int id;
	public String number;
	private String sender;
	/**
	 * Kept apart from sendTime; each has its own setter and neither is derived from the other.
	 */
	private long receiveTime;
	public long sendTime;
	private boolean read;
	private String body;
	private String name;
	public int type;
	public int status;
	public int protocol;
	/**
	 * Stored as an int, not a boolean, and handed back unchanged by getLocked.
	 */
	private int locked;
	private String note;
	public int kind;
	private int flags;
	private String signature;
	private int threadId;
	private String subject;

	public String getSender() {
		return this.sender;
	}

	public void setType(int paramInt) {
		this.type = paramInt;
	}

	public void setSendTime(long paramLong) {
		this.sendTime = paramLong;
	}

	public void setNumber(String paramString) {
		this.number = paramString;
	}

	public void setRead(boolean paramBoolean) {
		this.read = paramBoolean;
	}

	public int getThreadId() {
		return this.threadId;
	}

	public void setStatus(int paramInt) {
		this.status = paramInt;
	}

	public void setReceiveTime(long paramLong) {
		this.receiveTime = paramLong;
	}

	public void setBody(String paramString) {
		this.body = paramString;
	}

	public String getBody() {
		return this.body;
	}

	public void setProtocol(int paramInt) {
		this.protocol = paramInt;
	}

	public void setName(String paramString) {
		this.name = paramString;
	}

	public long getReceiveTime() {
		return this.receiveTime;
	}

	public void setKind(int paramInt) {
		this.kind = paramInt;
	}

	public void setSubject(String paramString) {
		this.subject = paramString;
	}

	public String getName() {
		return this.name;
	}

	public void setLocked(int paramInt) {
		this.locked = paramInt;
	}

	public void setNote(String paramString) {
		this.note = paramString;
	}

	public String getSubject() {
		return this.subject;
	}

	public void setFlags(int paramInt) {
		this.flags = paramInt;
	}

	public int getLocked() {
		return this.locked;
	}

	public int getFlags() {
		return this.flags;
	}

	public String getNote() {
		return this.note;
	}

	public boolean isRead() {
		return this.read;
	}

	public String getSignature() {
		return this.signature;
	}
}
