/*
 * Stores login and app settings in the private SharedPreferences file "SecurityConfig" through one
 * static preferences object and one lazily created LoginConfigguration. Callers must first go
 * through getLoginConfig, or one of its two aliases, with a Context, because that call opens the
 * preferences. The accessor methods read and write prefs directly. Each setter saves its key with
 * a synchronous commit.
 */
package com.zalbefen.mobileguard.communicate;

import android.content.Context;
import android.content.SharedPreferences;

public class ConfigManager {
	
	/**
	 * Opened once from the first Context passed in and reused after that; any later Context is
	 * ignored.
	 */
	static SharedPreferences prefs;
	private static LoginConfigguration loginConfig = null;
	
	private static void initPrefs(Context context){
		if(prefs == null){
			prefs = context.getSharedPreferences("SecurityConfig", Context.MODE_PRIVATE);
		}
	}
	
	public static LoginConfigguration getLoginConfig(Context context){
		initPrefs(context);
		// Every caller gets the same instance; its state lives in prefs, not in the object.
		if(loginConfig == null){
			loginConfig = new LoginConfigguration();
		}
		return loginConfig;
	}

	public static LoginConfigguration getInstance(Context context){
		return getLoginConfig(context);
	}

	public static LoginConfigguration getLoginConfiguration(Context context){
		return getLoginConfig(context);
	}

	public static class LoginConfigguration implements IInstance{
		
		/**
		 * The package-private constructor means code outside this package gets an instance only
		 * through ConfigManager.
		 */
		LoginConfigguration(){}

		// the user is known by the phone number he logged in with
		public String getUuid(){
			return getPhoneNum();
		}

		/**
		 * Like getUuid, returns the stored login number, or null when none is saved.
		 */
		public String getDisplayName(){
			return getPhoneNum();
		}

		public String getPhoneNumber(){
			return getPhoneNum();
		}

		public boolean isLoggedIn(){
			// Logged-in status depends only on whether a login number is stored, so clearPhoneNum
			// makes this false.
			return getPhoneNum() != null;
		}
		
		public boolean isRegistered(){
			return prefs.getBoolean("IS_REGIST", false);
		}
		
		public void setRegistered(boolean state){
			// commit writes synchronously and blocks the calling thread until the write finishes.
			prefs.edit().putBoolean("IS_REGIST", state).commit();
		}
		
		public String getPhoneNum(){
			return prefs.getString("login_phonenum", null);
		}
		
		public void setPhoneNum(String phoneNum){
			prefs.edit().putString("login_phonenum", phoneNum).commit();
		}
		public void clearPhoneNum(){
			prefs.edit().remove("login_phonenum").commit();
		}
		public String getPhoneImsi(){
			return prefs.getString("login_phoneimsi", null);
		}
		
		public void setPhoneImsi(String phoneImsi){
			prefs.edit().putString("login_phoneimsi", phoneImsi).commit();
		}
		public String getGiveFlowInfo(){
			return prefs.getString("give_flow_num", null);
		}
		public void setGiveFlowNum(String giveFlowNum){
			prefs.edit().putString("give_flow_num", giveFlowNum).commit();
		}
		/** 清除已记下的赠送流量状态，下次查询重新记录 */
		public void updateGiveFlowInfo(){
			// Removing both keys in one edit resets the pair together; afterwards getGiveFlowInfo
			// returns null and getGiveFlowType returns 0.
			prefs.edit().remove("give_flow_num").remove("give_flow_type").commit();
		}
		public int getGiveFlowType(){
			return prefs.getInt("give_flow_type", 0);
		}
		
		public void setGiveFlowType(int type){
			prefs.edit().putInt("give_flow_type", type).commit();
		}
		//积分与排名（积分查询的结果）
		public String getPoints(){
			// Points and rank are stored as strings and default to "0" when never set.
			return prefs.getString("user_points", "0");
		}
		public String getRank(){
			return prefs.getString("user_rank", "0");
		}
		public void setPointsRank(int points, int rank){
			// Both values are converted with String.valueOf and saved in one commit, so points 120
			// and rank 5 become "120" and "5".
			prefs.edit().putString("user_points", String.valueOf(points)).putString("user_rank", String.valueOf(rank)).commit();
		}
		public String getActivityContent(){
			// Returns null until content is saved; the matching time value defaults to 0.
			return prefs.getString("activity_content", null);
		}
		
		public void setActivityContent(String content){
			prefs.edit().putString("activity_content", content).commit();
		}

		public int getActivityContentTime(){
			return prefs.getInt("activity_content_time", 0);
		}
		
		public void setActivityContentTime(int time){
			prefs.edit().putInt("activity_content_time", time).commit();
		}
		//天网免费提示
		public boolean isSkyFreeEnabled(){
			// Every boolean flag in this class defaults to false until it is written.
			return prefs.getBoolean("sky_free_enabled", false);
		}
		
		public void setSkyFreeEnabled(boolean enabled){
			prefs.edit().putBoolean("sky_free_enabled", enabled).commit();
		}
		//天网侦听提示
		public boolean isSkyListenEnabled(){
			return prefs.getBoolean("sky_listen_enabled", false);
		}
		
		public void setSkyListenEnabled(boolean enabled){
			prefs.edit().putBoolean("sky_listen_enabled", enabled).commit();
		}

		public void setGetFlowNotificationOpen(boolean isOpen){
			prefs.edit().putBoolean("getflow_notification_open", isOpen).commit();
		}

		public boolean isGetFlowNotificationOpen(){
			return prefs.getBoolean("getflow_notification_open", false);
		}

		public boolean isThemeChangeEnabled(){
			return prefs.getBoolean("theme_change_yes_or_no", false);
		}

		public void setThemeChangeEnabled(boolean isChanged){
			prefs.edit().putBoolean("theme_change_yes_or_no", isChanged).commit();
		}		

	} 
}
