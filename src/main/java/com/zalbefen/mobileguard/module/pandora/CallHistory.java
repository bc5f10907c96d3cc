package com.zalbefen.mobileguard.module.pandora;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One blocked call (table call_history): number = address, name = display_name,
 * date = date_time, status = read_state (0 unread), type = block_type.
 */
public class CallHistory implements Parcelable {
	public int id;
	public String number;
	public String name;
	public long date;
	public int type;
	public int status;
	public long duration;

	public String getNumber() {
		return number;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(id);
		dest.writeString(number);
		dest.writeString(name);
		dest.writeLong(date);
		dest.writeInt(type);
		dest.writeInt(status);
		dest.writeLong(duration);
	}

	public static final Parcelable.Creator<CallHistory> CREATOR = new Parcelable.Creator<CallHistory>() {
		public CallHistory createFromParcel(Parcel in) {
			CallHistory h = new CallHistory();
			h.id = in.readInt();
			h.number = in.readString();
			h.name = in.readString();
			h.date = in.readLong();
			h.type = in.readInt();
			h.status = in.readInt();
			h.duration = in.readLong();
			return h;
		}

		public CallHistory[] newArray(int size) {
			return new CallHistory[size];
		}
	};
}
