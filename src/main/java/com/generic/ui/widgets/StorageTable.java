/*
 * Horizontal LinearLayout that, when inflated from XML, adds one StorageRingView at wrap-content
 * size, so the ring's own measuring decides its size. The 42 by 41 dp pixel values computed in
 * initRingView do not reach the layout params.
 */
package com.generic.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.zalbefen.mobileguard.support.StorageRingView;

/**环形展示存储使用情况的表盘控件
 */
public class StorageTable extends LinearLayout {

	private StorageRingView ringView;
	
	public StorageTable(Context context,AttributeSet attrs) {
		super(context, attrs);
		// attrs go only to the superclass; the ring is always built in code.
		initRingView(context);
	}
	private void initRingView(Context context) {
		int widthInPx = (int) (context.getResources().getDisplayMetrics().density*42+0.5f);
		int heightInPx = (int) (context.getResources().getDisplayMetrics().density*41+0.5f);
		
		ringView = new StorageRingView(context);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);

		this.addView(ringView, params);
	}
}
