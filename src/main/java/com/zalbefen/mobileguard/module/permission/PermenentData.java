/*
 * Keeps a process-wide cache of permission table items and access records, and writes both lists
 * to permission_record.data in the cache directory after every change. getInstance builds the
 * singleton on first use and fills the item list from the installed apps. Each mutator edits
 * memory first and then calls save, which parcels both lists into a Bundle and writes the
 * marshalled bytes. The getters return the live lists rather than copies.
 */
package com.zalbefen.mobileguard.module.permission;

import android.os.Bundle;
import android.os.Parcel;

import com.tencent.tmsecure.common.TMSApplication;
import com.tencent.tmsecure.module.permission.PermissionTableItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PermenentData {

    private ArrayList<PermissionTableItem> permissionCache = new ArrayList<PermissionTableItem>();

    private ArrayList<RecordItem> recordCache = new ArrayList<RecordItem>();

    private static PermenentData instance;

    private PermenentData() {

    }

    /**
     * The first call creates the instance and seeds permissionCache from
     * PermissionUtil.getInstalledItems; setPermissionCache then saves, so the file is written on
     * first use.
     */
    public static PermenentData getInstance() {
        if (instance == null) {
            instance = new PermenentData();
            if (instance.permissionCache == null
                    || instance.permissionCache.size() == 0) {
                instance.setPermissionCache(PermissionUtil.getInstalledItems(
                        TMSApplication.getApplicaionContext()));
            }

        }

        return instance;
    }

    /**
     * Both lists go into one Bundle; the Parcel is recycled after the write, even when the write
     * fails, because IOException is caught.
     */
    private void save() {
        Bundle data = new Bundle();
        data.putParcelableArrayList("app_cache", this.permissionCache);
        data.putParcelableArrayList("record_cache", this.recordCache);
        Parcel p = Parcel.obtain();
        p.writeBundle(data);
        byte[] content = p.marshall();

        String cacheFile = TMSApplication.getApplicaionContext().getCacheDir()
                .getAbsolutePath()
                + "/permission_record.data";
        File f = new File(cacheFile);
        try {
            // createNewFile leaves an existing file alone; FileOutputStream then truncates it, so
            // each save replaces the whole file.
            f.createNewFile();
            FileOutputStream outputStream = new FileOutputStream(f);
            try {
                outputStream.write(content);

                outputStream.flush();
            } finally {
                outputStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        p.recycle();
    }

    /**
     * A linear scan that returns the first match; addRecord inserts at the front, so the first
     * match is the newest record for that uid and permission pair.
     */
    public RecordItem findRecord(int uid, int permissionId) {
        for (RecordItem ri : this.recordCache) {
            if (ri.uid == uid && ri.permissionId == permissionId) {
                return ri;
            }
        }

        return null;
    }

    public PermissionTableItem findPermission(int uid) {
        for (PermissionTableItem pi : this.permissionCache) {
            if (pi.mUid == uid) {
                return pi;
            }
        }
        return null;
    }

    public void addRecord(RecordItem record) {
        // Newest first, at index 0, which findRecord relies on.
        this.recordCache.add(0, record);
        save();
    }

    public void addPermission(PermissionTableItem item) {
        this.permissionCache.add(item);
        save();
    }

    public void removePermission(String packageName) {
        for (int i = 0; i < this.permissionCache.size(); i++) {
            if (this.permissionCache.get(i).mPackageName.equals(packageName)) {
                this.permissionCache.remove(i);
                // Steps back after a removal so the element that shifted into slot i is also
                // checked; this way every entry for the package is removed.
                i--;
            }
        }
        save();
    }

    public void setPermissionCache(ArrayList<PermissionTableItem> items) {
        this.permissionCache = items;
        save();
    }

    public List<PermissionTableItem> getPermissions() {
        return this.permissionCache;
    }

    public List<RecordItem> getRecords() {
        return this.recordCache;
    }

    public void clearRecords() {
        // Swaps in a new list instead of clearing the old one, so a list obtained earlier from
        // getRecords keeps its old entries.
        this.recordCache = new ArrayList<RecordItem>();
        save();
    }

}
