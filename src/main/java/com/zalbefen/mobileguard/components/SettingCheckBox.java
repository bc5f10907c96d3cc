package com.zalbefen.mobileguard.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbefen.mobileguard.R;

/**
 * A settings row: a label (item_label), a value text (setting_value) and, at the right, either a
 * check box or the picture given by rightDraw. The owner handles clicks on the whole row and calls
 * toggle(); the check box itself takes no clicks.
 */
public class SettingCheckBox extends LinearLayout {
    private final TextView labelView;
    private final TextView valueView;
    private final CheckBox checkBox;

    public SettingCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SettingCheckBox);
        Drawable rightDraw = a.getDrawable(R.styleable.SettingCheckBox_rightDraw);
        String itemText = a.getString(R.styleable.SettingCheckBox_itemText);
        String contentText = a.getString(R.styleable.SettingCheckBox_contentText);
        int textColor = a.getColor(R.styleable.SettingCheckBox_textColor, 0xff222222);
        Drawable buttonBackground = a.getDrawable(R.styleable.SettingCheckBox_setting_button_background);
        a.recycle();

        labelView = new TextView(context);
        labelView.setId(R.id.item_label);
        labelView.setText(itemText);
        labelView.setTextColor(textColor);
        addView(labelView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        valueView = new TextView(context);
        valueView.setId(R.id.setting_value);
        valueView.setText(contentText);
        valueView.setTextColor(0xff666666);
        addView(valueView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        checkBox = new CheckBox(context);
        checkBox.setClickable(false);
        checkBox.setFocusable(false);
        if (buttonBackground != null) {
            checkBox.setButtonDrawable(buttonBackground);
        }
        addView(checkBox, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        if (rightDraw != null) {
            checkBox.setVisibility(View.GONE);
            ImageView rightView = new ImageView(context);
            rightView.setImageDrawable(rightDraw);
            addView(rightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        setClickable(true);
    }

    public void toggle() {
        checkBox.toggle();
    }

    public boolean getChecked() {
        return checkBox.isChecked();
    }

    public void setChecked(boolean checked) {
        checkBox.setChecked(checked);
    }
}
