/*
 * A fragment that shows mobile-data use for the current billing period, plus today's Wi-Fi total.
 * onCreateView inflates the layout, styles the two bar graphs and gets the traffic DAO. onResume
 * reads the closing day, the logs and the stored totals, builds one value per day from the period
 * start to today in monthlyUsage, and then calls updateUsageViews. updateUsageViews redraws the
 * percentage, today's total, the month total and the mobile graph. The lists, calendars and the
 * startMonth and monthEnd indices are fields shared by both methods, so updateUsageViews depends
 * on onResume having run first in the same resume.
 */
package com.zalbefen.mobileguard.ui.traffic;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.db.traffic.dao.TrafficDao;
import com.zalbefen.mobileguard.db.traffic.entity.NetworkEntity;
import com.zalbefen.mobileguard.module.traffic.NetworkInfoDao;
import com.zalbefen.mobileguard.service.SecurityService;
import com.zalbefen.mobileguard.util.Format;
import com.zalbefen.mobileguard.util.LogUtil;
import com.generic.ui.widgets.BandwidthGraph;
import com.tencent.tmsecure.common.ManagerCreator;
import com.tencent.tmsecure.module.network.NetworkInfoEntity;
import com.tencent.tmsecure.module.network.NetworkManager;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

public class TrafficSummary extends Fragment {
    /**
     * Day index (from SecurityService.dayIndex) of the first day of the billing period; the
     * graph's first bar.
     */
    private int startMonth;

    /**
     * Day index of today; the per-day loop in onResume stops before it, and today's value is
     * appended separately.
     */
    private int monthEnd;

    /**
     * Day of the month on which the billing period starts, read from networkInfoDao on each
     * resume.
     */
    private int closingDay;

    private GregorianCalendar closingCalendar = new GregorianCalendar();

    private GregorianCalendar nowCalendar = new GregorianCalendar();

    /**
     * Scratch calendar reused for each mobile log's start date while scanning the logs.
     */
    private GregorianCalendar entityCalendar = new GregorianCalendar();

    private List<NetworkInfoEntity> mobileLogs = null;

    private List<NetworkInfoEntity> wifiLogs = null;

    /**
     * One byte count per day from startMonth through today; the last entry is today's and is
     * overwritten in updateUsageViews.
     */
    private List<Long> monthlyUsage = null;

    /**
     * Same length as monthlyUsage; the past days hold 0 and the last entry holds today's Wi-Fi
     * bytes.
     */
    private List<Long> dailyUsage = null;

    private TextView totalView;

    private TextView usedView;

    TextView percentView;

    TextView percentLabel;

    private TextView wifiDayView;

    private TextView infoView;

    private TextView totalGprsView;

    private TextView monthPercentView;

    /**
     * Monthly quota in bytes from the "total_gprs" preference; 0 means no quota, which keeps the
     * percentage at 0.
     */
    private long totalGprs;

    private BandwidthGraph mobileGraph;

    private BandwidthGraph wifiGraph;

    private NetworkManager networkManager;

    private NetworkInfoDao networkInfoDao;

    private SharedPreferences networkPrefs;

    private int alertColor;

    private int normalColor;

