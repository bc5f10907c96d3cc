/*
 * Reacts to connectivity-change broadcasts for the speed test screen. It sets the activity's
 * network icon, networkType and networkState from the current Wi-Fi and mobile state. If the
 * device has lost its connection while a test runs, it stops ping, download and upload, resets the
 * start button and asks the user to start again.
 */
package com.zalbefen.mobileguard.ui.speed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.communicate.NetworkUtils;

public class InternetSpeedActivity$MyIntentTypeChangeReceiver extends BroadcastReceiver {
	final InternetSpeedActivity activity;

	public InternetSpeedActivity$MyIntentTypeChangeReceiver(InternetSpeedActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onReceive(Context context, Intent intent) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(context.CONNECTIVITY_SERVICE);
		NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		// Stays 0 when neither Wi-Fi nor mobile is connected. Wi-Fi is checked first, so it wins
		// over mobile, giving 2 rather than 1.
		int myNetWorkState=0;
		if (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected()) {
			activity.networkIcon.setImageResource(R.drawable.speed_clock_mine_wifi1);//WIFI可用
			myNetWorkState=2;
			activity.networkType="true";
		} else if (mobileInfo != null && mobileInfo.isConnected()) {
			activity.networkIcon.setImageResource(R.drawable.speed_clock_mine_mobile1); //  GPRS可用
			myNetWorkState=1;
			activity.networkType="false";
		}

		// Only a run in progress is cancelled; a drop while idle just updates the stored state.
		if (!NetworkUtils.isNetworkConnected(activity.getApplicationContext())&&activity.testing) {
			activity.startButton.setText("开始测速");
			activity.trafficSpeed.stopPing();
			activity.trafficSpeed.stopSpeedTest();
			activity.trafficSpeed.stopUpload();
			activity.testing = false;
			Toast.makeText(activity, "网络变化，请重新开始测速", Toast.LENGTH_LONG)
					.show();
		}
		activity.networkState=myNetWorkState;
	}
}
