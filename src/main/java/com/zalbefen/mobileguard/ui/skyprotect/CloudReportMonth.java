/*
 * Fills the month report page from CloudConfiguration when its view is created. An empty month
 * time shows the empty layout and hides the content and scroll views. Otherwise the page shows the
 * date and the news title, and a non-zero month count adds the count and up to four names split
 * from the stored list. The data is read only in onCreateView, so the page shows the configuration
 * as it was when the view was built.
 */
package com.zalbefen.mobileguard.ui.skyprotect;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.module.common.ConfigManager.CloudConfiguration;

public class CloudReportMonth extends Fragment {
    private View rootView;

    private ScrollView scrollView;
    private LinearLayout contentLayout, emptyLayout;
    private Button actionButton;
    private TextView dateText, titleText;
    private TextView countText;
    private TextView reportItem1;
    private TextView reportItem2;
    private TextView reportItem3;
    private TextView reportItem4;
    private RelativeLayout summaryContainer;
    private LinearLayout summaryLayout;

    /**
     * Names split from the stored month list. It is filled only when count is non-zero.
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
     * An empty month time string means there is no report yet. getCloudMonthTime must not return
     * null, because equals is called on its result.
     */
    private void refreshView() {
        if (cloudConfig.getCloudMonthTime().equals("")) {

            emptyLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
            scrollView.setVisibility(View.GONE);
        } else {

            count = cloudConfig.getCloudMonthCount();

            if (count != 0) {
                // The list is split on the full-width comma, not the ASCII comma, so a list joined
                // with ASCII commas stays one name. An empty stored list splits into one empty
                // name, so the first view shows blank text.
                items = cloudConfig.getCloudMonthVirus().split("，");
                // A non-zero count hides the summary text layout and shows the container with the
                // count and names. With a zero count, both keep the visibility set in the layout.
                summaryLayout.setVisibility(View.GONE);
                summaryContainer.setVisibility(View.VISIBLE);
                countText.setText(count + "");
                // More than four names show only the first four. For example, six names fill views
                // 1 to 4 and the last two are dropped.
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
                    // For one to four names, case n fills the first n views and leaves the others
                    // as the layout sets them. A split that yields no names matches no case.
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
            }
            // The title and date are set whenever a month time exists, even when the count is
            // zero.
            titleText.setText(cloudConfig.getCloudNews());
            dateText.setText(cloudConfig.getCloudMonthTime());
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.cloud_report_month_ui, null);
        scrollView = (ScrollView) rootView.findViewById(R.id.scrollView);
        contentLayout = (LinearLayout) rootView
                .findViewById(R.id.day_report_content);
        emptyLayout = (LinearLayout) rootView
                .findViewById(R.id.day_report_empyt_layout);
        actionButton = (Button) rootView
                .findViewById(R.id.day_report_start_gard);
        dateText = (TextView) rootView.findViewById(R.id.cloud_report_date);
        titleText = (TextView) rootView.findViewById(R.id.cloud_report_title);
        countText = (TextView) rootView.findViewById(R.id.cloud_report_count);
        reportItem1 = (TextView) rootView
                .findViewById(R.id.cloud_report_item_text1);
        reportItem2 = (TextView) rootView
                .findViewById(R.id.cloud_report_item_text2);
        reportItem3 = (TextView) rootView
                .findViewById(R.id.cloud_report_item_text3);
        reportItem4 = (TextView) rootView
                .findViewById(R.id.cloud_report_item_text4);
        summaryLayout = (LinearLayout) rootView
                .findViewById(R.id.cloud_report_summary_text_layout);
        summaryContainer = (RelativeLayout) rootView
                .findViewById(R.id.cloud_report_summary_container);
        actionButton.setOnClickListener(clickListener);
        // Created here, before refreshView, which reads every value through it.
        cloudConfig = new CloudConfiguration();
        refreshView();
        return rootView;
    }

}
