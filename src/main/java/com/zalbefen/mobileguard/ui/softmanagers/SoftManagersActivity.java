/*
 * Fragment with two swipeable pages, SoftUnApkActivity and SoftUnAppActivity, picked by two tab
 * labels and marked by an indicator image that slides between the left and right halves of the
 * screen. onViewCreated runs initViews, which finds the views, builds the page list, posts the
 * pager setup, wires the tabs and back button, and measures halfWidth. Tab taps move the pager
 * through MyOnClickListener. MyListener reacts to the page change by recolouring the tabs and
 * sliding the indicator by halfWidth, and it remembers the previous page to tell the direction.
 */
package com.zalbefen.mobileguard.ui.softmanagers;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.support.TitleBar;

import java.util.ArrayList;

public class SoftManagersActivity extends android.support.v4.app.Fragment{
    private TitleBar titleBar;
     ViewPager viewPager;
    private ArrayList<android.support.v4.app.Fragment> fragments;
    private android.support.v4.app.Fragment unApkFragment;
    private android.support.v4.app.Fragment unAppFragment;
    TextView unApkTab;
    TextView unAppTab;
    ImageView indicator;

    private int indicatorWidth;
    /**
     * Half the screen width in pixels, which is the indicator's travel between tabs;
     * initIndicatorWidth sets it and MyListener reads it.
     */
    int halfWidth;

    /**
     * Must run after initViews has found indicator, since it reads the indicator's declared layout
     * width.
     */
    private void initIndicatorWidth(){
        indicatorWidth = indicator.getLayoutParams().width;
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // For example, a 1080-pixel-wide display gives 540, so on page 1 the indicator rests 540
        // pixels right of its page-0 place.
        halfWidth = (int) (metrics.widthPixels / 2.0);
    }
    private void initViews(View view){
        titleBar=(TitleBar)view.findViewById(R.id.softmanagers_titlebar);
        viewPager =(ViewPager)view.findViewById(R.id.pager_pages);
        unApkTab =(TextView)view.findViewById(R.id.unapk_tab);
        unAppTab =(TextView)view.findViewById(R.id.unapp_tab);
        indicator =(ImageView)view.findViewById(R.id.pager_indicator_items);
        // The page order fixes the tab indexes: 0 is the APK page and 1 the app page, matching
        // MyOnClickListener(0) and MyOnClickListener(1).
        fragments=new ArrayList<android.support.v4.app.Fragment>();
        unApkFragment=new SoftUnApkActivity();
        unAppFragment=new SoftUnAppActivity();
        fragments.add(unApkFragment);
        fragments.add(unAppFragment);
        // support-v4 r7's ViewPager fills its pages in setAdapter, which would run the pages'
        // transaction inside the one adding this fragment: set it once that one is done.
        // r7 has no child fragment manager, so the pages live in the activity's, tagged by the
        // pager; pages restored from a saved state there are stale and show blank, so they are
        // removed first and the adapter adds this list's pages.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                android.support.v4.app.FragmentManager fm = getActivity().getSupportFragmentManager();
                android.support.v4.app.FragmentTransaction ft = fm.beginTransaction();
                for (int i = 0; i < fragments.size(); i++) {
                    android.support.v4.app.Fragment stale = fm.findFragmentByTag("android:switcher:" + viewPager.getId() + ":" + i);
                    if (stale != null) {
                        ft.remove(stale);
                    }
                }
                // Allows the commit even after the activity's state is saved, since the posted
                // runnable may run late.
                ft.commitAllowingStateLoss();
                // Runs the removals now, so setAdapter below cannot find the stale fragments under
                // their tags and attach them again.
                fm.executePendingTransactions();
                viewPager.setAdapter(new MyFragmentPagerAdapter(fm,fragments));
            }
        });
        viewPager.setOnPageChangeListener(new MyListener());
        titleBar.setLeftButton(getResources().getString(R.string.back_text),backClickListener);
        unApkTab.setOnClickListener(new MyOnClickListener(0));
        unAppTab.setOnClickListener(new MyOnClickListener(1));
        initIndicatorWidth();
    }
    View.OnClickListener backClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Back closes the whole host activity, not just this fragment.
            getActivity().finish();
        }
    };
    /**
     * lastPosition starts at 0 because the pager opens on page 0.
     */
    public class MyListener implements ViewPager.OnPageChangeListener{
        private int lastPosition;
        public MyListener(){
            lastPosition=0;
        }
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Case 0 has no break and falls into case 1, whose test fails because lastPosition is
            // then 1, so the animation set for page 0 stays.
            Animation animation = null;
            switch (position) {
                case 0:
                    if (lastPosition == 1) {
                        // Slides the indicator from halfWidth back to 0, for example from 540 to 0
                        // on a 1080-pixel screen; the selected tab turns white and the other gray.
                        animation = new TranslateAnimation(halfWidth, 0, 0, 0);
                        unApkTab.setTextColor(Color.WHITE);
                        unAppTab.setTextColor(getResources().getColor(R.color.gray));
                    }
                case 1:
                    if (lastPosition == 0) {
                        animation = new TranslateAnimation(0, halfWidth, 0, 0);
                        unApkTab.setTextColor(getResources().getColor(R.color.gray));
                        unAppTab.setTextColor(Color.WHITE);
                    }
            }
            // Updated before the animation starts, so the next selection compares against this
            // page.
            lastPosition = position;
            // fillAfter keeps the indicator at the end offset after the 300 ms accelerating slide
            // instead of snapping back to its layout position.
            animation.setFillAfter(true);
            animation.setInterpolator(getActivity(), android.R.anim.accelerate_interpolator);
            animation.setDuration(300);
            indicator.startAnimation(animation);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
    /**
     * Tab click handler that holds the page index; setCurrentItem triggers
     * MyListener.onPageSelected when the page actually changes.
     */
    public class MyOnClickListener implements View.OnClickListener{
        private int position=0;

        public MyOnClickListener(int position){

            this.position=position;
        }


        @Override
        public void onClick(View view) {

            viewPager.setCurrentItem(position);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_softmanagers, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views exist only after onCreateView has inflated the layout, so the setup runs here.
        initViews(view);
    }
}
