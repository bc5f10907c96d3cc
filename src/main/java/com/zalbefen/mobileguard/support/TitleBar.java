/*
 * Inflates R.layout.title_bar into this LinearLayout, reads five styled attributes, finds the
 * child views by id and decides which parts show. Two flags steer later calls: radioMode hides the
 * title and makes setTitle ignore text, and toggled hides the icon and makes setIconDrawable
 * ignore drawables. The left and right button helpers chain into setActionButton and
 * setRightButton, filling in a default string when title is null. Tips are kept in both tipLayout
 * and the tips list, and a tip removes itself from both when clicked. addView routes a RadioGroup
 * into radioContainer while in radio mode.
 */
package com.zalbefen.mobileguard.support;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zalbefen.mobileguard.R;

import java.util.ArrayList;
import java.util.List;

public class TitleBar extends LinearLayout  {
    private TextView titleText;
    private ImageView iconView;
    private Button actionButton;
    private boolean toggled;    //是否切换模式
    /**
     * Set once in the constructor; setTitle and addView read it afterwards.
     */
    private boolean radioMode;
    private LinearLayout radioContainer;
    private Button secondButton ;
    private LinearLayout toggleContainer;
    private LinearLayout tipLayout;
    /**
     * Mirrors the Tip children of tipLayout; addTip and removeTip update both together.
     */
    private List<Tip> tips;
    private TextView subtitleText;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this bar as root attaches the layout's views first, so the findViewById
        // lookups below can succeed.
        LayoutInflater.from(context).inflate(R.layout.title_bar, this);
        // Indices 0 to 4 below are positions in AppAttributes.themeAttrs and must follow its
        // order.
        TypedArray a = context.obtainStyledAttributes(attrs,
                AppAttributes.themeAttrs, 0, 0);
        String titleStr = a.getString(0);
        Drawable icon = a.getDrawable(1);
        Drawable toggledIcon;
        // A resource id of 0 means the attribute is absent, and then no drawable is loaded.
        int id = a.getResourceId(2, 0);
        if (id != 0)
        	toggledIcon = context.getResources().getDrawable(id);
        
         Boolean isRadioMode = a.getBoolean(3, false);
         Boolean isToggledMode = a.getBoolean(4, false);
        // The TypedArray must not be read after recycle, so every value is copied out first.
        a.recycle();
        //Map titlebar' views
        // Screens often give the bar itself the id title, which findViewById would return first.
        titleText = (TextView) findViewById(R.id.title_bar_title);
        radioContainer = (LinearLayout) findViewById(R.id.radio_container);
        iconView = (ImageView) findViewById(R.id.icon);
        toggleContainer = (LinearLayout) findViewById(R.id.toggle_container);
        tipLayout = (LinearLayout)findViewById(R.id.tip_layout);
        actionButton = (Button) findViewById(R.id.action_button);
        secondButton = (Button) findViewById(R.id.second_button);
        subtitleText = (TextView) findViewById(R.id.subtitle);
        
        // Radio mode shows radioContainer in place of the title text.
        if (isRadioMode){
        	radioMode = true;
        	titleText.setVisibility(View.GONE);
        	radioContainer.setVisibility(View.VISIBLE);
        	
        }else{
        	radioMode = false;
        	titleText.setVisibility(View.VISIBLE);
        	radioContainer.setVisibility(View.GONE);
        }
        if (!isRadioMode)//radio模式下不设置文字
        	setTitle(titleStr);
        
        // setMode runs before setIconDrawable, so in toggled mode the icon attribute is not
        // applied and the icon stays hidden.
        setMode(isToggledMode);
        
        if (!isToggledMode)
        	setIconDrawable(icon);
        
