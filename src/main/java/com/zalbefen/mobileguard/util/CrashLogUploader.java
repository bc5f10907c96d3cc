/*
 * Uploads crash logs from the crash folder on external storage, one file per round trip. The first
 * listed entry is read whole into a string and sent through NetworkUtils. When the callback's
 * onResult fires, the file is moved into crash/temp and the method calls itself again. The chain
 * goes on while each move succeeds and the folder listing is non-empty, and a failed move stops
 * it.
 */
package com.zalbefen.mobileguard.util;

import android.content.Context;
import android.os.Environment;

import com.zalbefen.mobileguard.communicate.NetworkAsyncTask;
import com.zalbefen.mobileguard.communicate.NetworkUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;

/**
 * 将crash日志上传到服务器
 */

public class CrashLogUploader {
	
	private static  final String crashDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/crash/";
	private static  final String tempDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/crash/temp";
	/**
	 * 上传所有crash日志
	 * 
	 * @param context 上下文
	 * @throws IOException 
	 * @throws JSONException 
	 */
	public static void uploadCrashLogs(final Context context) throws IOException, JSONException {
		
		File crashLogs = new File(crashDir);
		
		//如果/crash文件夹存在 并且 包含文件
		if (crashLogs.exists() && crashLogs.listFiles() != null && crashLogs.listFiles().length > 0) {
			
			final File firstFile = crashLogs.listFiles()[0];
			InputStream inputStream = new FileInputStream(firstFile);
			
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024 * 4];
			int len = 0;
			try {
				while((len = inputStream.read(buffer)) != -1) {
					baos.write(buffer, 0, len);
				}
			} finally {
				inputStream.close();
			}
			// Decodes with the platform default charset.
			String data = new String(baos.toByteArray());

			NetworkUtils.getInstance(context).uploadCrashLog(data, new NetworkAsyncTask.NetworkCallback() {
				
				@Override
				public void onResult(Object obj) {
					
					// The result object is not inspected, so any onResult call counts as done;
					// moving the file before recursing keeps it from being read again.
					if (moveToTemp(firstFile)) {
						try {
							uploadCrashLogs(context);
						} catch (IOException e) {
							e.printStackTrace();
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}
			});
		}
	}
	
	/**
	 * 将已上传的文件移动至/crash/temp/文件夹
	 * 
	 * @param fileToMove
	 * @return 是否移动成功
	 */
	static boolean moveToTemp(File fileToMove) {
		//创建/crash/temp文件夹
		File temp = new File(tempDir);
		if (!temp.exists()) {
			temp.mkdirs();
		}
		
		return fileToMove.renameTo(new File(temp, fileToMove.getName()));
	}
	
}
