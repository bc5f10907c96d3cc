/*
 * Holds the data for one app or APK file and carries it through a Parcel. writeToParcel and
 * parseEntry, reached through CREATOR, must keep the same field order. icon, userApp and selected
 * are never written, so a copy read back from a parcel has a null icon and null userApp, and
 * selected is false from its initializer.
 */
package com.zalbefen.mobileguard.module.softmanager;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Stores information about an installed app or an APK file.
 */
public class SoftEntry implements Parcelable, Serializable {
	public String appName;
	public Drawable icon;
	public String packageName;
	public String date;
	public long size;
	public String category;
	public String sourceDir;
	public String versionName;
	/**
	 * A boxed Boolean. Only loadInstalledApps sets it, so entries from APK files or parcels leave
	 * it null.
	 */
	public Boolean userApp;
	public Boolean selected=false;
	

	/**
	 * Android uses this to rebuild entries from a Parcel; both methods delegate to the private
	 * helpers below.
	 */
	public static final Parcelable.Creator<SoftEntry> CREATOR = new Parcelable.Creator<SoftEntry>() {
		public SoftEntry createFromParcel(Parcel in) {

			return parseEntry(in);
		}

		public SoftEntry[] newArray(int size) {
			return newEntryArray(size);
		}
	};

	@Override
	public String toString() {
		return "SoftEntry [appname=" + appName + ", packagename="
				+ packageName + ", softDrawable=" + icon + ", timeSoft="
				+ date + ", softSize=" + size + "]";

	}

	@Override
	public int describeContents() {

		// No file descriptors are written, so the flags are 0.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {

		dest.writeString(packageName);
		dest.writeString(appName);
		dest.writeString(date);
		dest.writeLong(size);
		dest.writeString(sourceDir);
		dest.writeString(category);
		dest.writeString(versionName);

	}

	private static SoftEntry[] newEntryArray(int size) {

		return new SoftEntry[size];
	}

	private static SoftEntry parseEntry(Parcel in) {
		SoftEntry entry = new SoftEntry();

		// same order as writeToParcel
		entry.packageName = in.readString();
		entry.appName = in.readString();
		entry.date = in.readString();
		entry.size = in.readLong();
		entry.sourceDir = in.readString();
		entry.category = in.readString();
		entry.versionName = in.readString();

		return entry;

	}
}
