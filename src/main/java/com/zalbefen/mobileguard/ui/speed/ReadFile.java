/*
 * Downloads a URL into a byte array while updating a shared NetWorkSpeedInfo, so other code can
 * poll it during the read: txBytes counts bytes read and rxBytes holds the running rate in bytes
 * per second.
 */
package com.zalbefen.mobileguard.ui.speed;

import android.util.Log;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class ReadFile {
	public static byte[] readFileFromUrl(String urlPath,
			NetWorkSpeedInfo netWorkSpeedInfo) {
		InputStream inStream = null;

		byte[] buffer = null;

		try {

			Log.d("URL:", urlPath);
			URL url = new URL(urlPath);
			URLConnection con = url.openConnection();
			con.setConnectTimeout(20000);
			con.setReadTimeout(20000);

			// If the server reports no length (-1), the array allocation below throws, the catch
			// runs and null is returned.
			int length = con.getContentLength();

			inStream = con.getInputStream();
			netWorkSpeedInfo.unitSize = length;
			buffer = new byte[length];
			long startTime = System.currentTimeMillis();
			long timeUsed = 0;
			int offset = 0;
			int i = -1;
			while ((i = inStream.read()) != -1) {
				netWorkSpeedInfo.txBytes++;

				// The rate is bytes so far times 1000 over elapsed ms, e.g. 5000 bytes after 250
				// ms gives 20000; within the first millisecond it is set to 1000.
				timeUsed = (System.currentTimeMillis() - startTime);
				if (timeUsed == 0) {
					netWorkSpeedInfo.rxBytes = 1 * 1000;
				} else {
					netWorkSpeedInfo.rxBytes = netWorkSpeedInfo.txBytes
							* 1000 / timeUsed;
				}

				// Bytes past the declared length are still counted but not stored.
				if (offset < length) {
					buffer[offset] = (byte) i;
					++offset;
				}
			}

		} catch (Exception e) {
			Log.e("exception : ", e.getMessage() + "");
			buffer = null;
		} finally {

			try {
				if (null != inStream) {
					inStream.close();
				}

			} catch (Exception e) {
				Log.e("exception : ", e.getMessage());
			}

		}
		return buffer;
	}
}
