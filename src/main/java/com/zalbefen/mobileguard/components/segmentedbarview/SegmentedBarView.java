package com.zalbefen.mobileguard.components.segmentedbarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal bar of equal-width coloured segments, each naming its range, with the value shown
 * in a bubble over the segment that holds it and the descriptions under the bar.
 * Side style (SegmentedBarViewSideStyle): 0 square ends, 1 rounded ends, 2 pointed ends.
 * Side text style (SegmentedBarViewSideTextStyle): 0 a segment shows its minimum, 1 "min-max".
 */
public class SegmentedBarView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final Path path = new Path();
    private List<Segment> segments = new ArrayList<Segment>();
    private Float value;
    private String unit = "";
    private int valueTextColor = Color.WHITE;
    private int segmentTextColor = Color.WHITE;
    private int descriptionTextColor = Color.DKGRAY;
    private int sideTextStyle = SegmentedBarViewSideTextStyle.ONE_SIDED;
    private int sideStyle = SegmentedBarViewSideStyle.ROUNDED;
    private boolean showDescriptionText;
    private final float textSize;
    private final float barHeight;

    public SegmentedBarView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        textSize = 12 * getResources().getDisplayMetrics().scaledDensity;
        barHeight = 16 * density;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
        invalidate();
    }

    public void setSegmentTextColor(int color) {
        segmentTextColor = color;
        invalidate();
    }

    public void setDescriptionTextColor(int color) {
        descriptionTextColor = color;
        invalidate();
    }

    public void setValue(Float value) {
        this.value = value;
        invalidate();
    }

    public void setUnit(String unit) {
        this.unit = unit == null ? "" : unit;
        invalidate();
    }

    public void setSideTextStyle(int style) {
        sideTextStyle = style;
        invalidate();
    }

    public void setSideStyle(int style) {
        sideStyle = style;
        invalidate();
    }

    public void setSegments(List<Segment> segments) {
        this.segments = segments == null ? new ArrayList<Segment>() : segments;
        requestLayout();
        invalidate();
    }

    public void setShowDescriptionText(boolean show) {
        showDescriptionText = show;
        requestLayout();
        invalidate();
    }

    private float bubbleHeight() {
        return textSize * 2.2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (getPaddingTop() + bubbleHeight() + barHeight
                + (showDescriptionText ? textSize * 1.8f : 0) + getPaddingBottom());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = segments.size();
        if (count == 0) {
            return;
        }
        float left = getPaddingLeft() + barHeight / 2f;
        float right = getWidth() - getPaddingRight() - barHeight / 2f;
        float segmentWidth = (right - left) / count;
        float barTop = getPaddingTop() + bubbleHeight();
        float barBottom = barTop + barHeight;
        paint.setTextSize(textSize);

        for (int i = 0; i < count; i++) {
            Segment segment = segments.get(i);
            float x0 = left + i * segmentWidth;
            float x1 = x0 + segmentWidth;
            paint.setColor(segment.color);
            canvas.drawRect(x0, barTop, x1, barBottom, paint);
            if (i == 0) {
                drawEnd(canvas, x0, barTop, barBottom, true);
            }
            if (i == count - 1) {
                drawEnd(canvas, x1, barTop, barBottom, false);
            }
            String range = sideTextStyle == SegmentedBarViewSideTextStyle.TWO_SIDED
                    ? format(segment.minValue) + "-" + format(segment.maxValue) : format(segment.minValue);
            paint.setColor(segmentTextColor);
            canvas.drawText(range, x0 + (segmentWidth - paint.measureText(range)) / 2f,
                    barBottom - (barHeight - textSize) / 2f - paint.descent() / 2f, paint);
            if (showDescriptionText && segment.descriptionText != null && segment.descriptionText.length() > 0) {
                float w = paint.measureText(segment.descriptionText);
                float x = segment.sideIndex == 1 ? x0 - barHeight / 2f
                        : segment.sideIndex == 2 ? x1 + barHeight / 2f - w : x0 + (segmentWidth - w) / 2f;
                paint.setColor(descriptionTextColor);
                canvas.drawText(segment.descriptionText, x, barBottom + textSize * 1.4f, paint);
            }
        }

        if (value != null) {
            float x = valueX(left, segmentWidth);
            String text = format(value) + " " + unit;
            float w = paint.measureText(text) + textSize;
            float bubbleTop = getPaddingTop();
            float bubbleBottom = bubbleTop + textSize * 1.6f;
            paint.setColor(Color.DKGRAY);
            rect.set(x - w / 2f, bubbleTop, x + w / 2f, bubbleBottom);
            canvas.drawRoundRect(rect, textSize / 2f, textSize / 2f, paint);
            path.reset();
            path.moveTo(x - textSize / 3f, bubbleBottom);
            path.lineTo(x + textSize / 3f, bubbleBottom);
            path.lineTo(x, barTop);
            path.close();
            canvas.drawPath(path, paint);
            paint.setColor(valueTextColor);
            canvas.drawText(text, x - paint.measureText(text) / 2f, bubbleBottom - textSize * 0.45f, paint);
        }
    }

    /** Where the value falls: inside its segment in proportion, clamped to the bar. */
    private float valueX(float left, float segmentWidth) {
        float v = value;
        for (int i = 0; i < segments.size(); i++) {
            Segment s = segments.get(i);
            if (v < s.maxValue || i == segments.size() - 1) {
                float span = s.maxValue - s.minValue;
                float part = span <= 0 ? 0f : Math.max(0f, Math.min(1f, (v - s.minValue) / span));
                return left + (i + part) * segmentWidth;
            }
        }
        return left;
    }

    private void drawEnd(Canvas canvas, float x, float top, float bottom, boolean leftEnd) {
        float r = (bottom - top) / 2f;
        if (sideStyle == SegmentedBarViewSideStyle.ROUNDED) {
            rect.set(x - r, top, x + r, bottom);
            canvas.drawArc(rect, leftEnd ? 90 : 270, 180, true, paint);
        } else if (sideStyle == SegmentedBarViewSideStyle.ANGLE) {
            path.reset();
            path.moveTo(x, top);
            path.lineTo(leftEnd ? x - r : x + r, top + r);
            path.lineTo(x, bottom);
            path.close();
            canvas.drawPath(path, paint);
        } else {
            canvas.drawRect(leftEnd ? x - r : x, top, leftEnd ? x : x + r, bottom, paint);
        }
    }

    private static String format(float v) {
        return v == (int) v ? String.valueOf((int) v) : String.valueOf(v);
    }
}
