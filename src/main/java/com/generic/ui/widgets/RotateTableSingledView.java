package com.generic.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A one-pointer dial: the pointer swings from -120 degrees (0%) to +120 degrees (100%) and the
 * percentage shows under it. setPercent's first argument names the pointer; there is only 1.
 */
public class RotateTableSingledView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int percent;

    public RotateTableSingledView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPercent(int which, int percent) {
        if (which == 1) {
            this.percent = Math.max(0, Math.min(100, percent));
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float r = size / 2f * 0.85f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(size / 20f + 1);
        paint.setColor(Color.LTGRAY);
        rect.set(cx - r, cy - r, cx + r, cy + r);
        canvas.drawArc(rect, 150, 240, false, paint);
        paint.setColor(percent >= 90 ? Color.RED : Color.parseColor("#3399ff"));
        canvas.drawArc(rect, 150, 240 * percent / 100f, false, paint);

        double angle = Math.toRadians(-120 + 240 * percent / 100f);
        paint.setStrokeWidth(size / 40f + 1);
        paint.setColor(Color.DKGRAY);
        canvas.drawLine(cx, cy, cx + (float) (Math.sin(angle) * r * 0.8),
                cy - (float) (Math.cos(angle) * r * 0.8), paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(size / 8f + 1);
        String text = percent + "%";
        canvas.drawText(text, cx - paint.measureText(text) / 2f, cy + r * 0.6f, paint);
    }
}
