/*
 * Receives clear progress: stage numbers and per-item cleared byte counts.
 */
package com.zalbefen.mobileguard.module.rubbish;

public interface IChearAllListen {
	void onStageChanged(int stage);
	void onBytesCleared(long size);
}
