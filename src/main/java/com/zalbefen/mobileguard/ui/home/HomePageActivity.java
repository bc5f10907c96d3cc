/*
 * Runs the app's home screen: it binds the feature tabs, a banner carousel, a sign-in and points
 * area and a data-usage panel, and sends taps to feature screens, recording a statistics event for
 * most of them. Startup probes for root access on a worker thread, starts the guard and security
 * services once per process, and enables or disables the call-recording receiver from
 * configuration. Network results come back as messages to mHandler, keyed by code 1 to 9, and are
 * applied to the views there. The banner first shows cached or bundled entries, then a background
 * refresh downloads each image and posts the entries that loaded with code 4. Login state is read
 * in initData, which runs again on every restart so the login tip follows changes made on other
 * screens.
 */
package com.zalbefen.mobileguard.ui.home;

import com.zalbefen.mobileguard.communicate.ServerAddress;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalbefen.mobileguard.SecurityApplication;
import com.zalbefen.mobileguard.common.Check;
import com.zalbefen.mobileguard.communicate.JsonParser;
import com.zalbefen.mobileguard.communicate.NetworkAsyncTask;
import com.zalbefen.mobileguard.communicate.NetworkUtils;
import com.zalbefen.mobileguard.components.banner.BannerView;
import com.zalbefen.mobileguard.components.circleview.SesameCreditPanel;
import com.zalbefen.mobileguard.entry.BalanceSelectEntity;
import com.zalbefen.mobileguard.entry.CarouselSelectEntity;
import com.zalbefen.mobileguard.entry.UserScoreSelectEntity;
import com.zalbefen.mobileguard.entry.UserSignEntity;
import com.zalbefen.mobileguard.module.callrecorder.broadcast.DefaultBroadcastReceiver;
import com.zalbefen.mobileguard.module.callrecorder.controller.CallMainActivity;
import com.zalbefen.mobileguard.module.common.BaseActivity;
import com.zalbefen.mobileguard.module.common.ConfigManager;
import com.zalbefen.mobileguard.module.statistics.StatisticsType;
import com.zalbefen.mobileguard.module.traffic.TrafficCalibrationEntity;
import com.zalbefen.mobileguard.service.GuardService;
import com.zalbefen.mobileguard.service.SecurityService;
import com.zalbefen.mobileguard.ui.SelectInfoDetailActivity;
import com.zalbefen.mobileguard.ui.harass.HarassActivity;
import com.zalbefen.mobileguard.ui.home.rank.DialogFactoryRank;
import com.zalbefen.mobileguard.ui.home.rank.RankActivity;
import com.zalbefen.mobileguard.ui.login.UserRegistFirstActivity;
import com.zalbefen.mobileguard.ui.my.MyActivity;
import com.zalbefen.mobileguard.ui.rubbish.RubbishMainActivity;
import com.zalbefen.mobileguard.ui.shared.ShareItemActivity;
import com.zalbefen.mobileguard.ui.softmanager.SoftManagerActivity;
import com.zalbefen.mobileguard.ui.speed.InternetSpeedActivity;
import com.zalbefen.mobileguard.ui.traffic.TrafficUtil;
import com.zalbefen.mobileguard.ui.virus.ScanMainActivity;
import com.zalbefen.mobileguard.util.DateUtil;
import com.zalbefen.mobileguard.util.LogUtil;
import com.zalbefen.mobileguard.util.LruCacheUtil;
import com.zalbefen.mobileguard.util.SoftUpdate;
import com.zalbefen.mobileguard.util.StoreObjectUtil;
import com.soldabex.safe.ln.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.tencent.tmsecure.utils.ScriptHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.json.JSONException;

/**
 * Serves as the click listener for every tab and button bound in initView, and as the platform
 * message listener registered in onCreate and cleared in onDestroy.
 */
public class HomePageActivity extends BaseActivity implements View.OnClickListener, PlatformMsgManager.PlatformMsgListener {
	/**
	 * Bottom tips bar, shown by onPlatformMessage and hidden again by the close button.
	 */
	private LinearLayout bottomTipsLayout;
	private TextView messageTips;
	private ImageView closeTipsButton;
	
