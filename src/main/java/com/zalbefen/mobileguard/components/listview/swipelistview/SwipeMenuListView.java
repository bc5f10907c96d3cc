package com.zalbefen.mobileguard.components.listview.swipelistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.WrapperListAdapter;

/**
 * A ListView whose rows open a menu of buttons at their right end (made by the SwipeMenuCreator)
 * when swiped to the left, or when tapped while the list is its own OnItemClickListener. A swipe
 * to the right or a second tap closes it; a tap on a button reports (row, menu, button index).
 */
public class SwipeMenuListView extends ListView implements AdapterView.OnItemClickListener {

    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener menuItemClickListener;
    private boolean canShowMenu = true;
    private int openPosition = -1;
    private float downX;
    private int downPosition = INVALID_POSITION;

    public SwipeMenuListView(Context context) {
        super(context);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.menuItemClickListener = listener;
    }

    public void setCanShowMenu(boolean canShowMenu) {
        this.canShowMenu = canShowMenu;
        if (!canShowMenu) {
            showMenu(-1);
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        showMenu(openPosition == position ? -1 : position);
    }

    private void showMenu(int position) {
        if (position >= 0 && (!canShowMenu || menuCreator == null)) {
            return;
        }
        openPosition = position;
        invalidateViews();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downPosition = pointToPosition((int) ev.getX(), (int) ev.getY());
                break;
            case MotionEvent.ACTION_UP:
                float dx = ev.getX() - downX;
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop() * 3;
                if (downPosition != INVALID_POSITION && Math.abs(dx) > slop) {
                    showMenu(dx < 0 ? downPosition : -1);
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    /** Wraps each row of the owner's adapter with its (hidden unless open) menu. */
    private class MenuAdapter implements WrapperListAdapter {
        private final ListAdapter adapter;

        MenuAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            LinearLayout row = convertView instanceof LinearLayout && convertView.getTag() == this
                    ? (LinearLayout) convertView : null;
            View oldContent = row == null ? null : row.getChildAt(0);
            View content = adapter.getView(position, oldContent, parent);
            if (row == null) {
                row = new LinearLayout(getContext());
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setTag(this);
                row.setLayoutParams(new AbsListView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            if (content != oldContent) {
                row.removeAllViews();
                if (content.getParent() instanceof ViewGroup) {
                    ((ViewGroup) content.getParent()).removeView(content);
                }
                row.addView(content, new LinearLayout.LayoutParams(0,
                        ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            } else {
                while (row.getChildCount() > 1) {
                    row.removeViewAt(1);
                }
            }
            if (position == openPosition && menuCreator != null) {
                final SwipeMenu menu = new SwipeMenu();
                menuCreator.create(menu);
                int size = (int) (64 * getResources().getDisplayMetrics().density);
                for (int i = 0; i < menu.getMenuItems().size(); i++) {
                    SwipeMenuItem item = menu.getMenuItems().get(i);
                    ImageView button = new ImageView(getContext());
                    button.setImageDrawable(item.getIcon());
                    button.setBackgroundDrawable(item.getBackground());
                    button.setScaleType(ImageView.ScaleType.CENTER);
                    final int index = i;
                    button.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showMenu(-1);
                            if (menuItemClickListener != null) {
                                menuItemClickListener.onMenuItemClick(position, menu, index);
                            }
                        }
                    });
                    row.addView(button, new LinearLayout.LayoutParams(size,
                            ViewGroup.LayoutParams.MATCH_PARENT));
                }
            }
            return row;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return adapter;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return adapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return adapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return adapter.isEmpty();
        }
    }
}
