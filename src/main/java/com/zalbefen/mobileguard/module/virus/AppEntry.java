package com.zalbefen.mobileguard.module.virus;

import android.graphics.drawable.Drawable;

import com.zalbefen.mobileguard.module.common.BaseAppEntry;

/**
 * Describes one app or apk file. The package name accessors read and write the field appPackageName.
 */
public class AppEntry extends BaseAppEntry
{
	// 应用程序的图标
	private Drawable appIcon;

	public Drawable getAppIcon()
	{
		return appIcon;
	}

	private String appName;

	private String apkPath;

	private String sourcePath;

	private String appPackageName;

	private long appSize;

	// 格式化后的大小, 例如 "1.2 MB"
	private String formattedSize;

	public void setFormattedSize(String formattedSize)
	{
		this.formattedSize = formattedSize;
	}

	public void setAppSize(long appSize)
	{
		this.appSize = appSize;
	}

	public void setAppIcon(Drawable appIcon)
	{
		this.appIcon = appIcon;
	}

	public void setAppName(String appName)
	{
		this.appName = appName;
	}

	public void setApkPath(String apkPath)
	{
		this.apkPath = apkPath;
	}

	public String getAppName()
	{
		return appName;
	}

	public String getApkPath()
	{
		return apkPath;
	}

	/**
	 * Stores into sourcePath; the apkPath field is not touched here.
	 */
	public void setSourcePath(String sourcePath)
	{
		this.sourcePath = sourcePath;
	}

	public String getSourcePath()
	{
		return sourcePath;
	}

	public void setPackageName(String packageName)
	{
		this.appPackageName = packageName;
	}

	public String getPackageName()
	{
		return appPackageName;
	}

	public long getAppSize()
	{
		return appSize;
	}

}
