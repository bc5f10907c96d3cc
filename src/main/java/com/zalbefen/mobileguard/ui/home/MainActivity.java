/*
 * Hosts the app's three bottom tabs as fragments and shows a dismissible message banner above
 * them. Radio-button changes set currentTab and call showFragment, which reuses or creates the
 * tab's fragment by tag and hides the other tabs. On creation the activity starts a background
 * root check, starts the two services once per process, and switches the boot receiver on or off
 * from the configuration. It registers itself with the PlatformMsgManager singleton for new
 * messages and unregisters in onDestroy. The banner shows only on the first tab, and only while
 * the stored show state is true.
 */
package com.zalbefen.mobileguard.ui.home;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TextView;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.SecurityApplication;
import com.zalbefen.mobileguard.module.callrecorder.broadcast.DefaultBroadcastReceiver;
import com.zalbefen.mobileguard.module.common.ConfigManager;
import com.zalbefen.mobileguard.module.common.ConfigManager.Configuration;
import com.zalbefen.mobileguard.module.statistics.StatisticsType;
import com.zalbefen.mobileguard.service.GuardService;
import com.zalbefen.mobileguard.service.SecurityService;
import com.zalbefen.mobileguard.ui.home.PlatformMsgManager.PlatformMsgListener;
import com.zalbefen.mobileguard.ui.home.fragment.HomeFragment;
import com.zalbefen.mobileguard.ui.my.MyFragment;
import com.zalbefen.mobileguard.ui.softmanagers.SoftManagersActivity;
import com.zalbefen.mobileguard.util.LogUtil;
import com.tencent.tmsecure.utils.ScriptHelper;

@SuppressLint("NewApi")
public class MainActivity extends FragmentActivity implements OnClickListener, PlatformMsgListener {


	private RadioGroup tabGroup;
	/**
	 * Index into TAB_CLASSES: 0 home, 1 software manager, 2 my. It starts at 0, so the first tab
	 * is shown on launch.
	 */
	int currentTab;
	private LinearLayout messageLayout;
	private TextView messageText;
    private ImageView closeButton;
    /**
     * The order must match the radio ids in the listener below, because showFragment picks
     * classes[currentTab].
     */
    static final Class[] TAB_CLASSES = {HomeFragment.class, SoftManagersActivity.class, MyFragment.class};
    private Configuration config;
    /**
     * 当前手机是否获取到root权限。
     */
    public static int rootState = 2;


