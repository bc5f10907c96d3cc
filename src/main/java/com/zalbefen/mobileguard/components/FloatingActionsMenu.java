package com.zalbefen.mobileguard.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.components.scroll.ScrollDirectionListener;

/**
 * A column of FloatingActionButtons (its children, moved into one container) above a main "+" button. The children show
 * while the menu is expanded; a tap on the main button expands or collapses it. Attached to a
 * list, the menu hides while the list scrolls down and shows again when it scrolls up.
 */
public class FloatingActionsMenu extends LinearLayout {
    private final FloatingActionButton addButton;
    private final LinearLayout itemsContainer;
    private boolean expanded;

    public FloatingActionsMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.RIGHT | Gravity.BOTTOM);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FloatingActionsMenu);
        int colorNormal = a.getColor(R.styleable.FloatingActionsMenu_fab_addButtonColorNormal, 0xff3399ff);
        a.recycle();
        itemsContainer = new LinearLayout(context);
        itemsContainer.setOrientation(VERTICAL);
        itemsContainer.setGravity(Gravity.RIGHT);
        addButton = new FloatingActionButton(context);
        addButton.getBackground().setColorFilter(colorNormal, android.graphics.PorterDuff.Mode.SRC_IN);
        addButton.setTitle("+");
        addButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setExpanded(!expanded);
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        while (getChildCount() > 0) {
            View child = getChildAt(0);
            removeViewAt(0);
            itemsContainer.addView(child);
        }
        addView(itemsContainer);
        addView(addButton);
        setExpanded(false);
    }

    public void collapse() {
        setExpanded(false);
    }

    private void setExpanded(boolean expanded) {
        this.expanded = expanded;
        itemsContainer.setVisibility(expanded ? VISIBLE : GONE);
    }

    public void attachToListView(AbsListView listView, final ScrollDirectionListener directionListener,
                                 final AbsListView.OnScrollListener onScrollListener) {
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            private int lastFirst;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (onScrollListener != null) {
                    onScrollListener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                if (first > lastFirst) {
                    collapse();
                    setVisibility(GONE);
                    if (directionListener != null) {
                        directionListener.onScrollDown();
                    }
                } else if (first < lastFirst) {
                    setVisibility(VISIBLE);
                    if (directionListener != null) {
                        directionListener.onScrollUp();
                    }
                }
                lastFirst = first;
                if (onScrollListener != null) {
                    onScrollListener.onScroll(view, first, visible, total);
                }
            }
        });
    }
}
