/*
 * A compound button that inflates a title text and an icon into itself and offers setters for the
 * text, the text size, the icon image and the icon visibility.
 */
package com.zalbefen.mobileguard.support;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldabex.safe.ln.R;

/**
 * 带文字和图标的按钮控件
 */
public class ButtonAll extends LinearLayout{

	private TextView tv_title;
	private ImageView iv_icon;
	public ButtonAll(Context context, AttributeSet attrs) {
		super(context, attrs);
		// With attachToRoot true, inflate returns this view itself, so the selector background and
		// clickability land on the button, not on an inner child.
		LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(
				context).inflate(R.layout.button_all, this,true);
		linearLayout.setBackgroundResource(R.drawable.btn_red_bg_selector);
		linearLayout.setClickable(true);
		tv_title = (TextView)findViewById(R.id.left_tv);
		iv_icon = (ImageView)findViewById(R.id.left_icon);
	}
	// 显示图标
	public void showIcon(){
		iv_icon.setVisibility(View.VISIBLE);
	}
	// 设定图标的resource
	public void setIconResource(int resId){
		iv_icon.setImageResource(resId);
	}
	// 设定textview的大小
	public void setTextSize(Float textSize){
		tv_title.setTextSize(textSize);
	}
	// 设定textview的文字
	public void setTitle(String title){
		tv_title.setText(title);
	}
	// 隐藏图标
	public void hideIcon(){
		iv_icon.setVisibility(View.GONE);
	}
	// 应用按钮样式（背景与可点击）
	public void applyStyle(){
		// Repeats the constructor's styling, which restores the red selector if another background
		// was set in between.
		setBackgroundResource(R.drawable.btn_red_bg_selector);
		setClickable(true);
	}

	
}
