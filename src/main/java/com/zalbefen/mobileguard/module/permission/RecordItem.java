package com.zalbefen.mobileguard.module.permission;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

public class RecordItem implements Parcelable{
	public int uid;

	public int permissionId;

	public int state;

	public long time;
	
	public String name;
	
	public String path;
	
	public Drawable icon;
	
	public String version;

	public int describeContents() {
		return 0;
	}

	/**
	 * Only uid, permissionId and state (ints) and time (long) are written, and this order must match the
	 * Parcel constructor.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(uid);
		dest.writeInt(permissionId);
		dest.writeInt(state);
		dest.writeLong(time);
	}
	
	public RecordItem(){
		
	}
	
	/**
	 * After unparceling, name, path, icon and version stay null.
	 */
	RecordItem(Parcel in){
		this.uid = in.readInt();
		this.permissionId = in.readInt();
		this.state = in.readInt();
		this.time = in.readLong();
	}

	public static final Parcelable.Creator<RecordItem> CREATOR = new RecordItem$1();
}
