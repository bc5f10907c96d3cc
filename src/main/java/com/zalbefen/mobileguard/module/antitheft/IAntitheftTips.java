package com.zalbefen.mobileguard.module.antitheft;

/**
 * 防盗短信指令回复的提示文字
 */
public interface IAntitheftTips {
	String getLocateFailedMessage();

	String getLockSuccessMessage();

	String getWipingMessage();

	String getWipeSuccessMessage();

	String getLocatingMessage();

	String getLocateSuccessMessage();

	String getPasswordRecoveredMessage();

	String getWrongSafeNumberMessage();

	String getWrongCommandPasswordMessage();
}