        tips = new ArrayList<Tip>();

    }

    public final void setIconDrawable(Drawable drawable) {
    	// Ignored while toggled. The drawable is set as the background, and the params reset to
    	// wrap-content.
    	if (!toggled) {
            iconView.setBackgroundDrawable(drawable);
            iconView.setVisibility(View.VISIBLE);
            iconView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    	}
    }

    public final void removeTip(Tip tip) {
    	// Removing a tip that is not present leaves both the layout and the list unchanged.
    	tipLayout.removeView(tip);
    	tips.remove(tip);
    }
    
    public final void setTitle(CharSequence t) {
    	if (!radioMode)
    		titleText.setText(t);
    }

    public  void setActionButton(String title, OnClickListener listener){
    	// The action button takes the icon's place; the icon is hidden.
    	iconView.setVisibility(View.GONE);
    	actionButton.setText(title);
    	actionButton.setVisibility(View.VISIBLE);
    	actionButton.setOnClickListener(listener);
    }
    
    public void setLeftButton(String title, OnClickListener listener) {
        // A null title falls back to the title_bar_back string; setBackButton and the two-argument
        // setTitle both end up here.
        setActionButton(title != null ? title : getContext().getString(R.string.title_bar_back), listener);
    }

    public void setBackButton(String title, OnClickListener listener) {
        setLeftButton(title, listener);
    }

    /** The title, and a back button that runs backListener. */
    public void setTitle(CharSequence t, OnClickListener backListener) {
        // The text still follows the radioMode rule, while the back button is always set.
        setTitle(t);
        setLeftButton(null, backListener);
    }

    public void setBackVisible(boolean visible) {
        // Changes only the action button; the icon's visibility is left alone.
        actionButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setRightButton(String title, OnClickListener listener) {
        // A null title falls back to title_bar_more; setSettingButton and setClearButton
        // substitute their own defaults before calling.
        secondButton.setText(title != null ? title : getContext().getString(R.string.title_bar_more));
        secondButton.setVisibility(View.VISIBLE);
        secondButton.setOnClickListener(listener);
    }

    public void setSettingButton(String title, OnClickListener listener) {
        setRightButton(title != null ? title : getContext().getString(R.string.title_bar_settings), listener);
    }

    public void setClearButton(String title, OnClickListener listener) {
        setRightButton(title != null ? title : getContext().getString(R.string.title_bar_clear), listener);
    }

    public void hideRightButton() {
        secondButton.setVisibility(View.GONE);
    }

    public void showRightButton() {
        secondButton.setVisibility(View.VISIBLE);
    }

    public void clearRightButtonBackground() {
        secondButton.setBackgroundDrawable(null);
    }

    public void setSubtitles(String first, String second) {
        // Joins the two strings with two spaces, so "A" and "B" show as "A  B"; with second null,
        // only first shows.
        subtitleText.setText(second == null ? first : first + "  " + second);
        subtitleText.setVisibility(View.VISIBLE);
    }

    /** Moves the title clear of the left button. */
    public void adjustLeftMargin() {
        // The title's parent must use LinearLayout params, or this cast fails.
        View titleBox = (View) titleText.getParent();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleBox.getLayoutParams();
        // A visible button gives margin 0; a hidden one gives the button's width, which is 0
        // before the first layout pass.
        params.leftMargin = actionButton.getVisibility() == View.VISIBLE ? 0 : actionButton.getWidth();
        titleBox.setLayoutParams(params);
    }

    /** Adds a clickable tip to the bar; a click runs the listener and removes the tip. */
    public Tip addTip(String text, OnClickListener listener) {
        // A null text falls back to the title_bar_back string.
        Tip tip = new Tip(this, text != null ? text : getContext().getString(R.string.title_bar_back));
        tip.setOnClickListener(listener);
        tipLayout.addView(tip);
        tips.add(tip);
        return tip;
    }

    public void setNormalMode(boolean normal) {
        // Passing normal=true calls setMode(false), which shows the icon and hides the toggle
        // container.
        setMode(!normal);
    }

    /**
     * Sets the flag along with the visibility, so later setIconDrawable calls follow the new mode.
     */
    public final void setMode(boolean toggled) {
    	if (toggled) {
    		this.toggled = true;
    		iconView.setVisibility(View.GONE);
    		toggleContainer.setVisibility(View.VISIBLE);
    	}else{
	    	this.toggled = false;
	        iconView.setVisibility(View.VISIBLE);
	        toggleContainer.setVisibility(View.GONE);
    	}
    }

    /**
     * A LinearLayout wrapping one TextView that is its own click handler and keeps the caller's
     * listener apart. A click runs that listener and then removes the tip from its bar.
     */
    public static class Tip extends LinearLayout implements OnClickListener {
    	private OnClickListener clickListener;
    	private TitleBar titleBar;
    	private TextView textView;
    	
        protected Tip() {
			super(null);
		}

        Tip(TitleBar titleBar, String text) {
            super(titleBar.getContext());
            this.titleBar = titleBar;
            textView = new TextView(titleBar.getContext());
            // The color is copied from the title once, so later title color changes do not reach
            // existing tips.
            textView.setTextColor(titleBar.titleText.getCurrentTextColor());
            // Padding is 16 raw pixels on each side, not dp.
            textView.setPadding(16, 0, 16, 0);
            addView(textView);
            setText(text);
            // Calls the super method because this class's override only stores a listener; that
            // call is what makes the tip receive clicks.
            super.setOnClickListener(this);
        }

        public void setText(String text) {
            textView.setText(text);
        }

        @Override
        public void onClick(View v) {
            // The listener is optional, and the tip is removed whether or not one was set.
            if (clickListener != null)
                clickListener.onClick(v);
            titleBar.removeTip(this);
        }
        
        @Override
        public void setOnClickListener(OnClickListener l) {
        	// Stores the caller's listener without replacing the tip's own handler, so clicks
        	// still remove the tip.
        	this.clickListener = l;
        }
    }
    
    @Override
    public void addView(View v, int index, ViewGroup.LayoutParams params) {
    	// In radio mode each RadioGroup replaces the container's contents, so only the latest one
    	// stays. Views added during the constructor's inflate come before radioMode is set, so
    	// they go to the bar itself.
    	if (radioMode && v instanceof RadioGroup) {
    		radioContainer.removeAllViews();
    		radioContainer.addView(v, index, params);
    	}else{
    		super.addView(v, index, params);
    	}
    }
}
