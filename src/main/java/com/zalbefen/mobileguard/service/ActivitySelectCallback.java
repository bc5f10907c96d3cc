package com.zalbefen.mobileguard.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;

import com.zalbefen.mobileguard.communicate.JsonParser;
import com.zalbefen.mobileguard.communicate.NetworkAsyncTask;
import com.zalbefen.mobileguard.entry.ActivitySelectEntity;
import com.zalbefen.mobileguard.ui.speed.util.AlarmUtils;
import com.zalbefen.mobileguard.util.LogUtil;

import org.json.JSONException;

/**
 * requestType is the hour since 1970 passed from reportTrafficState. On success it is saved as the
 * activity content time, which makes checkReportTimer return early until a week has passed.
 */
class ActivitySelectCallback implements NetworkAsyncTask.NetworkCallback {
	final SecurityService service;
	final int requestType;

	ActivitySelectCallback(SecurityService service, int requestType) {
		this.service = service;
		this.requestType = requestType;
	}

	@Override
	public void onResult(Object result) {
		// An empty or "null" result retries the report in 20 minutes, using the same
		// PendingIntent as reportTrafficState.
		if ((result == null) || ("".equals(result.toString())) || ("null".equalsIgnoreCase(result.toString()))) {
			AlarmUtils alarmUtil = AlarmUtils.getInstance(this.service);
			Intent intent = new Intent(this.service, SecurityService.class).setAction("activity_update");
			PendingIntent pendingIntent = PendingIntent.getService(this.service, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			alarmUtil.setAlarm(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 20 * 1000 * 60, pendingIntent);
			return;
		}
		LogUtil.e("dave", "" + result.toString());
		try {
			ActivitySelectEntity entity = JsonParser.parseActivitySelect(result);
			if (entity.isStatus()) {
				this.service.loginConfig.setActivityContent(entity.getMsg());
				this.service.loginConfig.setActivityContentTime(this.requestType);
			}
		}
		catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
