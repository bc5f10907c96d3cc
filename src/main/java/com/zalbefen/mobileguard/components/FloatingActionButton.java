package com.zalbefen.mobileguard.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.widget.ImageButton;

import com.zalbefen.mobileguard.R;

/**
 * A round action button (attributes R.styleable.FloatingActionButton): its colour for the normal,
 * pressed and disabled states, an icon, a size (0 normal, 1 mini) and a title, drawn as its text
 * when there is no icon.
 */
public class FloatingActionButton extends ImageButton {
    static final int SIZE_NORMAL = 0;
    static final int SIZE_MINI = 1;

    private int size;
    private String title;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FloatingActionButton(Context context) {
        this(context, null);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FloatingActionButton);
        int colorNormal = a.getColor(R.styleable.FloatingActionButton_fab_colorNormal, 0xff3399ff);
        int colorPressed = a.getColor(R.styleable.FloatingActionButton_fab_colorPressed, 0xff1f6fbf);
        int colorDisabled = a.getColor(R.styleable.FloatingActionButton_fab_colorDisabled, 0xffbdbdbd);
        Drawable icon = a.getDrawable(R.styleable.FloatingActionButton_fab_icon);
        size = a.getInt(R.styleable.FloatingActionButton_fab_size, SIZE_NORMAL);
        title = a.getString(R.styleable.FloatingActionButton_fab_title);
        a.recycle();

        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{-android.R.attr.state_enabled}, circle(colorDisabled));
        background.addState(new int[]{android.R.attr.state_pressed}, circle(colorPressed));
        background.addState(new int[]{}, circle(colorNormal));
        setBackgroundDrawable(background);
        if (icon != null) {
            setImageDrawable(icon);
        }
        setScaleType(ScaleType.CENTER);
        textPaint.setColor(Color.WHITE);
        if (title != null) {
            setContentDescription(title);
        }
    }

    void setTitle(String title) {
        this.title = title;
        setContentDescription(title);
        invalidate();
    }

    private static ShapeDrawable circle(int color) {
        ShapeDrawable drawable = new ShapeDrawable(new OvalShape());
        drawable.getPaint().setColor(color);
        return drawable;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int side = (int) ((size == SIZE_MINI ? 40 : 56) * getResources().getDisplayMetrics().density);
        setMeasuredDimension(side, side);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getDrawable() == null && title != null) {
            textPaint.setTextSize(getHeight() / 3f + 1);
            canvas.drawText(title, (getWidth() - textPaint.measureText(title)) / 2f,
                    (getHeight() - textPaint.ascent() - textPaint.descent()) / 2f, textPaint);
        }
    }
}
