/*
 * Pager adapter that serves fragments straight from a list the caller owns: the page count is the
 * list size and page i is element i. getItemPosition keeps the base behaviour, which reports every
 * page position as unchanged.
 */
package com.zalbefen.mobileguard.ui.softmanagers;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> fragments;


    @Override
    public int getItemPosition(Object object) {

        return super.getItemPosition(object);
    }

    public MyFragmentPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
