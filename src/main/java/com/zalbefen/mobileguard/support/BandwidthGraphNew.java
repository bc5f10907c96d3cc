/*
 * Draws a horizontally scrolling bar chart of daily traffic. setData inflates one bar item per day
 * into graphContainer and, through updateScale, gives the axis labels, the quota and the rounded
 * axis maximum to the DrawLinesBgView behind the bars. maxTraffic is shared state: setData first
 * stores the raw maximum, then updateScale replaces it with the axis maximum that every bar weight
 * is divided by. A pre-draw listener scrolls the page once toward its right end, where the most
 * recent day is.
 */
package com.zalbefen.mobileguard.support;

import android.content.Context;
import android.graphics.Color;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbefen.mobileguard.service.impl.TrafficMonitor;
import com.zalbefen.mobileguard.util.Format;
import com.soldabex.safe.ln.R;
import com.generic.ui.widgets.HorizontalScrollViewPage;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * 用于显示柱状图。
 */
public class BandwidthGraphNew extends LinearLayout implements ViewTreeObserver.OnPreDrawListener {

    /** 存放刻度最大值和单位的数据结构 */
    private HashMap<String, Object> scaleInfo;
    /** 柱状图条目的容器 */
    private LinearLayout graphContainer;
    /** 水平滚动容器 */
    private HorizontalScrollViewPage scrollPage;
    /** 柱状图以外的背景*/
    private DrawLinesBgView linesBgView;
    /** 滚动容器的视图树观察者 */
    private ViewTreeObserver treeObserver;
    /** 日期的格式 */
    private String dateFormatPattern;
    /** 是否需要滑动 */
    private boolean needScroll;
    /** 这组数据的最大值 */
    private  double maxTraffic;


    /** 图标的背景 */
    private int barBgRes;
    /** 图标的填充 */
    private int barFillRes;

    private ImageView leftIconView, rightIconView;

