package com.zalbefen.mobileguard.entry;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Can travel either as a Parcel or through Java serialization.
 */
public class Flag implements Parcelable, Serializable {

	public String name;
	public String number;
	public String time;
	public String type;
	public int state;

	public Flag() {

	}

	public Flag(String name, Boolean flag, String number, String time,
			String type, int state) {
		super();
		this.name = name;
		this.flag = flag;
		this.number = number;
		this.time = time;
		this.type = type;
		this.state = state;
	}

	/**
	 * Because this is a boxed Boolean, it can be null. The no-argument constructor leaves it null.
	 */
	public Boolean flag;

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes the fields in a fixed order: name, number, time, type, state, flag. createFromParcel must
	 * read them back in the same order, or values land in the wrong fields.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
		dest.writeString(number);
		dest.writeString(time);
		dest.writeString(type);
		dest.writeInt(state);
		dest.writeValue(flag);
	}

	/**
	 * Android looks up CREATOR by name to rebuild Flag objects from a Parcel.
	 */
	public static final Parcelable.Creator<Flag> CREATOR = new Parcelable.Creator<Flag>() {
		public Flag createFromParcel(Parcel in) {
			Flag mFlag = new Flag() ;
			mFlag.name = in.readString();
			mFlag.number = in.readString() ;
			mFlag.time = in.readString() ;
			mFlag.type = in.readString() ;
			mFlag.state = in.readInt() ;
			mFlag.flag = (Boolean) in.readValue(Boolean.class.getClassLoader()) ;
			return mFlag;
		}

		public Flag[] newArray(int size) {
			return new Flag[size];
		}
	};
}
