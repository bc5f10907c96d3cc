/*
 * Mutable record for one SMS message. Some fields are public (id, number, sendTime, type, status,
 * protocol, kind) and others are private behind accessors, and every setter stores its value
 * unchecked. The class gives the integer codes no meaning; callers decide what they hold.
 */
package com.zalbefen.mobileguard.module.pandora;

public class SmsEntry {
	public int id;
	public String number;
	private String sender;
	private long receiveTime;
	/**
	 * sendTime is public and also has a setter, so it can be written either way; receiveTime can
	 * only be reached through its accessors.
	 */
	public long sendTime;
	private boolean read;
	private String body;
	private String name;
	public int type;
	public int status;
	public int protocol;
	/**
	 * locked is stored as an int, while read is a boolean.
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

	public void setType(int type) {
		this.type = type;
	}

	public void setSendTime(long sendTime) {
		this.sendTime = sendTime;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public void setRead(boolean read) {
		this.read = read;
	}

	public int getThreadId() {
		return this.threadId;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setReceiveTime(long receiveTime) {
		this.receiveTime = receiveTime;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public String getBody() {
		return this.body;
	}

	public void setProtocol(int protocol) {
		this.protocol = protocol;
	}

	public void setName(String name) {
		this.name = name;
	}

	public long getReceiveTime() {
		return this.receiveTime;
	}

	public void setKind(int kind) {
		this.kind = kind;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getName() {
		return this.name;
	}

	public void setLocked(int locked) {
		this.locked = locked;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getSubject() {
		return this.subject;
	}

	public void setFlags(int flags) {
		this.flags = flags;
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
