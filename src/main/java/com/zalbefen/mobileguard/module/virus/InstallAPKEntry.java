/*
 * Holds one scanned package: its package name, a path string, display name, virus type, score and
 * a few display fields, and passes it between Android components as a Parcelable. Equality and
 * hashing use key when it is set and packageName otherwise. Only packageName, path, score,
 * virusType, key and appName cross a Parcel, so icon, position and summary come back as null or 0.
 */
package com.zalbefen.mobileguard.module.virus;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class InstallAPKEntry implements Parcelable, Serializable {
	public String packageName;
	public String path;
	public String appName;
	public int virusType;
	public Drawable icon;
	public int score;
	public int position;
	/**
	 * When non-null, key alone decides equals and hashCode, and packageName is then ignored.
	 */
	public String key;
	public String summary;

	public InstallAPKEntry() {

	}

	/**
	 * Leaves icon, position, key and summary at their defaults.
	 */
	public InstallAPKEntry(String packageName, String path, String appName,
			int virusType, int score) {
		this.packageName = packageName;
		this.path = path;
		this.appName = appName;
		this.virusType = virusType;
		this.score = score;
	}

	public Drawable getIcon() {
		return icon;
	}

	public void setVirusType(int virusType) {
		this.virusType = virusType;
	}

	public void setIcon(Drawable icon) {
		this.icon = icon;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public int getVirusType() {
		return this.virusType;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public int getScore() {
		return this.score;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public String getPackageName() {
		return packageName;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getPath() {
		return path;
	}

	@Override
	public boolean equals(Object o) {
		// If this key is set, the other key must equal it; if only the other has a key, they
		// differ; with neither key, equal package names make them equal, for example two entries
		// with packageName "a" and no key, and otherwise identity decides through Object.equals.
		if (this == o) {
			return true;
		}
		if ((o instanceof InstallAPKEntry)) {
			InstallAPKEntry entry = (InstallAPKEntry) o;
			if (this.key != null) {
				return this.key.equals(entry.key);
			}
			if (entry.key != null) {
				return false;
			}

			if (((InstallAPKEntry) o).packageName.equals(this.packageName)) {
				return true;
			}

			return super.equals(o);
		}

		return super.equals(o);
	}

	public String getAppName() {
		return appName;
	}

	@Override
	public int hashCode() {
		// Follows the same key-then-packageName choice as equals, so entries that equal each other
		// hash alike.
		if (key != null) {
			return key.hashCode();
		}
		return packageName != null ? packageName.hashCode() : super.hashCode();
	}

	@Override
	public String toString() {
		// For example, appName "Foo", path "/x" and packageName "com.a" give "Foo;/x;com.a".
		return appName + ";" + path + ";" + packageName;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The read order in CREATOR must match these writes field for field, or values land in the
		// wrong fields.
		dest.writeString(packageName);
		dest.writeString(path);
		dest.writeInt(score);
		dest.writeInt(virusType);
		dest.writeString(key);
		dest.writeString(appName);

	}

	public static final Creator<InstallAPKEntry> CREATOR = new Creator<InstallAPKEntry>() {

		@Override
		public InstallAPKEntry createFromParcel(Parcel in) {
			// Starts from the empty constructor, so fields not in the parcel keep their defaults.
			InstallAPKEntry entry = new InstallAPKEntry();
			entry.packageName = in.readString();
			entry.path = in.readString();
			// same order as writeToParcel: score before virusType
			entry.score = in.readInt();
			entry.virusType = in.readInt();
			entry.key = in.readString();
			entry.appName = in.readString();
			return entry;
		}

		@Override
		public InstallAPKEntry[] newArray(int size) {
			return new InstallAPKEntry[size];
		}
	};

}
