/*
 * Shows a splash screen, then after three seconds opens either the main screen or the new-UI
 * splash, depending on the stored version code and treaty agreement. Two EventManager handlers
 * flip the login config's theme-change flag. onCreate reads that flag once to decide whether the
 * image or the layout is visible. On first use it also starts VirusloadService. A delayed message
 * with what=1 drives the switch, and onDestroy removes that message so a destroyed splash does not
 * launch the next screen.
 */
package com.zalbefen.mobileguard.ui;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.common.event.Event;
import com.zalbefen.mobileguard.common.event.EventHandler;
import com.zalbefen.mobileguard.common.event.EventManager;
import com.zalbefen.mobileguard.communicate.ConfigManager;
import com.zalbefen.mobileguard.communicate.ConfigManager.LoginConfigguration;
import com.zalbefen.mobileguard.components.SmartImageView;
import com.zalbefen.mobileguard.module.common.BaseActivity;
import com.zalbefen.mobileguard.module.common.ConfigManager.Configuration;
import com.zalbefen.mobileguard.service.VirusloadService;
import com.zalbefen.mobileguard.ui.home.MainActivity;
import com.zalbefen.mobileguard.ui.splash.NewUISplashActivity;
import com.zalbefen.mobileguard.util.LogUtil;

public class SplashActivity extends BaseActivity {
	private SmartImageView splashImage;
	private LinearLayout layout;
	/**
	 * Both handlers are built when the activity is constructed and hold a reference to it. They
	 * only take effect once onCreate registers them.
	 */
	private EventHandler changeHandler = new SplashChangeHander(this);
	private EventHandler initHandler = new SplashInitHander(this);
	LoginConfigguration loginConfig = null;

	/**
	 * Handles the "event_name_thene_change" event by setting the theme-change flag to true, which
	 * makes the next splash show the image view.
	 */
	static class SplashChangeHander extends EventHandler {
		final SplashActivity activity;

		SplashChangeHander(SplashActivity splashActivity) {
			this.activity = splashActivity;
		}

		@Override
		public String getEventName() {
			return "event_name_thene_change";
		}

		@Override
		public void handleEvent(Event event) {
			activity.loginConfig.setThemeChangeEnabled(true);
		}
	}

	/**
	 * The opposite of SplashChangeHander: on "event_name_thene_init" it clears the flag, so the
	 * next splash shows the layout instead.
	 */
	static class SplashInitHander extends EventHandler {
		final SplashActivity activity;

		SplashInitHander(SplashActivity splashActivity) {
			this.activity = splashActivity;
		}

		@Override
		public String getEventName() {
			return "event_name_thene_init";
		}

		@Override
		public void handleEvent(Event event) {
			this.activity.loginConfig.setThemeChangeEnabled(false);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_spla);
		// loginConfig is assigned before the handlers are registered, so handleEvent never sees it
		// as null.
		loginConfig = ConfigManager.getLoginConfig(this);
		splashImage = (SmartImageView) findViewById(R.id.image);
		layout = (LinearLayout) findViewById(R.id.layout);
		EventManager.getInstance().registerHandler(this.changeHandler);
		EventManager.getInstance().registerHandler(this.initHandler);
		Log.d("tester", "再启动oncreat");
		configuration = com.zalbefen.mobileguard.module.common.ConfigManager
				.getConfiguration(this);

		if (configuration.isFirstUsed()) {
			startService(new Intent(SplashActivity.this,
					VirusloadService.class));
		}

		// Queues what=1 to run after 3000 ms on delayHandler, which picks and starts the next
		// activity.
		this.delayHandler.sendEmptyMessageDelayed(1, 3000L);

		// The flag is read only here. A later event changes the stored config but does not switch
		// the views already shown.
		if (this.loginConfig.isThemeChangeEnabled()) {
			LogUtil.e("reviewer", "Change");
			splashImage.setVisibility(View.VISIBLE);
			layout.setVisibility(View.GONE);
		} else {
			LogUtil.e("reviewer", "Init");
			splashImage.setVisibility(View.GONE);
			layout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.d("tester", "再启动destory");
		// Removing the pending what=1 means that leaving before the three seconds are up does not
		// start another screen.
		this.delayHandler.removeMessages(1);
	}

	Configuration configuration;
	/**
	 * This Handler is created during construction on the main thread, so handleMessage runs on the
	 * UI thread.
	 */
	Handler delayHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			Intent intent = null;
			switch (msg.what) {
			case 1:
				try {
					PackageInfo packageInfo = getPackageManager()
							.getPackageInfo(getPackageName(), 0);
					// The main screen opens only when the installed versionCode is not above the
					// stored one and the treaty is agreed. For example, installed 12 with stored
					// 11 stores 12 and opens the new-UI splash; the next launch gives 12 <= 12
					// and, once the treaty is agreed, goes to MainActivity.
					if ((packageInfo.versionCode <= configuration
							.getLastVersionCode())
							&& (configuration.isAgreenTreaty())) {
						intent = new Intent(SplashActivity.this,
								MainActivity.class);
					} else {
						configuration.setLastVersionCode(packageInfo.versionCode);
						intent = new Intent(SplashActivity.this,
								NewUISplashActivity.class);
					}
				} catch (PackageManager.NameNotFoundException e1) {
					e1.printStackTrace();
				}// 获取当前版本号

				startActivity(intent);

				// Finishing removes the splash from the back stack, so Back on the next screen
				// does not return here.
				SplashActivity.this.finish();
				break;
			}

		}
	};
}
