/*
 * Measures download speed by fetching a file from a server address into external storage on a
 * background thread, while a Timer thread periodically reports the byte count to a Handler. Each
 * report is a Message whose what code names the event and whose bundle holds the running total
 * under the key "sum". Only the three-argument constructor sets the handler and starts the timer,
 * which ticks from construction until the task finishes.
 */
package com.zalbefen.mobileguard.ui.speed;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.zalbefen.mobileguard.communicate.ServerAddress;
import com.zalbefen.mobileguard.util.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Timer;
import java.util.TimerTask;

public class SpeedTask extends AsyncTask {

	/**
	 * volatile because the download thread writes it while the timer thread reads it for reports.
	 */
	private volatile long bytesRead = 0;

	private String url;

	private Handler handler;
	private Timer timer;
	private TimerTask timerTask;

	/**
	 * Set from another thread by stopDownload and checked after each read in the copy loop.
	 */
	private volatile boolean stopRequested = false;
	private String sum = "sum";
	private static String fileBaseName = "DownLoad";

	public SpeedTask() {

	}

	public SpeedTask(String url, Handler handler, long timerPeriod) {
		configure(url, handler, timerPeriod);
	}

	private void sendProgress(int what) {
		Message message = new Message();
		Bundle bundle = new Bundle();
		bundle.putLong(sum, bytesRead);
		message.setData(bundle);
		message.what = what;
		handler.sendMessage(message);
	}

	private void configure(String url, Handler handler, long timerPeriod) {
		timer = new Timer();
		this.handler = handler;
		this.url = url;
		timerTask = new TimerTask() {
			@Override
			public void run() {
				sendProgress(2);
			}
		};
		// The first tick comes after one timerPeriod, then one every timerPeriod, each sending
		// what=2.
		timer.schedule(timerTask, timerPeriod, timerPeriod);
	}

	protected Long downloadApk(String... urls) {

		InputStream is = null;
		FileOutputStream fos = null;

		try {
			// The url field selects the address, resolved through ServerAddress.of; the varargs
			// parameter is not read.
			HttpURLConnection conn = (HttpURLConnection) new URL(ServerAddress.of(url))
					.openConnection();
			conn.setReadTimeout(10000);
			conn.connect();
			if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {

				// what=1 tells the handler the response was 200 and copying is about to start.
				sendProgress(1);

				File dir;

				dir = new File(Environment.getExternalStorageDirectory()
						.getAbsolutePath());
				if (!dir.exists()) {
					dir.mkdirs();
				} else {
					if (!dir.isDirectory())
						dir.mkdirs();
				}

				File file = new File(dir, fileBaseName + ".apk");
				LogUtil.e("SpeedLog", "file.getAbsolutePath()--"+ file.getAbsolutePath());
				file.getAbsolutePath();

				fos = new FileOutputStream(file);
				is = conn.getInputStream();
				byte[] buffer = new byte[1024 * 10];
				int len;
				while ((len = is.read(buffer)) != -1) {
					// A chunk read after a stop request is neither counted nor written.
					if (stopRequested) {
						break;
					}
					bytesRead += len;
					fos.write(buffer, 0, len);
				}
			} else {
				// -3 reports any status other than 200; an I/O failure instead reports -1 below.
				sendProgress(-3);
			}
		} catch (IOException e) {
			e.printStackTrace();
			sendProgress(-1);
		} finally {
			try {
				if (is != null) {
					is.close();
				}
				if (fos != null) {
					fos.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		return bytesRead;
	}

	public void stopDownload() {
		stopRequested = true;
	}

	protected void handleResult(Long result) {

		// Completion (0) is reported only if some bytes arrived, so a failed or empty download
		// leaves only its error code.
		if (bytesRead > 0) {
			sendProgress(0);
		}

		// The timer is cancelled here once the task has finished, whatever the outcome.
		if (timer != null) {
			timer.purge();
			timer.cancel();
		}

		super.onPostExecute(result);
	}

	public boolean isStopRequested() {
		return stopRequested;
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return downloadApk();
	}

	@Override
	protected void onPostExecute(Object result) {
		handleResult((Long) result);
	}

}
