/*
 * Displays a data usage result passed in by Intent: the phone number comes from the login config,
 * and the total, used and remaining amounts come from a TrafficCalibrationEntity stored under the
 * extra key "flowquery". Each amount string is parsed as a long and formatted by formatKilobytes.
 */
package com.zalbefen.mobileguard.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.communicate.ConfigManager;
import com.zalbefen.mobileguard.module.traffic.TrafficCalibrationEntity;
import com.zalbefen.mobileguard.support.TitleBar;
import com.zalbefen.mobileguard.ui.traffic.TrafficUtil;

/**
 * 流量信息详情
 * 
 */
public class FlowSelectInfoDetailActivity extends Activity {
	private TextView phoneText;
	private TextView flowTotalText;
	private TextView flowUsedText;
	private TextView flowLeftText;
	private ConfigManager.LoginConfigguration loginConfig;
	/**
	 * Read from the login config and shown as-is, including when it is null.
	 */
	private String phoneNumber; // 登陆的手机号码
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.flowselect_info_detail_iphone_activity);
	
		loginConfig= ConfigManager.getLoginConfig(FlowSelectInfoDetailActivity.this);
		phoneNumber = loginConfig.getPhoneNum();
		phoneText = (TextView) findViewById(R.id.phone_text);
		flowTotalText = (TextView) findViewById(R.id.flow_total_text);
		flowUsedText = (TextView) findViewById(R.id.flow_used_text);
		flowLeftText = (TextView) findViewById(R.id.flow_left_text);
		TitleBar titleBar = (TitleBar) findViewById(R.id.flow_query_title_bar);
		
		titleBar.setLeftButton(null, new OnClickListener() {

			@Override
			public void onClick(View v) {
				FlowSelectInfoDetailActivity.this.finish();

			}
		});
		titleBar.hideRightButton();
		phoneText.setText(phoneNumber);
		// With no extras, only the number is shown and the amount views keep their layout text.
		Bundle extras = this.getIntent().getExtras();
		if (extras != null) {
			// The caller must put a TrafficCalibrationEntity under "flowquery"; it is read with
			// get and cast.
			TrafficCalibrationEntity flowEntity = (TrafficCalibrationEntity) extras
					.get("flowquery");
			// Every amount must parse as a long, for example "2048", before it is formatted.
			flowTotalText.setText(TrafficUtil.formatKilobytes(Long.parseLong(flowEntity.getTotal())));
			flowUsedText.setText(TrafficUtil.formatKilobytes(Long.parseLong(flowEntity.getUsed())));
			flowLeftText.setText(TrafficUtil.formatKilobytes(Long.parseLong(flowEntity.getUnused())));
		}
		
		
	}

}
