/*
 * Runs on the Timer's own thread and only sends message 0 to the service's timerHandler, so the
 * notification work happens on that handler's thread.
 */
package com.zalbefen.mobileguard.service;

import android.os.Message;

import java.util.TimerTask;

class TimerTick extends TimerTask {
	final SecurityService service;

	TimerTick(SecurityService service) {
		this.service = service;
	}

	@Override
	public void run() {
		Message message = new Message();
		message.what = 0;
		this.service.timerHandler.sendMessage(message);
	}
}
