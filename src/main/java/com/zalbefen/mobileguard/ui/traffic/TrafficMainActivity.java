/*
 * Shows this month's mobile data use in a wave view and lets the user calibrate it from a server
 * query. onCreate loads the preferences, the DAOs and the managers, then initUI wires the clicks.
 * onResume calls refreshUI, which reads the month's usage from TrafficDao and the plan total from
 * the "total_gprs" preference. The calibrate button checks the network and a stored phone number,
 * shows a blocking progress dialog, and starts OneKeyCalibrationRunable on a new thread. Its
 * callback stores the returned figures, notifies the "mobile" monitor, broadcasts
 * infoChangedIntent, and posts message 1 (refresh) or 0 (failure toast) to the handler.
 */
package com.zalbefen.mobileguard.ui.traffic;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.communicate.ConfigManager;
import com.zalbefen.mobileguard.communicate.ConfigManager.LoginConfigguration;
import com.zalbefen.mobileguard.communicate.JsonParser;
import com.zalbefen.mobileguard.communicate.NetworkAsyncTask.NetworkCallback;
import com.zalbefen.mobileguard.communicate.NetworkUtils;
import com.zalbefen.mobileguard.db.traffic.dao.TrafficDao;
import com.zalbefen.mobileguard.module.common.BaseActivity;
import com.zalbefen.mobileguard.module.traffic.NetworkInfoDao;
import com.zalbefen.mobileguard.module.traffic.TrafficCalibrationEntity;
import com.zalbefen.mobileguard.service.SecurityService;
import com.zalbefen.mobileguard.support.SimpleWaveView;
import com.zalbefen.mobileguard.support.TitleBar;
import com.zalbefen.mobileguard.ui.FlowSelectActivity;
import com.zalbefen.mobileguard.util.LogUtil;
import com.zalbefen.mobileguard.util.SystemManager;
import com.tencent.tmsecure.common.ManagerCreator;
import com.tencent.tmsecure.module.network.NetworkManager;

/*
 * 用户UI入口
 */

public class TrafficMainActivity extends BaseActivity implements View.OnClickListener {

	// 剩余流量显示
	private String remainingText;

	/**
	 * Opened on the "DevNetworkData" file in onCreate; refreshUI reads the plan total from it.
	 */
	private SharedPreferences prefs;
	/**
	 * Broadcast through the application context after each successful calibration.
	 */
	Intent infoChangedIntent;
	/**
	 * Re-read on every refresh; a value of 0 or less means no plan total is set.
	 */
	private long totalGprs;

	NetworkInfoDao networkInfoDao;
	NetworkManager networkManager;
	/**
	 * 月流量使用情况记录文件
	 */
	TrafficDao trafficDao;

	// 标题
	private TitleBar titleBar;
	private LinearLayout flowSelectLayout, reportLayout;
	private Button calibrateButton;
	private TextView usedTrafficText;

	private SimpleWaveView waveView; // 动态水波界面

	ProgressDialog progressDialog;

	private SystemManager systemManager;

	private LoginConfigguration loginConfig;


