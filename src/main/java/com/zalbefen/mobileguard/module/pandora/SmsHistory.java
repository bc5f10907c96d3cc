/*
 * Holds one SMS history record, mostly as public fields, and makes it Parcelable so it can be
 * passed between Android components. writeToParcel and the CREATOR's readHistory share a fixed
 * order of fourteen fields. Fields outside that list (signature, flags, lastModified, count,
 * blocked, locked, mode, category, replyPathPresent) are not parcelled and come back at their
 * defaults after a round trip.
 */
package com.zalbefen.mobileguard.module.pandora;

import android.os.Parcel;
import android.os.Parcelable;

public class SmsHistory implements Parcelable {
	public int id;
	public String number;
	public String name;
	public long date;
	public String content;
	public String label;
	public int status;
	public int protocol;
	public int kind;
	public String signature;
	public int flags;
	public long lastModified;
	public int count;
	public boolean blocked;
	public int locked;
	public int mode;
	public int category;
	public int replyPathPresent;

	/**
	 * These five fields are package-private and can be reached from other packages only through
	 * their accessors. All five are included in the parcel.
	 */
	String detail;
	String extra;
	long timestamp;
	int subType;
	int sortOrder;

	public long getLastModified() {
		return lastModified;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setDate(long date) {
		this.date = date;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getNumber() {
		return this.number;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return this.name;
	}

	public void setSubType(int subType) {
		this.subType = subType;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public long getDate() {
		return this.date;
	}

	public void setSortOrder(int sortOrder) {
		this.sortOrder = sortOrder;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	@Override
	public int describeContents() {
		// Zero means the parcel carries no file descriptors or other special objects.
		return 0;
	}

	public String getContent() {
		return this.content;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public String getLabel() {
		return this.label;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public String getDetail() {
		return this.detail;
	}

	public String getExtra() {
		return this.extra;
	}

	public long getTimestamp() {
		return this.timestamp;
	}

	public int getSubType() {
		return this.subType;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order here is a contract with readHistory: ints, strings and longs must be
		// read back in exactly this sequence. Adding a field means inserting it at the same
		// position in both methods, or every later value is read from the wrong slot.
		dest.writeInt(this.id);
		dest.writeString(this.number);
		dest.writeString(this.name);
		dest.writeLong(this.date);
		dest.writeString(this.content);
		dest.writeString(this.label);
		dest.writeInt(this.status);
		dest.writeInt(this.protocol);
		dest.writeInt(this.kind);
		dest.writeString(this.detail);
		dest.writeString(this.extra);
		dest.writeLong(this.timestamp);
		dest.writeInt(this.subType);
		dest.writeInt(this.sortOrder);
	}

	/**
	 * createFromParcel delegates to readHistory, which builds a fresh SmsHistory and fills the
	 * same fourteen fields in write order. Nothing here checks the data, so a parcel written by
	 * other code gives shifted values.
	 */
	public static final Creator<SmsHistory> CREATOR = new Creator<SmsHistory>() {
		public SmsHistory[] newHistoryArray(int size) {
			return null;
		}

		public SmsHistory readHistory(Parcel source) {
			SmsHistory history = new SmsHistory();
			history.id = source.readInt();
			history.number = source.readString();
			history.name = source.readString();
			history.date = source.readLong();
			history.content = source.readString();
			history.label = source.readString();
			history.status = source.readInt();
			history.protocol = source.readInt();
			history.kind = source.readInt();
			history.detail = source.readString();
			history.extra = source.readString();
			history.timestamp = source.readLong();
			history.subType = source.readInt();
			history.sortOrder = source.readInt();
			return history;
		}

		@Override
		public SmsHistory[] newArray(int size) {
			return newHistoryArray(size);
		}

		@Override
		public SmsHistory createFromParcel(Parcel source) {
			return readHistory(source);
		}
	};
}
