// Stand-in for the Tencent TMS security SDK's permission control (com.tencent.tmsecure.module.permission,
// not available): one access of an app (uid) to a permission slot (rid);
// mValue is the state the table holds for it.
package com.tencent.tmsecure.module.permission;

import android.os.Parcel;
import android.os.Parcelable;

public class PermissionRequestInfo implements Parcelable {
    public int mUid;
    public int mRid;
    public int mValue;

    PermissionRequestInfo(int uid, int rid, int value) {
        mUid = uid;
        mRid = rid;
        mValue = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mUid);
        dest.writeInt(mRid);
        dest.writeInt(mValue);
    }

    public static final Parcelable.Creator<PermissionRequestInfo> CREATOR = new Parcelable.Creator<PermissionRequestInfo>() {
        @Override
        public PermissionRequestInfo createFromParcel(Parcel in) {
            return new PermissionRequestInfo(in.readInt(), in.readInt(), in.readInt());
        }

        @Override
        public PermissionRequestInfo[] newArray(int size) {
            return new PermissionRequestInfo[size];
        }
    };
}
