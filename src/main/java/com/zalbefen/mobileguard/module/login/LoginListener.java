/*
 * An empty interface that declares no methods for implementers to provide.
 */
package com.zalbefen.mobileguard.module.login;

public interface LoginListener {
}
