/*
 * Holds an icon resource id and a title for one popup row, which PopupWindowAdapter reads through
 * the getters.
 */
package com.zalbefen.mobileguard.ui.applinmanager.entry;

public class PopupEntry
{
  private int imageRes;
  private String title;

  public int getImageRes()
  {
    return this.imageRes;
  }

  public String getTitle()
  {
    return this.title;
  }

  @Override
  public String toString()
  {
    return "AppEntry [imageViewStr=" + this.imageRes + ", title=" + this.title + "]";
  }
}
