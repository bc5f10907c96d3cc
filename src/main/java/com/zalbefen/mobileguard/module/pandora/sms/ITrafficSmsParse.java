package com.zalbefen.mobileguard.module.pandora.sms;

/**
 * Declares no methods, so implementing it adds no obligations.
 */
public interface ITrafficSmsParse {
}
