/*
 * Handles permission requests delivered to this callback. Asynchronous requests are only logged as
 * RecordItems in PermenentData. A synchronous request reuses a record for the same uid and
 * permission if it is younger than 5 seconds. Otherwise it starts PermissionRequestDialog and
 * blocks on the shared result until the dialog notifies it, then logs and returns the chosen
 * value.
 */
package com.zalbefen.mobileguard.module.permission;

import android.content.Intent;

import com.tencent.tmsecure.common.TMSApplication;
import com.tencent.tmsecure.module.permission.AbsDummyServiceCallback;
import com.tencent.tmsecure.module.permission.PermissionRequestInfo;

public class PermissionVisitCallback extends AbsDummyServiceCallback {
    public static PermissionVisitCallback$Result result = new PermissionVisitCallback$Result();
    /**
     * Lets only one synchronous request wait at a time, so two dialogs never share the result
     * slot.
     */
    private static final Object sRequestLock = new Object();

    @Override
    public void onHandleAslynRequest(PermissionRequestInfo requestInfo) {
        RecordItem item = new RecordItem();
        item.uid = requestInfo.mUid;
        item.permissionId = requestInfo.mRid;
        item.state = requestInfo.mValue;
        item.time = System.currentTimeMillis();

        PermenentData.getInstance().addRecord(item);
    }

    @Override
    protected int onHandleSyncRequest(PermissionRequestInfo requestInfo)
            throws InterruptedException {
        RecordItem inHistoryItem = PermenentData.getInstance().findRecord(
                requestInfo.mUid,
                requestInfo.mRid);
        if (inHistoryItem != null) {
            long elapsed = System.currentTimeMillis() - inHistoryItem.time;
            // For example, a record 3000 ms old is returned as it is; at 5000 ms or more, the user
            // is asked again.
            if (elapsed < 5000) {
                return inHistoryItem.state;
            }
        }

        int value;
        // This thread holds result's monitor from before the dialog starts until wait releases it.
        // The dialog's notifyAll needs the same monitor, so it cannot run before this thread is
        // waiting.
        synchronized (sRequestLock) {
        synchronized (result) {

            Intent intent = new Intent();
            intent.setClass(TMSApplication.getApplicaionContext(),
                    PermissionRequestDialog.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("request_info", requestInfo);
            TMSApplication.getApplicaionContext().startActivity(intent);
            result.wait();
            value = result.value;
        }
        }

        RecordItem item = new RecordItem();
        item.uid = requestInfo.mUid;
        item.permissionId = requestInfo.mRid;
        item.state = value;
        item.time = System.currentTimeMillis();

        PermenentData.getInstance().addRecord(item);

        return value;
    }

}
