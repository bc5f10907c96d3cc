/*
 * Supplies the fixed user-facing text for the anti-theft feature: locate, lock, wipe and
 * password-recovery results, and wrong-number or wrong-password errors. Each getter returns a
 * constant string except the password-recovery message, which reads the current password when
 * called.
 */
package com.zalbefen.mobileguard.ui.antitheft;

import android.content.Context;

import com.zalbefen.mobileguard.module.antitheft.AntitheftManager;
import com.zalbefen.mobileguard.module.antitheft.IAntitheftTips;

/**
 * 丢失手机防盗功能显示的提示信息类
 */
public class AntitheftTips implements IAntitheftTips {
	private Context context;
	public AntitheftTips(Context context) {
		this.context = context;
	}

	
	/**
	 * 显示丢失手机未开启网络、定位失败信息
	 */
	@Override
	public String getLocateFailedMessage() {
		return "丢失手机未开启网络,定位失败！";
	}

	/**
	 * 显示锁屏成功信息
	 */
	@Override
	public String getLockSuccessMessage() {
		return "丢失手机锁屏成功！";
	}


	/**
	 * 显示正在执行远程擦数据的信息
	 */
	@Override
	public String getWipingMessage() {
		return "丢失手机正在执行隐私数据删除操作...";
	}

	/**
	 * 显示远程擦数据成功显示信息
	 */
	@Override
	public String getWipeSuccessMessage() {
		return "丢失手机的隐私数据已删除完毕，请放心！";
	}

	/**
	 * 显示正在远程定位的信息
	 */
	@Override
	public String getLocatingMessage() {
		return "正在定位丢失手机...";
	}
	/**
	 * 显示远程定位成功的信息
	 */
	@Override
	public String getLocateSuccessMessage() {
		// The text stops at the colon and carries no location; any position has to be added after
		// it.
		return "丢失手机定位成功，位于：";
	}
	/**
	 * 显示找回密码成功信息
	 */
	@Override
	public String getPasswordRecoveredMessage() {
		// The password is read from the AntitheftManager singleton on every call, so the message
		// shows whatever password is stored at that moment.
		return "找回密码成功，密码为" + AntitheftManager.getInstance(context).getPassword();
	}
	
	/**
	 * 显示安全号码错误
	 */
	@Override
	public String getWrongSafeNumberMessage() {
		return "安全号码错误，找回密码失败！";
	}

	@Override
	public String getWrongCommandPasswordMessage() {
		return "你发送的命令密码不对，请找回密码后再尝试！";
	}

}
