/*
 * Supplies ViewPager pages as SmartImageViews that show drawable resources from imageResIds. Each
 * page picks its image by taking the position modulo the list size, so a huge page count cycles
 * through the same few images. Views dropped in destroyItem go into recycledViews, and
 * instantiateItem reuses them before creating new ones. A click on a page is passed to listener
 * with the wrapped index.
 */
package com.zalbefen.mobileguard.ui.selfservice.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.loopj.android.image.SmartImageView;

import java.util.ArrayList;

/**
 * 轮播图片的适配器，回收滑出的图像视图
 */
class ImageCycleAdapter extends PagerAdapter {

	ArrayList<Integer> imageResIds;

	ImageCycleView.ImageCycleViewListener listener;

	private ArrayList<SmartImageView> recycledViews = new ArrayList<SmartImageView>();

	private Context context;

	ImageCycleView cycleView;

	// 废弃的视图
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The view is taken off cycleView's pager rather than off the container argument, then
		// kept for reuse.
		SmartImageView view = (SmartImageView) object;
		cycleView.viewPager.removeView(view);
		recycledViews.add(view);
	}

	@Override
	public int getCount() {
		// Integer.MAX_VALUE lets paging run with no practical end; the modulo in instantiateItem
		// maps each page back onto the real images.
		return Integer.MAX_VALUE;
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		SmartImageView imageView = null;
		// With three resources, position 7 gives index 1; an empty imageResIds would make this
		// modulo throw ArithmeticException.
		int imageRes = imageResIds.get(position % imageResIds.size());
		if (recycledViews.isEmpty()) {// 滑动过的图像view如果为空，则新建
			imageView = new SmartImageView(container.getContext());
			imageView.setLayoutParams(new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		} else {
			// A reused view keeps its old click listener, tag and background until the calls below
			// overwrite them.
			imageView = recycledViews.remove(0);
		}
		// 每次都按当前位置设置点击监听
		imageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// position is captured per instantiateItem call, so a recycled view reports the
				// index of the page it now shows.
				listener.onItemClick(position % imageResIds.size(), v);
			}
		});
		imageView.setTag(imageRes);
		container.addView(imageView);
		imageView.setBackgroundResource(imageRes);

		return imageView;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
