/*
 * Parcelable creator for RecordItem: createFromParcel builds a RecordItem through its Parcel
 * constructor, and newArray returns an empty RecordItem array of the requested size, each through
 * a typed helper.
 */
package com.zalbefen.mobileguard.module.permission;

import android.os.Parcel;
import android.os.Parcelable;

final class RecordItem$1
    implements Parcelable.Creator
{

    public RecordItem createRecord(Parcel source)
    {
        return new RecordItem(source);
    }

    public RecordItem[] newRecordArray(int size)
    {
        return new RecordItem[size];
    }

    @Override
    public Object createFromParcel(Parcel parcel)
    {
        return createRecord(parcel);
    }

    @Override
    public Object[] newArray(int size)
    {
        return newRecordArray(size);
    }
}
