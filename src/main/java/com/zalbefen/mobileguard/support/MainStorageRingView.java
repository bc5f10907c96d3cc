/*
 * Draws a ring image with an overlay image revealed through a pie-shaped clip that grows clockwise
 * from 12 o'clock, rendering into a bitmap kept in LruCacheUtil under a fixed key and then copying
 * it to the screen. The animation is a loop: drawRing posts a message while progress is below
 * maxProgress, TickHandler advances progress and calls updateArc, and updateArc rebuilds the wedge
 * and invalidates, which brings onDraw back to drawRing. The view's size comes from the width and
 * bitmapHeight fields, not from the parent's measure specs.
 */
package com.zalbefen.mobileguard.support;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.util.LogUtil;
import com.zalbefen.mobileguard.util.LruCacheUtil;

/**
 * 空间占用情况View
 */
@SuppressWarnings("deprecation")
public class MainStorageRingView extends View {
    /**
     * Static, so every instance draws into the same bitmap, looked up under one cache key.
     */
    private static Bitmap cacheBitmap = null;
    float progress;
    float maxProgress;
    float animStep;
    Handler handler = new TickHandler(this);
    private Canvas bitmapCanvas;
    private Bitmap ringBitmap;
    private Bitmap overlayBitmap;
    private Path sweepPath = new Path();
    private Paint paint = new Paint();
    private float centerX;
    private float centerY;
    private int width;
    private int bitmapHeight;
    private RectF arcBounds;
    private boolean ready = false;
    private String label;
    private float titleSize;
    private float subtitleSize;
    private float labelSize;
    /**
     * Starts as a resource id and is replaced in the constructor by the resolved colour value,
     * which drawColor needs.
     */
    private int color = R.color.bg;

    public MainStorageRingView(Context context) {
        super(context);
        paint.setAntiAlias(true);
        paint.setDither(true);
        color = context.getResources().getColor(R.color.bg);
    }

    /**
     * Builds a wedge from the centre along an arc that starts at -90 degrees (12 o'clock) and
     * sweeps by to degrees; at 360 or more the path stays empty, so drawRing draws the overlay
     * unclipped.
     */
    void updateArc(float to) {
        sweepPath.reset();
        if (to < 360.0f) {
            sweepPath.moveTo(centerX, centerY);
            sweepPath.arcTo(arcBounds, -90.0f, to);
            sweepPath.close();
        }
        invalidate();
    }

    private void drawCached(Canvas c) {
        if (bitmapCanvas == null) {
            // On the first draw only, the bitmap returned by the cache is reused; if none is
            // returned, a new ARGB_8888 bitmap of width by bitmapHeight is created and stored.
            if (LruCacheUtil.getOrPutIcon(new LruCacheUtil.CacheKeyIcon("MainStorageRingView"), cacheBitmap) == null) {

                cacheBitmap = Bitmap.createBitmap(width, bitmapHeight, Bitmap.Config.ARGB_8888);

                LruCacheUtil.putIcon(new LruCacheUtil.CacheKeyIcon("MainStorageRingView"), cacheBitmap);
                LogUtil.e("yangli", "MainStorageRingView111");
            } else {
                LogUtil.e("yangli", "MainStorageRingView222");
                cacheBitmap = LruCacheUtil.getOrPutIcon(new LruCacheUtil.CacheKeyIcon("MainStorageRingView"), cacheBitmap);
            }
            bitmapCanvas = new Canvas();
            bitmapCanvas.setBitmap(cacheBitmap);
        }
        // REPLACE resets the clip because drawRing clips this reused canvas to the wedge without
        // restoring it.
        bitmapCanvas.clipRect(0, 0, width, bitmapHeight, Region.Op.REPLACE);
        bitmapCanvas.drawColor(color);
        drawRing(bitmapCanvas);
        c.drawBitmap(cacheBitmap, 0, 0, paint);
    }

    private void setTextSizeDip(float dip) {
        Context c = getContext();
        Resources r;

        if (c == null)
            r = Resources.getSystem();
        else
            r = c.getResources();

        // Scales the given size as sp, using system resources when the view has no context.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, dip,
                r.getDisplayMetrics()));
    }

    private void drawRing(Canvas canvas) {

        if (ringBitmap != null && overlayBitmap != null) {

            canvas.drawBitmap(ringBitmap, 0, 0, paint);
            drawLabels(canvas);
            if (!sweepPath.isEmpty()) {
                canvas.clipPath(sweepPath);
            }
            canvas.drawBitmap(overlayBitmap, 0, 0, paint);
            // Each frame drawn below maxProgress schedules the next TickHandler step.
            if (progress < maxProgress)
                handler.sendEmptyMessage(0);
        }
    }

    private void drawLabels(Canvas c) {
        setTextSizeDip(titleSize);
        float w1 = paint.measureText(label);
        setTextSizeDip(subtitleSize);
        float w2 = paint.measureText("");
        float x = centerX - (w1 + w2) / 2;

        paint.setTextAlign(Paint.Align.LEFT);
        paint.setColor(0xff333333);
        setTextSizeDip(titleSize);
        setTextSizeDip(subtitleSize);

        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(0xff999999);
        setTextSizeDip(labelSize);
        float h = paint.getFontMetrics().bottom - paint.getFontMetrics().top;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawCached(canvas);
    }

    @Override
    protected void onMeasure(int wms, int hms) {
        setMeasuredDimension(width, bitmapHeight);
    }
}
