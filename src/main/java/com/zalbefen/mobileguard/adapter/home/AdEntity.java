/*
 * Holds an ad image's URLs, an ad flag and the image size as serializable data, and toString
 * prints all four fields.
 */
package com.zalbefen.mobileguard.adapter.home;

import java.io.Serializable;

public class AdEntity implements Serializable{

	/**
	 * 广告图片所在url
	 */
	private String imgUrl;
	/**
	 * 广告图片跳转url
	 */
	private String intentUrl;
	private boolean isAdUrl;
	/**
	 * 广告图片大小
	 */
	private int imgSize;
	
	@Override
	public String toString() {
		return "AdEntity{" +
				"imgUrl='" + imgUrl + '\'' +
				", intentUrl='" + intentUrl + '\'' +
				", isAdUrl=" + isAdUrl +
				", imgSize=" + imgSize +
				'}';
	}
}
