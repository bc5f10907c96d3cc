package com.zalbefen.mobileguard.service;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tencent.tmsecure.common.ManagerCreator;
import com.tencent.tmsecure.module.network.NetworkManager;
import com.zalbefen.mobileguard.database.TrafficDal;
import com.zalbefen.mobileguard.db.traffic.dao.TrafficDao;
import com.zalbefen.mobileguard.module.traffic.NetworkInfoDao;
import com.zalbefen.mobileguard.module.traffic.TrafficConfigManager;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Shared steps of the traffic tests. */
public final class TrafficTestSupport {
    public static final long MB = 1024L * 1024L;

    private TrafficTestSupport() {
    }

    /**
     * The traffic stores are process singletons bound to the first test's context: each test
     * starts from fresh ones, and no monitor of an earlier test keeps polling.
     */
    public static void reset() throws Exception {
        NetworkManager manager = ManagerCreator.getManager(NetworkManager.class);
        manager.setEnable(false);
        manager.removeMonitor("mobile");
        manager.removeMonitor("WIFI");
        clear(TrafficConfigManager.class, TrafficDao.class, TrafficDal.class, NetworkInfoDao.class);
        SecurityService.notification = null;
        SecurityService.smsNum = "0";
        SecurityService.phoneNum = "0";
        SecurityService.flowFlag = false;
    }

    /** Nulls the static object fields (and empties static maps) of the given classes. */
    private static void clear(Class<?>... classes) throws Exception {
        for (Class<?> c : classes) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (!Modifier.isStatic(m) || Modifier.isFinal(m) || f.getType().isPrimitive()) {
                    continue;
                }
                f.setAccessible(true);
                if (f.get(null) instanceof Map) {
                    ((Map<?, ?>) f.get(null)).clear();
                } else {
                    f.set(null, null);
                }
            }
        }
    }

    /** Asks the monitor for a reading now, as switching monitoring off and on does. */
    public static void poll() {
        NetworkManager manager = ManagerCreator.getManager(NetworkManager.class);
        manager.setEnable(false);
        manager.setEnable(true);
    }

    /** Runs the main looper until the condition holds (at most 10 s). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("condition not reached");
    }
}
