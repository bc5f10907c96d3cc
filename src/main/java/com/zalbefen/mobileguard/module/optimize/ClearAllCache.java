/*
 * On completion, sets the title view's text and shows cacheSize as a readable file size through
 * Formatter with the stored context; onStart does nothing.
 */
package com.zalbefen.mobileguard.module.optimize;

import android.content.Context;
import android.text.format.Formatter;
import android.widget.TextView;

/**
 * 一键清除
 */
public class ClearAllCache implements IClearCacheListener {
	
    private Context context;
	private TextView titleView;
	private long cacheSize;
	private TextView sizeView;
	
	@Override
	public void onStart() {
		
	}

	@Override
	public void onComplete(OptimizeParameters parameters) {
		if (null != titleView) {
			titleView.setText("清理垃圾");
		}
		// Each view is checked on its own, so one can be absent without blocking the other's
		// update.
		if (null != this.sizeView) {
			this.sizeView.setText(Formatter.formatFileSize(context, this.cacheSize));
		}
	}
	
}
