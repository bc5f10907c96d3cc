/*
 * Serves a view pager from a caller-supplied fragment list. The page count is the list's size and
 * page n returns the list's nth fragment, so a null list throws on first use.
 */
package com.zalbefen.mobileguard.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class FragmentAdapter extends FragmentPagerAdapter {

	private ArrayList<Fragment> fragments;

	public FragmentAdapter(FragmentManager fm , ArrayList<Fragment> fragments) {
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