	BannerView bannerView;
	/**
	 * Bound in initData rather than initView; code 5 messages push the remaining-flow text and
	 * progress into it.
	 */
	SesameCreditPanel creditPanel;
	TextView signInButton;
	
	TextView userPoints;
	TextView tomorrowPoints;
	
	private ImageView userCenterButton;
	private LinearLayout loginTipLayout;
	private TextView loginTipContent;
	
	TextView canUseDays;
	
	TextView currentConsume;
	TextView leftMoney;
	TextView rechargeFlowButton;
	
	private TextView callRecordTab;
	private TextView testNetSpeedTab;
	private TextView cleanGarbageTab;
	private TextView appManagerTab;
	private TextView safeScanTab;
	private TextView harassInterceptTab;
	private TextView oneKeyAlarmTab;
	private TextView smartHomeTab;
	private LinearLayout harassInterceptLayout;
	/**
	 * 积分商城
	 */
	private LinearLayout pointsMallLayout;
	
	/**
	 * Read once in onCreate; only its call-recorder switch is used here.
	 */
	private ConfigManager.Configuration configuration;
	
	/**
	 * A different ConfigManager from the imported one, hence the full name. Stays null until
	 * initData runs, and onClick and onResume dereference it, so initData must run first, which
	 * onCreate guarantees.
	 */
	private com.zalbefen.mobileguard.communicate.ConfigManager.LoginConfigguration loginConfig = null;
	
	UserPointsManager pointsManager;
	
	/**
	 * Bundled banner images, shown when no banner list has been cached yet.
	 */
	private int[] adDrawables = new int[] {
			R.drawable.ad_icon1 };
	
	/**
	 * Entries first handed to bannerView; a later network refresh replaces the view's data through
	 * message code 4, not through this list.
	 */
	private List<CarouselSelectEntity> bannerEntities = new ArrayList<CarouselSelectEntity>();

	/**
	 * Opened in the in-app web screen when the recharge link is tapped.
	 */
	private String rechargeUrl = ServerAddress.of("http://recharge.example/actProviderFlowBuyController.do?action=entrance&appid=YOUR_APP_ID&sign=YOUR_SIGN");
	
	/**
	 * Holds 2 until the root probe thread started in onCreate overwrites it, so a reader that runs
	 * before the probe finishes sees 2.
	 */
	public static int rootState = 2; 

	/**
	 * Set only on the sign-in path when no phone number is stored.
	 */
	private Intent registIntent;
	
