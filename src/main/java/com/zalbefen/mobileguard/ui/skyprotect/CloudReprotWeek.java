/*
 * Fills the week report page from CloudConfiguration when its view is created, and opens a guide
 * screen on the first visit only. An empty week time turns the page white and shows only the empty
 * layout. Otherwise the stored time, in epoch milliseconds, becomes a Monday-to-Sunday date range.
 * A non-zero count then shows a notice badge, a count message and up to four names split from a
 * semicolon list, while a zero count shows the empty text.
 */
package com.zalbefen.mobileguard.ui.skyprotect;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.module.common.ConfigManager.CloudConfiguration;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class CloudReprotWeek extends Fragment {
	private View rootView;
	private RelativeLayout rootLayout;
	private LinearLayout contentLayout, emptyLayout;
	private Button actionButton;
	private TextView reportItem1;
	private TextView reportItem2;
	private TextView reportItem3;
	private TextView reportItem4;
	private TextView dateRangeText;
	private TextView countText;
	private TextView emptyText;
	private ImageView badgeImage;
	private ImageView guideImage;
	/**
	 * Names split from the stored week list on semicolons. It is set only when count is non-zero.
	 */
	private String[] items = null;
	private int count = 0;
	private CloudConfiguration cloudConfig;
	View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
		}
	};

	/**
	 * Needs a decimal string of epoch milliseconds, or parseLong throws NumberFormatException. The
	 * end date is the Sunday of the timestamp's calendar week and the start is the Monday of the
	 * week before, in the default time zone and locale. Which Sunday is chosen depends on the
	 * locale's first day of the week.
	 */
	private String formatWeekRange(String timestamp) {
		SimpleDateFormat format = new SimpleDateFormat("MM月dd日");
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(Long.parseLong(timestamp));

		// For example, with weeks starting on Sunday, a Wednesday the 17th gives Sunday the 14th.
		// One week back is the 7th, and Monday of that week is the 8th, so the range runs from the
		// 8th to the 14th in month-day form.
		calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
		String endDate = format.format(calendar.getTime());
		calendar.add(Calendar.WEEK_OF_YEAR, -1);
		calendar.set(Calendar.DAY_OF_WEEK, calendar.MONDAY);
		String startDate = format.format(calendar.getTime());

		return startDate + "-" + endDate;
	}

	private void refreshView() {
		// An empty week time string means there is no report yet. The guide image and date range
		// are hidden along with the content.
		if (cloudConfig.getCloudWeekTime().equals("")) {
			rootLayout.setBackgroundColor(Color.WHITE);
			emptyLayout.setVisibility(View.VISIBLE);
			contentLayout.setVisibility(View.GONE);
			guideImage.setVisibility(View.GONE);
			dateRangeText.setVisibility(View.GONE);
		} else {
			count = cloudConfig.getCloudWeekCount();

			String timer = cloudConfig.getCloudWeekTime();

			// The date range is shown whenever a week time exists, even when the count is zero.
			dateRangeText.setText(formatWeekRange(timer));
			if (count != 0) {
				// Split on ASCII semicolons, while the month page uses the full-width comma. An
				// empty stored list gives one empty name.
				items = cloudConfig.getCloudWeekVirus().split(";");

				badgeImage.setImageResource(R.drawable.report_about_notice);
				emptyText.setVisibility(View.GONE);
				countText.setVisibility(View.VISIBLE);
				// The count is passed as the format argument of the cloud_week_count string.
				countText.setText(getString(R.string.cloud_week_count, count));
				// More than four names show only the first four. For one to four names, case n
				// fills the first n views.
				if (items.length > 4) {
					reportItem1.setText(items[0]);
					reportItem1.setVisibility(View.VISIBLE);
					reportItem2.setText(items[1]);
					reportItem2.setVisibility(View.VISIBLE);
					reportItem3.setText(items[2]);
					reportItem3.setVisibility(View.VISIBLE);
					reportItem4.setText(items[3]);
					reportItem4.setVisibility(View.VISIBLE);
				} else {
					switch (items.length) {
					case 1:
						reportItem1.setText(items[0]);
						reportItem1.setVisibility(View.VISIBLE);
						break;
					case 2:
						reportItem1.setText(items[0]);
						reportItem1.setVisibility(View.VISIBLE);
						reportItem2.setText(items[1]);
						reportItem2.setVisibility(View.VISIBLE);
						break;
					case 3:
						reportItem1.setText(items[0]);
						reportItem1.setVisibility(View.VISIBLE);
						reportItem2.setText(items[1]);
						reportItem2.setVisibility(View.VISIBLE);
						reportItem3.setText(items[2]);
						reportItem3.setVisibility(View.VISIBLE);
						break;
					case 4:
						reportItem1.setText(items[0]);
						reportItem1.setVisibility(View.VISIBLE);
						reportItem2.setText(items[1]);
						reportItem2.setVisibility(View.VISIBLE);
						reportItem3.setText(items[2]);
						reportItem3.setVisibility(View.VISIBLE);
						reportItem4.setText(items[3]);
						reportItem4.setVisibility(View.VISIBLE);
						break;
					}

				}
			} else {

				// A zero count leaves the badge and count text as the layout sets them and only
				// shows the empty text.
				emptyText.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The flag is cleared before the guide starts, so the guide opens once. cloudConfig is
		// already set here because onCreateView runs before onActivityCreated.
		if (cloudConfig.isCloudFirst()) {
			cloudConfig.setCloudFirst(false);
			Intent intent = new Intent(getActivity(), CloudWeekGuide.class);
			startActivity(intent);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.cloud_report_week_ui, null);
		actionButton = (Button) rootView
				.findViewById(R.id.day_report_start_gard);
		badgeImage = (ImageView) rootView
				.findViewById(R.id.cloud_report_badge_img);
		guideImage = (ImageView) rootView
				.findViewById(R.id.cloud_report_guide_img);
		rootLayout = (RelativeLayout) rootView.findViewById(R.id.root_container);
		emptyLayout = (LinearLayout) rootView
				.findViewById(R.id.day_report_empyt_layout);
		contentLayout = (LinearLayout) rootView
				.findViewById(R.id.day_report_content);
		emptyText = (TextView) rootView
				.findViewById(R.id.cloud_report_empty_text);
		dateRangeText = (TextView) rootView
				.findViewById(R.id.cloud_report_date);
		countText = (TextView) rootView.findViewById(R.id.cloud_report_count);
		reportItem1 = (TextView) rootView
				.findViewById(R.id.cloud_report_item_text1);
		reportItem2 = (TextView) rootView
				.findViewById(R.id.cloud_report_item_text2);
		reportItem3 = (TextView) rootView
				.findViewById(R.id.cloud_report_item_text3);
		reportItem4 = (TextView) rootView
				.findViewById(R.id.cloud_report_item_text4);
		actionButton.setOnClickListener(clickListener);
		cloudConfig = new CloudConfiguration();
		refreshView();
		return rootView;
	}

}
