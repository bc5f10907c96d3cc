/*
 * A ListView that measures itself tall enough for all its rows, so it never scrolls on its own and
 * can sit inside a scrolling parent.
 */
package com.zalbefen.mobileguard.ui.rubbish;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class NoScrollListView extends ListView{
	public NoScrollListView(Context context, AttributeSet attrs) {
	    super(context, attrs);
	 }

	 protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
	    // Shifting right by 2 gives the largest size a MeasureSpec can hold, since its top two
	    // bits store the mode.
	    int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
	            MeasureSpec.AT_MOST);
	    /** 重新计算ListView的高，宽 */
	    super.onMeasure(widthMeasureSpec, expandSpec);
	 }
}
