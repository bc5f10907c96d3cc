package com.zalbefen.mobileguard.components.listview.swipelistview;

/**
 * Fills the swipe menu of a row.
 */
public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
