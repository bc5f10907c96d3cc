// Stand-in for the Tencent TMS security SDK's permission control (com.tencent.tmsecure.module.permission,
// not available): the app's handler of permission accesses. An access
// whose state is "always ask" is a synchronous request (the app answers 0 allow / 1 deny); the
// others are reported after the fact.
package com.tencent.tmsecure.module.permission;

public abstract class AbsDummyServiceCallback {
    public void onHandleAslynRequest(PermissionRequestInfo requestInfo) {
    }

    protected int onHandleSyncRequest(PermissionRequestInfo requestInfo) throws InterruptedException {
        return requestInfo.mValue;
    }

    /** Handles one access: asks the app where the table says "always ask", else reports it. */
    final int handle(PermissionRequestInfo requestInfo) throws InterruptedException {
        if (requestInfo.mValue == PermissionManager.STATE_ASK) {
            return onHandleSyncRequest(requestInfo);
        }
        onHandleAslynRequest(requestInfo);
        return requestInfo.mValue;
    }
}
