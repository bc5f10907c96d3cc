/*
 * Click listener for the home banner that opens an in-app web page or the share screen. It keys
 * off the banner type and URL passed by BannerView.
 */
package com.zalbefen.mobileguard.ui.home.fragment;

import android.content.Intent;

import com.zalbefen.mobileguard.common.Check;
import com.zalbefen.mobileguard.components.banner.BannerView.OnBannerItemClickListener;
import com.zalbefen.mobileguard.ui.SelectInfoDetailActivity;
import com.zalbefen.mobileguard.ui.shared.ShareItemActivity;
import com.zalbefen.mobileguard.util.LogUtil;

class HomeFragment$3 implements OnBannerItemClickListener {
    final HomeFragment homeFragment;

    HomeFragment$3(final HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onItemClick(String url) {
        // Only a non-empty URL of at least five characters opens the detail page; for example,
        // "abc" is ignored without any message.
        if (!Check.isEmpty(url) && url.length() >= 5) {
            Intent intent = new Intent(homeFragment.getActivity(), SelectInfoDetailActivity.class);
            intent.putExtra("mywebviewurl", url);
            homeFragment.startActivity(intent);
        }
    }

    @Override
    public void onItemClick(String title, String url, String type) {

        LogUtil.error("Dev", "onItemClick--type:" + type);
        // The type is compared as a string: "2" opens sharing and ignores the URL, "1" opens the
        // detail page, and any other value, such as "3", does nothing.
        if (type.equals("2")) {
            //分享
            Intent intent = new Intent(homeFragment.getActivity(), ShareItemActivity.class);
            homeFragment.startActivity(intent);
        } else if (type.equals("1")) {
            if (!Check.isEmpty(url) && url.length() >= 5) {
                Intent intent = new Intent(homeFragment.getActivity(), SelectInfoDetailActivity.class);
                intent.putExtra("mywebviewurl", url);
                // Unlike the one-argument overload, this passes the banner title along with the
                // URL.
                intent.putExtra("title", title);
                homeFragment.startActivity(intent);
            }
        }
    }
};
