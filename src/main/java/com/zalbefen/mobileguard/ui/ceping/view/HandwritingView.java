/*
 * Lets the user draw red freehand strokes with a finger. A touch-down starts a new subpath at the
 * contact point. Each move that travels far enough appends a straight segment, and each handled
 * event redraws the whole path. All strokes share one Path that is never reset, so earlier strokes
 * stay on screen.
 */
package com.zalbefen.mobileguard.ui.ceping.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 手写版
 */
public class HandwritingView extends View {
    private Paint mPaint = null;
    private Paint mTextPaint = null;
    /**
     * Last point appended to mPath. touchMove measures its distance from this point, not from the
     * previous touch event.
     */
    private float mX, mY;
    private Path mPath = null;

    public HandwritingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPath = new Path();
        mPaint = new Paint();
        mPaint.setStyle(Style.STROKE); // 只描边
        mPaint.setStrokeWidth(20); // 线宽
        mPaint.setColor(Color.RED);
        mPaint.setAntiAlias(true);

        mTextPaint = new Paint();
        mTextPaint.setColor(Color.BLACK);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setStrokeWidth(35);
        mTextPaint.setTextSize(20);
        this.setBackgroundColor(Color.WHITE);

    }

    private void touchDown(MotionEvent event) {
        float x = event.getX(); // 获取触摸点相对于本视图的X坐标
        float y = event.getY(); // 获取触摸点相对于本视图的Y坐标
        mX = x; // 保存每一个触摸点
        mY = y;
        mPath.moveTo(mX, mY); // 重新确定路径初始点
    }

    private void touchMove(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        final float previousX = mX;
        final float previousY = mY;

        final float dx = Math.abs(x - previousX);
        final float dy = Math.abs(y - previousY);
        // A segment is added only when the finger has moved at least 3 pixels on either axis since
        // the last kept point. For example, from (100,100) a move to (101,102) is ignored, while
        // (101,103) adds a line and becomes the new reference.
        if (dx >= 3 || dy >= 3) {
            mPath.lineTo(x, y);
            mX = x;
            mY = y;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mPath != null) {
            canvas.drawPath(mPath, mPaint); // 根据Path画出相应路径
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean flag = true;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchDown(event);
            invalidate();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            touchMove(event);
            invalidate();
        } else {
            // Returning true for ACTION_DOWN is what makes Android deliver the following MOVE
            // events here. Other actions, such as ACTION_UP, fall back to View's default handling.
            flag = super.onTouchEvent(event);
        }

        return flag;
    }
}
