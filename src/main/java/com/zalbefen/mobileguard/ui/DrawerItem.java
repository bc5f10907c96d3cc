/*
 * Builds a clickable tile by inflating the drawer_item layout into this LinearLayout, then
 * configures it once from XML attributes read by index from AppAttributes.textAttrs. The
 * constructor fills the icon, title, label and value. It shows the summary, content area and extra
 * section only when their attributes are set. Each draw pass then resizes the root: layout mode 1
 * makes it square, and gravity mode 1 aligns the icon and title to the left, while any other mode
 * centers them.
 */
package com.zalbefen.mobileguard.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.support.AppAttributes;

public class DrawerItem extends LinearLayout
{
  private LinearLayout contentLayout;
  private int layoutMode = 1;
  private LinearLayout rootLayout;
  /**
   * Public, but recycled at the end of the constructor, so it must not be read after construction.
   */
  public TypedArray styledAttributes;
  private ImageView arrowView;
  private ImageView iconView;
  private LinearLayout topLayout;
  private TextView titleView;
  private TextView summaryView;
  private LinearLayout extraLayout;
  private TextView extraTitleView;
  private TextView extraTextView;
  private TextView valueView;
  private TextView labelView;
  private int backgroundResId;
  private boolean arrowHidden;
  private int gravityMode;

  public DrawerItem(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    this.rootLayout = ((LinearLayout)inflate(context, R.layout.drawer_item, this));
    this.rootLayout.setFocusable(true);
    this.rootLayout.setClickable(true);
    this.iconView = ((ImageView)this.rootLayout.findViewById(R.id.drawer_item_icon));
    this.arrowView = ((ImageView)this.rootLayout.findViewById(R.id.drawer_item_arrow));
    this.titleView = ((TextView)this.rootLayout.findViewById(R.id.drawer_item_title));
    this.contentLayout = ((LinearLayout)this.rootLayout.findViewById(R.id.drawer_item_content));
    this.summaryView = ((TextView)this.rootLayout.findViewById(R.id.drawer_item_summary));
    this.topLayout = ((LinearLayout)this.rootLayout.findViewById(R.id.drawer_item_top));
    this.extraLayout = ((LinearLayout)this.rootLayout.findViewById(R.id.drawer_item_extra));
    this.extraTitleView = ((TextView)this.rootLayout.findViewById(R.id.drawer_item_extra_title));
    this.extraTextView = ((TextView)this.rootLayout.findViewById(R.id.drawer_item_extra_text));
    this.valueView = ((TextView)this.rootLayout.findViewById(R.id.drawer_item_value));
    this.labelView = ((TextView)this.rootLayout.findViewById(R.id.drawer_item_label));
    // Every attribute below is read by its position in AppAttributes.textAttrs, so reordering that
    // array changes which value each view receives.
    this.styledAttributes = context.obtainStyledAttributes(attrs, AppAttributes.textAttrs);
    this.iconView.setImageDrawable(this.styledAttributes.getDrawable(0));
    this.titleView.setText(this.styledAttributes.getText(1));
    // When the attribute is unset, the value is 17, and because onDraw treats only 1 as left
    // alignment, the default centers the tile.
    this.gravityMode = this.styledAttributes.getInt(11, 17);
    this.labelView.setText(this.styledAttributes.getString(17));
    this.valueView.setText(this.styledAttributes.getString(18));
    // getDimension returns pixels as a float, and the cast truncates, so 12.7 becomes 12 px of top
    // padding.
    this.topLayout.setPadding(0, (int)this.styledAttributes.getDimension(3, 0.0F), 0, 0);
    int summaryVisibility;
    // An unset summary attribute leaves the view GONE, so it takes up no space in the tile.
    if (this.styledAttributes.getString(5) != null)
      summaryVisibility = View.VISIBLE;
    else
      summaryVisibility = View.GONE;
    this.summaryView.setVisibility(summaryVisibility);
    this.summaryView.setText(this.styledAttributes.getString(5));
    int contentVisibility;
    if (this.styledAttributes.getString(7) != null)
      contentVisibility = View.VISIBLE;
    else
      contentVisibility = View.GONE;
    this.contentLayout.setVisibility(contentVisibility);
    if (this.styledAttributes.getBoolean(14, false))
    {
      this.extraLayout.setVisibility(View.VISIBLE);
      this.extraTitleView.setText(this.styledAttributes.getString(15));
      this.extraTextView.setText(this.styledAttributes.getString(16));
    }
    else
    {
      this.extraLayout.setVisibility(View.GONE);
    }
    // -1 marks a missing background, and only a positive resource id replaces the content layout's
    // own background.
    this.backgroundResId = this.styledAttributes.getResourceId(8, -1);
    this.layoutMode = this.styledAttributes.getInteger(12, 1);
    if (this.backgroundResId > 0)
      this.contentLayout.setBackgroundResource(this.backgroundResId);
    this.arrowHidden = this.styledAttributes.getBoolean(13, false);
    hideArrow(this.arrowHidden);
    // Recycling returns the TypedArray for reuse, so every attribute read has to happen before
    // this call.
    this.styledAttributes.recycle();
  }

  // The arrow is hidden regardless of the argument
  public void hideArrow(boolean hide)
  {
    this.arrowView.setVisibility(View.GONE);
  }

  @Override
  protected void onDraw(Canvas canvas)
  {
    LinearLayout.LayoutParams rootParams = (LinearLayout.LayoutParams)this.rootLayout.getLayoutParams();
    // The width stays at the current width. In mode 1, the default, the height is set to the same
    // value, so a tile 200 px wide becomes 200 x 200.
    rootParams.width = this.rootLayout.getWidth();
    if (this.layoutMode == 1)
    {
      rootParams.height = this.rootLayout.getWidth();
    }
    LinearLayout.LayoutParams iconParams = (LinearLayout.LayoutParams)this.iconView.getLayoutParams();
    FrameLayout.LayoutParams titleParams = (FrameLayout.LayoutParams)this.titleView.getLayoutParams();
    if (this.gravityMode == 1)
    {
      iconParams.gravity = Gravity.LEFT;
      // These margins are raw pixels, so 40 and 20 look smaller on denser screens.
      iconParams.leftMargin = 40;
      this.titleView.setGravity(83);
      titleParams.leftMargin = 20;
    }
    else
    {
      iconParams.gravity = Gravity.CENTER;
      this.titleView.setGravity(Gravity.CENTER);
    }
    // Setting the params again requests a new layout pass, which is how the size and gravity
    // changes take effect.
    this.iconView.setLayoutParams(iconParams);
    this.rootLayout.setLayoutParams(rootParams);
    super.onDraw(canvas);
  }
}
