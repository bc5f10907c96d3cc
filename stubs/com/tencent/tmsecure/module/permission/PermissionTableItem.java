// Stand-in for the Tencent TMS security SDK's permission control (com.tencent.tmsecure.module.permission,
// not available): one app's row of the permission table: for each of the
// 15 permission slots its state (0 allow, 1 deny, 2 always ask), 65535 where the app does not ask.
package com.tencent.tmsecure.module.permission;

import android.os.Parcel;
import android.os.Parcelable;

public class PermissionTableItem implements Parcelable {
    public int mUid;
    public int[] mRids;
    public String mPackageName;

    public PermissionTableItem(int uid, int[] rids, String packageName) {
        mUid = uid;
        mRids = rids;
        mPackageName = packageName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mUid);
        dest.writeIntArray(mRids);
        dest.writeString(mPackageName);
    }

    public static final Parcelable.Creator<PermissionTableItem> CREATOR = new Parcelable.Creator<PermissionTableItem>() {
        @Override
        public PermissionTableItem createFromParcel(Parcel in) {
            return new PermissionTableItem(in.readInt(), in.createIntArray(), in.readString());
        }

        @Override
        public PermissionTableItem[] newArray(int size) {
            return new PermissionTableItem[size];
        }
    };
}