    /**
     * Redraws the percentage, today's total and the month total, then sets today's mobile bytes
     * as the last bar. onResume must first fill monthlyUsage and set startMonth and monthEnd.
     */
    private synchronized void updateUsageViews() {
        long usedForMonth = trafficDao.getTotalForMonthUsed();
        // today's GPRS usage is stored as "tx/rx"
        String string = trafficDao.getGprsUsedDay();
        // The string is "tx/rx", so split[0] is tx and split[1] is rx; text without "/" throws
        // ArrayIndexOutOfBoundsException and non-numeric parts throw NumberFormatException.
        String[] split = string.split("/");
        long mGprsRxByteForDay = Long.parseLong(split[1]);
        long mGprsTxByteForDay = Long.parseLong(split[0]);
        if (mGprsRxByteForDay < 0) {
            mGprsRxByteForDay = 0l;
        }
        if (mGprsTxByteForDay < 0) {
            mGprsTxByteForDay = 0l;
        }
        int percent = 0;
        if (totalGprs > 0) {
            // Worked example: 450 MB used of a 500 MB quota gives 45000/500 = 90, which selects
            // alertColor.
            percent = (int) ((usedForMonth * 100) / totalGprs);
        }
        // percentView and percentLabel both end up pointing at monthPercentView, so the text and
        // the colour go to the same view.
        percentView = monthPercentView;
        percentView.setText(String.format("%d%%", percent));
        percentLabel = monthPercentView;
        int color = (percent >= 90 ? alertColor : normalColor);
        percentLabel.setTextColor(color);
        // Replaces the value onResume put in totalView with today's tx+rx from trafficDao.
        totalView.setText(TrafficUtil.formatBytes(mGprsRxByteForDay + mGprsTxByteForDay));
        if (usedForMonth < 0) {
            usedView.setText(TrafficUtil.formatBytes(0l));
        } else {
            usedView.setText(TrafficUtil.formatBytes(usedForMonth));
        }
        // onResume always appends today's entry last, so the list is never empty here.
        monthlyUsage.set(monthlyUsage.size() - 1, mGprsTxByteForDay + mGprsRxByteForDay);
        mobileGraph.clearGraph();
        mobileGraph.drawBars(startMonth, monthEnd, monthlyUsage, totalGprs);
    }

