/*
 * Builds a monthly data report: the plan size saved under total_gprs in the DevNetworkData
 * preferences, what remains of it, a daily allowance, and a per-day usage graph from the last
 * closing day up to today. onCreate only binds the views and the TrafficDao. onResume recomputes
 * everything each time the screen returns, then calls updateData, which appends today's usage as
 * the last graph point. A warning and the buy link turn on when average daily use so far exceeds
 * the daily allowance.
 */
package com.zalbefen.mobileguard.ui.traffic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.db.traffic.dao.TrafficDao;
import com.zalbefen.mobileguard.db.traffic.entity.NetworkEntity;
import com.zalbefen.mobileguard.module.traffic.NetworkInfoDao;
import com.zalbefen.mobileguard.service.SecurityService;
import com.zalbefen.mobileguard.support.BandwidthGraphNew;
import com.zalbefen.mobileguard.support.TitleBar;
import com.zalbefen.mobileguard.util.LogUtil;
import com.tencent.tmsecure.common.ManagerCreator;
import com.tencent.tmsecure.module.network.NetworkInfoEntity;
import com.tencent.tmsecure.module.network.NetworkManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * 月省流量提醒
 */
public class TrafficReportActivity extends Activity implements OnClickListener {
	private SharedPreferences prefs;
	private RelativeLayout buyLayout;
	private TextView totalView;
	private TextView usedView;
	private TextView warningText;
	private TextView remainView;
	private int startMonth;
	private int endMonth;
	private BandwidthGraphNew graph;
	private GregorianCalendar startCalendar = new GregorianCalendar();
	private GregorianCalendar entryCalendar = new GregorianCalendar();
	private NetworkInfoDao networkDao;
	private NetworkManager networkManager;
	private List<NetworkInfoEntity> monitorLogs = null;
	private long monthlyAverage;
	private long totalGprs;
	private List<Long> flowValues = null;
	private GregorianCalendar calendar;
	private int closingDay;
	private int colorNormal;
	private int colorHighlight;
	private ImageView warningIcon;
	private TitleBar titleBar;
	private TrafficDao trafficDao;

