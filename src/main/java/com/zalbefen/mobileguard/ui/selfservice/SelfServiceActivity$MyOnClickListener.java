/*
 * Click handler for the two tab labels of SelfServiceActivity; each instance remembers one page
 * index and moves the activity's ViewPager to that page.
 */
package com.zalbefen.mobileguard.ui.selfservice;

import android.view.View;

public class SelfServiceActivity$MyOnClickListener implements View.OnClickListener {
   private int tabIndex;

   final SelfServiceActivity activity;

   public SelfServiceActivity$MyOnClickListener (SelfServiceActivity activity, int index) {
      this.activity = activity;
      this.tabIndex = 0;
      this.tabIndex = index;
      return;
   }

   public void onClick (View view) {
      this.activity.viewPager.setCurrentItem(this.tabIndex);
      return;
   }
}