	private boolean isLoggedIn = false;
	private boolean isInitialized = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_home_main);
		
		// Loaded before the receiver toggle below, which reads it.
		configuration = ConfigManager.getConfiguration(this);
		
		
		// initView must come first, because initData changes the visibility of the login tip views
		// that initView looks up.
		initView();
		
		initData();
		
		SoftUpdate.getInstance(this).checkUpdate(this);
		
		//获取root权限
		new Thread(new Runnable() {
			@Override
			public void run() {
				// The result is stored both in a private preference and in the application flag;
				// only a result of 0 counts as rooted.
				rootState = ScriptHelper.canRunAtRoot();
				getSharedPreferences("hasRoot",MODE_PRIVATE).edit().putInt("hasRoot", rootState).commit();
				if (rootState==0) {
					SecurityApplication.isRooted = true;
				} else {
					SecurityApplication.isRooted = false;
				}
			}
		}).start();
		// The application-wide flag keeps the two services from being started again when this
		// activity is recreated in the same process.
		if(!SecurityApplication.servicesStarted){
			//启动监控程序
			startService(new Intent(this,GuardService.class));
			//启动保护服务
			startService(new Intent(this, SecurityService.class));
			SecurityApplication.servicesStarted=true;
		}
			
			
		
		// Enables or disables the manifest receiver to match the call-recorder setting;
		// DONT_KILL_APP keeps the process running while the state changes.
		getPackageManager().setComponentEnabledSetting(
				new ComponentName(this, DefaultBroadcastReceiver.class),
				configuration.isCallRecorderEnabled() ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED :
						PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
		
		PlatformMsgManager.getInstance(this).setListener(this);
	}
	

	private void initView() {
		
		bottomTipsLayout = (LinearLayout) findViewById(R.id.bottom_tips_layout);
		messageTips = (TextView) findViewById(R.id.tv_message_tips);
		closeTipsButton = (ImageView) findViewById(R.id.iv_close_tips);
		
		signInButton = (TextView) findViewById(R.id.tv_sign_in);
		userPoints = (TextView) findViewById(R.id.user_points);
		tomorrowPoints = (TextView) findViewById(R.id.tv_tomorrow_points);
		
		canUseDays = (TextView) findViewById(R.id.tv_can_use_day);
		
		currentConsume = (TextView) findViewById(R.id.tv_current_consume);
		leftMoney = (TextView) findViewById(R.id.tv_left_money);
		
		// Placeholder texts that stay until a code 7 message brings real billing figures.
		currentConsume.setText(getString(R.string.default_current_comsume));
		leftMoney.setText(getString(R.string.default_left_money));
		
		rechargeFlowButton = (TextView) findViewById(R.id.tv_recharge_flow);
		
		// Wraps the label in an HTML underline tag so it looks like a link.
		rechargeFlowButton.setText(Html.fromHtml("<u>" + getString(R.string.home_recharge_flow) + "</u>"));
		
		
		userCenterButton =(ImageView) findViewById(R.id.iv_user_center);
		
		callRecordTab = (TextView) findViewById(R.id.tv_call_record);
		testNetSpeedTab = (TextView) findViewById(R.id.tv_test_net_speed);
		cleanGarbageTab = (TextView) findViewById(R.id.tv_clean_grabage);
		appManagerTab = (TextView) findViewById(R.id.tv_app_manager_tab_name);
		safeScanTab = (TextView) findViewById(R.id.tv_safe_scan);
		harassInterceptTab = (TextView) findViewById(R.id.tv_harass_intercept);
		
		oneKeyAlarmTab = (TextView) findViewById(R.id.tv_one_key_alarm);
		smartHomeTab = (TextView) findViewById(R.id.tv_smart_home);
		
		harassInterceptLayout = (LinearLayout) findViewById(R.id.ll_harass_intercept_layout);
		pointsMallLayout = (LinearLayout) findViewById(R.id.ll_points_mall_new);
		loginTipLayout = (LinearLayout) findViewById(R.id.home_main_login_tv_tip);
		loginTipContent = (TextView) findViewById(R.id.home_main_login_tv_tip_content);
        
		callRecordTab.setOnClickListener(this);
		testNetSpeedTab.setOnClickListener(this);
		cleanGarbageTab.setOnClickListener(this);
		appManagerTab.setOnClickListener(this);
		safeScanTab.setOnClickListener(this);
		harassInterceptTab.setOnClickListener(this);
		oneKeyAlarmTab.setOnClickListener(this);
		smartHomeTab.setOnClickListener(this);
		harassInterceptLayout.setOnClickListener(this);
		pointsMallLayout.setOnClickListener(this);
		signInButton.setOnClickListener(this);
		userCenterButton.setOnClickListener(this);
		rechargeFlowButton.setOnClickListener(this);
		closeTipsButton.setOnClickListener(this);
		loginTipContent.setOnClickListener(this);
       
		bannerView = (BannerView) findViewById(R.id.vp_banner);

		// Reads the list that adDrawableLoad saved under the same key; the cast is unchecked.
		List<CarouselSelectEntity> entities = (List<CarouselSelectEntity>) StoreObjectUtil.readObject("banner");
		
		// A null or empty cache falls back to one entry per bundled drawable, which carries a
		// local drawable id and no image URL.
		if (Check.isEmptyList(entities)) {
			for (int i = 0; i < adDrawables.length; i++) {
				CarouselSelectEntity entity = new CarouselSelectEntity();
				entity.localDrawableId = adDrawables[i];
				bannerEntities.add(entity);
			}
		} else {
			// Cleared first so cached entries replace the fallback instead of adding to it.
			bannerEntities.clear();
			bannerEntities.addAll(entities);
		}
		
		bannerView.setData(bannerEntities);
		// Called after setData, so cached or bundled entries show at once and the network result
		// swaps them in later.
		adDrawableLoad();
		
		bannerView.setOnBannerItemClickListener(new BannerView.OnBannerItemClickListener() {
			@Override
			public void onItemClick(String typeName) {
				// Treats the value as a URL; null values and strings shorter than 5 characters,
				// such as "abc", open nothing.
				if(!Check.isEmptyString(typeName)&&typeName.length()>=5){
					Intent intent = new Intent(HomePageActivity.this,SelectInfoDetailActivity.class);
					intent.putExtra("mywebviewurl", typeName);
					startActivity(intent);
				}
				
			}
			
			//banner点击事件的处理
			@Override
			public void onItemClick(String title,String typeUrl,String type) {
				LogUtil.e("Lee", "onItemClick--type:"+type);
				// Type "2" opens the share screen and type "1" opens the link; any other type does
				// nothing.
				if(type.equals("2")){ //转发
					Intent intent = new Intent(HomePageActivity.this,ShareItemActivity.class);
					startActivity(intent);
				}else if(type.equals("1")){  //链接跳转，有链接就直接跳转
					if(!Check.isEmptyString(typeUrl)&&typeUrl.length()>=5){
						Intent intent = new Intent(HomePageActivity.this,SelectInfoDetailActivity.class);
						intent.putExtra("mywebviewurl", typeUrl);
						intent.putExtra("title", title);
						startActivity(intent);
					}
				}
				
			}
		});
	}

	private void initData() {
		// Reloaded on every call so a login done on another screen shows up after onRestart.
		loginConfig = (com.zalbefen.mobileguard.communicate.ConfigManager.getLoginConfiguration(this));
		pointsManager = UserPointsManager.getInstance(this);
		
		creditPanel = (SesameCreditPanel) findViewById(R.id.panel);
		
		// Sets the panel to the logged-out state first, then sets it again below from the real
		// login flag.
		creditPanel.setDefault(false);
		
		isLoggedIn = loginConfig.isLoggedIn();
		if (!isLoggedIn) { //未登录时
			//登录提示--
			loginTipLayout.setVisibility(View.VISIBLE);
			loginTipContent.setVisibility(View.VISIBLE);
			creditPanel.setDefault(isLoggedIn);
		} else { //已登录时
			loginTipLayout.setVisibility(View.GONE);
			loginTipContent.setVisibility(View.GONE);
			creditPanel.setDefault(isLoggedIn);
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		// Most branches start a screen and then record a statistics event; closing the tips only
		// hides the bar and updates the message manager.
		switch (v.getId()) {
			case R.id.iv_close_tips:
				bottomTipsLayout.setVisibility(View.GONE);
				// Tells the message manager the bar was closed, in addition to hiding it here.
				PlatformMsgManager.getInstance(this).setShowState(false);
				break;
			case R.id.tv_clean_grabage:
				intent = new Intent(this, RubbishMainActivity.class);
				startActivity(intent);
				StatisticsType.MobileOptimize.record();
				break;
			case R.id.tv_safe_scan:
				intent = new Intent(this, ScanMainActivity.class);
				startActivity(intent);
				StatisticsType.Antivirus.record();
				break;
			case R.id.tv_one_key_alarm:
				StatisticsType.OneKeyCallPolice.record();
				Toast.makeText(this, "敬请期待！", Toast.LENGTH_LONG).show();
				break;
			case R.id.tv_harass_intercept:
				intent = new Intent(this, HarassActivity.class);
				startActivity(intent);
				StatisticsType.HarassIntercept.record();
				break;
			case R.id.tv_smart_home:
				StatisticsType.SmartHome.record();
				Toast.makeText(this, "敬请期待！", Toast.LENGTH_LONG).show();
				break;
			case R.id.tv_test_net_speed:
				intent = new Intent(this, InternetSpeedActivity.class);
				startActivity(intent);
				StatisticsType.NetSpeed.record();
				break;
			case R.id.tv_call_record:
				intent = new Intent(this, CallMainActivity.class);
				startActivity(intent);
				StatisticsType.CallEvidence.record();
				break;
			case R.id.tv_sign_in:
				// A stored phone number is what this screen takes as logged in; without one, the
				// registration screen opens instead. The sign-in event is recorded either way.
				if (loginConfig.getPhoneNumber() != null) {
					// The sign-in reply comes back through mHandler.
					pointsManager.signIn(mHandler, "1477036472696");
				} else {
					registIntent = new Intent(this, UserRegistFirstActivity.class);
					startActivity(registIntent);
				}
				
				StatisticsType.SignIn.record();
				break;
			case R.id.iv_user_center:
				intent = new Intent(this, MyActivity.class);
				startActivity(intent);
				StatisticsType.CallEvidence.record();
				break;
			case R.id.ll_harass_intercept_layout:
				StatisticsType.OneKeyCallPolice.record();
				Toast.makeText(this,"敬请期待！", Toast.LENGTH_LONG).show();
				break;
			case R.id.ll_points_mall_new:
				// The stored phone number is put into the points-mall URL through the %s
				// placeholder.
				if(loginConfig.getPhoneNumber() != null){
					intent = new Intent(this,SelectInfoDetailActivity.class);
					intent.putExtra("mywebviewurl", String.format("http://points.example:10453/MobileSecurityManager/integral/index?phonenumber=%s",loginConfig.getPhoneNumber()));
					startActivity(intent);
				}else{
					intent = new Intent(this, UserRegistFirstActivity.class);
					startActivity(intent);
				}
				StatisticsType.PointMall.record();
				break;
			case R.id.tv_app_manager_tab_name:
				intent = new Intent(this, SoftManagerActivity.class);
				startActivity(intent);
				StatisticsType.MobileOptimize.record();
				break;
			case R.id.home_main_login_tv_tip_content:
				intent = new Intent(this, UserRegistFirstActivity.class);
				startActivity(intent);
				break;
			case R.id.tv_recharge_flow:
				intent = new Intent(this, SelectInfoDetailActivity.class);
				intent.putExtra("mywebviewurl", rechargeUrl);
				intent.putExtra("title", getString(R.string.home_recharge_flow_title));
				startActivity(intent);
				StatisticsType.CallEvidence.record();
				break;
			default:
				break;
		}
		
	}
	/**
	 * Dismisses the rank dialog before starting RankActivity, so the dialog is not left over this
	 * screen.
	 */
	private void showRank() {

		final DialogFactoryRank rank = new DialogFactoryRank(
				HomePageActivity.this);
		rank.setButtonClickListener(R.id.btn_rank, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				rank.dismiss();
				Intent intent = new Intent(HomePageActivity.this,
						RankActivity.class);
				startActivity(intent);
			}
		});
		rank.show();

	}
	/**
	 * Without a network nothing is requested, and the cached or bundled banner stays as it is.
	 */
	private void adDrawableLoad() {
		if (NetworkUtils.isNetworkAvailable(this)) {
			try {
				NetworkUtils.getInstance(this).queryCarousel(new NetworkAsyncTask.NetworkCallback() {
					@Override
					public void onResult(final Object data) {
						// Runs on a new thread because each image wait below blocks until that
						// image finishes loading.
						new Thread(new Runnable() {
							@Override
							public void run() {
								 
								// Rejects a null result, an empty string and the literal text
								// "null" before parsing.
								if(data!=null&&!"".equals(data.toString())&&!"null".equalsIgnoreCase(data.toString())){
									try {
										List<CarouselSelectEntity> entities=JsonParser.parseCarouselList(data);
										LogUtil.e("Lee","list--"+entities.toString());
										//逐个等待图片加载完成，加载失败的条目移除
										for (int i = entities.size() - 1; i >= 0; i--) {
											
											final CarouselSelectEntity entity = entities.get(i);
											// Entries without an image URL are kept without any
											// check.
											if (!Check.isEmptyString(entity.imgUrl)) {
												// One count per image: the failure, completion and
												// cancel callbacks each count down once, so await
												// returns however the load ends.
												final CountDownLatch latch = new CountDownLatch(1);
												ImageLoader.getInstance().loadImage(entity.imgUrl, new ImageLoadingListener() {
													
													@Override
													public void onLoadingStarted(String imageUri, View view) {
														
													}
													
													@Override
													public void onLoadingFailed(String imageUri, View view,
															FailReason failReason) {
														latch.countDown();
													}
													
													@Override
													public void onLoadingComplete(String imageUri, View view,
															Bitmap loadedImage) {
														// Caching the bitmap under its URL is what later
														// marks this entry as loaded.
														LruCacheUtil.putBitmap(imageUri, loadedImage);
														latch.countDown();
													}
													
													@Override
													public void onLoadingCancelled(String imageUri, View view) {
														latch.countDown();
													}
												});
												try {
													latch.await();
													String key = entity.imgUrl;
													// An entry with no cached bitmap after its load is
													// dropped from the list.
													Bitmap value = LruCacheUtil.getBitmap(key);
													if(value==null){
														entities.remove(i);																
													}
												} catch (InterruptedException e) {
													e.printStackTrace();
												}
											}
										}
										// If every entry was dropped, nothing is saved and the
										// banner keeps what it already shows.
										if (!entities.isEmpty()) {
											// Saved under the key initView reads, so the next
											// launch starts with these entries.
											StoreObjectUtil.saveObject("banner", entities);
											LogUtil.e("Lee", ""+entities.toString());
											// Code 4 hands the list to mHandler, which sets it on
											// the banner.
											Message message = new Message();
											message.what=4;
											message.obj=entities;
											mHandler.sendMessage(message);
										}
									} catch (JSONException e) {
										e.printStackTrace();
									}
									
								}else{
									LogUtil.e("Lee", "json-----nulll");
								}
								
							}
						}).start();
						
					}
				});
			} catch (PackageManager.NameNotFoundException e1) {
				e1.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			}catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		// Every resume with a stored phone number asks again for the plan, usage, calibration and
		// sign status; the replies arrive through mHandler.
		if (loginConfig.getPhoneNumber() != null) {
			//查询套餐以及当前用量
			UerFlowTeleSelectUtil.getInstance().queryTeleSelect(mHandler, loginConfig.getPhoneNumber());
			UerFlowTeleSelectUtil.getInstance().requestCalibration(mHandler, loginConfig.getPhoneNumber());
			//查询签到状态
			new Thread(new Runnable() {
				
				@Override
				public void run() {
					// Runs on a new thread started on each resume.
					pointsManager.querySignStatus(mHandler, "1477036472696");
				}
			}).start();
		}
		
	}
	
	/**
	 * 显示底部的提示tips信息
	 */
	@Override
	public void onPlatformMessage(final String message) {
		
		LogUtil.e("Lee", "msg"+message);
		
		// Selecting the text view lets it scroll as a marquee when the layout sets marquee
		// ellipsizing.
		bottomTipsLayout.setVisibility(View.VISIBLE);
		messageTips.setSelected(true);
		messageTips.setText(message);
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		
		// Reruns initData so the login tip and panel match any login done while this screen was
		// stopped.
		initData();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// Clears the listener so the singleton manager no longer holds this destroyed activity.
		PlatformMsgManager.getInstance(this).setListener(null);
	}
	
	
	/**
	 * Created while the activity is constructed, so it runs on the main looper; worker threads and
	 * network callbacks send it messages by code.
	 */
	Handler mHandler = new Handler(){
		
		@Override
		public void handleMessage(Message msg) {
			// Any exception from a wrong payload type or a bad number is only logged, so the
			// screen does not crash.
			try {
				switch(msg.what){
				// Already signed in: the button is disabled and the total and tomorrow's points
				// are shown.
				case 1:   //点击签到成功时调用的消息
					LogUtil.e("Lee", "mHandler111");
					UserSignEntity signEntity = (UserSignEntity) msg.obj;
					signInButton.setText("已签到");
					signInButton.setClickable(false);
					
					String sumNum = signEntity.sumNum;
					int nextScore = signEntity.nextScore;
					userPoints.setText(HomePageActivity.this.getString(R.string.home_total_points,sumNum));
					tomorrowPoints.setText(
							HomePageActivity.this.getString(R.string.home_tomorrow_points, nextScore));
					break;
				// Not yet signed in: the button is enabled again and today's points are shown
				// instead of tomorrow's.
				case 2:
					LogUtil.e("Lee", "mHandler2222");
					UserSignEntity signEntity2 = (UserSignEntity) msg.obj;
					signInButton.setText("签到");
					signInButton.setClickable(true);
					String sumNum2 = signEntity2.sumNum;
					int nextScore2 = signEntity2.nextScore;
					userPoints.setText(HomePageActivity.this.getString(R.string.home_total_points,sumNum2));
					tomorrowPoints.setText(
							HomePageActivity.this.getString(R.string.home_today_points, nextScore2));
					break;
				case 3:
					Toast.makeText(HomePageActivity.this, "网络连接失败，稍后再试", Toast.LENGTH_SHORT).show();
					break;
				case 4:
		            //设置广告背景
					@SuppressWarnings("unchecked")
					List<CarouselSelectEntity> data = (List<CarouselSelectEntity>) msg.obj;
					bannerView.setData(data);
					break;
				case 5:   //流量信息
					TrafficCalibrationEntity entity = (TrafficCalibrationEntity) msg.obj;
					String currentFlow = entity.getUsed();
					String packageFlow = entity.getTotal();
					String leftFlow = entity.getUnused();
							
					int currentDay = DateUtil.getInstance().getCurrentDay();
					int totalMonthDay = DateUtil.getInstance().getMonthDays();				
					// Average daily use so far. Example: 300 used by day 10 gives 30 a day. If
					// less than one unit a day has been used, integer division gives 0 and the
					// plan total spread over the month is used instead, e.g. 3000 over 30 days
					// gives 100.
					Long dailyFlow = Long.parseLong(currentFlow) / currentDay;
					
					if(dailyFlow == 0){
						dailyFlow = Long.parseLong(packageFlow) / totalMonthDay;
					}
					
					// Days the unused amount lasts at that rate; 600 unused at 30 a day gives 20.
					int leftDay = (int) (Long.parseLong(leftFlow) / dailyFlow);
				
					// Only strictly more days than are left in the month counts as enough. With 20
					// days of flow on day 10 of a 30-day month, 20 is not greater than 20, so the
					// count is shown and the recharge link appears.
					if(leftDay > totalMonthDay - currentDay){
						canUseDays.setText(getString(R.string.flow_enough));
						rechargeFlowButton.setVisibility(View.GONE);
					}else{
						canUseDays.setText(getString(R.string.can_use_day, leftDay));
						rechargeFlowButton.setVisibility(View.VISIBLE);
					}
					// The unused amount is shown as formatted bytes, and the panel's progress is
					// unused over the plan total.
					creditPanel.leftRech(TrafficUtil.formatBytes(Long.parseLong(leftFlow)));
					creditPanel.getCurrentProgress(Float.parseFloat(leftFlow),Float.parseFloat(packageFlow));
					
					break;
				case 6: Toast.makeText(HomePageActivity.this, "信息校准失败", Toast.LENGTH_SHORT).show();
					
					break;
				case 7: //当前消费、账户余额
					// Code 7 carries real-time billing and balance figures, which replace the
					// placeholder texts.
					BalanceSelectEntity entity2 = (BalanceSelectEntity) msg.obj;
					String queryBalance = entity2.getBalanceBill();
					String currentBill = entity2.getRealTimeBill();
					
					currentConsume.setText("当月消费:"+currentBill+"元");
					leftMoney.setText("账户余额:"+queryBalance+"元");
					break;
				case 8: //签到结果
					UserSignEntity userSignEntity = (UserSignEntity) msg.obj;
					// Code 8 leaves showing the sign-in result to UserPointsManager.
					UserPointsManager.getInstance(HomePageActivity.this).showSignResult(HomePageActivity.this,userSignEntity);
					break;
				case 9:  //查询用户积分
					// Code 9 only logs the score fields and changes no view.
					UserScoreSelectEntity userScoreSelectEntity = (UserScoreSelectEntity) msg.obj;
					LogUtil.e(HomePageActivity.class.getSimpleName(), "8-"+"向下-"+"不弹窗");
					LogUtil.e(HomePageActivity.class.getSimpleName(), "-userScoreSelectEntity-score-"+userScoreSelectEntity.score);
					LogUtil.e(HomePageActivity.class.getSimpleName(), "-userScoreSelectEntity-sum-"+userScoreSelectEntity.sum);
					LogUtil.e(HomePageActivity.class.getSimpleName(), "-userScoreSelectEntity-sort-"+userScoreSelectEntity.sort);
					LogUtil.e(HomePageActivity.class.getSimpleName(), "8-"+"向上-"+"不弹窗");
					break;
				default: break;
				}
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	};
	
}
