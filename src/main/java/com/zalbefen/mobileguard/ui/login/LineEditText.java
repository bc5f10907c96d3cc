/*
 * Text field that draws a one-pixel underline in the normal box color below its usual content,
 * using a stroke paint created once in the constructor.
 */
package com.zalbefen.mobileguard.ui.login;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.EditText;

import com.zalbefen.mobileguard.R;

public class LineEditText extends EditText {

	private Paint paint;// 画笔

	public LineEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint = new Paint();
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(context.getResources().getColor(R.color.normal_box_color));
		
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The line runs along the last pixel row, from x = 0 to width - 1; e.g. a 200 by 48 view
		// gets a line from (0,47) to (199,47).
		canvas.drawLine(0,this.getHeight()-1,this.getWidth()-1,this.getHeight()-1, paint);
	}

}
