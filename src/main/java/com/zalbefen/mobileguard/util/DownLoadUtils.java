/*
 * Downloads a URL to a local file synchronously and reports the outcome to a Handler by message
 * code. Code 200 is sent after the body is written, 400 when the reported content length is zero
 * or unknown, and 100 on any exception.
 */
package com.zalbefen.mobileguard.util;

import android.os.Handler;
import android.os.Message;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class DownLoadUtils {

	public static void downloadFile(String url,String path,Handler handler) {
		InputStream fis = null;
		FileOutputStream fos = null;
		Message msg = new Message();
		// An empty URL sends no message at all; a null URL passes this check and ends as code 100
		// when URL construction throws.
		if(!"".equals(url)){
			try {
				URLConnection urlConnection = new URL(url).openConnection();
				
				urlConnection.connect();
				fis = urlConnection.getInputStream();
				
				int size = urlConnection.getContentLength();
				if(size > 0){
					fos = new FileOutputStream(path);
					int bytesRead = 0;
					byte[] buffer = new byte[1024 * 4];
					int hasRead = 0;
					while ((bytesRead = fis.read(buffer)) != -1) {
						fos.write(buffer, 0, bytesRead);
						hasRead += bytesRead;
					}
					Message successMsg = new Message();
					successMsg.what=200;
					handler.sendMessage(successMsg);
				}else{
					msg.what=400;
					handler.sendMessage(msg);
				}
			} catch (Exception e) {
				msg.what = 100;
				handler.sendMessage(msg);
			}finally{
				if(fis!=null||fos!=null){
					try {
						if(fos!=null) fos.close();
						if(fis!=null) fis.close();
					} catch (Exception e2) {
					}
				}
			}
		}
		
	}
}
