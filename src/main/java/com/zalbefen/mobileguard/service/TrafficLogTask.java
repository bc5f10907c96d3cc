/*
 * Appends one record of the current time and today's mobile usage to trafficinfo.txt in the root
 * of external storage each time the task runs.
 */
package com.zalbefen.mobileguard.service;

import android.annotation.SuppressLint;
import android.os.Environment;
import android.text.format.Formatter;

import com.zalbefen.mobileguard.SecurityApplication;
import com.zalbefen.mobileguard.module.traffic.NetworkInfoDao;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimerTask;

/**
 * 定时器
 */
class TrafficLogTask extends TimerTask {
	/**
	 * 当天流量
	 */
	private long lastUsedFlow;
	/**
	 * 获取当天流量
	 */
	private NetworkInfoDao networkDao;

	@SuppressLint("SimpleDateFormat")
	@Override
	public void run() {
		SimpleDateFormat format;
		// The pattern ends in spaces and no line break is written, so each record runs straight on
		// from the size text of the one before.
		format = new SimpleDateFormat("yyyy年MM月dd日   HH:mm:ss     ");
		Date curDate = new Date(System.currentTimeMillis());
		String now = format.format(curDate);
		// Today's usage is read from the shared mobile NetworkInfoDao on each run instead of being
		// kept between runs.
		networkDao = (NetworkInfoDao) NetworkInfoDao.getInstance(SecurityApplication.getAppContext(), "mobile");
		lastUsedFlow = networkDao.getTodayNetworkInfoEntity().mUsedForDay;
		now = now + Formatter.formatFileSize(SecurityApplication.getAppContext(), lastUsedFlow);
		File trafficlog = new File(Environment.getExternalStorageDirectory(),
				"trafficinfo.txt");
		FileOutputStream fos = null;
		try {
			// true opens the file in append mode. Any failure is printed and dropped, and the
			// finally block closes the stream if it was opened.
			fos = new FileOutputStream(trafficlog, true);
			fos.write(now.getBytes());
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			if (fos != null) {
				try {
					fos.close();
				}
				catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
}