	private void initView() {
		tabGroup = (RadioGroup) this.findViewById(R.id.main_tabs_rgs);

        messageLayout = (LinearLayout) findViewById(R.id.message_layout);
        messageText = (TextView) findViewById(R.id.message_text);
        closeButton = (ImageView) findViewById(R.id.message_close_button);

		// Selecting the tab that is already current returns early, so its fragment is not shown
		// again. The software-manager statistic is reported before that check, so it is also
		// reported on reselection.
		tabGroup.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
					case R.id.main_tab_home:
						if (currentTab != 0) {
							currentTab = 0;
						} else {
							return;
						}
						break;

					case R.id.main_tab_softmgr:
                        StatisticsType.AppManager.report();
						if (currentTab != 1) {
							currentTab = 1;
						} else {
							return;
						}
						break;
					case R.id.main_tab_me:
						if (currentTab != 2) {
							currentTab = 2;
						} else {
							return;
						}
						break;
					default:
						break;

				}
                showFragment(TAB_CLASSES, currentTab);
			}
		});

        closeButton.setOnClickListener(this);

        // Trace: currentTab is 0, so HomeFragment is added here. check(main_tab_home) then fires
        // the listener with currentTab already 0, which returns early, so the fragment is not
        // added a second time.
        showFragment(TAB_CLASSES, currentTab);
		tabGroup.check(R.id.main_tab_home);
	}

    @Override
    public void onPlatformMessage(String msg) {
        LogUtil.e("Lee", "msg" + msg);
        // This ignores the stored show state and follows only the current tab, so a new message is
        // visible on tab 0 even after it was closed.
        messageLayout.setVisibility(currentTab == 0 ? View.VISIBLE : View.GONE);
        messageText.setSelected(true);
        messageText.setText(msg);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.message_close_button:
                messageLayout.setVisibility(View.GONE);
                // Persisting false keeps the banner hidden in later showFragment calls and on the
                // next onCreate.
                PlatformMsgManager.getInstance(this).setShowState(false);
                break;
        }
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
        config = ConfigManager.getConfiguration(this);
        initView();

        // The root check runs off the main thread. Until it finishes, rootState keeps its default
        // of 2.
        new Thread(new Runnable() {

            @Override
            public void run() {
                int result = ScriptHelper.canRunAtRoot();
                rootState = result;
                SharedPreferences preferences = getSharedPreferences("hasRoot", MODE_PRIVATE);
                // The result is stored under the key "hasRoot" in the preferences file of the same
                // name.
                preferences.edit().putInt("hasRoot", rootState).commit();
                if (rootState == 0) {
                    SecurityApplication.isDebugging = true;
                } else {
                    SecurityApplication.isDebugging = false;
                }

            }
        }).start();
        // The flag is static, so the two services are started once per process, not on every
        // recreation of the activity.
        if (!SecurityApplication.trafficMonitorEnabled) {
            startService(new Intent(this, GuardService.class));
            startService(new Intent(this, SecurityService.class));
            SecurityApplication.trafficMonitorEnabled = true;
        }
        // Make BroadcastReceiver configurable.
        PackageManager pm = getPackageManager();
        // This runs on each onCreate, so a changed auto-boot setting takes effect the next time
        // the activity is created. DONT_KILL_APP keeps the running process alive during the
        // change.
        pm.setComponentEnabledSetting(
                new ComponentName(this, DefaultBroadcastReceiver.class),
                config.isConfigAutoBootEnabled() ?
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);

        PlatformMsgManager.getInstance(this).setListener(this);
        // Because currentTab is 0 after initView, this gives the same result as the tab-aware
        // check in showFragment.
        messageLayout.setVisibility(PlatformMsgManager.getInstance(this).getShowState() ? View.VISIBLE : View.GONE);
        messageText.requestFocus();
        messageText.setText(PlatformMsgManager.getInstance(this).getMessage());
	}

    /**
     * Example: moving from tab 0 to tab 2 looks up the tag "MyFragment". If that fragment is
     * absent it is instantiated and added; then the fragment tagged "HomeFragment" is hidden.
     * Fragments are hidden, never removed, so each tab keeps its state.
     */
    @SuppressLint("CommitTransaction")
    final void showFragment(Class[] classes, int currentTab) {
        this.currentTab = currentTab;
        boolean isShow = PlatformMsgManager.getInstance(this).getShowState();
        messageLayout.setVisibility((isShow && currentTab == 0) ? View.VISIBLE : View.GONE);
		//get tag of currentTab
		Class currentCls = classes[currentTab];
		String tag = currentCls.getSimpleName();
        FragmentManager fm = getSupportFragmentManager();

		// Lookup by simple class name finds fragments the FragmentManager restored after
		// recreation, so no duplicates are added.
		Fragment curFragment = fm.findFragmentByTag(tag);
		//if not found then instantiate one
		if (curFragment == null) {
			curFragment = Fragment.instantiate(this, currentCls.getName());
		}
		//add(if not added) or show the curFragment to the framelayout
        FragmentTransaction ft = (curFragment.isAdded()) ? fm.beginTransaction().show(curFragment) :
				fm.beginTransaction().add(R.id.main_tabs_content, curFragment, tag);

		//hide fragments which not be clicked
		for (Class cls : classes) {
			if (currentCls != cls) {
				Fragment fg = fm.findFragmentByTag(cls.getSimpleName());
				if (fg != null) {
					ft.hide(fg);
				}
			}
		}
		// Allowing state loss lets a tab switch commit even after the activity state is saved. The
		// cost is that the change may not survive a restore.
		ft.commitAllowingStateLoss();
	}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the listener stops the process-wide singleton from keeping or calling back a
        // destroyed activity.
        PlatformMsgManager.getInstance(this).setListener(null);
    }
}
