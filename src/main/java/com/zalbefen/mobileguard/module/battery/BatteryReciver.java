package com.zalbefen.mobileguard.module.battery;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import com.zalbefen.mobileguard.SecurityApplication;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import mobile.security.utils.Log;

/**
 * Receives battery broadcasts. Results are kept in static fields, so every instance of this
 * receiver and every reader share one copy.
 */
public class BatteryReciver extends BroadcastReceiver {

	public static int batteryPercent = 0;//电池百分比
	public static long lastTimestamp = 0;
	private int scale;
	private int level;
	
	public static boolean sentLevel20 = false;
	public static boolean sentLevel15 = false;
	public static boolean sentLevel10 = false;
	public static boolean sentLevel5 = false;

	public static int remainingMinutes=0;// 剩余约多少分钟
	public static int chargeStatus;//充电状态
	public static IBatteryListener listener;


	@Override
	@SuppressLint("SimpleDateFormat")
	public void onReceive(Context context, Intent intent) {
		// Float division before truncation, so 37 of scale 50 gives 74. A missing level reads as 0
		// of 100, which gives 0.
		int percent = (int) ((float)intent.getIntExtra("level", 0) / intent.getIntExtra("scale", 100)*100);
		batteryPercent = percent;//获取电量百分比
		level = intent.getIntExtra("level", 0);
		scale = intent.getIntExtra("scale", 100);
		if (listener != null){
			listener.onBatteryLevel(percent, level, scale);
		}
		
		// Each step is integer arithmetic and truncates. For level 37 and scale 50: 3700/50 = 74,
		// 74*60 = 4440, and 4440/100 = 44 minutes. A full battery maps to 60 minutes.
		remainingMinutes = Integer.valueOf(String.valueOf(level * 100 / scale * 60 / 100));//按满电60分钟估算

		chargeStatus = intent.getIntExtra("status", BatteryManager.BATTERY_STATUS_UNKNOWN);

		// Clearing all flags above 20% or while charging lets each threshold tip fire again once
		// per discharge.
		if (percent > 20 || chargeStatus == BatteryManager.BATTERY_STATUS_CHARGING) {
			sentLevel20 = false;
			sentLevel15 = false;
			sentLevel10 = false;
			sentLevel5 = false;
		}

		//mState 电池供电状态    mlevel 获取当前电量
        Log.debug("devtester", "mState:" + chargeStatus);
        Log.debug("devtester", "mlevel:" + batteryPercent);
        // In Calendar, DAY_OF_WEEK 1 is Sunday and 7 is Saturday.
        int dayOfWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);

