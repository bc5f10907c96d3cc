package com.zalbefen.mobileguard.components.listview.swipelistview;

import java.util.ArrayList;
import java.util.List;

/**
 * The buttons shown when a row of a SwipeMenuListView is swiped open.
 */
public class SwipeMenu {
    private final List<SwipeMenuItem> items = new ArrayList<SwipeMenuItem>();

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }

    List<SwipeMenuItem> getMenuItems() {
        return items;
    }
}
