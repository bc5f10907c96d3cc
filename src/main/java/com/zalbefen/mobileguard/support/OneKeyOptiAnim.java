/*
 * Renders a multi-phase animation of bitmaps onto a surface from a background thread rather than
 * in onDraw. surfaceCreated starts an OneKeyOptiAnimThread that repeatedly calls renderFrame,
 * which locks the holder's canvas, lets drawFrame paint the scene chosen by phase, and posts the
 * canvas. surfaceDestroyed cancels the thread, and onDetachedFromWindow recycles the bitmaps.
 * Positions are integer fractions of unit, and the frame counter, icon offset, swing angle and
 * done flags carry state from one frame to the next.
 */
package com.zalbefen.mobileguard.support;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.widget.RelativeLayout;

/**
 * 首页一键优化动画效果
 */
public class OneKeyOptiAnim extends RelativeLayout implements
        SurfaceHolder.Callback {
    private int counter = 0;
    /**
     * Swing angle in degrees, stepped by 2 per frame between 0 and 40 in phase 1.
     */
    private int angle;
    /**
     * 0 while the angle rises, non-zero while it falls.
     */
    private int direction = 0;
    /**
     * Current x of the moving icon, derived from frameCount and frameStep.
     */
    private float offsetX = 0;
    /**
     * Set by the first and second completed swings; leftDone hides a dot, rightDone hides the
     * badge, and each adds a leaf.
     */
    private boolean leftDone = false;
    private boolean rightDone = false;
    private Bitmap baseImage;
    private Bitmap leafBitmap;
    private Bitmap dotBitmap;
    private Bitmap nodeBitmap;
    private Bitmap badgeBitmap;
    private Bitmap iconBitmap;
    private Bitmap swingBitmap;
    private Bitmap sparkBitmap;
    private Bitmap backgroundBitmap;
    private SurfaceHolder surfaceHolder;
    private OneKeyOptiAnimThread animThread;
    /**
     * Base length for all positions: e.g. unit 600 gives unit/10 = 60, unit/15 = 40 and unit/20 =
     * 30, so the background's y is 40 + 150 - 42 = 148.
     */
    private int unit;
    private int phase;
    private int frameCount;
    private float frameStep;
    /**
     * Becomes true when the first rising swing peaks, and enables the spark images.
     */
    private boolean bladeArmed;
    /**
     * Adds an extra dot and the badge target to each scene.
     */
    private boolean hasExtra;
    private Paint paint;

    public OneKeyOptiAnim(Context context) {
        super(context);
    }

    public OneKeyOptiAnim(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void drawFrame(Canvas canvas) {
        // Clears to transparent each frame so earlier frames do not show through.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        // Phase 0 is a still scene, phase 1 slides the icon right and swings it, and phase 2
        // slides it back.
        switch (phase) {
            case 0:
                canvas.drawBitmap(backgroundBitmap, unit / 10, (unit / 15) + unit / 4
                        - unit / 14, paint);
                canvas.drawBitmap(baseImage, unit / 10, unit / 15, paint);
                // In the still scene the icon sits at a fixed x of 25 px.
                canvas.drawBitmap(iconBitmap, 25, unit / 20, paint);
                canvas.drawBitmap(dotBitmap, (unit / 10) + unit / 5, (unit / 15)
                        + unit / 5 + unit / 40, paint);
                canvas.drawBitmap(dotBitmap, (unit / 10) + unit / 3 - unit / 40, (unit / 15)
                        + unit / 5, paint);
                canvas.drawBitmap(nodeBitmap, (unit / 10) + unit / 4 - unit / 40, (unit / 15)
                        + unit / 8, paint);
                if (hasExtra) {
                    canvas.drawBitmap(dotBitmap, (unit / 10) + unit / 10, (unit / 15)
                            + unit / 5, paint);
                    canvas.drawBitmap(badgeBitmap, (unit / 10) + unit / 2, (unit / 15)
                            + unit / 5 + unit / 20, paint);
                }
                break;
            case 1:
                frameCount++;
                // Example with unit 600 and frameStep 10: offsetX goes 10, 20, and so on, reaching
                // 300 at frameCount 30; the next frame fails this test and the swing begins.
                if (offsetX < unit / 2) {
                    offsetX = frameCount * frameStep;
                    canvas.drawBitmap(backgroundBitmap, unit / 10, (unit / 15) + unit / 4
                            - unit / 14, paint);
                    canvas.drawBitmap(baseImage, unit / 10, unit / 15, paint);
                    canvas.drawBitmap(dotBitmap, (unit / 10) + unit / 3 - unit / 40, (unit / 15)
                            + unit / 5, paint);
                    canvas.drawBitmap(nodeBitmap, (unit / 10) + unit / 4 - unit / 40, (unit / 15)
                            + unit / 8, paint);
                    if (hasExtra)
                        canvas.drawBitmap(dotBitmap, (unit / 10) + unit / 10, (unit / 15)
                                + unit / 5, paint);
                    canvas.drawBitmap(iconBitmap, offsetX, unit / 20, paint);
                    if (hasExtra)
                        canvas.drawBitmap(badgeBitmap, (unit / 10) + unit / 2, (unit / 15)
                                + unit / 5 + unit / 20, paint);
                    canvas.drawBitmap(dotBitmap, (unit / 10) + unit / 5, (unit / 15)
                            + unit / 5 + unit / 40, paint);
                } else {
                    canvas.drawBitmap(backgroundBitmap, unit / 10, (unit / 15) + unit / 4
                            - unit / 14, paint);
                    if (leftDone)
                        canvas.drawBitmap(leafBitmap, (unit / 10) + unit / 10 - unit / 20,
                                (unit / 15) + unit / 4 - unit / 20 - unit / 50, paint);
                    if (rightDone)
                        canvas.drawBitmap(leafBitmap, (unit / 10) + unit / 10
                                , (unit / 15) + unit / 4 - unit / 20 - unit / 50, paint);
                    canvas.drawBitmap(baseImage, unit / 10, unit / 15, paint);
                    canvas.drawBitmap(dotBitmap, (unit / 10) + unit / 5, (unit / 15)
                            + unit / 5 + unit / 40, paint);
                    if (direction != 0) {
                        Log.i("anim", "H!=0");

                        // The falling swing completes at angle -2: the first completion sets
                        // leftDone, the second also sets rightDone, and the cycle restarts from
                        // angle 0.
                        angle = angle - 2;
                        if (bladeArmed && angle < 0) {
                            if (leftDone)
                                rightDone = true;
                            leftDone = true;
                            canvas.drawBitmap(sparkBitmap, offsetX - unit / 20, unit / 20
                                    + (unit / 15) * 3, paint);
                            direction = 0;
                            angle = 0;
                        }
                        canvas.save();
                        // Rotating by -angle about a pivot near the icon, drawing, then rotating
                        // back by angle tilts only this bitmap.
                        canvas.rotate(-angle, offsetX + unit / 8, (unit / 20) + unit / 15);
                        canvas.drawBitmap(swingBitmap, offsetX, unit / 20, paint);
                        canvas.rotate(angle, offsetX + unit / 8, (unit / 20) + unit / 15);
                        if (bladeArmed && angle > 20)
                            canvas.drawBitmap(sparkBitmap, offsetX + (unit / 4),
                                    (unit / 20) + (unit / 20) * 4, paint);
                    } else {
                        Log.i("anim", "H=0");
                        // After 21 rising frames the angle passes 40; this arms the spark,
                        // switches to the falling swing and clamps the angle to 40.
                        angle = angle + 2;
                        if (bladeArmed && angle < 20)
                            canvas.drawBitmap(sparkBitmap, offsetX - unit / 20, unit / 20
                                    + (unit / 15) * 3, paint);
                        canvas.save();
                        canvas.rotate(-angle, offsetX + unit / 8, (unit / 20) + unit / 15);
                        canvas.drawBitmap(iconBitmap, offsetX, unit / 20, paint);
                        canvas.rotate(angle, offsetX + unit / 8, (unit / 20) + unit / 15);
                        if (angle > 40) {
                            bladeArmed = true;
                            canvas.drawBitmap(sparkBitmap, offsetX + (unit / 4),
                                    (unit / 20) + (unit / 20) * 4, paint);
                            direction = 1;
                            angle = 40;
                        }
                    }
                    canvas.drawBitmap(nodeBitmap, (unit / 10) + unit / 4 - unit / 40, (unit / 15)
                            + unit / 8, paint);
                    // The left dot disappears once the first swing completes, and the badge once
                    // the second does.
                    if (!leftDone)
                        canvas.drawBitmap(dotBitmap, (unit / 10) + unit / 3 - unit / 40, (unit / 15)
                                + unit / 5, paint);
                    if (hasExtra) {
                        canvas.drawBitmap(dotBitmap, (unit / 10) + unit / 10, (unit / 15)
                                + unit / 5, paint);
                        if (!rightDone)
                            canvas.drawBitmap(badgeBitmap, (unit / 10) + unit / 2,
                                    (unit / 15) + unit / 5 + unit / 20, paint);
                    }
                }
                break;
            case 2:
                frameCount++;
                // offsetX is recomputed as unit/2 minus a quarter of frameCount times frameStep:
                // with unit 600, frameStep 10 and frameCount 24 that gives 300 - 60 = 240, the
                // limit at or below which the icon stops moving.
                if (offsetX <= (unit / 2 - unit / 10)) {
                    canvas.drawBitmap(baseImage, unit / 10, unit / 15, paint);
                    // Once back, the icon is drawn at the still scene's x of 25 instead of at
                    // offsetX.
                    canvas.drawBitmap(iconBitmap, 25, unit / 20, paint);
                    counter++;
                } else {
                    offsetX = (unit / 2 - frameCount * frameStep / 4);
                    canvas.drawBitmap(backgroundBitmap, unit / 10, (unit / 15) + unit / 4
                            - unit / 14, paint);
                    canvas.drawBitmap(leafBitmap, (unit / 10) + unit / 10 - unit / 20, (unit / 15)
                            + unit / 4 - unit / 20 - unit / 50, paint);
                    canvas.drawBitmap(leafBitmap, (unit / 10) + unit / 10, (unit / 15) + unit / 4
                            - unit / 20 - unit / 50, paint);
                    canvas.drawBitmap(baseImage, unit / 10, unit / 15, paint);
                    canvas.drawBitmap(nodeBitmap, (unit / 10) + unit / 4 - unit / 40, (unit / 15)
                            + unit / 8, paint);
                    if (hasExtra)
                        canvas.drawBitmap(dotBitmap, (unit / 10) + unit / 10, (unit / 15)
                                + unit / 5, paint);
                    canvas.drawBitmap(iconBitmap, offsetX, unit / 20, paint);
                    canvas.drawBitmap(dotBitmap, (unit / 10) + unit / 5, (unit / 15)
                            + unit / 5 + unit / 40, paint);
                }
                break;
        }
    }


    /**
     * Static entry point that the render thread calls once per frame.
     */
    public static void renderFrame(OneKeyOptiAnim anim) {
        anim.drawToSurface();
    }

    public void drawToSurface() {
        Canvas canvas = null;
        try {
            canvas = surfaceHolder.lockCanvas();
        } catch (Exception e) {
            if (canvas != null) {
                try {
                    surfaceHolder.unlockCanvasAndPost(canvas);
                } catch (Exception e1) {

                }
            }
        }

        // A null canvas, such as when the surface is not ready, skips the frame.
        if (canvas != null) {
            drawFrame(canvas);
            surfaceHolder.unlockCanvasAndPost(canvas);
        }
    }

    /**
     * Clearing the field lets the next surfaceCreated start a fresh thread.
     */
    public void stopThread() {
        if (animThread != null) {
            animThread.cancel();
        }
        animThread = null;
    }

    public void recycleBitmaps() {
        // Each bitmap is recycled only if still live and is then dropped, so repeated calls do
        // nothing.
        if (baseImage != null && !baseImage.isRecycled()) {
            baseImage.recycle();
            baseImage = null;
        }
        if (leafBitmap != null && !leafBitmap.isRecycled()) {
            leafBitmap.recycle();
            leafBitmap = null;
        }
        if (dotBitmap != null && !dotBitmap.isRecycled()) {
            dotBitmap.recycle();
            dotBitmap = null;
        }
        if (nodeBitmap != null && !nodeBitmap.isRecycled()) {
            nodeBitmap.recycle();
            nodeBitmap = null;
        }
        if (badgeBitmap != null && !badgeBitmap.isRecycled()) {
            badgeBitmap.recycle();
            badgeBitmap = null;
        }
        if (iconBitmap != null && !iconBitmap.isRecycled()) {
            iconBitmap.recycle();
            iconBitmap = null;
        }
        if (swingBitmap != null && !swingBitmap.isRecycled()) {
            swingBitmap.recycle();
            swingBitmap = null;
        }
        if (sparkBitmap != null && !sparkBitmap.isRecycled()) {
            sparkBitmap.recycle();
            sparkBitmap = null;
        }
        if (backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
            backgroundBitmap.recycle();
            backgroundBitmap = null;
        }
        System.gc();
    }

    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        recycleBitmaps();
    }

    /**
     * Size changes are ignored; positions depend only on unit.
     */
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
    }

    public void surfaceCreated(SurfaceHolder holder) {
        animThread = new OneKeyOptiAnimThread(this);
        animThread.start();
    }

    public void surfaceDestroyed(SurfaceHolder holder) {
        stopThread();
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width is the full screen width and height is the icon bitmap's height plus 50 px, so
        // iconBitmap must be loaded before the first measure.
        setMeasuredDimension(getResources().getDisplayMetrics().widthPixels, iconBitmap.getHeight() + 50);
    }
}
