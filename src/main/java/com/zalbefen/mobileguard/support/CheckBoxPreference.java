/*
 * A settings row with an optional left icon, a title, a summary, a checkbox or right-side icon, a
 * value text and an arrow, all set up in the constructor from SettingCheckBoxOLD attributes. Those
 * attributes are read by raw index, so the indices must follow the attribute order declared in
 * that styleable. The checked state lives in the CheckBox; setChecked and toggle change it and
 * then call updateSummary, which shows the checked or unchecked summary when both are given.
 */
package com.zalbefen.mobileguard.support;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldabex.safe.ln.R;

public class CheckBoxPreference extends LinearLayout {
	public TextView titleView;// 标题
	public TextView summaryView;// 描述
	public CheckBox checkBox;
	private TextView valueView;// 右边的描述
	private ImageView endIconView;
	private ImageView arrowView;// 右侧箭头
	public ImageView iconView;// 左侧图标
	private LinearLayout extraContainer;// 标题栏加summaryView(基本上是这两个元素的容器)
	private TextView badgeView;

	private CharSequence checkedSummary;
	private CharSequence uncheckedSummary;

	public CheckBoxPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The TypedArray must stay open until every attribute is read; it is recycled at the end
		// of the constructor.
		TypedArray typedArray = context.obtainStyledAttributes(attrs,// 表示取出当前元素拥有的属性
				R.styleable.SettingCheckBoxOLD);
		
		// The layout is inflated into this row, so each findViewById below searches the inflated
		// children.
		inflate(context, R.layout.preference_checkbox, this);
		
		this.setFocusable(true);
		this.setClickable(true);
		this.setOrientation(HORIZONTAL);
		this.setGravity(Gravity.CENTER_VERTICAL);
		iconView = (ImageView) this.findViewById(R.id.icon);
		checkBox = (CheckBox) this.findViewById(R.id.checkbox);
		// 标题栏（属于extraContainer）
		titleView = (TextView) this.findViewById(R.id.title);
		// mTitleView 下边的字
		summaryView = (TextView) this.findViewById(R.id.summary);
		valueView = (TextView) this.findViewById(R.id.value);
		// @+id/checkbox的右边的ico
		endIconView = (ImageView) this.findViewById(R.id.endIco);
		// 右边的箭头
		arrowView = (ImageView) this.findViewById(R.id.arrow);
		// mTitleView和mSummaryView的容器
		extraContainer = (LinearLayout) this.findViewById(R.id.extraContainer);
		try {
			badgeView = (TextView) this.findViewById(R.id.badge);
		} catch (Exception e) {

		}
		// 先判断是否显示标题下的描述区域（有的只有标题栏）
		if (typedArray.getBoolean(5, true) == false) {
			// Attribute 5 defaults to true, so only an explicit false hides the title and summary
			// container.
			extraContainer.setVisibility(View.GONE);
		}
		//是否显示右侧箭头
		if (typedArray.getBoolean(10, false)) {
			arrowView.setVisibility(View.VISIBLE);
		}

		// Without an icon drawable, the icon keeps the visibility set in the layout.
		Drawable iconDrawable = typedArray.getDrawable(0);
		// 看看资源是否为空
		if (iconDrawable != null) {
			iconView.setVisibility(View.VISIBLE);
			iconView.setImageDrawable(iconDrawable);
		}

		//设定checkbox是否要显示
		checkBox.setVisibility(typedArray.getBoolean(6, true) ? VISIBLE : GONE);
		Drawable widgetDrawable = typedArray.getDrawable(7);
		Drawable boxWidthDrawable = typedArray.getDrawable(8);
		// 更改checkbox样式
		if (widgetDrawable != null) {
			checkBox.setButtonDrawable(widgetDrawable);
		}
		// 设置checkbox的width
		if (boxWidthDrawable != null) {
			// Attribute 8 acts only as a flag: when it is present, the checkbox width comes from
			// the switch_off_disabled drawable, not from the attribute's own drawable.
			Drawable widthReference = context.getResources().getDrawable(R.drawable.switch_off_disabled);
			checkBox.setWidth(widthReference.getIntrinsicWidth());
		}
		//如果右侧图标的resource不为空，设定checkbox隐藏，显示右侧图标
		Drawable endIconDrawable = typedArray.getDrawable(9);
		// A right-side icon replaces the checkbox even when attribute 6 asked for the checkbox to
		// be shown.
		if (endIconDrawable != null && endIconView != null ) {
			checkBox.setVisibility(GONE);
			endIconView.setVisibility(View.VISIBLE);
			endIconView.setImageDrawable(endIconDrawable);
		}
		//设定标题中的文字
		titleView.setText(typedArray.getText(1));
		// The size is read in pixels and applied in pixels to both the title and the value text.
		// The default of 0 keeps the sizes from the layout.
		float textSize = typedArray.getDimension(2, 0F);
		if (textSize != 0) {
			titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

			if (valueView != null) {
				valueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
			}
		}
		// Attributes 11 and 12 hold the summaries for the checked and unchecked states.
		CharSequence summaryTemp = typedArray.getText(4);
		checkedSummary = typedArray.getText(11);
		uncheckedSummary = typedArray.getText(12);
		// A fixed summary wins at construction. Otherwise the summary stays hidden unless both
		// state summaries exist, in which case updateSummary shows the one that matches the
		// layout's initial state. A later setChecked or toggle still replaces a fixed summary when
		// both state summaries are set.
		if (!TextUtils.isEmpty(summaryTemp)) {
			summaryView.setVisibility(View.VISIBLE);
			summaryView.setText(summaryTemp);
		} else {
			summaryView.setVisibility(View.GONE);
			updateSummary();
		}
		typedArray.recycle();
	}

	/**
	 * 设置描述
	 * 
	 */
	public void setSummary(String summary) {
		// Makes the summary visible even if construction hid it; a later setChecked or toggle may
		// overwrite this text.
		if (summaryView.getVisibility() != View.VISIBLE) {
			summaryView.setVisibility(VISIBLE);
		}
		summaryView.setText(summary);
	}

	/**
	 * 获得选中状态
	 * 
	 * @return 是否选中
	 */
	public boolean isChecked() {
		return checkBox.isChecked();
	}

	/**
	 * 设置选中状态
	 * 
	 * @param checked
	 * @return 传入的选中状态
	 */
	public boolean setChecked(boolean checked) {
		checkBox.setChecked(checked);
		updateSummary();
		// Returns the argument, not a value read back from the checkbox.
		return checked;
	}

	public void toggle() {
		checkBox.toggle();
		updateSummary();
	}

	/**
	 * Does nothing unless both state summaries are non-empty, so rows without them keep whatever
	 * summary they already show.
	 */
	public void updateSummary() {
		if (!TextUtils.isEmpty(checkedSummary)
				&& !TextUtils.isEmpty(uncheckedSummary)) {
			summaryView.setVisibility(View.VISIBLE);
			if (isChecked()) {
				summaryView.setText(checkedSummary);
			} else {
				summaryView.setText(uncheckedSummary);
			}
		}
	}
}
