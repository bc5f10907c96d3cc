/*
 * Front end for the ping, download and upload speed tests: each start method first checks for an
 * active network and, if there is none, sends what=-2 to the given handler instead of starting a
 * task. The latest task of each kind is kept so its stop method can reach it; starting again
 * replaces that reference.
 */
package com.zalbefen.mobileguard.ui.speed;

import android.content.Context;
import android.os.Handler;

import com.zalbefen.mobileguard.communicate.NetworkUtils;
import com.zalbefen.mobileguard.ui.speed.util.SampleUploadAsyncTask;

public class TrafficSpeed {
	private Context context;
	public boolean stopped;

	public TrafficSpeed(Context context) {
		this.context = context;

	}

	private PingSpeedTask pingTask = null;

	/**
	 * Does nothing if no ping has been started.
	 */
	public void stopPing() {
		if (pingTask != null) {
			pingTask.stop();

		}
	}

	public void startPing(String pingIp, Handler handler, int count) {

		if (NetworkUtils.getActiveNetworkType(context) == -1) {
			handler.sendEmptyMessage(-2);
		} else {
			pingTask = new PingSpeedTask(pingIp, handler, count);

			pingTask.execute(new String[]{""});
		}
	}

	private SpeedTask speedTask = null;

	public void startSpeedTest(String url, Handler notifyInterface, long timer) {

		if (NetworkUtils.getActiveNetworkType(context) == -1) {
			notifyInterface.sendEmptyMessage(-2);
		} else {
			speedTask = new SpeedTask(url, notifyInterface, timer);

			speedTask.execute(new String[]{""});
		}
	}

	private SampleUploadAsyncTask uploadTask = null;

	public void stopUpload() {
		if (uploadTask != null) {
			uploadTask.stopUpload();
		}
	}

	public void startUpload(String url, Handler notifyInterface, long timer) {
		if (NetworkUtils.getActiveNetworkType(context) == -1) {
			notifyInterface.sendEmptyMessage(-2);
		} else {
			uploadTask = new SampleUploadAsyncTask(context, url, notifyInterface, timer);

			uploadTask.execute(new String[]{""});
		}
	}

	public void stopSpeedTest() {
		if (speedTask != null) {
			speedTask.stopDownload();
		}
	}

	/**
	 * Copies the download task's stop flag into the public stopped field; if no speed test has
	 * started, the field's previous value is returned.
	 */
	public boolean updateStopped() {
		if (speedTask != null) {
			stopped = speedTask.isStopRequested();
		}

		return stopped;

	}
}