    private TrafficDao trafficDao;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.traffic_summary, container, false);
        // This preferences file holds "total_gprs" and "temp_wifi_used_for_day", both read in
        // onResume.
        networkPrefs = getActivity().getSharedPreferences("DevNetworkData",
                Context.MODE_PRIVATE);
        totalView = (TextView) root.findViewById(R.id.total);
        usedView = (TextView) root.findViewById(R.id.used);
        wifiDayView = (TextView) root.findViewById(R.id.wifi_day);
        infoView = (TextView) root.findViewById(R.id.summary_info);
        totalGprsView = (TextView) root.findViewById(R.id.total_gprsView);
        monthPercentView = (TextView) root.findViewById(R.id.percent);

        mobileGraph = (BandwidthGraph) root.findViewById(R.id.mobileGraph);
        wifiGraph = (BandwidthGraph) root.findViewById(R.id.wifiGraph);
        mobileGraph.setTitle(getString(R.string.mobile_title), R.drawable.warning);
        mobileGraph.setSubtitle(true, getString(R.string.mobile_subtitle));
        mobileGraph.setBarColors(R.drawable.graph_bar_1, R.drawable.graph_bar_2);
        wifiGraph.setTitle(getString(R.string.wifi_title), R.drawable.ic_today);
        wifiGraph.setSubtitle(false, "");
        wifiGraph.setBarColors(R.drawable.graph_bar_wifi, 0);

        alertColor = getResources().getColor(R.color.percentAlert);
        normalColor = getResources().getColor(R.color.percentNormal);

        // trafficDao is set only here, and updateUsageViews and onResume both use it.
        trafficDao = TrafficDao.getInstance(getActivity());
        return root;
    }

    @Override
    public void onDestroy() {
        mobileLogs = null;
        wifiLogs = null;
        monthlyUsage = null;
        dailyUsage = null;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        networkManager = ManagerCreator.getManager(NetworkManager.class);
        networkInfoDao = (NetworkInfoDao) NetworkInfoDao.getInstance(getActivity(), "mobile");
        closingDay = networkInfoDao.getClosingDayForMonth();

        mobileLogs = networkManager.findMonitor("mobile").getAllLogs();
        wifiLogs = networkManager.findMonitor("WIFI").getAllLogs();
        monthlyUsage = new ArrayList<Long>();
        dailyUsage = new ArrayList<Long>();
        // This month total comes from networkInfoDao; updateUsageViews later recomputes the
        // percentage from trafficDao's total and overwrites it.
        long usedForMonth = networkInfoDao.getUsedForMonth();
        LogUtil.e("1", "本月已用前:" + usedForMonth);
        NetworkInfoEntity entity = networkInfoDao.getTodayNetworkInfoEntity();
        long mUsedForDay = entity.mUsedForDay;
        long temp_wifi_used_for_day = networkPrefs.getLong("temp_wifi_used_for_day", 0);
        totalGprs = networkPrefs.getLong("total_gprs", 0);

        if (totalGprs > 0) {
            totalGprsView.setText(getString(R.string.month_total,
                    Formatter.formatFileSize(getActivity(), totalGprs)));
        } else {
            totalGprsView.setText(getString(R.string.month_total,
                    getString(R.string.applications_permissions_unknown)));
        }
        // Shown only briefly, because updateUsageViews replaces it with trafficDao's tx+rx.
        totalView.setText(Format.formatFileSize(mUsedForDay));
        wifiDayView.setText(Format.formatFileSize(temp_wifi_used_for_day));

        // the billing period starts on the closing day of this or the previous month
        nowCalendar.setTimeInMillis(System.currentTimeMillis());
        // Example: on the 10th with closing day 25, the 25th of this month is after now, so the
        // period starts on the 25th of last month. On the 28th it starts on the 25th of this
        // month. On the 25th itself the time of day matches, so the check is false and the period
        // starts today.
        closingCalendar.setTimeInMillis(nowCalendar.getTimeInMillis());
        closingCalendar.set(GregorianCalendar.DAY_OF_MONTH, closingDay);
        if (closingCalendar.after(nowCalendar)) {
            closingCalendar.add(GregorianCalendar.MONTH, -1);
        }
        startMonth = SecurityService.dayIndex(closingCalendar);
        monthEnd = SecurityService.dayIndex(nowCalendar);
        // Example: a period starting on the 25th, with today the 28th, loops over the 25th, 26th
        // and 27th, giving four entries once today is appended.
        for (int i = startMonth; i < monthEnd; i++) {
            NetworkEntity networkEntity = trafficDao.getEntityByDate(i);
            if (networkEntity != null) {
                monthlyUsage.add(Long.valueOf(networkEntity.getValue()));
                // entityCalendar still holds the date of the last log seen in an earlier pass; on
                // a match the value just added is removed and added again.
                int dayIndex = SecurityService.dayIndex(entityCalendar);
                if (dayIndex == i) {
                    monthlyUsage.remove(monthlyUsage.size() - 1);
                    monthlyUsage.add(Long.valueOf(networkEntity.getValue()));
                }
            } else {
                monthlyUsage.add(Long.valueOf(0));
            }
            dailyUsage.add(Long.valueOf(0));
            // The loop breaks right after remove, so the for-each iterator is never advanced over
            // the changed list and no ConcurrentModificationException is raised.
            for (NetworkInfoEntity e : mobileLogs) {
                entityCalendar.setTime(e.mStartDate);
                int dayIndex = SecurityService.dayIndex(entityCalendar);
                if (dayIndex == i) {
                    mobileLogs.remove(e);
                    break;
                }
            }
        }
        long rxSum = 0;
        rxSum += temp_wifi_used_for_day;
        // Today's entry, which updateUsageViews replaces in place.
        monthlyUsage.add(mUsedForDay);
        dailyUsage.add(Long.valueOf(rxSum));

        int percent = 0;
        if (totalGprs > 0) {
            percent = (int) ((usedForMonth * 100) / totalGprs);
        }
        monthPercentView.setText(String.format("%d%%", percent));
        int color = (percent >= 90 ? alertColor : normalColor);
        monthPercentView.setTextColor(color);

        updateUsageViews();
        super.onResume();
    }

}
