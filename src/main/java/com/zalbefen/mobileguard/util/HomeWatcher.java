package com.zalbefen.mobileguard.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Tells its listener when the Home key is pressed (the system closes its dialogs with reason
 * "homekey"), between startWatch and stopWatch.
 */
public class HomeWatcher {

	public interface OnHomePressedListener {
		void onHomePressed();
	}

	private final Context context;
	private OnHomePressedListener listener;
	private final BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if ("homekey".equals(intent.getStringExtra("reason")) && listener != null) {
				listener.onHomePressed();
			}
		}
	};

	public HomeWatcher(Context context) {
		this.context = context;
	}

	public void setOnHomePressedListener(OnHomePressedListener listener) {
		this.listener = listener;
	}

	public void startWatch() {
		context.registerReceiver(receiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS), Context.RECEIVER_EXPORTED);
	}

	public void stopWatch() {
		context.unregisterReceiver(receiver);
	}
}
