/*
 * Single-method callback interface that receives an int position.
 */
package com.zalbefen.mobileguard.ui.splash;

public abstract interface OnViewChangeListener {
	public abstract void onViewChange(int position);
}
