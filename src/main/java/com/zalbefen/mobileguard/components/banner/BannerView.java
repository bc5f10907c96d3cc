package com.zalbefen.mobileguard.components.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalbefen.mobileguard.entry.CarouselSelectEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The home banner: one page per carousel entry, its picture from the local drawable when it has
 * one, else loaded from imgUrl. A tap reports the entry to the listener: (title, clickUrl, type),
 * or only clickUrl for an entry without a type.
 */
public class BannerView extends ViewPager {

    public interface OnBannerItemClickListener {
        void onItemClick(String url);

        void onItemClick(String title, String url, String type);
    }

    private final List<CarouselSelectEntity> data = new ArrayList<CarouselSelectEntity>();
    private OnBannerItemClickListener listener;

    public BannerView(Context context) {
        super(context);
        setAdapter(new BannerAdapter());
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(new BannerAdapter());
    }

    public void setData(List<CarouselSelectEntity> entities) {
        data.clear();
        if (entities != null) {
            data.addAll(entities);
        }
        getAdapter().notifyDataSetChanged();
    }

    public void setOnBannerItemClickListener(OnBannerItemClickListener listener) {
        this.listener = listener;
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final CarouselSelectEntity entity = data.get(position);
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (entity.localDrawableId != 0) {
                image.setImageResource(entity.localDrawableId);
            } else if (entity.imgUrl != null && ImageLoader.getInstance().isInited()) {
                ImageLoader.getInstance().displayImage(entity.imgUrl, image);
            }
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener == null) {
                        return;
                    }
                    if (entity.type == null) {
                        listener.onItemClick(entity.clickUrl);
                    } else {
                        listener.onItemClick(entity.title, entity.clickUrl, entity.type);
                    }
                }
            });
            container.addView(image, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
