/*
 * A checked exception built only through its no-argument constructor, so it carries no message or
 * cause.
 */
package com.zalbefen.mobileguard.module.login;

public class ErrorRuleException extends Exception {

	public ErrorRuleException() {
		super();
	}
}
