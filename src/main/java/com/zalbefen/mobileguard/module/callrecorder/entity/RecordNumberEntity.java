package com.zalbefen.mobileguard.module.callrecorder.entity;

import com.zalbefen.mobileguard.common.Check;
import com.zalbefen.mobileguard.common.data.annotation.Column;
import com.zalbefen.mobileguard.common.data.annotation.Id;
import com.zalbefen.mobileguard.common.data.annotation.Table;

@Table(name = "call_auto_record_number")
public class RecordNumberEntity implements Comparable<RecordNumberEntity> {
    @Id(column = "_id")
    int id;
    @Column(column = "phoneNumber")
    public String phoneNumber;

    private String displayName;

    @Column(column = "date")
    public long date;

    /** 展示名称 **/
    public String getDisplayName() {
        // With no number, the placeholder is returned. With a name, the result is the number
        // followed by the name in parentheses.
        if (Check.isEmpty(this.phoneNumber)) {
            return "未知";
        } else if (Check.isEmpty(this.displayName)) {
            return this.phoneNumber;
        } else {
            return this.phoneNumber + "(" + this.displayName + ")";
        }
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public int compareTo(RecordNumberEntity another) {
        // The arguments are reversed relative to RecordEntity, so sorting puts the newest first. A
        // null argument compares as equal.
        if (another == null) {
            return 0;
        } else {
            return Long.compare(another.date, this.date);
        }
    }
}
