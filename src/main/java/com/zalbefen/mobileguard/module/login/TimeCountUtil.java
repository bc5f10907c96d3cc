/*
 * Runs an Android CountDownTimer and turns each tick and the finish into a Message for the given
 * Handler. Ticks use what 0x01 and carry the whole seconds left as a string. The finish uses what
 * 0x02 with an empty string.
 */
package com.zalbefen.mobileguard.module.login;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;

public class TimeCountUtil extends CountDownTimer {

	// 接收计时消息
	private Handler handler;

	/**
	 * @param millisInFuture
	 *            ：总时长，毫秒
	 * @param countDownInterval
	 *            ：间隔时间，毫秒
	 * @param handler
	 *            ：接收计时消息
	 */
	public TimeCountUtil(long millisInFuture, long countDownInterval,
			Handler handler) {
		super(millisInFuture, countDownInterval);
		this.handler = handler;
	}

	// 发送信息
	public void sendMessage(int what, String result) {
		Message msg = new Message();
		msg.what = what;
		msg.obj = result;

		// The handler is called on every tick and on finish, so it must be non-null before the
		// timer starts.
		handler.sendMessage(msg);
	}

	// 计时结束
	@Override
	@SuppressLint("NewApi")
	public void onFinish() {
		sendMessage(0x02, "");
	}

	// 计时中
	@Override
	@SuppressLint("NewApi")
	public void onTick(long millisUntilFinished) {
		// Integer division truncates: with 4999 ms left the message carries "4", not "5".
		sendMessage(0x01, String.valueOf(millisUntilFinished / 1000));
	}

}