    public BandwidthGraphNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_bandwidth_graph, this);

        graphContainer = (LinearLayout) findViewById(R.id.detail_bg);
        linesBgView = (DrawLinesBgView) findViewById(R.id.bg_lines);
        leftIconView = (ImageView)findViewById(R.id.button1LeftIcon);
        rightIconView = (ImageView)findViewById(R.id.button1RightIcon);
        scrollPage = (HorizontalScrollViewPage) findViewById(R.id.scroll);
        scrollPage.setHorizontalScrollBarEnabled(false);
        // The listener is not removed anywhere in this class; onPreDraw turns every call after the
        // first into a no-op.
        treeObserver = scrollPage.getViewTreeObserver();
        // ViewTreeObserver可以监听视图树的一系列动作,包括将要绘制,绘制结束,滚动等.
        treeObserver.addOnPreDrawListener(this);
        // setData applies barBgRes to the in-quota segment of each bar and barFillRes to the
        // over-quota segment.
        barBgRes = R.drawable.bwgraph_inplan;
        barFillRes = R.drawable.bwgraph_outplan;
        //需要滚动
        needScroll = true;
        // 调用了getDateFormatOrder(Context context)这个方法,它返回了当前区域设置的日期格式字符数组
        char[] order = DateFormat.getDateFormatOrder(context);
        //月在日之前时x轴日期的格式为M.d,否则为d.M
        if (Arrays.binarySearch(order, 'M') < Arrays.binarySearch(order, 'd')){
        	// The pattern goes to DateFormat.format for each x-axis label, so 15 March shows as
        	// 3.15 here and as 15.3 in the other branch.
        	dateFormatPattern = String.format("%c.%c", 'M', 'd');
        }
        else{
        	dateFormatPattern = String.format("%c.%c", 'd', 'M');
        }
        
    }

    /**
     * Format.splitSizeUnit yields an Integer axis top under "max" and a unit letter under "unit";
     * five equal steps then give six labels. For max 25 and unit M, split is 5 and the labels read
     * 0M, 5M, 10M, 15M, 20M, 25M.
     */
    private void updateScale(double maxFlow, long ceiling) {
        scaleInfo = Format.splitSizeUnit((long) maxFlow);
        String unit = (String) scaleInfo.get("unit");
        int max = (Integer) scaleInfo.get("max");
        int size = 5;
        int split = max / size;
        String[] labels = new String[6];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = (0 + split * i) + unit;
        }
        // The axis top is converted back to raw units by its unit letter: 25 with M gives 25 ×
        // 1024 × 1024 = 26214400. Any other unit leaves the number unscaled.
        maxTraffic = max;
        if ("K".equals(unit)) {
            maxTraffic *= 1024;
        } else if ("M".equals(unit)) {
            maxTraffic = maxTraffic * 1024 * 1024;
        } else if ("G".equals(unit)) {
            maxTraffic = maxTraffic * 1024 * 1024 * 1024;
        }
        // The background draws its grid, labels and quota line from these values, so the bars and
        // the grid share one maximum.
        linesBgView.setData(labels, ceiling, (long) (maxTraffic));
    }

    /**
     * 设置每天的数据
	 * @param showDayStart
	 *            起始日
	 * @param showDayEnd
	 *            结束日
	 * @param monthFlows
	 *            每天的流量
	 * @param dataCeiling
	 *            流量限额
	 */
    public final void setData(int showDayStart, int showDayEnd, List<Long> monthFlows, long dataCeiling) {
    	// Each call rebuilds every bar item from scratch.
    	graphContainer.removeAllViews();
        // Collections.max throws NoSuchElementException on an empty list, so monthFlows needs at
        // least one entry.
        maxTraffic = Collections.max(monthFlows);
        updateScale(maxTraffic, dataCeiling);
        for (int i = showDayStart; i <= showDayEnd; i++) {
            long total = 0;
            // Day i maps to list index i - showDayStart; days past the end of the list are drawn
            // as zero traffic.
            if (monthFlows.size() > (i - showDayStart)) {
                total = monthFlows.get(i - showDayStart);
            }
            long out = 0;
            long in = total;
            // 超出限额的部分单独显示
            if (dataCeiling > 0) {
                // Only traffic above a positive ceiling is split off. With ceiling 100 and total
                // 130, out is 30 and in is 100; a ceiling of 0 or less leaves the whole total in
                // the in-quota segment.
                if (total - dataCeiling > 0) {
                    out = total - dataCeiling;
                    in = dataCeiling;
                }
            }
            // A segment's weight is its share of the axis maximum times 6.0 / 8.1. A day at
            // exactly the maximum weighs about 0.741, which leaves about 0.259 for the value
            // label.
            float outF = (float) (out / maxTraffic * 6.0 / 8.1);
            float inF = (float) (in / maxTraffic * 6.0 / 8.1);


            View item = LayoutInflater.from(getContext()).inflate(
                    R.layout.view_bandwidth_graph, graphContainer, false);

            TextView tvDate = (TextView) item.findViewById(R.id.date);
            tvDate.setText(android.text.format.DateFormat.format(dateFormatPattern, TrafficMonitor.getDayCalendar(i)));
            TextView tv1 = (TextView) item.findViewById(R.id.bar_value);

            View big = item.findViewById(R.id.pie_big);
            View small = item.findViewById(R.id.pie_small);

            big.setBackgroundResource(barFillRes);
            small.setBackgroundResource(barBgRes);
            LayoutParams lpBig = (LayoutParams) big.getLayoutParams();
            lpBig.weight = outF;
            big.setLayoutParams(lpBig);
            LayoutParams lpSmall = (LayoutParams) small.getLayoutParams();
            lpSmall.weight = inF;
            small.setLayoutParams(lpSmall);

            LayoutParams lpValue = (LayoutParams) tv1.getLayoutParams();

            // The label takes the remaining weight, so the label and the two segments add up to 1
            // and bar heights stay proportional across items.
            float valueF = 1 - outF - inF;

            lpValue.weight = valueF;

            tv1.setLayoutParams(lpValue);
            tv1.setText(Format.formatFileSize(total));
            // The last day shown is labeled 今日 in white instead of with its date.
            if (i == showDayEnd) {
                tvDate.setText("今日");

                tvDate.setTextColor(Color.parseColor("#ffffff"));


            }
            graphContainer.addView(item);
        }
        
    }

	@Override
    public boolean onPreDraw() {
        if (needScroll) {
            // needScroll is cleared after the first scroll, so later redraws leave the user's
            // scroll position alone. Returning true lets the pending draw go ahead.
            scrollPage.scrollTo(graphContainer.getWidth(), 0);
            needScroll = false;
        }

        return true;
    }

}
