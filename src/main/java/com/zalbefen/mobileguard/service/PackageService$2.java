package com.zalbefen.mobileguard.service;

import com.zalbefen.mobileguard.module.permission.PermenentData;

/**
 * Removes the stored permission entry for the service's packageName as read when this runs.
 */
class PackageService$2
  implements Runnable
{
  final PackageService service;

  PackageService$2(PackageService paramPackageService)
  {
    this.service = paramPackageService;
  }

  public void run()
  {
    PermenentData.getInstance().removePermission(this.service.packageName);
  }
}
