package com.zalbefen.mobileguard.ui.applinmanager.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class MyFragmentPagerAdapter extends FragmentPagerAdapter
{
  private ArrayList<Fragment> fragments;

  protected MyFragmentPagerAdapter()
  {
    super(null);
  }

  @Override
  public int getCount()
  {
    return this.fragments.size();
  }

  @Override
  public Fragment getItem(int paramInt)
  {
    return this.fragments.get(paramInt);
  }

  /**
   * Defers to the default, which reports every page unchanged, so notifyDataSetChanged keeps
   * existing fragments.
   */
  @Override
  public int getItemPosition(Object paramObject)
  {
    return super.getItemPosition(paramObject);
  }
}
