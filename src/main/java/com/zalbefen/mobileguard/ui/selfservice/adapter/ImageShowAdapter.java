package com.zalbefen.mobileguard.ui.selfservice.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zalbefen.mobileguard.R;

/**
 * Feeds the self-service gallery with its pictures (drawable resource ids). The gallery scrolls on
 * by itself one position at a time, so the pictures repeat without end.
 */
public class ImageShowAdapter extends BaseAdapter {
	private Context context;
	private Integer[] images = { R.drawable.ad_icon1 };

	public ImageShowAdapter(Context context) {
		this.context = context;
	}

	public Integer[] getImages() {
		return images;
	}

	@Override
	public int getCount() {
		return Integer.MAX_VALUE;
	}

	@Override
	public Object getItem(int position) {
		return images[position % images.length];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
		imageView.setImageResource(images[position % images.length]);
		return imageView;
	}
}
