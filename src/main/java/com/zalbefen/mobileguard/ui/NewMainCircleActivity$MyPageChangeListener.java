package com.zalbefen.mobileguard.ui;

import android.support.v4.view.ViewPager;

/**
 * Keeps pageIndex on the banner shown and marks its indicator.
 */
class NewMainCircleActivity$MyPageChangeListener implements ViewPager.OnPageChangeListener {
    final NewMainCircleActivity activity;

    NewMainCircleActivity$MyPageChangeListener(NewMainCircleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.pageIndex = position;
        for (int i = 0; i < activity.adImages.size(); i++) {
            activity.indicatorViews.get(i).setSelected(i == position);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
