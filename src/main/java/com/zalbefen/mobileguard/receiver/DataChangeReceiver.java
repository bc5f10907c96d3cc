/*
 * On a broadcast, reads the current local time and starts MyServiceTimer only when it is the 10th
 * of the month at 00:00, stopping it at any other moment. Seconds are not checked, so 10th
 * 00:00:59 still starts the service, while 10th 00:01 stops it. The intent's action is not
 * examined.
 */
package com.zalbefen.mobileguard.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.zalbefen.mobileguard.communicate.ConfigManager;
import com.zalbefen.mobileguard.service.MyServiceTimer;
import com.zalbefen.mobileguard.util.LogUtil;

import java.util.Calendar;

/**
 * 
 * 时间或者日期手动设置接收者
 * 
 */
public class DataChangeReceiver extends BroadcastReceiver {

	private ConfigManager.LoginConfigguration loginConfig = null;

	@Override
	public void onReceive(Context context, Intent intent) {

		Log.d("dev_b", "1111onReceive亲，时间发生变化了哦~~");
		loginConfig = ConfigManager.getLoginConfig(context);

		Calendar calendar = Calendar.getInstance();

		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH);

		int day = calendar.get(Calendar.DAY_OF_MONTH);

		int hour = calendar.get(Calendar.HOUR_OF_DAY);

		int minute = calendar.get(Calendar.MINUTE);

		LogUtil.e("dev_b", "时间：" + day
				 + "hour" + hour + "minute" + minute);

		// Day, hour and minute must all match; month and year play no part.
		if(10 == day && 0 == hour && 0 == minute){
			context.startService(new Intent(context, MyServiceTimer.class));
			LogUtil.e("dev_b", "DataChangeReceiver11--" + "时间：" + day
					 + "hour" + hour + "minute" + minute);
		}else{
			// Stopping a service that is not running has no effect.
			context.stopService(new Intent(context,MyServiceTimer.class));
			LogUtil.e("dev_b", "DataChangeReceiver22--" + "时间：" + day
					+ "hour" + hour + "minute" + minute);
		}

	}

}
