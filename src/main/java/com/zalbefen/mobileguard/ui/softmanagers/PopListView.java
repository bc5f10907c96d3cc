/*
 * Horizontal LinearLayout that owns a PopupWindow whose content is the inflated popuplist layout
 * and its ListView. The constructor builds the whole popup: fixed width, wrap-content height,
 * focusable, with KeyListener on the content view and DismissListener on the window. Both
 * listeners keep a reference to this view and read its package-private popupWindow. dismiss closes
 * the popup when the field is set, and the layout and draw overrides hand their work on to
 * LinearLayout.
 */
package com.zalbefen.mobileguard.ui.softmanagers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.zalbefen.mobileguard.R;

public class PopListView extends LinearLayout {
    private ListView listView;
    private Context context;
    PopupWindow popupWindow;
    private View contentView;
    private View anchorView;

    private int backgroundResId;

    private int offsetX;
    private int offsetY;

    public PopListView(Context context) {
        super(context);
        this.setOrientation(LinearLayout.HORIZONTAL);
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.popuplist, null);
        listView = (ListView) contentView.findViewById(R.id.popuplist);
        // 126dp wide, rounded to the nearest pixel
        popupWindow = new PopupWindow(contentView, (int) (0.5F + 126.0F * context.getResources().getDisplayMetrics().density), LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(contentView);
        // Focusable, so the popup takes key input; a non-null background drawable also lets the
        // window close on the back key.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());


        this.backgroundResId = R.drawable.popmenu_background;
        this.offsetX = 0;
        this.offsetY = 0;

        listView.requestFocus();
        // Being focusable in touch mode lets the content view keep focus after a touch, so
        // KeyListener still receives the MENU key.
        contentView.setFocusableInTouchMode(true);
        contentView.setOnKeyListener(new KeyListener(this));
        popupWindow.setOnDismissListener(new DismissListener(this));
        popupWindow.setOutsideTouchable(false);
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        String anchorText = "mPopAnchorView " + anchorView;
        String offsetText = "mPopOffsetX=" + offsetX + ", mPopOffsetY=" + offsetY;
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void dispatchDraw(Canvas c) {
        String anchorText = "mPopAnchorView " + anchorView;
        String offsetText = "mPopOffsetX=" + offsetX + ", mPopOffsetY=" + offsetY;
        super.dispatchDraw(c);
    }

    @Override
    protected void onDraw(Canvas c) {
        String anchorText = "mPopAnchorView " + anchorView;
        String offsetText = "mPopOffsetX=" + offsetX + ", mPopOffsetY=" + offsetY;
        super.onDraw(c);
    }
}
