package com.zalbefen.mobileguard.support;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.zalbefen.mobileguard.R;

/**
 * An open ring (arc) showing progress of max, with the value in its middle and an optional
 * suffix and bottom text. Attributes: R.styleable.ArcProgress.
 */
public class ArcProgress extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    private float strokeWidth;
    private float suffixTextSize;
    private float bottomTextSize;
    private String bottomText;
    private float textSize;
    private int textColor;
    private int progress;
    private int max;
    private int finishedStrokeColor;
    private int unfinishedStrokeColor;
    private float arcAngle;
    private String suffixText;
    private float suffixTextPadding;

    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        float scaled = getResources().getDisplayMetrics().scaledDensity;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ArcProgress, 0, 0);
        finishedStrokeColor = a.getColor(R.styleable.ArcProgress_arc_finished_color, Color.WHITE);
        unfinishedStrokeColor = a.getColor(R.styleable.ArcProgress_arc_unfinished_color,
                Color.rgb(72, 106, 176));
        textColor = a.getColor(R.styleable.ArcProgress_arc_text_color, Color.WHITE);
        textSize = a.getDimension(R.styleable.ArcProgress_arc_text_size, 40 * scaled);
        arcAngle = a.getFloat(R.styleable.ArcProgress_arc_angle, 288f);
        max = a.getInt(R.styleable.ArcProgress_arc_max, 100);
        progress = a.getInt(R.styleable.ArcProgress_arc_progress, 0);
        strokeWidth = a.getDimension(R.styleable.ArcProgress_arc_stroke_width, 4 * density);
        suffixTextSize = a.getDimension(R.styleable.ArcProgress_arc_suffix_text_size, 15 * scaled);
        suffixText = a.getString(R.styleable.ArcProgress_arc_suffix_text);
        if (suffixText == null) {
            suffixText = "%";
        }
        suffixTextPadding = a.getDimension(R.styleable.ArcProgress_arc_suffix_text_padding, 4 * density);
        bottomTextSize = a.getDimension(R.styleable.ArcProgress_arc_bottom_text_size, 10 * scaled);
        bottomText = a.getString(R.styleable.ArcProgress_arc_bottom_text);
        a.recycle();
    }

    public void setFinishedStrokeColor(int color) {
        this.finishedStrokeColor = color;
        invalidate();
    }

    public void setUnfinishedStrokeColor(int color) {
        this.unfinishedStrokeColor = color;
        invalidate();
    }

    public void setTextColor(int color) {
        this.textColor = color;
        invalidate();
    }

    public void setTextSize(float size) {
        this.textSize = size;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        rect.set(strokeWidth / 2f + (getWidth() - size) / 2f, strokeWidth / 2f + (getHeight() - size) / 2f,
                (getWidth() + size) / 2f - strokeWidth / 2f, (getHeight() + size) / 2f - strokeWidth / 2f);
        float startAngle = 270 - arcAngle / 2f;
        float finishedSweep = max > 0 ? progress / (float) max * arcAngle : 0f;

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(unfinishedStrokeColor);
        canvas.drawArc(rect, startAngle, arcAngle, false, paint);
        paint.setColor(finishedStrokeColor);
        if (finishedSweep > 0f) {
            canvas.drawArc(rect, startAngle, finishedSweep, false, paint);
        }

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        String text = String.valueOf(progress);
        float textHeight = paint.descent() + paint.ascent();
        float textX = (getWidth() - paint.measureText(text)) / 2f;
        float textY = (getHeight() - textHeight) / 2f;
        canvas.drawText(text, textX, textY, paint);
        float textRight = textX + paint.measureText(text);
        paint.setTextSize(suffixTextSize);
        canvas.drawText(suffixText, textRight + suffixTextPadding,
                textY + textHeight - paint.descent() - paint.ascent(), paint);

        if (!TextUtils.isEmpty(bottomText)) {
            paint.setTextSize(bottomTextSize);
            canvas.drawText(bottomText, (getWidth() - paint.measureText(bottomText)) / 2f,
                    getHeight() - (paint.descent() + paint.ascent()) / 2f - strokeWidth * 2, paint);
        }
    }
}
