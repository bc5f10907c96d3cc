package com.zalbefen.mobileguard.adapter.home;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * Pages of the home ad strip, one ImageView each; a tap on a page reports its index and view.
 * The ad entries are not read: the pictures come ready in images.
 */
public class AdAdapter extends PagerAdapter {

    public interface AdImageChangedListener {
        void onAdImageChanged(int index, View view);
    }

    private final List<ImageView> images;
    private final AdImageChangedListener listener;

    public AdAdapter(Context context, List<AdEntity> ads, List<ImageView> images,
                     AdImageChangedListener listener) {
        this.images = images;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageView image = images.get(position);
        if (image.getParent() instanceof ViewGroup) {
            ((ViewGroup) image.getParent()).removeView(image);
        }
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdImageChanged(position, v);
                }
            }
        });
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
