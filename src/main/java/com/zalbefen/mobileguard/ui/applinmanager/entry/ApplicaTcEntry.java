/*
 * Serializable data for one row in the recommended-app list. ApplicaTcListActivity sets the icon
 * and name, and ApplicaTclistAdapter reads them. The remaining fields have no accessors, so
 * toString shows their defaults, 0 or null.
 */
package com.zalbefen.mobileguard.ui.applinmanager.entry;

import java.io.Serializable;

public class ApplicaTcEntry  implements Serializable{
	//应用图标
	private int imageRes;
	//下载图片
	private int downImageRes;
	//详情图片
	private int detailImageRes;
	private String appName;
	private String appSize;
	private String userDetail;
	public int getImageRes() {
		return imageRes;
	}
	public void setImageRes(int imageRes) {
		this.imageRes = imageRes;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}
	public String getAppName() {
		return appName;
	}
	@Override
	public String toString() {
		return "ApplicaTcEntry [softworeDownImageUrl=" + downImageRes
				+ ", softworeDetailImageUrl=" + detailImageRes + ", appName=" + appName
				+ ", appSize=" + appSize + ", appUserDetail=" + userDetail + "]";
	}
	
	

}
