/*
 * A serializable registration record holding the number, the password and the returned msg, code
 * and flag. Only number, password, msg, code and flag have accessors. The confirmation password,
 * question and answer are read only by toString.
 */
package com.zalbefen.mobileguard.module.login;

import java.io.Serializable;

public class RegistUserEntity implements Serializable{
	
//	手机号;
	private String number;
//	密码;
	private String password;
//	确认密码;
	private String passwordAgain;
//	密保问题;
	private String question;
//	答案;
	private String answer;
	
	private String msg;//返回的信息
	private int code;
	private boolean flag;
	
	
	public String getMsg() {
		return msg;
	}
	public void setCode(int code) {
		this.code = code;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setFlag(boolean flag) {
		this.flag = flag;
	}
	public int getCode() {
		return code;
	}

	public void setNumber(String number) {
		this.number = number;
	}
	public String getNumber() {
		return number;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public String getPassword() {
		return password;
	}
	public boolean isFlag() {
		return flag;
	}

	/**
	 * Prints every field except flag; unset strings show as null and an unset code as 0.
	 */
	@Override
	public String toString() {
		return "RegistUserEntity [number=" + number + ", password="
				+ password + ", passwordagin=" + passwordAgain + ", question="
				+ question + ", answer=" + answer + ", msg=" + msg + ", code="
				+ code + "]";
	}
	
	
	

}
