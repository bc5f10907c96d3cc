package com.zalbefen.mobileguard.module.permission;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

public class RecordItem implements Parcelable{
	public int count;

	public int level;

	public int kind;

	public long time;
	
	public String name;
	
	public String path;
	
	public Drawable icon;
	
	public String version;

	public int describeContents() {
		return 0;
	}

	/**
	 * Only count, level and kind (ints) and time (long) are written, and this order must match the
	 * Parcel constructor.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(count);
		dest.writeInt(level);
		dest.writeInt(kind);
		dest.writeLong(time);
	}
	
	public RecordItem(){
		
	}
	
	/**
	 * After unparceling, name, path, icon and version stay null.
	 */
	RecordItem(Parcel in){
		this.count = in.readInt();
		this.level = in.readInt();
		this.kind = in.readInt();
		this.time = in.readLong();
	}

	public static final Parcelable.Creator<RecordItem> CREATOR = new RecordItem$1();
}
