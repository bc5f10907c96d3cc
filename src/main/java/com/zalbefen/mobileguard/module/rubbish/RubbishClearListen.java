/*
 * Told the bytes freed per item, and told once clearing finishes.
 */
package com.zalbefen.mobileguard.module.rubbish;

public interface RubbishClearListen {
	void onClearDone();
	void onBytesCleared(long size);
}
