package com.zalbefen.mobileguard.inter;

/**
 * Told when an awaited SMS has arrived.
 */
public interface ISMS {
	void onSmsReceived();
}
