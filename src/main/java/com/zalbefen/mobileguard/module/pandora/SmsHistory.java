package com.zalbefen.mobileguard.module.pandora;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable SMS record; writeToParcel and readHistory must handle the same fields in the same
 * order.
 */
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
	 * Package-private, so outside the package these are reached only through their getters and
	 * setters.
	 */
	String detail;
	String extra;
	long timestamp;
	int subType;
	int sortOrder;

	public long getLastModified() {
		return lastModified;
	}

	public void setId(int paramInt) {
		this.id = paramInt;
	}

	public void setDate(long paramLong) {
		this.date = paramLong;
	}

	public void setNumber(String paramString) {
		this.number = paramString;
	}

	public String getNumber() {
		return this.number;
	}

	public void setStatus(int paramInt) {
		this.status = paramInt;
	}

	public void setTimestamp(long paramLong) {
		this.timestamp = paramLong;
	}

	public void setName(String paramString) {
		this.name = paramString;
	}

	public String getName() {
		return this.name;
	}

	public void setSubType(int paramInt) {
		this.subType = paramInt;
	}

	public void setContent(String paramString) {
		this.content = paramString;
	}

	public long getDate() {
		return this.date;
	}

	public void setSortOrder(int paramInt) {
		this.sortOrder = paramInt;
	}

	public void setLabel(String paramString) {
		this.label = paramString;
	}

	/**
	 * No file descriptors are written, so 0 is returned.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	public String getContent() {
		return this.content;
	}

	public void setDetail(String paramString) {
		this.detail = paramString;
	}

	public String getLabel() {
		return this.label;
	}

	public void setExtra(String paramString) {
		this.extra = paramString;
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

	/**
	 * Only the fields written here survive the parcel; every other field comes back with its
	 * default value after readHistory.
	 */
	@Override
	public void writeToParcel(Parcel paramParcel, int paramInt) {
		paramParcel.writeInt(this.id);
		paramParcel.writeString(this.number);
		paramParcel.writeString(this.name);
		paramParcel.writeLong(this.date);
		paramParcel.writeString(this.content);
		paramParcel.writeString(this.label);
		paramParcel.writeInt(this.status);
		paramParcel.writeInt(this.protocol);
		paramParcel.writeInt(this.kind);
		paramParcel.writeString(this.detail);
		paramParcel.writeString(this.extra);
		paramParcel.writeLong(this.timestamp);
		paramParcel.writeInt(this.subType);
		paramParcel.writeInt(this.sortOrder);
	}

	public static final Creator<SmsHistory> CREATOR = new Creator<SmsHistory>() {
		public SmsHistory[] newHistoryArray(int paramAnonymousInt) {
			return null;
		}

		// Reads back in exactly the order writeToParcel writes.
		public SmsHistory readHistory(Parcel paramAnonymousParcel) {
			SmsHistory localSmsHistory = new SmsHistory();
			localSmsHistory.id = paramAnonymousParcel.readInt();
			localSmsHistory.number = paramAnonymousParcel.readString();
			localSmsHistory.name = paramAnonymousParcel.readString();
			localSmsHistory.date = paramAnonymousParcel.readLong();
			localSmsHistory.content = paramAnonymousParcel.readString();
			localSmsHistory.label = paramAnonymousParcel.readString();
			localSmsHistory.status = paramAnonymousParcel.readInt();
			localSmsHistory.protocol = paramAnonymousParcel.readInt();
			localSmsHistory.kind = paramAnonymousParcel.readInt();
			localSmsHistory.detail = paramAnonymousParcel.readString();
			localSmsHistory.extra = paramAnonymousParcel.readString();
			localSmsHistory.timestamp = paramAnonymousParcel.readLong();
			localSmsHistory.subType = paramAnonymousParcel.readInt();
			localSmsHistory.sortOrder = paramAnonymousParcel.readInt();
			return localSmsHistory;
		}

		@Override
		public SmsHistory[] newArray(int paramAnonymousInt) {
			return newHistoryArray(paramAnonymousInt);
		}

		@Override
		public SmsHistory createFromParcel(Parcel paramAnonymousParcel) {
			return readHistory(paramAnonymousParcel);
		}
	};
}
