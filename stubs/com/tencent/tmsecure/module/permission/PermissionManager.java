// Stand-in for the Tencent TMS security SDK's permission control (com.tencent.tmsecure.module.permission,
// not available). It keeps the permission table in memory (uid -> state of each of 15 slots) and
// hands each access to the app's callback (AbsDummyServiceCallback). The SDK's engine hooks the
// system as root: init asks ScriptHelper for root; refused, it stops at step 1 (failed) and the
// control can't be enabled; granted (the stand-in phone is rooted), it reaches step 6.
package com.tencent.tmsecure.module.permission;

import com.tencent.tmsecure.utils.ScriptHelper;

import java.util.HashMap;
import java.util.List;

public class PermissionManager {
    /** Slot of a permission the app does not ask for. */
    static final int ABSENT = 65535;
    static final int STATE_ALLOW = 0;
    static final int STATE_ASK = 2;

    /** The Android permissions behind each of the 15 slots (dial, send SMS, read contacts, read
     * call log, read SMS, listen to calls, ICC, IMEI, IMSI, network, cell id, neighbour cells, GPS,
     * recording, notifications). */
    private static final String[][] SLOT_PERMISSIONS = {
            {"android.permission.CALL_PHONE"},
            {"android.permission.SEND_SMS"},
            {"android.permission.READ_CONTACTS"},
            {"android.permission.READ_CALL_LOG"},
            {"android.permission.READ_SMS"},
            {"android.permission.READ_PHONE_STATE"},
            {"android.permission.READ_PHONE_STATE"},
            {"android.permission.READ_PHONE_STATE"},
            {"android.permission.READ_PHONE_STATE"},
            {"android.permission.INTERNET"},
            {"android.permission.ACCESS_COARSE_LOCATION"},
            {"android.permission.ACCESS_COARSE_LOCATION"},
            {"android.permission.ACCESS_FINE_LOCATION"},
            {"android.permission.RECORD_AUDIO", "android.permission.CAMERA"},
            {"android.permission.POST_NOTIFICATIONS"},
    };

    public interface IInitStepObserver {
        boolean onReached(int step, boolean success);
    }

    private final HashMap<Integer, int[]> table = new HashMap<Integer, int[]>();
    private volatile boolean finishInit;
    private volatile boolean enabled;
    private volatile AbsDummyServiceCallback callback;

    public boolean isFinishInit() {
        return finishInit;
    }

    /** Control runs only once the engine has started. */
    public boolean isEnable() {
        return finishInit && enabled;
    }

    public void setEnable(boolean enable) {
        enabled = enable && finishInit;
    }

    public void setCallback(AbsDummyServiceCallback callback) {
        this.callback = callback;
    }

    /** Loads the table, then starts the engine; without root it stops at step 1, failed. */
    public void init(IInitStepObserver observer, PermissionControlConfig config) {
        if (config != null && config.items != null) {
            for (PermissionTableItem item : config.items) {
                updatePermissionTable(item);
            }
        }
        boolean root = ScriptHelper.canRunAtRoot() == 0;
        if (!root) {
            finishInit = false;
            enabled = false;
            if (observer != null) {
                observer.onReached(1, false);
            }
            return;
        }
        finishInit = observer == null || observer.onReached(6, true);
    }

    public synchronized void updatePermissionTable(int uid, int rid, int value) {
        int[] rids = table.get(uid);
        if (rids == null) {
            rids = new int[SLOT_PERMISSIONS.length];
            java.util.Arrays.fill(rids, ABSENT);
            table.put(uid, rids);
        }
        if (rid >= 0 && rid < rids.length) {
            rids[rid] = value;
        }
    }

    public synchronized void updatePermissionTable(PermissionTableItem item) {
        if (item != null && item.mRids != null) {
            table.put(item.mUid, item.mRids.clone());
        }
    }

    /** For each slot: the default state (allow) where one of the permissions asks for it, else 65535. */
    public int[] getRidByPermission(List<String> permissions) {
        int[] rids = new int[SLOT_PERMISSIONS.length];
        for (int i = 0; i < rids.length; i++) {
            rids[i] = ABSENT;
            if (permissions == null) {
                continue;
            }
            for (String p : SLOT_PERMISSIONS[i]) {
                if (permissions.contains(p)) {
                    rids[i] = STATE_ALLOW;
                    break;
                }
            }
        }
        return rids;
    }

    /**
     * An app (uid) uses the permission of slot rid: returns the state to apply, asking the app's
     * callback where the table says "always ask". The engine calls this while control is on.
     */
    int onPermissionVisit(int uid, int rid) throws InterruptedException {
        int value;
        synchronized (this) {
            int[] rids = table.get(uid);
            value = rids == null || rid < 0 || rid >= rids.length || rids[rid] == ABSENT ? STATE_ALLOW : rids[rid];
        }
        AbsDummyServiceCallback cb = callback;
        if (!isEnable() || cb == null) {
            return value;
        }
        return cb.handle(new PermissionRequestInfo(uid, rid, value));
    }
}
