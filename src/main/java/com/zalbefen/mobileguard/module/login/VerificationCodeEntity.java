/*
 * A serializable pair of result and msg strings with getters, setters and a toString that prints
 * both.
 */
package com.zalbefen.mobileguard.module.login;

import java.io.Serializable;

public class VerificationCodeEntity  implements Serializable{

	private String result;
	private String msg;//返回的信息
	public String getResult() {
		return result;
	}
	public void setResult(String result) {
		this.result = result;
	}
	public String getMsg() {
		return msg;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	@Override
	public String toString() {
		return "VerificationCodeEntity [result=" + result + ", msg=" + msg
				+ "]";
	}
	
	
	

}
