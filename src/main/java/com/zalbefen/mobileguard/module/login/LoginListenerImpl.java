package com.zalbefen.mobileguard.module.login;

/**
 * The login screen's listener.
 */
public class LoginListenerImpl implements LoginListener {
}
