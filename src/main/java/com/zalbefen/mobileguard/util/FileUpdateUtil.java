/*
 * Supports virus-library updates. A shared instance, created with the first Context, fixes zipPath
 * as virus_lib.zip inside a writable virus_download folder on a mounted storage volume.
 * findTxtFile searches a folder tree for a .txt file. readVirusRecords parses such a file and
 * stores each MD5 through EScanData in one database transaction.
 */
package com.zalbefen.mobileguard.util;

import com.zalbefen.mobileguard.communicate.ServerAddress;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.zalbefen.mobileguard.db.virus.EScanData;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class FileUpdateUtil {
	/*
	 * 单例
	 */
	public static FileUpdateUtil instance;
	public final String threadName = "myThroad";
	public final String activityName = "MainActivity";
	/*
	 * 下载放置的文件夹的名字。
	 */
	public final String downloadDirName = "virus_download";
	public final String virusFileName = "virus";
	/*
	 * 压缩包 文件
	 */
	public String zipPath = "";
	/*
	 * 下载地址
	 */
	public final String downloadUrl = ServerAddress.of("http://update.example/dx/?i=APP_ID&s=SECRET");
	/*
	 * 扫描库
	 */
	public static EScanData scanData;
	
	
	
	private Context context;
	/*
	 * private 构造器
	 */
	private FileUpdateUtil(Context context){
		this.context  = context ;
		// Must follow the context assignment, because getZipPath passes this.context to
		// getVirusDownloadPath, which calls getSystemService on it.
		zipPath = getZipPath(downloadUrl);
	}
	public static FileUpdateUtil getInstance(Context context){
		if (instance == null) {
			instance = new FileUpdateUtil(context);			
		}
		return instance;
	}
	

	/**
	 * Returns the absolute path of the last .txt file met in listing order, searching subfolders
	 * depth-first, so a later match replaces an earlier one. Returns an empty string when nothing
	 * matches or the path cannot be listed.
	 */
	public static String findTxtFile(String filePath) {
		String txtfile = "";
        File myFile = new File(filePath);
        File[] files = myFile.listFiles();
        if (files == null) {
            return txtfile;
        }
        for (int i = 0; i < files.length; i++) {
            if (files[i].isDirectory()) {
                String s = files[i].toString() + "/";
                System.out.println(s);
                String found = findTxtFile(s);
                if (!found.equals("")) {
                    txtfile = found;
                }
            }
            if (files[i].getName().toLowerCase().endsWith(".txt")) {
            	txtfile = files[i].getAbsolutePath();
            }
        }
        return txtfile;
    }
	private String getZipPath(String url){
		
		return this.getVirusDownloadPath(context) + "/virus_lib.zip";
	}
	@SuppressWarnings("finally")
	public List<String> readVirusRecords(Context context, String filePath) {
		// Replaces the shared static scanData on every call.
		scanData = new EScanData(context);
		
		List<String> result = new ArrayList<String>();
		BufferedReader streamReader = null;
		boolean transactionBegun = false;

		try {
			File file = new File(filePath);
			// A missing path or a directory yields an empty list and starts no transaction.
			if (file.isFile() && file.exists()) {
				InputStreamReader inputStreamReader = new InputStreamReader(
						new FileInputStream(file), "utf-8");
				streamReader = new BufferedReader(
						inputStreamReader);

				String lineTxt = null;
				int num = 0;
				scanData.database.beginTransaction();
				transactionBegun = true;
				while ((lineTxt = streamReader.readLine()) != null) {
					num++;
					// Pipes become spaces and the line splits on single spaces: "sample|md5|type"
					// gives three fields, the stored entry joins them with no separator, and only
					// the MD5 goes to the database.
					String[] fields = lineTxt.replace("|", " ").split(" ");
					// A line with fewer than three fields throws ArrayIndexOutOfBoundsException,
					// which is not caught; finally then ends the transaction unmarked, so this
					// call's inserts are rolled back.
					String sample = fields[0];
					String md5 = fields[1];
					String type = fields[2];
					Log.d("VirusUpdate", "这是第 " + num +" 行数据 ： "+ sample + "<>" + md5 + "<>" +type);
					result.add(sample + md5 + type);
					scanData.saveSampleMd5(fields[1]);
				}
				scanData.database.setTransactionSuccessful();
			}
		} catch (IOException ioe) {
			ioe.printStackTrace();
		} finally {
			if (transactionBegun) {
				scanData.database.endTransaction();
			}
			if (streamReader != null) {
				try {
					streamReader.close();
				} catch (IOException ioe) {
					LogUtil.logException(null, ioe);
				}
			}
		}
		return result;
	
	}
	public void showToast(String words){
		Toast toast = null;
		if (toast==null) {
			// Toast.makeText needs a thread with a Looper, so call this from the main thread.
			toast = Toast.makeText(context, words,
					Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
		}else{
			toast.setText(words);
		}
		toast.show();
	}
	//获取内置卡与外置卡的路径
			@SuppressLint("NewApi")
			public String  getVirusDownloadPath(Context context){
				String str = "";
				List<String> sdpath = new ArrayList<String>();
				StorageManager sm = (StorageManager)context.getSystemService(context.STORAGE_SERVICE);
				try {
					// The volume methods are looked up by reflection; if a lookup or call throws,
					// the catch appends the external storage root itself, with no virus_download
					// subfolder.
					String[] paths = (String[])sm.getClass().getMethod("getVolumePaths", null).invoke(sm, null);
					for(int i=0; i<paths.length; i++){
						String state = (String)sm.getClass().getMethod("getVolumeState", String.class).invoke(sm,paths[i]);
						if(state.equals(android.os.Environment.MEDIA_MOUNTED) ){
							File downloadDir  = new File(paths[i]+File.separator+"virus_download");
							if (!downloadDir.exists()) {
								downloadDir.mkdirs();
							}
							String probePath = downloadDir.getAbsolutePath()+File.separator+"virus";
							
							File sdCardFile = new File(probePath);
							// Probes writability by clearing the probe name and requiring a new
							// file to be created before the folder is accepted; the probe is
							// deleted afterwards.
							sdCardFile.mkdir();
							if (sdCardFile.exists()) {
								sdCardFile.delete();
							}
							if (sdCardFile.createNewFile()) {
								sdpath.add(downloadDir.getAbsolutePath());
							}
							sdCardFile.delete();
						}
					}
				} catch (Exception e) {
					sdpath.add(Environment.getExternalStorageDirectory().getPath());
				}
				
				android.util.Log.d("VirusUpdate", "打得到集合的大小：   "  + sdpath.size());
				
				// Falls back to the external storage root when no volume passed the probe; the
				// first collected path is returned.
				if (sdpath.isEmpty()) {
					sdpath.add(Environment.getExternalStorageDirectory().getPath());
				}
				if (sdpath.size() > 1) {
					str = sdpath.get(0);
				}else{
					str = sdpath.get(0);
				}
				
				return str;
			}
	
}