	/**
	 * Receives the calibration outcome as msg.what: 0 shows the failure toast, 1 redraws the
	 * screen, and any other code is ignored. Built with the no-argument constructor, so it runs on
	 * the looper of the thread that creates the activity.
	 */
	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
				case 0:
					Toast.makeText(TrafficMainActivity.this, "一键校准失败", Toast.LENGTH_LONG).show();
					break;
				case 1:
					refreshUI();
					break;
				default:
					break;
			}
			super.handleMessage(msg);
		};
	};

	private void initUI() {
		reportLayout = (LinearLayout) findViewById(R.id.traffic_report_layout);
		flowSelectLayout = (LinearLayout) findViewById(R.id.traffic_select_layout);
		waveView = (SimpleWaveView) findViewById(R.id.traffic_main_waveview);
		titleBar = (TitleBar) findViewById(R.id.traffic_titlebar);

		usedTrafficText = (TextView) findViewById(R.id.traffic_main_used_text);
		calibrateButton = (Button) findViewById(R.id.btn_traffic_calibrate);

		calibrateButton.setOnClickListener(this);
		flowSelectLayout.setOnClickListener(this);
		reportLayout.setOnClickListener(this);

		titleBar.setLeftButton(null, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		titleBar.setRightButton(null, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(TrafficMainActivity.this, TrafficConfig.class));
			}
		});
	}

	/**
	 * 刷新主界面
	 *
	 * */
	final void refreshUI() {
		/**
		 * 总共使用到流量的大小
		 */
		long usedForMonth = trafficDao.getTotalForMonthUsed();
		// A missing key yields 0, which sends the method into the no-plan branch below.
		totalGprs = prefs.getLong("total_gprs", 0);

		// Three cases. With no total, the status text is shown with style 0. If usage exceeds the
		// total, style 2 is used and the level is drawn empty. Otherwise style 1 is used. For
		// example, a total of 100 MB with 30 MB used formats the 70 MB difference, appends "剩余流量",
		// and calls updateLevel(100 MB, 70 MB).
		if (totalGprs > 0) {
			if (totalGprs < usedForMonth) {

				// remainingText is not recomputed here, so it keeps the text from the last refresh
				// that took the in-plan branch.
				waveView.setStatusText(remainingText, 2);
				waveView.updateLevel(1, 0);
			} else {
				remainingText = TrafficUtil.formatBytes(totalGprs - usedForMonth);
				remainingText = remainingText.trim() + "剩余流量";
				waveView.setStatusText(remainingText, 1);

				waveView.updateLevel(totalGprs, totalGprs - usedForMonth);
			}
		} else {
			waveView.setStatusText(remainingText, 0);
		}

		// A zero or negative usage is shown as a formatted 0 rather than the raw value.
		if(usedForMonth>0){
			usedTrafficText.setText(getString(R.string.traffic_main_gprs_text,TrafficUtil.formatBytes(usedForMonth)));
		}else{
			usedTrafficText.setText(getString(R.string.traffic_main_gprs_text,TrafficUtil.formatBytes(0L)));
		}

	}


	@Override
	public void onClick(View v) {

		switch (v.getId()) {
			case R.id.traffic_report_layout:
				startActivity(new Intent(this, TrafficReportActivity.class));
				break;
			case R.id.traffic_select_layout:
				startActivity(new Intent(this, FlowSelectActivity.class));
				break;
			case R.id.btn_traffic_calibrate:
				/**判断网络状态*/
				if(!NetworkUtils.isNetworkConnected(this)){
					Toast.makeText(this,"当前网络不可用,请连接网络!", Toast.LENGTH_LONG).show();
					return;
				}
				//读登录配置
				LoginConfigguration config = ConfigManager.getLoginConfig(this);
				// Read fresh on each click rather than from the loginConfig field.
				// TextUtils.isEmpty treats null and "" alike, and both ask the user to register.
				String configValue = config.getPhoneNum();
				if(TextUtils.isEmpty(configValue)){
					Toast.makeText(this, "请注册", Toast.LENGTH_SHORT).show();
					return;
				}

				// Created once and reused on later clicks. It is not cancelable, so it stays up
				// until the result callback dismisses it.
				if(progressDialog == null){
					progressDialog = new ProgressDialog(TrafficMainActivity.this);
					progressDialog.setMessage("请稍后...");
					progressDialog.setCancelable(false);
				}
				progressDialog.show();

				// The query runs off the UI thread, and its outcome reaches the screen only
				// through the handler.
				Thread thread = new Thread(new OneKeyCalibrationRunable(configValue));
				thread.start();
				break;

			default:
				break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_traffic_main);

		prefs = getSharedPreferences("DevNetworkData", Context.MODE_PRIVATE);
		// Info store for the "mobile" network type; calibration writes the month's total and used
		// figures into it.
		networkInfoDao = (NetworkInfoDao) NetworkInfoDao.getInstance(
				TrafficMainActivity.this, "mobile");
		infoChangedIntent = new Intent(
				"com.ydsjws.traffic.infoChanged");

		networkManager = ManagerCreator.getManager(NetworkManager.class);
		systemManager = SystemManager.getInstance(this);
		loginConfig = ConfigManager.getLoginConfig(this);
		trafficDao = TrafficDao.getInstance(this);
		// Must follow setContentView, because initUI looks up views in that layout.
		initUI();
	}

	/**
	 * Carries the phone number from onClick to the flow-usage query.
	 */
	class OneKeyCalibrationRunable implements Runnable{

		String configValue;

		public OneKeyCalibrationRunable(String configValue){
			this.configValue = configValue;
		}

		@Override
		public void run() {
			// Obtained once, up front. Each path in the callback sets what and sends this single
			// message at most once.
			final android.os.Message msg = handler.obtainMessage();
			try {

				NetworkUtils.getInstance(TrafficMainActivity.this).queryFlowUsage(configValue, new NetworkCallback() {
					@Override
					public void onResult(Object object) {
						// Dismissed before the result is checked, so the dialog closes on success
						// and on failure alike.
						if(progressDialog != null && progressDialog.isShowing()){
							progressDialog.dismiss();
						}

						// Both a null result and the literal string "null" count as a failed
						// calibration.
						if(object == null || "null".equals(object)){
							msg.what = 0;
							handler.sendMessage(msg);
							return;
						}

						try {
							TrafficCalibrationEntity entity = JsonParser.parseGprsCalibration(object);
							if(entity != null){
								LogUtil.e("Rowan", "jiaozhun---246" + entity.toString());
							}
							// Succeeds only when status is "0" and a used figure exists. A null
							// entity throws here, and the catch below turns that into message 0.
							if(!"0".equals(entity.getStatus()) || entity.getUsed() == null){
								msg.what = 0;
								handler.sendMessage(msg);
								return;
							}

							// 写入到数据库
							trafficDao.setTotalForMonthUsed((long) (Double.parseDouble(entity.getUsed()) * 1024l));
							// 铸入网络数据表
							networkInfoDao.setTotalForMonth((long) (Double.parseDouble(entity.getTotal()) * 1024l));
							// Each string is parsed as a double, multiplied by 1024 and truncated:
							// "2.5" gives 2560. A value that cannot be parsed throws
							// NumberFormatException, which the catch turns into message 0.
							networkInfoDao.setUsedForMonth((long) (Double.parseDouble(entity.getUsed()) * 1024l));
							// 让系统重新配置1键监控一次网络流量
							networkManager.findMonitor("mobile")
									.notifyConfigChange();

							getApplicationContext().sendBroadcast(
									infoChangedIntent);

							SecurityService.flowFlag = true;

							msg.what = 1;
							handler.sendMessage(msg);
						} catch (Exception e) {
							e.printStackTrace();
							msg.what = 0;
							handler.sendMessage(msg);
						}
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onDestroy() {
		// Dismissing here keeps a showing dialog from outliving its window when the activity is
		// destroyed.
		if(progressDialog != null){
			progressDialog.dismiss();
		}
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every return to the screen, so figures changed in other screens or by
		// calibration appear without a restart.
		refreshUI();
	}
}
