package com.zalbefen.mobileguard.components.circleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The data-left dial of the home page: an arc filled by the share of the package data left, and
 * the amount left in its middle. In the default (logged-out or unknown) state the arc is empty
 * and the text is a dash.
 */
public class SesameCreditPanel extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float progress;
    private String leftText = "--";
    private boolean loggedIn;

    public SesameCreditPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDefault(boolean loggedIn) {
        this.loggedIn = loggedIn;
        progress = 0f;
        leftText = "--";
        invalidate();
    }

    public void leftRech(String left) {
        leftText = left;
        invalidate();
    }

    /** Sets and returns the share left, left / total, 0..1. */
    public float getCurrentProgress(float left, float total) {
        progress = total <= 0 ? 0f : Math.max(0f, Math.min(1f, left / total));
        invalidate();
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 14f;
        rect.set((getWidth() - size) / 2f + stroke, (getHeight() - size) / 2f + stroke,
                (getWidth() + size) / 2f - stroke, (getHeight() + size) / 2f - stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.parseColor("#d5e0e8"));
        canvas.drawArc(rect, 135, 270, false, paint);
        paint.setColor(loggedIn ? Color.parseColor("#3399ff") : Color.GRAY);
        canvas.drawArc(rect, 135, 270 * progress, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(size / 8f + 1);
        paint.setColor(Color.BLACK);
        canvas.drawText(leftText, (getWidth() - paint.measureText(leftText)) / 2f,
                getHeight() / 2f - (paint.ascent() + paint.descent()) / 2f, paint);
    }
}