	private void initUI() {
		buyLayout = (RelativeLayout) findViewById(R.id.btn_buy_traffic);
		warningText = (TextView) findViewById(R.id.tv_over_warn);
		warningIcon = (ImageView) findViewById(R.id.iv_icon);

		graph = (BandwidthGraphNew) findViewById(R.id.bandwidth_graph);
		totalView = (TextView) findViewById(R.id.tv_summary_network_month);
		usedView = (TextView) findViewById(R.id.tv_network_used);
		remainView = (TextView) findViewById(R.id.tv_network_remain);

		titleBar = (TitleBar) findViewById(R.id.title_bar);
		titleBar.setLeftButton(null, new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		colorNormal = getResources().getColor(R.color.traffic_chart_normal);
		colorHighlight = getResources().getColor(
				R.color.traffic_chart_highlight);

	}

	/**
	 * The day's result is split on "/", with the first part counted as androidUsed and the second
	 * as gprsUsed; negatives become zero, so "1200/-5" adds 1200 after the past days that onResume
	 * filled in.
	 */
	private synchronized void updateData() {
		trafficDao.getTotalForMonthUsed();
		String todayResult = trafficDao.getGprsUsedDay();
		String[] parts = todayResult.split("/");
		long gprsUsed = Long.parseLong(parts[1]);
		long androidUsed = Long.parseLong(parts[0]);
		if(gprsUsed<=0){
			gprsUsed = 0;
		}
		if(androidUsed <=0){
			androidUsed =0;
		}
		long todayUsed = gprsUsed + androidUsed;
		flowValues.add(todayUsed);
		graph.setData(startMonth, endMonth, flowValues, totalGprs);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_buy_traffic:
			startActivity(new Intent(this, BuyPacketFlowActivity.class));
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		prefs = getSharedPreferences("DevNetworkData",
				Context.MODE_PRIVATE);
		setContentView(R.layout.report_packet_activity);
		trafficDao = TrafficDao.getInstance(this);
		initUI();
	}

	@Override
	protected void onResume() {
		networkManager = ManagerCreator
				.getManager(NetworkManager.class);
		networkDao = (NetworkInfoDao) NetworkInfoDao.getInstance(this,
				"mobile");
		closingDay = networkDao.getClosingDayForMonth();

		calendar = new GregorianCalendar();
		startCalendar = new GregorianCalendar();
		monitorLogs = networkManager.findMonitor("mobile")
				.getAllLogs();
		flowValues = new ArrayList<Long>();
		long totalUsed = trafficDao.getTotalForMonthUsed();
		totalGprs = prefs.getLong("total_gprs", 0);

		if (totalGprs > 0) {
			totalView.setText(TrafficUtil.formatBytes(totalGprs));
			// usedView receives what is left of the plan, total minus used, and shows 0M once use
			// reaches the plan.
			if (totalUsed < totalGprs) {
				usedView.setText(TrafficUtil
						.formatBytes(totalGprs - totalUsed));
			} else {
				usedView.setText("0M");
			}

			// Daily allowance: a plan of 3000 in a 30-day month gives 100 per day.
			monthlyAverage = totalGprs / trafficDao.getDaysInMonth();
			remainView.setText(TrafficUtil.formatBytes(monthlyAverage));

			// Average so far: 1500 used by the 10th gives 150, which is above an allowance of 100,
			// so the warning shows; DAY_OF_MONTH is at least 1, so the divisor is never zero.
			long todayAverage = totalUsed / calendar.get(Calendar.DAY_OF_MONTH);

			if (todayAverage > monthlyAverage) {
				buyLayout.setOnClickListener(this);
				warningText.setText(getString(R.string.flow_report_warning,
						TrafficUtil.formatBytes(todayAverage)));
				warningIcon.setVisibility(View.VISIBLE);
				warningText.setVisibility(View.VISIBLE);
			} else {
				buyLayout.setClickable(false);
				warningText.setVisibility(View.GONE);
				warningIcon.setVisibility(View.INVISIBLE);
			}
		} else {
			totalView.setText(getString(R.string.packet_free_tag));
			usedView.setText(getString(R.string.no_data));
			remainView.setText(getString(R.string.no_data));
			buyLayout.setClickable(false);
			warningText.setVisibility(View.GONE);
			warningIcon.setVisibility(View.INVISIBLE);
		}

		// Moves back to the latest closing day not after now: with closing day 20, on the 5th the
		// 20th of this month is later, so the previous month's 20th is used; on the 25th, this
		// month's 20th stays.
		calendar.set(Calendar.DAY_OF_MONTH, closingDay);
		if (calendar.after(startCalendar)) {
			calendar.add(Calendar.MONTH, -1);
		}

		startMonth = SecurityService.dayIndex(calendar);
		// The loop runs from the closing day up to yesterday and adds exactly one value per day;
		// updateData adds today's value.
		endMonth = SecurityService.dayIndex(startCalendar);

		for (int i = startMonth; i < endMonth; i++) {
			NetworkEntity resultEntity = trafficDao.getEntityByDaterq(i);
			if (resultEntity != null) {
				LogUtil.e("Morgan","results180--"+resultEntity.toString());
				flowValues.add(resultEntity.getValue());
				// entryCalendar holds the date of a log matched on an earlier pass. Reaching that
				// day replaces the value in place and the loop goes on to later days.
				if (SecurityService.dayIndex(entryCalendar) == i) {
					flowValues.remove(flowValues.size() - 1);
					flowValues.add(resultEntity.getValue());
				}
			} else {
				flowValues.add(0L);
			}

			// Removes the first log dated day i and leaves entryCalendar on that date for the
			// check above on later passes; the break ends the for-each right after the removal,
			// before its iterator advances.
			for (NetworkInfoEntity entity : monitorLogs) {
				entryCalendar.setTime(entity.mStartDate);
				if (SecurityService.dayIndex(entryCalendar) == i) {
					monitorLogs.remove(entity);
					break;
				}
			}
		}

		updateData();
		super.onResume();
	}

}