        // hourOfDay is 0 to 23, taken from the HH field.
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
        String time = formatter.format(new Date());
        String times[] = time.split(":");
        int hourOfDay = Integer.parseInt(times[0]);
		// A tip fires only when percent equals a threshold exactly. A reading that steps past 15,
		// say from 16 to 14, gives no tip for 15.
		if (percent <= 20) {
			if (percent == 20 && chargeStatus != BatteryManager.BATTERY_STATUS_FULL
					&&  chargeStatus != BatteryManager.BATTERY_STATUS_CHARGING && !sentLevel20) {
				Log.debug("devtester", "level == 20");
				sentLevel20 = true;
				SecurityApplication.tipsPending = true;
                // Weekends always get message 3. Weekdays get message 7 from 16:00 to 17:59,
                // otherwise 3.
                if (dayOfWeek == Calendar.SUNDAY || dayOfWeek == Calendar.SATURDAY) {//周末
                    SecurityApplication.showTipsMessage(3);
                } else if (dayOfWeek > Calendar.SUNDAY && dayOfWeek < Calendar.SATURDAY) {//周一至周五
                    if (hourOfDay >= 16 && hourOfDay < 18) {
                        SecurityApplication.showTipsMessage(7);
                    } else {
                        SecurityApplication.showTipsMessage(3);
                    }
                }
			} else if (percent == 15 && chargeStatus != BatteryManager.BATTERY_STATUS_FULL
					&& chargeStatus != BatteryManager.BATTERY_STATUS_CHARGING && !sentLevel15) {
				sentLevel15 = true;
				Log.debug("devtester", "level == 15");
				SecurityApplication.tipsPending = true;
                if (dayOfWeek == Calendar.SUNDAY || dayOfWeek == Calendar.SATURDAY) {
                    SecurityApplication.showTipsMessage(3);
                } else if (dayOfWeek > Calendar.SUNDAY && dayOfWeek < Calendar.SATURDAY) {
                    if (hourOfDay >= 16 && hourOfDay < 18) {
                        SecurityApplication.showTipsMessage(7);
                    } else {
                        SecurityApplication.showTipsMessage(3);
                    }
                }
			} else if (percent == 10 && chargeStatus != BatteryManager.BATTERY_STATUS_FULL
					&&  chargeStatus != BatteryManager.BATTERY_STATUS_CHARGING && !sentLevel10) {
				Log.debug("devtester", "level == 10");
				sentLevel10 = true;
				SecurityApplication.tipsPending = true;
                if (dayOfWeek == Calendar.SUNDAY || dayOfWeek == Calendar.SATURDAY) {
                    SecurityApplication.showTipsMessage(3);
                } else if (dayOfWeek > Calendar.SUNDAY && dayOfWeek < Calendar.SATURDAY) {
                    if (hourOfDay >= 16 && hourOfDay < 18) {
                        SecurityApplication.showTipsMessage(7);
                    } else {
                        SecurityApplication.showTipsMessage(3);
                    }
                }
			} else if (percent == 5 && chargeStatus != BatteryManager.BATTERY_STATUS_FULL
					&&  chargeStatus != BatteryManager.BATTERY_STATUS_CHARGING && !sentLevel5) {
				Log.debug("devtester", "level == 5");
				sentLevel5 = true;
				SecurityApplication.tipsPending = true;
                if (dayOfWeek == Calendar.SUNDAY || dayOfWeek == Calendar.SATURDAY) {
                    SecurityApplication.showTipsMessage(3);
                } else if (dayOfWeek > Calendar.SUNDAY && dayOfWeek < Calendar.SATURDAY) {
                    if (hourOfDay >= 16 && hourOfDay < 18) {
                        SecurityApplication.showTipsMessage(7);
                    } else {
                        SecurityApplication.showTipsMessage(3);
                    }
                }
			}
		}
		// This runs on every broadcast received while charging, not just once, and it has no flag
		// to limit it.
		if (percent <= 100 &&  chargeStatus == BatteryManager.BATTERY_STATUS_CHARGING) {
			SecurityApplication.tipsPending = true;
            SecurityApplication.showTipsMessage(0);
		}
		
		switch (chargeStatus) {
		case BatteryManager.BATTERY_STATUS_CHARGING:// 充电状态 >> 
			chargeStatus = BatteryManager.BATTERY_STATUS_CHARGING;// 充电状态
			// Only plugged value 1 (AC) gives the charger text. Any other plug type gives the USB
			// text. A missing extra defaults to AC.
			if (intent.getIntExtra("plugged", BatteryManager.BATTERY_PLUGGED_AC) == BatteryManager.BATTERY_PLUGGED_AC) {// AC
				// 充电器 充电
				if (listener!=null)
				listener.onChargeStatus(BatteryManager.BATTERY_STATUS_CHARGING, "使用充电器充电中");
				
			} else {
				// USB 充电
				if (listener!=null)
				listener.onChargeStatus(BatteryManager.BATTERY_STATUS_CHARGING, "使用USB充电中");
			}
			break;
		case BatteryManager.BATTERY_STATUS_DISCHARGING:// 放电状态 >> 未充电状态
			chargeStatus = BatteryManager.BATTERY_STATUS_DISCHARGING;// 放电状态
			if (listener!=null)
			listener.onChargeStatus(BatteryManager.BATTERY_STATUS_DISCHARGING, "放电中");
			break;
		// Unlike the other cases, chargeStatus keeps the value read from the intent.
		case BatteryManager.BATTERY_STATUS_NOT_CHARGING:// 未充满 （未充电状态）
			if (listener!=null)
			listener.onChargeStatus(BatteryManager.BATTERY_STATUS_NOT_CHARGING, "未充满");
			break;
		case BatteryManager.BATTERY_STATUS_FULL:// 充满
			chargeStatus = BatteryManager.BATTERY_STATUS_FULL;// 已经充满
			if (listener!=null)
			listener.onChargeStatus(BatteryManager.BATTERY_STATUS_FULL, "已充满");
			break;
			
		default:
			break;
		}
	}
}
