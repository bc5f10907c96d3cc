/*
 * A dialog-styled activity that offers to turn off mobile data. The positive button tries
 * ConnectivityManager's setMobileDataEnabled through reflection and, when that returns nonzero,
 * opens a system settings screen. Both buttons finish the activity afterwards.
 */
package com.zalbefen.mobileguard.ui.traffic;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.module.traffic.TrafficConfigManager;
import com.zalbefen.mobileguard.util.LogUtil;

import java.lang.reflect.Method;

public class TrafficWarnDialogForMonth extends Activity {
	private TextView messageView;

	// returns 0 on success, -1 if the hidden API could not be invoked
	final int setMobileDataEnabled(Context context, boolean enabled) {
		int result;
		ConnectivityManager conMan = (ConnectivityManager) this.getSystemService(CONNECTIVITY_SERVICE);
		try {
			// getDeclaredMethod searches only the manager's runtime class; any failure to find or
			// invoke the method lands in the catch and yields -1.
			Method method = conMan.getClass().getDeclaredMethod("setMobileDataEnabled", Boolean.TYPE);
			method.invoke(conMan, enabled);
			result = 0;
		} catch (Exception e) {
			e.printStackTrace();
			result = -1;
		}
		return result;
	}

	public void openDataSettings(Context mContext) {

		LogUtil.e("dev_beta", "关闭移动数据流量异常 打开移动数据界面 ");
		Intent intent;
		// Above API 10 the general settings screen opens; on API 10 and below the wireless
		// settings activity is addressed by explicit component with a VIEW action.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
			intent = new Intent(Settings.ACTION_SETTINGS);
		} else {
			intent = new Intent();
			ComponentName component = new ComponentName("com.android.settings", "com.android.settings.WirelessSettings");
			intent.setComponent(component);
			intent.setAction("android.intent.action.VIEW");
		}
		mContext.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.traffic_warn_dialog_for_month);
		Button sureBtn = (Button) findViewById(R.id.btn_dialog_positive);
		Button cancelBtn = (Button) findViewById(R.id.btn_dialog_negative);
		messageView = (TextView) findViewById(R.id.tv_message);

		TrafficConfigManager.getInstance();

		messageView.setText("由于4.4以上系统的版本限制，需要手动修改网络开关");
		sureBtn.setText(R.string.traffic_layout_guardDialog_close_network);
		cancelBtn.setText(R.string.cancle);
		cancelBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		sureBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Asks to disable mobile data; only a failed reflective call falls back to the
				// settings screen.
				int mobileDataEnabled = setMobileDataEnabled(TrafficWarnDialogForMonth.this, false);

				LogUtil.e("dev_alpha", "111" + mobileDataEnabled);
				if (mobileDataEnabled != 0) {
					openDataSettings(TrafficWarnDialogForMonth.this);
					LogUtil.e("dev_alpha", "222");
				}
				finish();
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
