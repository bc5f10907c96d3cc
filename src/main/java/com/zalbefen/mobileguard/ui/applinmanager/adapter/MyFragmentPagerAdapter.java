/*
 * Pages through a list of fragments that the caller supplies and the adapter keeps by reference;
 * the count and each page come straight from that list. getItemPosition keeps the
 * FragmentPagerAdapter default, so changing the list alone does not make the pager replace pages
 * it already holds.
 */
package com.zalbefen.mobileguard.ui.applinmanager.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class MyFragmentPagerAdapter extends FragmentPagerAdapter
{
  private ArrayList<Fragment> fragments;

  public MyFragmentPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments)
  {
    super(fm);
    this.fragments = fragments;
  }

  @Override
  public int getCount()
  {
    return this.fragments.size();
  }

  @Override
  public Fragment getItem(int position)
  {
    return this.fragments.get(position);
  }

  @Override
  public int getItemPosition(Object object)
  {
    return super.getItemPosition(object);
  }
}
