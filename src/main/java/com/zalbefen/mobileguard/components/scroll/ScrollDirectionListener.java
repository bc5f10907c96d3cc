package com.zalbefen.mobileguard.components.scroll;

/**
 * Receives scroll up or down notifications.
 */
public interface ScrollDirectionListener {

	/**
	 * Callbacks carry no data; only the direction is signalled.
	 */
	public void onScrollDown();

	public void onScrollUp();

}
