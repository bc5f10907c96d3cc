/*
 * Steps the slide animation of a BlurDialog one frame per message, reading and writing the
 * dialog's snapshot, offset, views and handler. Message 0 moves the content up 300 pixels per
 * frame and reposts itself with no delay until the offset reaches 0. Any other value moves it down
 * 300 pixels every 10 ms, showing a cropped snapshot, until the offset passes the snapshot height
 * and the dialog is dismissed. The dialog field must be set before the first message arrives, and
 * each frame schedules a new blur of the image view.
 */
package com.zalbefen.mobileguard.ui.fuzzy;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;

import com.nineoldandroids.view.ViewHelper;

class BlurAnimHandler extends Handler {
	BlurDialog dialog;

	@Override
	@SuppressLint("NewApi")
	public void handleMessage(Message msg) {
		// Without a snapshot no frame is drawn and no further message is posted, so the animation
		// stops here.
		if (dialog.snapshot == null) {
			return;
		}

		if ((msg.what == 0)) {// 绿幕升起
			dialog.slideOffset -= 300;// 每次绿幕升起300

			if (dialog.slideOffset > 0) {
				ViewHelper.setTranslationY(dialog.contentView, dialog.slideOffset);

				Bitmap.createBitmap(dialog.snapshot, 0, 0,
						dialog.snapshot.getWidth(), dialog.snapshot.getHeight());
				dialog.imageView
						.setBackgroundDrawable(new BitmapDrawable(dialog.snapshot));
				dialog.scheduleBlur(dialog.context);

				dialog.animHandler.sendEmptyMessageDelayed(0, 0);
			} else {
				dialog.slideOffset = 0;
				Bitmap.createBitmap(dialog.snapshot, 0, 0,
						dialog.snapshot.getWidth(), dialog.snapshot.getHeight());
				dialog.imageView
						.setBackgroundDrawable(new BitmapDrawable(dialog.snapshot));
				dialog.scheduleBlur(dialog.context);
				ViewHelper.setTranslationY(dialog.contentView, 0.0F);
			}

		} else {
			// slide the content down and show only the part of the
			// snapshot that is still covered

			dialog.slideOffset += 300;// 绿幕下落

			if (dialog.slideOffset < dialog.snapshot.getHeight()) {
				if (dialog.snapshot.getHeight() - dialog.slideOffset != 0) {
					// Keeps the rows from slideOffset to the bottom; with height 1000 and offset
					// 300 that is 700 rows starting at row 300.
					Bitmap croppedBitmap = Bitmap.createBitmap(dialog.snapshot,
							0, dialog.slideOffset, dialog.snapshot.getWidth(),
							dialog.snapshot.getHeight() - dialog.slideOffset);

					dialog.imageView.setImageBitmap(croppedBitmap);
					dialog.scheduleBlur(dialog.context);
				}
				ViewHelper.setTranslationY(dialog.contentView, dialog.slideOffset);
				dialog.animHandler.sendEmptyMessageDelayed(1, 10);
			} else {
				// Parks the content 300 pixels past the snapshot, the same start position that
				// show uses.
				dialog.slideOffset = dialog.snapshot.getHeight() + 300;
				ViewHelper.setTranslationY(dialog.contentView, dialog.slideOffset);
				dialog.dismiss();
			}
		}
	}
}
