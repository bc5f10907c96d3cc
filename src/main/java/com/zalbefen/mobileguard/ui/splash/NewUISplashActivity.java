/*
 * On creation, it inflates the splash layout, wires the confirm and treaty listeners, and loads
 * the configuration. It then reads the install channel from manifest meta-data and passes it with
 * a logging callback to NetworkUtils.registerChannel. Navigation onward happens only through the
 * confirm-button listener.
 */
package com.zalbefen.mobileguard.ui.splash;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.communicate.NetworkUtils;
import com.zalbefen.mobileguard.module.common.ConfigManager;
import com.zalbefen.mobileguard.module.common.ConfigManager.Configuration;

import org.json.JSONException;

/**
 * Requires the agreement box to be checked before opening MainActivity. Sends the install channel
 * through registerChannel.
 */
public class NewUISplashActivity extends Activity {

	
	private Button confirmButton;
	private TextView treatyView;
	private Configuration configuration;
	/**
	 * Package-private so that the listener classes can read its checked state.
	 */
	CheckBox agreeCheckBox;

	/**
	 * Reads the application meta-data entry "Channel". It returns "PingTai" when the package is
	 * not found, when there is no meta-data, or when the key is absent.
	 */
	public static String getChannel(Context context) {
		String channel = null;
		PackageManager pm = context.getPackageManager();
		ApplicationInfo appInfo = null;
		String channelName = "Channel";
		try {
			appInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			channel = appInfo.metaData != null ? appInfo.metaData.getString(channelName) : null;
			if (appInfo != null) {
				if (appInfo.metaData != null) {
					channel = appInfo.metaData.getString(channelName);
				}
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		if (channel != null)
			return channel;
		channel = "PingTai";
		return channel;
	}
	/**
	 * Must run after setContentView, because findViewById needs the inflated layout. Each listener
	 * receives this activity so it can act on it.
	 */
	private void initView() {
		agreeCheckBox = (CheckBox) findViewById(R.id.newui_aggree_check_box);
		confirmButton = (Button) findViewById(R.id.confirm_btn);
		confirmButton.setOnClickListener(new NewUISplashActivity$2(this));
		treatyView = (TextView) findViewById(R.id.treaty);
		treatyView.setOnClickListener(new NewUISplashActivity$3(this));
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_newui_splash);
		initView();
		configuration = ConfigManager.getConfiguration(this);
		
		final String channel = getChannel(this);
		 // Failures are only printed, not rethrown, so a registration error never stops the splash
		 // from showing.
		 try {
	            NetworkUtils.getInstance(this)
	                    .registerChannel(new NewUISplashActivity$1(this), channel);
	        } catch (PackageManager.NameNotFoundException e) {
	            e.printStackTrace();
	        } catch (JSONException e) {
	            e.printStackTrace();
	        } catch (RuntimeException e) {
	            e.printStackTrace();
	        }
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
	}

	

}
