/*
 * Serves the fragments of the given list as pager pages, one per entry in list order; the list is
 * stored as passed, so its current size is the page count.
 */
package com.zalbefen.mobileguard.ui.selfservice.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class MyValueAddPagerAdapter extends FragmentPagerAdapter {

	private ArrayList<Fragment> fragments;

	public MyValueAddPagerAdapter(FragmentManager fm,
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
		// Keeps the base behavior, which treats every page as unchanged when the data set changes.
		return super.getItemPosition(object);
	}

}
