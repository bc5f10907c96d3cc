package com.zalbefen.mobileguard.support;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round gauge filled with water up to the share of the monthly data left, with a status text.
 * State 0: no quota set (grey), 1: data left (blue), 2: over quota (red).
 */
public class SimpleWaveView extends View {
    private static final int[] STATE_COLORS = {Color.parseColor("#9e9e9e"),
            Color.parseColor("#3399ff"), Color.parseColor("#ff5252")};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clip = new Path();
    private final Path wave = new Path();
    private String statusText = "";
    private int state;
    private float level;

    public SimpleWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStatusText(String text, int state) {
        this.statusText = text == null ? "" : text;
        this.state = state < 0 || state > 2 ? 0 : state;
        invalidate();
    }

    /** Level = remaining / total, 0..1. */
    public void updateLevel(long total, long remaining) {
        level = total <= 0 ? 0f : Math.max(0f, Math.min(1f, remaining / (float) total));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        float r = Math.min(w, h) / 2f;
        float cx = w / 2f, cy = h / 2f;
        int color = STATE_COLORS[state];

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(r / 20f + 1);
        paint.setColor(color);
        canvas.drawCircle(cx, cy, r - paint.getStrokeWidth(), paint);

        canvas.save();
        clip.reset();
        clip.addCircle(cx, cy, r - paint.getStrokeWidth() * 2, Path.Direction.CW);
        canvas.clipPath(clip);
        float waterTop = cy + r - 2 * r * level;
        wave.reset();
        wave.moveTo(cx - r, waterTop);
        float amp = level > 0f && level < 1f ? r / 12f : 0f;
        for (int i = 0; i <= 4; i++) {
            float x = cx - r + i * r / 2f;
            wave.quadTo(x + r / 4f, waterTop + (i % 2 == 0 ? -amp : amp), x + r / 2f, waterTop);
        }
        wave.lineTo(cx + r, cy + r);
        wave.lineTo(cx - r, cy + r);
        wave.close();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color & 0x80ffffff);
        canvas.drawPath(wave, paint);
        canvas.restore();

        paint.setColor(Color.BLACK);
        paint.setTextSize(r / 6f + 1);
        canvas.drawText(statusText, cx - paint.measureText(statusText) / 2f, cy, paint);
    }
}
