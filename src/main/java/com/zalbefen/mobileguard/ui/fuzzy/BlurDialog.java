/*
 * Shows a dialog whose content sits on a blurred copy of a snapshot bitmap: the snapshot goes into
 * an image view, and at its next draw the view's drawing cache is shrunk, blurred and set as the
 * content layout's background. The package-private fields are the state BlurAnimHandler reads and
 * moves during the slide, so snapshot, imageView, contentLayout and contentView must be assigned
 * before show or any animation message uses them.
 */
package com.zalbefen.mobileguard.ui.fuzzy;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nineoldandroids.view.ViewHelper;

public class BlurDialog extends Dialog {
	Bitmap snapshot;
	Context context;
	ImageView imageView;
	LinearLayout contentLayout;
	Handler animHandler;
	int slideOffset;
	View contentView;
	private WindowManager.LayoutParams layoutParams;

	/**
	 * The listener removes itself on its first call, so each scheduleBlur blurs once, at the next
	 * draw, after the image view has its new bitmap and has been laid out.
	 */
	final void scheduleBlur(final Context context) {
		imageView.getViewTreeObserver().addOnPreDrawListener(
				new ViewTreeObserver.OnPreDrawListener() {
					public boolean onPreDraw() {
						imageView.getViewTreeObserver()
								.removeOnPreDrawListener(this);
						imageView.setDrawingCacheEnabled(true);
						imageView.buildDrawingCache();
						blurView(imageView.getDrawingCache(), BlurDialog.this.contentLayout,
								context);
						return true;
					}
				});
	}

	final void blurView(Bitmap bitmap, View contentView, Context context) {
		float scale = 9.0F;
		int radius = 6;
		// Works at one ninth size, so a 900 by 1800 content view gives a 100 by 200 bitmap, which
		// is blurred with radius 6 and stretched back over the view as its background.
		Bitmap smallBitmap = Bitmap.createBitmap(
				(int) (contentView.getMeasuredWidth() / scale),
				(int) (contentView.getMeasuredHeight() / scale),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(smallBitmap);
		// Shifts by the content's position so the part of the cache lying under the content lands
		// at the small bitmap's origin.
		canvas
				.translate(-contentView.getLeft() / scale, -contentView.getTop()
						/ scale);
		canvas.scale(1.0F / scale, 1.0F / scale);
		Paint paint = new Paint();
		paint.setFlags(Paint.FILTER_BITMAP_FLAG);
		try {
			canvas.drawBitmap(bitmap, 0.0F, 0.0F, paint);
		} catch (NullPointerException e) {
			// When drawing the cache throws, the snapshot is reapplied and another blur is
			// scheduled; this call still goes on to blur and set the small bitmap.
			if (this.snapshot != null) {
				this.imageView.setBackgroundDrawable(new BitmapDrawable(
						this.snapshot));
				scheduleBlur(context);
				Log.d("zhangsan", "得到的高度" + getWindow().getAttributes().height);
				ViewHelper.setTranslationY(this.contentView, 0);
			}
		}
		// Radius 6 is applied at 1/9 size. Passing true blurs smallBitmap in place.
		smallBitmap = FastBlur.blur(smallBitmap, radius, true);
		contentView.setBackgroundDrawable(new BitmapDrawable(
				context.getResources(), smallBitmap));
	}

	protected BlurDialog(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			dismiss();
		}
		// Returns true for every key, so all key events stop here; only back closes the dialog.
		return true;
	}

	@Override
	public void show() {
		// start with the content moved below the snapshot
		if (snapshot != null) {
			ViewHelper.setTranslationY(this.contentView, snapshot.getHeight() + 300);
		}
		super.show();
		if (snapshot != null) {
			imageView.setBackgroundDrawable(new BitmapDrawable(snapshot));
			scheduleBlur(context);
			Log.d("zhangsan", "得到的高度" + getWindow().getAttributes().height);
			ViewHelper.setTranslationY(this.contentView, 0);
		}
	}
	
}
