/*
 * Builds a two-pointer gauge as layers in a FrameLayout: an ImageView added first, then one
 * full-size horizontal LinearLayout holding both rotating pointer views, then two label rows
 * pinned to the bottom-left corner. The constructor adds the image and then calls initViews.
 * initViews builds each pointer with its own two-second animation and places it through
 * addPointView, which creates the shared pointContainer on first use. It places each label row
 * through addBottomLeftView. Each row pairs a gray caption with a red percentage that starts at
 * "0%". All margins are given in dp and converted to pixels with rounding, and later children draw
 * above earlier ones.
 */
package com.generic.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbefen.mobileguard.R;

public class RotateTableView extends FrameLayout {
	/**
	 * Kept from the constructor so initViews, which takes no arguments, can build and style the
	 * child views.
	 */
	private Context context;
	private TextView firstPercentText; // 显示百分比的 View
	private TextView secondPercentText; // 显示百分比的 View
	private RotatePointView firstPointView;
	private RotatePointView secondPointView;
	/**
	 * Holds both pointers side by side, so the second pointer's left margin is measured from the
	 * right edge of the first pointer.
	 */
	private LinearLayout pointContainer;

	public RotateTableView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		// 为当前布局添加现在仪表
		ImageView dashboard = new ImageView(context);
		// Added before initViews, so the image is the lowest layer and the pointers and labels
		// draw over it.
		this.addView(dashboard);
		initViews();
	}

	private RotatePointView addPointView(Context context, float left,
			float top, float right, float bottom, RotatePointView v) {
		// The container is created only on the first call, so both pointers land in the same row.
		if (pointContainer == null) {
			pointContainer = new LinearLayout(context);// 直接添加到第一层
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.FILL_PARENT,
					FrameLayout.LayoutParams.FILL_PARENT);
			this.addView(pointContainer, params);// 第一层用于存放指针view和显示百分比的view
		}
		// 单位转化
		int pxLeft = (int) (context.getResources().getDisplayMetrics().density * left + 0.5f);
		int pxTop = (int) (context.getResources().getDisplayMetrics().density
				* top + 0.5f);
		int pxRight = (int) (context.getResources().getDisplayMetrics().density
				* right + 0.5f);
		int pxBottom = (int) (context.getResources().getDisplayMetrics().density
				* bottom + 0.5f);
		// 添加指针View到第一层中

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// All four margins apply inside the horizontal row; wrap-content lets each pointer take
		// its own measured size.
		params.setMargins(pxLeft, pxTop, pxRight, pxBottom);
		pointContainer.addView(v, params);
		return v;
	}

	/**
	 * 将一个视图添加到第一层的左下角
	 * 
	 * @param context
	 * @param left
	 * @param top
	 * @param right
	 * @param bottom
	 * @param view
	 */
	private void addBottomLeftView(Context context, float left, float top,
			float right, float bottom, View view) {
		// 单位转化
		int pxLeft = (int) (context.getResources().getDisplayMetrics().density
				* left + 0.5f);
		int pxTop = (int) (context.getResources().getDisplayMetrics().density
				* top + 0.5f);
		int pxRight = (int) (context.getResources().getDisplayMetrics().density
				* right + 0.5f);
		int pxBottom = (int) (context.getResources().getDisplayMetrics().density
				* bottom + 0.5f);
		// Same dp-to-px rounding as addPointView, but the view goes straight into this frame
		// rather than the pointer row.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(pxLeft, pxTop, pxRight, pxBottom);
		// With bottom-left gravity only the left and bottom margins move the view; initViews
		// always passes 0 for top and right.
		params.gravity = Gravity.LEFT | Gravity.BOTTOM;
		this.addView(view, params);
	}

	public void initViews() {

		// 添加第1个指针View
		BMWAnimation bmwAnimation = new BMWAnimation(-120.0f, 120.0f, 0.5f,
				0.77f);
		// 2000 ms per sweep; each pointer gets its own animation instance, so the two can run
		// independently.
		bmwAnimation.setDuration(2000);
		RotatePointView v = new RotatePointView(this.context, bmwAnimation);
		// The first pointer sits 30.9 dp from the row's left edge and 6.5 dp from its top.
		firstPointView = addPointView(this.context, 30.9f, 6.5f, 0, 0, v);

		// 显示百分比的 View
		int textColorGray = context.getResources().getColor(
				R.color.text_table_title);
		int textColorRed = context.getResources().getColor(
				R.color.text_table_percent);
		LinearLayout percentContainer = null;
		// One params object is shared by all four text views; every one of them is wrap-content.
		LinearLayout.LayoutParams percentParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// ***第一层左下角****************************************
		percentContainer = new LinearLayout(context);
		TextView percentTextView = new TextView(context);
		percentTextView.setText(context.getString(R.string.ram_size));
		percentTextView.setTextSize(11);
		percentTextView.setTextColor(textColorGray);
		this.firstPercentText = new TextView(context);
		firstPercentText.setText("0%");
		firstPercentText.setTextSize(11);
		firstPercentText.setTextColor(textColorRed);
		percentContainer.addView(percentTextView, percentParams);
		percentContainer.addView(firstPercentText, percentParams);

		// The first label row sits 21 dp in from the left edge and 14 dp up from the bottom.
		addBottomLeftView(context, 21, 0, 0, 14, percentContainer);
		// ***************************************************
		BMWAnimation bmwAnimation2 = new BMWAnimation(-120.0f, 120.0f, 0.5f,
				0.77f);
		bmwAnimation2.setDuration(2000);
		// 添加第2个指针View
		RotatePointView v2 = new RotatePointView(this.context, bmwAnimation2);
		// The second pointer also gets 30 dp right and 10 dp bottom margins, which add to its
		// space in the row.
		secondPointView = addPointView(this.context, 46.3f, 17.8f, 30, 10, v2);
		// Reassigning the local is harmless here because the first row is already attached to the
		// frame.
		percentContainer = new LinearLayout(context);
		percentTextView = new TextView(context);
		// Passing the resource id directly has the same effect as the getString call used for the
		// first caption.
		percentTextView.setText(R.string.storage_size);
		percentTextView.setTextSize(9);
		percentTextView.setTextColor(textColorGray);
		this.secondPercentText = new TextView(context);
		secondPercentText.setText("0%");
		secondPercentText.setTextSize(9);
		secondPercentText.setTextColor(textColorRed);
		percentContainer.addView(percentTextView, percentParams);
		percentContainer.addView(secondPercentText, percentParams);

		// The second row sits 88 dp from the left and 15 dp up, with smaller 9 sp text than the
		// first row's 11 sp.
		addBottomLeftView(context, 88, 0, 0, 15, percentContainer);
	}

	public interface ProcessChangeListener {
	}

}
