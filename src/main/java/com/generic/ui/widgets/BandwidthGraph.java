package com.generic.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A titled bar chart of daily data use: a title row with its icon, an optional subtitle and one
 * bar a day from the first to the last day given, scaled to the largest day. The part of a day
 * above the ceiling is drawn with the second bar picture.
 */
public class BandwidthGraph extends LinearLayout {
    private final ImageView iconView;
    private final TextView titleView;
    private final TextView subtitleView;
    private final BarsView barsView;

    public BandwidthGraph(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout titleRow = new LinearLayout(context);
        titleRow.setGravity(Gravity.CENTER_VERTICAL);
        iconView = new ImageView(context);
        titleRow.addView(iconView);
        titleView = new TextView(context);
        titleView.setTextColor(Color.DKGRAY);
        titleRow.addView(titleView);
        addView(titleRow);
        subtitleView = new TextView(context);
        subtitleView.setTextColor(Color.GRAY);
        subtitleView.setVisibility(GONE);
        addView(subtitleView);
        barsView = new BarsView(context);
        addView(barsView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }

    public void setTitle(String title, int iconRes) {
        titleView.setText(title);
        iconView.setImageResource(iconRes);
    }

    public void setSubtitle(boolean show, String subtitle) {
        subtitleView.setText(subtitle);
        subtitleView.setVisibility(show ? VISIBLE : GONE);
    }

    public void setBarColors(int barRes, int overRes) {
        barsView.bar = barRes != 0 ? getResources().getDrawable(barRes) : new ColorDrawable(Color.BLUE);
        barsView.over = overRes != 0 ? getResources().getDrawable(overRes) : null;
        barsView.invalidate();
    }

    public void clearGraph() {
        barsView.values.clear();
        barsView.invalidate();
    }

    public void drawBars(int startDay, int endDay, List<Long> dailyUsage, long ceiling) {
        barsView.values.clear();
        for (int i = startDay; i <= endDay; i++) {
            int index = i - startDay;
            barsView.values.add(dailyUsage != null && index < dailyUsage.size() ? dailyUsage.get(index) : 0L);
        }
        barsView.firstDay = startDay;
        barsView.ceiling = ceiling;
        barsView.invalidate();
    }

    private static class BarsView extends View {
        final List<Long> values = new ArrayList<Long>();
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Drawable bar = new ColorDrawable(Color.BLUE);
        Drawable over;
        int firstDay;
        long ceiling;

        BarsView(Context context) {
            super(context);
            paint.setColor(Color.GRAY);
            paint.setTextSize(9 * context.getResources().getDisplayMetrics().scaledDensity);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int count = values.size();
            if (count == 0) {
                return;
            }
            long max = 1;
            for (Long v : values) {
                max = Math.max(max, v);
            }
            float labelHeight = paint.getTextSize() * 1.5f;
            float chartHeight = getHeight() - labelHeight;
            float slot = getWidth() / (float) count;
            for (int i = 0; i < count; i++) {
                long v = values.get(i);
                int left = (int) (i * slot + slot * 0.2f);
                int right = (int) ((i + 1) * slot - slot * 0.2f);
                int bottom = (int) chartHeight;
                int top = (int) (chartHeight - chartHeight * v / max);
                long within = ceiling > 0 && over != null ? Math.min(v, ceiling) : v;
                int split = (int) (chartHeight - chartHeight * within / max);
                bar.setBounds(left, split, right, bottom);
                bar.draw(canvas);
                if (split > top) {
                    over.setBounds(left, top, right, split);
                    over.draw(canvas);
                }
                String day = String.valueOf(firstDay + i);
                canvas.drawText(day, i * slot + (slot - paint.measureText(day)) / 2f,
                        getHeight() - paint.descent(), paint);
            }
        }
    }
}
