// Stand-in for the Tencent TMS security SDK's permission control (com.tencent.tmsecure.module.permission,
// not available): the table the engine starts with.
package com.tencent.tmsecure.module.permission;

import java.util.List;

public class PermissionControlConfig {
    final List<PermissionTableItem> items;

    public PermissionControlConfig(List<PermissionTableItem> items, Object extra) {
        this.items = items;
    }
}
