package com.zalbefen.mobileguard.components.feedbacklistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

/**
 * The feedback chat list. Pulled down while at its top it asks the listener to refresh (load
 * earlier messages) until stopRefresh; pulled up at its end it asks for more, when enabled.
 */
public class MsgListView extends ListView {

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    private IXListViewListener listener;
    private boolean pullLoadEnable;
    private boolean refreshing;
    private float downY = -1;

    public MsgListView(Context context) {
        super(context);
    }

    public MsgListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPullLoadEnable(boolean enable) {
        this.pullLoadEnable = enable;
    }

    public void setXListViewListener(IXListViewListener listener) {
        this.listener = listener;
    }

    public void stopRefresh() {
        refreshing = false;
    }

    private boolean atTop() {
        View first = getChildAt(0);
        return getFirstVisiblePosition() == 0 && (first == null || first.getTop() >= getPaddingTop());
    }

    private boolean atBottom() {
        View last = getChildAt(getChildCount() - 1);
        return getLastVisiblePosition() >= getCount() - 1
                && (last == null || last.getBottom() <= getHeight() - getPaddingBottom());
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                float dy = downY < 0 ? 0 : ev.getY() - downY;
                float threshold = 60 * getResources().getDisplayMetrics().density;
                downY = -1;
                if (listener != null && dy > threshold && atTop() && !refreshing) {
                    refreshing = true;
                    listener.onRefresh();
                } else if (listener != null && pullLoadEnable && -dy > threshold && atBottom()) {
                    listener.onLoadMore();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }
}
