/*
 * A FrameLayout that, when built through the two-argument constructor used by XML inflation,
 * inflates item_actionbar_library, sets a bitmap resource on its sample view and adds the result
 * as a child; the three-argument constructor adds nothing.
 */
package com.zalbefen.mobileguard.support;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalbefen.mobileguard.R;

public class MyFrameLayout extends FrameLayout {
	private TextView titleView;
	private SampleView sampleView;

	public MyFrameLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

	}

	public MyFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.item_actionbar_library, null);
		sampleView = (SampleView) view.findViewById(R.id.menu_sample);
		sampleView.setBitmapResource(R.drawable.anzhuo_logo_icon);
		titleView = (TextView) view.findViewById(R.id.menu_title);
		addView(view);
	}
}
