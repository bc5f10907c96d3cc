/*
 * Drives OneKeyOptiAnim by rendering a frame after each 1 ms sleep until cancel clears the
 * volatile flag and interrupts the sleep, which ends the loop.
 */
package com.zalbefen.mobileguard.support;

import java.util.concurrent.TimeUnit;

/**
 *	首页一键优化动画Thread
 * 
 */

public class OneKeyOptiAnimThread extends Thread {
	private volatile boolean running;
	final OneKeyOptiAnim anim;

	public OneKeyOptiAnimThread(OneKeyOptiAnim anim) {
		this.anim = anim;
		this.running = true;
	}

	public void cancel() {
		running = false;
		this.interrupt();
	}

	public void run() {
		while (running) {
			try {
				TimeUnit.MILLISECONDS.sleep(1L);
				OneKeyOptiAnim.renderFrame(anim);
			} catch (InterruptedException e) {
				running = false;
			}
		}
	}
}
