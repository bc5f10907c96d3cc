/*
 * Listens for Wi-Fi state change broadcasts. For the disabling, disabled, enabling and enabled
 * states, it logs the state in Chinese at error level and the device-wide sent byte count at debug
 * level. Other actions and any other state value produce no log. This includes the -1 returned
 * when the state extra is missing.
 */
package mobile.security.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.TrafficStats;
import android.net.wifi.WifiManager;
import android.util.Log;

public class WifiReceiver extends BroadcastReceiver {


	@Override
	public void onReceive(Context context, Intent intent) {
		if(WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
			// A missing extra yields -1, which matches no case, so the switch does nothing.
			switch (intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, -1)) {
				case WifiManager.WIFI_STATE_DISABLING:
					Log.e("1","------------wifi正在关闭----------------------");
					// TrafficStats.getTotalTxBytes counts bytes sent on all interfaces since boot,
					// not Wi-Fi alone.
					Log.d("1"," 总的发送字节数="+TrafficStats.getTotalTxBytes());
					break;
				case WifiManager.WIFI_STATE_DISABLED:
					Log.e("1","------------wifi已经关闭----------------------");
					Log.d("1"," 总的发送字节数="+TrafficStats.getTotalTxBytes());
					break;
				case WifiManager.WIFI_STATE_ENABLING:
					Log.e("1","------------wifi正在打开----------------------");
					Log.d("1"," 总的发送字节数="+TrafficStats.getTotalTxBytes());
					break;
				case WifiManager.WIFI_STATE_ENABLED:
					Log.e("1","------------wifi已经打开----------------------");
					Log.d("1"," 总的发送字节数="+TrafficStats.getTotalTxBytes());
					break;
			}
		}
	}
}
