package com.zalbefen.mobileguard.service;

import com.zalbefen.mobileguard.module.permission.PermenentData;
import com.zalbefen.mobileguard.module.permission.PermissionUtil;
import com.tencent.tmsecure.module.permission.PermissionTableItem;

/**
 * Builds the permission table entry for the service's packageName as read when this is created, and
 * stores it. A null entry is skipped.
 */
class PackageService$1
  implements Runnable
{
  final PackageService service;
  final String packageName;

  PackageService$1(PackageService service)
  {
    this.service = service;
    this.packageName = service.packageName;
  }

  public void run()
  {
    PermissionTableItem permissionItem = PermissionUtil.buildPermissionItem(this.service.getApplicationContext(), this.packageName);
    if (permissionItem != null)
      PermenentData.getInstance().addPermission(permissionItem);
  }
}
