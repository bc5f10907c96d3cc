package com.zalbefen.mobileguard.module.pandora.handler;

/**
 * Declares no members, so it carries no behaviour to depend on.
 */
public class PhoneCallListener {
}
