/*
 * Downloads one URL to a file in an AsyncTask and reports start, progress, success or failure to a
 * listener. onPreExecute calls onStart, resets the byte count and deletes any old file, on the
 * thread that calls execute. doInBackground then runs download, which streams the response body to
 * saveDir/fileName and publishes percentages. onProgressUpdate forwards those to the listener on
 * the main thread. onSuccess and onFailure are called from the background thread inside download.
 */
package com.zalbefen.mobileguard.communicate;

import android.os.AsyncTask;

import com.zalbefen.mobileguard.util.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

public class DownloadTask extends AsyncTask<Void, Integer, Void> {

	/**
	 * The expected size in bytes, given by the caller and used only as the divisor for
	 * percentages.
	 */
	private long totalSize;
	/**
	 * Bytes written so far, reset in onPreExecute before each run.
	 */
	private long downloaded;

	private String url;

	private OnDownloadListener listener;

	private String saveDir;
	private String fileName;

	public DownloadTask(String url, long totalSize, OnDownloadListener listener, String saveDir, String fileName) {
		super();
		this.url = url;
		this.totalSize = totalSize;
		this.listener = listener;

		this.saveDir = saveDir;
		this.fileName = fileName;
	}

	protected Void download(Void... params) {
		try {
			// 创建一个新的URL 对象
			URL mURL = new URL(url);
			// 返回一个URLConnection对象，他表示到URL 所引用的远程对象的连接
			HttpURLConnection mHttpURLConnection = (HttpURLConnection) mURL.openConnection();
			// 设置此URLConnection 的读取超时时间
			mHttpURLConnection.setReadTimeout(5 * 1000);
			// 允许输入
			mHttpURLConnection.setDoInput(true);
			// 设置请求方式为GET
			mHttpURLConnection.setRequestMethod("GET");
			if (mHttpURLConnection.getResponseCode() == 200) {
				// 从服务器获得一个输入流
				InputStream is = mHttpURLConnection.getInputStream();
				
				File file = new File(saveDir);
				// A failed mkdirs is only logged; opening the file below then throws a
				// FileNotFoundException, an IOException, which reports failure.
				if (!file.exists()) {
					if (!file.mkdirs()) {
						LogUtil.debug("DownloadTask", "Make dir " + file.getAbsolutePath()
								+ " failure!");
					}
				}
				
				file = new File(saveDir, fileName);
				OutputStream os=new FileOutputStream(file);
				
				int len = -1;
				byte[] buf = new byte[4*1024];
				while ((len = is.read(buf)) != -1) {
					os.write(buf, 0, len);
					downloaded += len;
					// Computed in long arithmetic before the int cast; for example, 2048 of 8192
					// bytes gives 100 * 2048 / 8192 = 25.
					publishProgress((int) (100 * downloaded / totalSize));
				}
				os.close();
				is.close();
				// onSuccess receives the absolute path and runs on this background thread.
				listener.onSuccess(file.getAbsolutePath());
				return null;
			}
			// Any other status, such as 404 or 500, is a failed download too.
			listener.onFailure();
		} catch (ProtocolException e) {
			// Each exception type is handled the same way: the listener's onFailure, then a stack
			// trace.
			listener.onFailure();
			e.printStackTrace();
		} catch (MalformedURLException e) {
			listener.onFailure();
			e.printStackTrace();
		} catch (IOException e) {
			listener.onFailure();
			e.printStackTrace();
		} 
		return null;
	}

	/**
	 * Called from onProgressUpdate on the main thread; values[0] is the percentage passed to
	 * publishProgress.
	 */
	protected void reportProgress(Integer... values) {
		super.onProgressUpdate(values);
		listener.onProgress(values[0]);
	}

	public interface OnDownloadListener {
		void onStart();
		void onProgress(int progress);
		void onSuccess(String filePath);
		void onFailure();
	}

	@Override
	protected Void doInBackground(Void... params) {
		// Delegates so that the network and file work runs on AsyncTask's worker thread.
		return download(params);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		listener.onStart();

		downloaded = 0;

		// Deleting the old file before the download means no stale copy stays at that path even if
		// this run fails; a failed delete is only logged.
		File file = new File(saveDir, fileName);
		if (file.exists()) {
			if (!file.delete()) {
				LogUtil.debug("DownloadTask", "Delete file " + file.getAbsolutePath()
						+ " failure!");
			}
		}
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		reportProgress(values);
	}
}
