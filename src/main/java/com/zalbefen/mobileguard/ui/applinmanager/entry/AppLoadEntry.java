/*
 * Serializable record of one downloadable app. Only the name and icon resource have getters, and
 * ApplicationGridAdapter reads both.
 */
package com.zalbefen.mobileguard.ui.applinmanager.entry;

import java.io.Serializable;

public class AppLoadEntry
  implements Serializable
{
  private String detail;
  private String downloadCount;
  private String downloadUrl;
  private String versionCode;
  private String time;
  private String fromResource;
  private String appName;
  private int imageRes;

  public String getAppName()
  {
    return this.appName;
  }

  public int getImageRes()
  {
    return this.imageRes;
  }

  /**
   * Prints all eight fields, under labels that do not always match the field names.
   */
  @Override
  public String toString()
  {
    return "AppEntry [imageViewStr=" + this.imageRes + ", app_name=" 
      + this.appName + ", app_DownNum=" + this.downloadCount 
      + ", app_time=" + this.time + ", app_versionCode=" + this.versionCode 
      + ", app_fromResouce=" + this.fromResource + ", app_Detail=" 
      + this.detail + ", app_DownLoadUrl=" + this.downloadUrl + "]";
  }
}
