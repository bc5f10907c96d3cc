/*
 * A serializable holder for a code string and a message string, read and set through accessors,
 * with toString printing both and any unset value as null.
 */
package com.zalbefen.mobileguard.module.login;

import java.io.Serializable;

public class GiveFlowEntity  implements Serializable{

	private String code;
	private String message;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	@Override
	public String toString() {
		return "GiveFlowEntity [code=" + code + ", message=" + message + "]";
	}

}
