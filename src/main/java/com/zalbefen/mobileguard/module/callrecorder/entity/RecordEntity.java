package com.zalbefen.mobileguard.module.callrecorder.entity;

import com.zalbefen.mobileguard.common.Check;
import com.zalbefen.mobileguard.common.DateFormatUtil;
import com.zalbefen.mobileguard.common.DateFormatUtil.Format;
import com.zalbefen.mobileguard.common.data.annotation.Column;
import com.zalbefen.mobileguard.common.data.annotation.Id;
import com.zalbefen.mobileguard.common.data.annotation.Table;

@Table(name = "call_log")
public class RecordEntity implements Comparable<RecordEntity> {
    @Id(column = "_id")
    int id;
    @Column(column = "phoneNumber")
    private String phoneNumber;
    private String displayName;
    @Column(column = "logDate")
    private long date;
    @Column(column = "filepath")
    private String filepath;
    @Column(column = "md5")
    private String md5;
    private String fileSize;

    public String getDisplayName() {
        // With no number, the placeholder is returned even if a name is set. Otherwise the name is
        // used, falling back to the number.
        if (Check.isEmpty(this.phoneNumber)) {
            return "未知";
        }
        if (!Check.isEmpty(this.displayName)) {
            return this.displayName;
        } else {
            return this.phoneNumber;
        }
    }

    public String getFilepath() {
        return filepath;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getMd5() {
        return md5;
    }

    /**
     * date holds epoch milliseconds, the value of System.currentTimeMillis() at call start.
     */
    public String getFormatDate() {
        return DateFormatUtil.format(Format.yyyy_MM_dd_HH_mm_ss, date);
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    @Override
    public int compareTo(RecordEntity another) {
        // Sorts oldest first by date. A null argument compares as equal.
        if (another == null) {
            return 0;
        } else {
            return Long.compare(this.date, another.date);
        }
    }
}
