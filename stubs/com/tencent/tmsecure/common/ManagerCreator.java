// Stand-in for the Tencent TMS security SDK (com.tencent.tmsecure, not available): hands out one
// instance per manager class (PermissionManager, NetworkManager, TrafficCorrectionManager,
// OptimizeManager).
package com.tencent.tmsecure.common;

import java.util.HashMap;

public final class ManagerCreator {
    private static final HashMap<Class<?>, Object> MANAGERS = new HashMap<Class<?>, Object>();

    private ManagerCreator() {
    }

    public static synchronized <T> T getManager(Class<T> managerClass) {
        Object manager = MANAGERS.get(managerClass);
        if (manager == null) {
            try {
                java.lang.reflect.Constructor<T> ctor = managerClass.getDeclaredConstructor();
                ctor.setAccessible(true);
                manager = ctor.newInstance();
            } catch (Exception e) {
                throw new IllegalStateException("cannot create " + managerClass.getName(), e);
            }
            MANAGERS.put(managerClass, manager);
        }
        return managerClass.cast(manager);
    }
}
