package com.zalbefen.mobileguard.entry;

import java.io.Serializable;

/**
 * One contacts backup kept on the server: its version, date and number of contacts.
 */
public class ContactBackupListEntry implements Serializable {
    private static final long serialVersionUID = 1L;
    private String version;
    private String date;
    private int count;

    public ContactBackupListEntry(String version, String date, int count) {
        this.version = version;
        this.date = date;
        this.count = count;
    }

    public String getVersion() {
        return version;
    }

    public String getDate() {
        return date;
    }

    public int getCount() {
        return count;
    }

    @Override
    public String toString() {
        return "version=" + version + " date=" + date + " count=" + count;
    }
}
