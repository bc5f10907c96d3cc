/*
 * Same pattern as StorageTable but with a MainStorageRingView. It also records a 100 by 100 dp
 * size in ringWidth and ringHeight. The ring itself is still added at wrap-content.
 */
package com.generic.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;

import com.zalbefen.mobileguard.support.MainStorageRingView;

/**环形展示存储使用情况的表盘控件
 */
public class StorageTableForMain extends LinearLayout {

	private MainStorageRingView ringView;
	/**
	 * Package-visible and filled once in initRingView; at density 2.0 each ends up as 100 * 2.0 +
	 * 0.5 = 200.5, truncated to 200 px.
	 */
	int ringWidth,ringHeight;
	public StorageTableForMain(Context context,AttributeSet attrs) {
		super(context, attrs);
		initRingView(context);
	}
	private void initRingView(Context context) {
		DisplayMetrics p = getResources().getDisplayMetrics();
		int screenWidth = p.widthPixels;
		int screenHeight = p.heightPixels;
		// Both branches compute the same 100 dp values, so the stored size does not depend on
		// screen height.
		if(screenHeight<=480){
			//屏幕不高于480像素时的表盘尺寸
			ringWidth = (int) (context.getResources().getDisplayMetrics().density*100+0.5f);
			ringHeight = (int) (context.getResources().getDisplayMetrics().density*100+0.5f);
		}else{
			ringWidth = (int) (context.getResources().getDisplayMetrics().density*100+0.5f);
			ringHeight = (int) (context.getResources().getDisplayMetrics().density*100+0.5f);
		}
		
		ringView = new MainStorageRingView(context);
		// Wrap-content params, so ringWidth and ringHeight are not applied to the ring here.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

		this.addView(ringView, params);
	}
}
