package com.zalbefen.mobileguard.module.callrecorder.broadcast;

class BroadcastManager$LazyHolder {
   
	/**
	 * Built when getInstance first touches this holder.
	 */
	static final BroadcastManager instance = new BroadcastManager();

	private BroadcastManager$LazyHolder() {
		
	}
}
