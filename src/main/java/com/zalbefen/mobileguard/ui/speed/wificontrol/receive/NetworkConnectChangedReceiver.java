/*
 * Logs the details of connectivity-change broadcasts and does nothing else. It only acts when the
 * action is ConnectivityManager.CONNECTIVITY_ACTION and the intent carries a NetworkInfo extra,
 * and it writes that network's type, subtype, state, detailed state, extra info and type code to
 * the debug log.
 */
package com.zalbefen.mobileguard.ui.speed.wificontrol.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class NetworkConnectChangedReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
			NetworkInfo info = (NetworkInfo) intent
					.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
			// Broadcasts without the EXTRA_NETWORK_INFO extra are ignored, so nothing is logged
			// for them.
			if (info != null) {
				// info.getState() 连接的状态 DISCONNECTED 表示是断开连接状态
				Log.d("zhangsan", "监听：wifi如果打开，关闭，以及连接上可用的连接");
				Log.d("zhangsan", "info.getTypeName()" + info.getTypeName());
				Log.d("zhangsan",
						"getSubtypeName()" + info.getSubtypeName());
				Log.d("zhangsan", "getState()" + info.getState());
				Log.d("zhangsan",
						"getDetailedState()"
								+ info.getDetailedState().name());
				Log.d("zhangsan",
						"getDetailedState()" + info.getExtraInfo());
				Log.d("zhangsan",
						"getType()" + info.getType());
			}
		}
	}
}
