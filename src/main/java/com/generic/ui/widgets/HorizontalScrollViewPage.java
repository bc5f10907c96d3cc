package com.generic.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * The horizontal scroller that holds the daily bars of BandwidthGraphNew.
 */
public class HorizontalScrollViewPage extends HorizontalScrollView {

    public HorizontalScrollViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
