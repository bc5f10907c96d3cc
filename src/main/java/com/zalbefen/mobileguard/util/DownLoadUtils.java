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
		if(!"".equals(url)){
			try {
				URLConnection urlConnection = new URL(url).openConnection();
				
				urlConnection.connect();
				fis = urlConnection.getInputStream();
				
				int size = urlConnection.getContentLength();
				if(size > 0){
					fos = new FileOutputStream(path);
					int buffersize = 0;
					byte[] bbuf = new byte[1024 * 4];
					int hasRead = 0;
					while ((buffersize = fis.read(bbuf)) != -1) {
						fos.write(bbuf, 0, buffersize);
						hasRead += buffersize;
					}
					Message m_msg = new Message();
					m_msg.what=200;
					handler.sendMessage(m_msg);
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
