/*
 * Feeds a caller-supplied list of fragments to a view pager, one page per element in list order.
 * The list is kept by reference, so the page count and the pages follow whatever the list holds
 * when the pager asks.
 */
package com.zalbefen.mobileguard.ui;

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

		// Delegates to the default, which reports every page as unchanged, so pages already
		// created are kept when the data set changes.
		return super.getItemPosition(object);
	}
}
