package com.zalbefen.mobileguard.module.callrecorder;

import com.zalbefen.mobileguard.SecurityApplication;
import com.zalbefen.mobileguard.common.data.DataKeeper;

/**
 * Call recording settings stored under the name CallRecorder. Recording defaults to disabled and
 * mode to 0 when unset.
 */
public class CallRecordSetting {
	
	/**
	 * Created at class load, so the application context must already be available.
	 */
	private static final DataKeeper prefs = new DataKeeper(
			SecurityApplication.getAppContext(), "CallRecorder");
	
	public static void setRecordMode(int mode){
		prefs.putInt("call_record_mode", mode);
	}
	
	public static void setRecordEnabled(boolean isEnable){
		prefs.putBoolean("call_record_enable", isEnable);
	}
	
	public static boolean isRecordEnabled(){
		return prefs.getBoolean("call_record_enable", false);
	}
	
	public static int getRecordMode(){
		return prefs.getInt("call_record_mode", 0);
	}
}
