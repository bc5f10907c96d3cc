/*
 * Shows two fragments in a ViewPager under two tab titles, with an image line under the selected
 * title. initView finds the views, sets the adapter and listeners, and then InitWidth stores half
 * the screen width. That half width is the distance the line slides between the two titles.
 * Tapping a title moves the pager through MyOnClickListener. Each page change reaches MyListener,
 * which recolours the titles and animates the line based on the page that was selected before. The
 * title bar back button finishes the activity.
 */
package com.zalbefen.mobileguard.ui.softmanager;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbefen.mobileguard.support.TitleBar;
import com.zalbefen.mobileguard.ui.softmanagers.MyFragmentPagerAdapter;
import com.zalbefen.mobileguard.ui.softmanagers.SoftUnApkActivity;
import com.zalbefen.mobileguard.ui.softmanagers.SoftUnAppActivity;
import com.soldabex.safe.ln.R;

import java.util.ArrayList;

public class SoftManagerActivity extends FragmentActivity {

    private TitleBar titleBar;

    private ViewPager viewPager;

    private TextView softapp;  //标题1
    private TextView softapk; //标题2

    private ImageView ivBottomLine;//底部滑动球

    private ArrayList<Fragment> fragments;

    // 屏幕宽度的一半
    private int widthScreen;

    private Fragment unAppFragment;
    private Fragment unApkFragment;

    /**
     * Layout width of the bottom line image, read in InitWidth from its layout params.
     */
    private int one_unit_width;

    public class MyListener implements ViewPager.OnPageChangeListener {
        /**
         * Previously selected page, starting at 0 to match the pager's first page; onPageSelected
         * compares against it to pick the slide direction.
         */
        private int current = 0;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

            Animation animation = null;

            switch (position) {
                case 0://第一页
                    if (current == 1) {
                        // Going from page 1 back to page 0 slides the line from widthScreen to 0,
                        // for example from 540 to 0 on a 1080-pixel-wide screen.
                        animation = new TranslateAnimation(widthScreen, 0, 0, 0);
                        softapp.setTextColor(Color.WHITE);
                        softapk.setTextColor(getResources().getColor(R.color.unchoose_fragment_text_color));
                    }
                case 1://第二页
                    if (current == 0) {
                        animation = new TranslateAnimation(0, widthScreen, 0, 0);
                        softapp.setTextColor(getResources().getColor(R.color.unchoose_fragment_text_color));
                        softapk.setTextColor(Color.WHITE);
                    }

            }

            // Updated before the animation starts so the next selection compares against this
            // page.
            current = position;
            animation.setFillAfter(true);// 动画终止时停留在最后一帧，不然会回到没有执行前的状态
            animation.setInterpolator(SoftManagerActivity.this,
                    android.R.anim.accelerate_interpolator);
            // The slide lasts 300 ms and speeds up as it goes, using the accelerate interpolator
            // set just above.
            animation.setDuration(300);
            ivBottomLine.startAnimation(animation);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

    }

    public class MyOnClickListener implements View.OnClickListener {
        private int index = 0;

        public MyOnClickListener(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            // setCurrentItem triggers onPageSelected when the page changes, so a tap recolours the
            // titles and moves the line just as a swipe does.
            viewPager.setCurrentItem(index);
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_softmanager_main);
        initView();
    }

    /**
     * 初始化View
     */
    private void initView() {
        titleBar = (TitleBar) findViewById(R.id.tb);
        viewPager = (ViewPager) findViewById(R.id.vPager);
        softapp = (TextView) findViewById(R.id.sfotapp);
        softapk = (TextView) findViewById(R.id.softapk);
        ivBottomLine = (ImageView) findViewById(R.id.iv_bottom_line);


        fragments = new ArrayList<Fragment>();

        // Adapter index 0 holds SoftUnApkActivity and index 1 holds SoftUnAppActivity;
        // MyOnClickListener and MyListener work with these same indices.
        unApkFragment = new SoftUnApkActivity();
        unAppFragment = new SoftUnAppActivity();
        fragments.add(unApkFragment);
        fragments.add(unAppFragment);


        viewPager.setAdapter(new MyFragmentPagerAdapter(
                getSupportFragmentManager(), fragments));
        viewPager.setOnPageChangeListener(new MyListener());

        titleBar.setBackButton(this.getResources().getString(R.string.Generic_Return), backClickListener);

        softapp.setOnClickListener(new MyOnClickListener(0));
        softapk.setOnClickListener(new MyOnClickListener(1));

        // Runs after the views are found because it reads the bottom line's layout params.
        InitWidth();
    }

    private void InitWidth() {
        one_unit_width = ivBottomLine.getLayoutParams().width;

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);//得到dm
        // Half the screen width in pixels, with the fraction dropped: 1080 gives 540 and 1081
        // gives 540.
        widthScreen = (int) (dm.widthPixels / (double) 2);
    }

    /**
     * Back button handler passed to the title bar; it closes this screen.
     */
    View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };

}
