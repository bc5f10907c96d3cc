/*
 * Hosts the self-service screen: a title bar with a back button, an image Gallery that advances
 * one item every three seconds, and a two-page ViewPager with tab labels and a sliding indicator.
 * onCreate wires the views, the pager adapter and the page-change listener. It then starts a Timer
 * whose task posts message 2 to a Handler, and that Handler moves the gallery on the UI thread.
 * The static currentTabId, set by the page listener or setCurrentTabId, is read in onResume to
 * restore the tab and is reset to value-add in onDestroy.
 */
package com.zalbefen.mobileguard.ui.selfservice;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.support.TitleBar;
import com.zalbefen.mobileguard.ui.selfservice.adapter.ImageShowAdapter;
import com.zalbefen.mobileguard.ui.selfservice.adapter.MyValueAddPagerAdapter;
import com.zalbefen.mobileguard.ui.selfservice.view.ImageCycleView;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class SelfServiceActivity extends FragmentActivity {
	
	ViewPager viewPager;
	private ValueAddFragment valueAddFragment;
	private OrderServiceFragment orderServiceFragment;
	private ArrayList<Fragment> pageFragments;
	private MyValueAddPagerAdapter pagerAdapter;
	TextView valueAddTab;
	TextView orderServiceTab;
	ImageView indicatorImage;    
    private int indicatorWidth ;
    /**
     * Half the screen width in pixels, which is the distance the indicator slides between tabs;
     * set by InitWidth and read by the page listener and onResume.
     */
    int indicatorOffset;
    Gallery gallery;
    ImageShowAdapter imageShowAdapter;
    
    // 当前显示的标签页
    int currentPage = 0;
    private TitleBar titleBar;
    private Context context;
    public static Integer[] galleryImages;
    /**
     * Static, so it outlives the activity instance; it must hold one of the two tab view ids for
     * onResume to act on it.
     */
    public static int currentTabId = R.id.textview_value_add;
    
    
    int galleryPosition = 0;
    private Timer autoScrollTimer;
	  /**
	   * Runs on the Timer thread, so it only posts a message. Working out the next position
	   * (current selection plus one) and the setSelection call are handed to the handler.
	   */
	  private TimerTask autoScrollTask = new TimerTask() {
		  @Override
		  public void run() {
		    Message message = new Message();
		    message.what = 2;
		    autoScrollHandler.sendMessage(message);
		  }
		 };
	  /**
	   * Created with the activity on the UI thread, so handleMessage runs there and may touch the
	   * Gallery, which the Timer thread must not.
	   */
	  Handler autoScrollHandler = new Handler() {
		  public void handleMessage(android.os.Message msg) {
		    super.handleMessage(msg);
		    switch (msg.what) {
		    case 2:
		      // 记录当前显示的位置
		      galleryPosition = gallery.getSelectedItemPosition();
		      galleryPosition = galleryPosition + 1;
		      // 设置显示的位置
		      gallery.setSelection(galleryPosition);
		      break;
		    default:
		      break;
		    }
		  };
		};
	private ImageCycleView.ImageCycleViewListener cycleViewListener=new ImageCycleView.ImageCycleViewListener(){
		@Override
		public void onItemClick(int position, View imageView) {
			 Toast.makeText(getApplicationContext(), "位置"+position, Toast.LENGTH_LONG).show();
		}
		
	};
	
	View.OnClickListener backClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			finish();
		}
	};

	View.OnClickListener emptyClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
		}
	};
	
	private void InitTextView() {
		valueAddTab=(TextView) findViewById(R.id.textview_value_add);
		orderServiceTab=(TextView)findViewById(R.id.textview_order_service);
		valueAddTab.setTextColor(Color.WHITE);
		orderServiceTab.setTextColor(Color.parseColor("#f68b63"));
		// The indices 0 and 1 must match the order in which InitViewPager adds the fragments.
		valueAddTab.setOnClickListener(new SelfServiceActivity$MyOnClickListener(this, 0));
		orderServiceTab.setOnClickListener(new SelfServiceActivity$MyOnClickListener(this, 1));
	}
	private void InitViewPager() {
		viewPager = (ViewPager) findViewById(R.id.self_service_viewpager);
		pageFragments = new ArrayList<Fragment>();

		orderServiceFragment = new OrderServiceFragment();
		valueAddFragment = new ValueAddFragment();
		
		// List order fixes the page positions: value-add is page 0 and order service is page 1.
		pageFragments.add(valueAddFragment);
		pageFragments.add(orderServiceFragment);
	}
	private void InitWidth() {
		indicatorImage = (ImageView) findViewById(R.id.iv_indicator);
		indicatorWidth = indicatorImage.getLayoutParams().width;
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// For a screen 1080 pixels wide this gives 1080 / 2.0 = 540.
		indicatorOffset = (int) (dm.widthPixels / 2.0);
		
	}
	
	public static void setCurrentTabId(int id) {
		currentTabId = id;
	}

	private void initUI() {
		titleBar = (TitleBar) findViewById(R.id.title_bar);
		titleBar.addTip(null, backClickListener);
		titleBar.hideRightButton();
		gallery = (Gallery) findViewById(R.id.gallery);
		// gallery数据与显示
		imageShowAdapter = new ImageShowAdapter(context);
		gallery.setAdapter(imageShowAdapter);
		// Publishes the adapter's image array through the static field; the item click listener
		// below reads it from the adapter again.
		galleryImages = imageShowAdapter.getImages();
		gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				galleryImages = imageShowAdapter.getImages();
			}
		});
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.self_service_main_view);
		context = this;
		initUI();
		InitWidth();
		InitTextView();
		// InitViewPager must come before the adapter is built, because it looks up viewPager and
		// fills pageFragments.
		InitViewPager();
		 pagerAdapter = new MyValueAddPagerAdapter(getSupportFragmentManager(), pageFragments);
		 viewPager.setAdapter(pagerAdapter);
		 viewPager.setOnPageChangeListener(new SelfServiceActivity$MyOnPageChangeListener(this));
		 // 设置定时器
		 autoScrollTimer = new Timer();
		 // The first tick comes after 3000 ms, then one every 3000 ms until onDestroy cancels the
		 // timer.
		 autoScrollTimer.schedule(autoScrollTask, 3000, 3000);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		// Resetting the static id makes the next launch open on the value-add tab; cancelling the
		// timer and removing any pending message 2 stop the handler from touching the gallery
		// after destruction.
		setCurrentTabId(R.id.textview_value_add);
		autoScrollTimer.cancel();
		autoScrollHandler.removeMessages(2);
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		Animation animation;
		// Restores the tab held in currentTabId; the order-service case repeats the page
		// listener's colour swap and indicator slide so the header matches page 1.
		switch (currentTabId) {
		case R.id.textview_value_add:
			viewPager.setCurrentItem(0);
			currentPage = 0;
			break;
		case R.id.textview_order_service:
			animation = new TranslateAnimation(0, indicatorOffset, 0, 0);
			
			valueAddTab.setTextColor(Color.parseColor("#f68b63"));
			orderServiceTab.setTextColor(Color.WHITE);
			animation.setFillAfter(true);
			animation.setInterpolator(SelfServiceActivity.this,android.R.anim.accelerate_decelerate_interpolator);
			animation.setDuration(300);
			indicatorImage.startAnimation(animation);
			viewPager.setCurrentItem(1);
			currentPage = 1;
			break;
		default:
			break;
		}
		super.onResume();
		
	}

	@Override
	protected void onStop() {
		super.onStop();
	}


	
}
