/*
 * Serves a caller-supplied list of fragments as ViewPager pages, holding the list by reference so
 * its current size is read for each count.
 */
package com.zalbefen.mobileguard.ui.harass;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class MyFragmentPagerAdapter extends FragmentPagerAdapter {

	private ArrayList<Fragment> fragments;

	public MyFragmentPagerAdapter(FragmentManager fm,
			ArrayList<Fragment> fragments) {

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

	@Override
	public int getItemPosition(Object object) {
		// The base PagerAdapter returns POSITION_UNCHANGED, so existing pages are kept when the
		// data set changes.
		return super.getItemPosition(object);
	}
}
