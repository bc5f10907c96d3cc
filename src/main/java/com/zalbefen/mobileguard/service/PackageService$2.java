package com.zalbefen.mobileguard.service;

import com.zalbefen.mobileguard.module.permission.PermenentData;

/**
 * Removes the stored permission entry for the service's packageName as read when this is created.
 */
class PackageService$2
  implements Runnable
{
  final PackageService service;
  final String packageName;

  PackageService$2(PackageService service)
  {
    this.service = service;
    this.packageName = service.packageName;
  }

  public void run()
  {
    PermenentData.getInstance().removePermission(this.packageName);
  }
}
