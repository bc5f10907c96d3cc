/*
 * Keeps the tab header in step with the ViewPager of SelfServiceActivity when the selected page
 * changes. On each selection it compares the new position with the activity's currentPage. Only a
 * move between pages 0 and 1 swaps the two label colours and slides the indicator image by
 * indicatorOffset. It then records the new position in currentPage and updates the static
 * currentTabId that onResume reads.
 */
package com.zalbefen.mobileguard.ui.selfservice;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Toast;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.communicate.NetworkUtils;

public class SelfServiceActivity$MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
   final SelfServiceActivity activity;

   public SelfServiceActivity$MyOnPageChangeListener (SelfServiceActivity activity) {
      this.activity = activity;
      return;
   }

   public void onPageScrollStateChanged (int state) {
      return;
   }

   public void onPageScrolled (int position, float positionOffset, int positionOffsetPixels) {
      return;
   }

   public void onPageSelected (int position) {
      Animation animation = null;
      switch(position){
          case 0:{
              // Only a move from page 1 animates; reselecting page 0 leaves the colours and the
              // indicator as they are.
              if(this.activity.currentPage == 1) {
                  animation = new TranslateAnimation(this.activity.indicatorOffset, 0.0f, 0.0f, 0.0f);
                  this.activity.valueAddTab.setTextColor(Color.WHITE);
                  this.activity.orderServiceTab.setTextColor(Color.parseColor("#f68b63"));
              }

              SelfServiceActivity.currentTabId = R.id.textview_value_add;
              break;
          }
          case 1:{
              if(this.activity.currentPage == 0) {
                  // A missing network only triggers a warning toast; the switch to page 1 still
                  // goes ahead.
                  if(!NetworkUtils.isNetworkConnected(this.activity.getApplicationContext())) {
                      Toast.makeText(this.activity.getApplicationContext(), "当前网络不可用,请连接网络!", Toast.LENGTH_LONG).show();
                  }

                  animation = new TranslateAnimation(0.0f, this.activity.indicatorOffset, 0.0f, 0.0f);
                  this.activity.valueAddTab.setTextColor(Color.parseColor("#f68b63"));
                  this.activity.orderServiceTab.setTextColor(Color.WHITE);
                  SelfServiceActivity.currentTabId = R.id.textview_order_service;
              }
              break;
          }
          default:{
              break;
          }
      }
      // Stored after the switch so the checks above compare against the previous page.
      this.activity.currentPage = position;
      if(animation != null) {
          // Fill-after keeps the indicator at its end offset once the 300 ms slide finishes,
          // instead of letting it snap back to its layout position.
          animation.setFillAfter(true);
          animation.setInterpolator(this.activity, android.R.anim.accelerate_decelerate_interpolator);
          animation.setDuration(300);
          this.activity.indicatorImage.startAnimation(animation);
      }
      return;
   }
}
