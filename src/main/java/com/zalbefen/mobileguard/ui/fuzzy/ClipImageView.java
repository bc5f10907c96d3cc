/*
 * Image view that draws only the bitmap passed to setImageBitmap, at its top-left corner and
 * unscaled, in place of the usual drawable.
 */
package com.zalbefen.mobileguard.ui.fuzzy;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ClipImageView extends ImageView {

	private Bitmap bitmap;
	
	public ClipImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public ClipImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (bitmap!=null) {
			canvas.drawBitmap(bitmap, 0, 0, new Paint());
		}
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		// The previous bitmap is recycled, so a caller must not use a bitmap after passing in a
		// new one.
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
			bitmap = null;
		}
		bitmap = bm;
	}
	
	
}
