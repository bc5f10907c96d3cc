/*
 * Pager adapter that serves fragments from its own list and reports the list's size as the page
 * count. The list starts empty.
 */
package com.zalbefen.mobileguard.ui.chargeprotected;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
	private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
	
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
		// The default implementation reports every item as POSITION_UNCHANGED.
		return super.getItemPosition(object);
	}

	protected MyFragmentPagerAdapter() {
		super(null);
	}
}
