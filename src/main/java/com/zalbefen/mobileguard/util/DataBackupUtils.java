/*
 * Backs up four lists as UTF-8 text files in the app's internal files directory: the black list,
 * the white list, the SMS interception history and the call interception history. A single shared
 * instance holds that directory. Each save overwrites its file whole, and each read returns the
 * full text, or null when the file is absent. The delete methods remove a file only if it exists.
 * Save, read and delete for one list must use the same fixed file name, so those names have to
 * stay in step.
 */
package com.zalbefen.mobileguard.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 以文件形式对本地数据进行备份
 * <br>目前涉及黑名单，白名单，短信拦截记录，电话拦截记录
 * 
 */
public class DataBackupUtils {

	/**
	 * Created once, so the Context of the first getInstance call fixes dataDir for the process and
	 * later contexts are ignored.
	 */
	private static DataBackupUtils instance;
	private File dataDir;
	
	private DataBackupUtils(Context context) {
		// getFilesDir is app-private storage, so these backups are removed when the app is
		// uninstalled.
		dataDir = context.getFilesDir();
	}
	
	public static DataBackupUtils getInstance(Context context) {
		if (instance == null) {
			instance = new DataBackupUtils(context);
		}
		return instance;
	}
	
	/**
	 * 读取指定文件，并返回其内容
	 * 
	 * @param file
	 * @return
	 * @throws IOException
	 */
	private String readFile(File file) throws IOException {
		InputStream inputStream = new FileInputStream(file);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024*4];
		int len = 0;
		// Copies in 4 KB chunks until read returns -1, so a file of any length is read whole
		// before decoding.
		while((len=inputStream.read(buffer)) != -1){
			baos.write(buffer, 0, len);
		}
		
		byte[] data = baos.toByteArray();
		inputStream.close();
		baos.close();
		
		// Decodes as UTF-8 to match writeFile, so non-ASCII names and message text round-trip
		// unchanged.
		return new String(data, "UTF-8");
	}
	
	/**
	 * 保存字符串信息到本地
	 * 
	 * @param file 要保存到的文件
	 * @param data 要保存的字符串信息
	 * @throws IOException
	 */
	private void writeFile(File file, String data) throws IOException {
		// Opening without append truncates earlier content, so each save replaces the whole
		// backup; a null data string throws NullPointerException.
		OutputStream outputStream = new FileOutputStream(file);
		try {
			outputStream.write(data.getBytes("UTF-8"));
			outputStream.flush();
		} finally {
			outputStream.close();
		}
	}
	
	/**
	 * 删除短信拦截记录
	 */
	public void deleteSmsHistory() {
		File history = new File(dataDir, "sms_history.txt");
		if (history.exists()) {
			// The boolean result of delete is ignored, so a failed delete is silent.
			history.delete();
		}
	}
	
	/**
	 * 保存通话拦截记录
	 * 
	 * @param callHistory 通话拦截记录文件的存储信息
	 * @throws IOException
	 */
	public void saveCallHistory(String callHistory) throws IOException {
		writeFile(new File(dataDir, "call_history.txt"), callHistory);
	}
	
	/**
	 * 删除黑名单记录
	 */
	public void deleteBlackList() {
		File blackList = new File(dataDir, "black_list.txt");
		if (blackList.exists()) {
			blackList.delete();
		}
	}
	
	/**
	 * 保存短信拦截记录
	 * 
	 * @param smsHistory 短信拦截记录文件的存储信息
	 * @throws IOException
	 */
	public void saveSmsHistory(String smsHistory) throws IOException {
		writeFile(new File(dataDir, "sms_history.txt"), smsHistory);
	}
	
	/**
	 * 删除白名单
	 */
	public void deleteWhiteList() {
		File whiteList = new File(dataDir, "white_list.txt");
		if (whiteList.exists()) {
			whiteList.delete();
		}
	}
	
	/**
	 * 保存黑名单记录
	 * 
	 * @param blackList 黑名单文件的存储信息
	 * @throws IOException
	 */
	public void saveBlackList(String blackList) throws IOException {
		writeFile(new File(dataDir, "black_list.txt"), blackList);
	}
	
	/**
	 * 读取电话拦截记录
	 * 
	 * @return 电话拦截记录文件的内容
	 * @throws IOException
	 */
	public String readCallHistory() throws IOException {
		File history = new File(dataDir, "call_history.txt");
		if (history.exists()) {
			return readFile(history);
		} else {
			// Null, not an empty string, signals that no backup was ever saved.
			return null;
		}
	}
	
	/**
	 * 保存白名单记录
	 * 
	 * @param whiteList 白名单文件的存储信息
	 * @throws IOException
	 */
	public void saveWhiteList(String whiteList) throws IOException {
		writeFile(new File(dataDir, "white_list.txt"), whiteList);
	}
	
	/**
	 * 读取短信拦截记录
	 * 
	 * @return 短信拦截记录文件的内容
	 * @throws IOException
	 */
	public String readSmsHistory() throws IOException {
		File history = new File(dataDir, "sms_history.txt");
		if(history.exists()) {
			return readFile(history);
		} else {
			return null;
		}
	}
	
	/**
	 * 读取黑名单
	 * 
	 * @return 黑名单文件的内容
	 * @throws IOException
	 */
	public String readBlackList() throws IOException {
		File blackList = new File(dataDir, "black_list.txt");
		if(blackList.exists()) {
			return readFile(blackList);
		} else {
			return null;
		}
	}
	
	/**
	 * 读取白名单
	 * 
	 * @return 白名单文件的内容
	 * @throws IOException
	 */
	public String readWhiteList() throws IOException {
		File whiteList = new File(dataDir, "white_list.txt");
		if(whiteList.exists()) {
			return readFile(whiteList);
		} else {
			return null;
		}
	}
}
