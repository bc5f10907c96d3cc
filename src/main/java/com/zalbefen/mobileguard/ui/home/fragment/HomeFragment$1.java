/*
 * Turns numeric message codes, posted by the fragment's network callbacks, into updates of
 * HomeFragment's views. HomeFragment$4 and HomeFragment$5$1 post codes 1 and 2 with a
 * UserSignEntity. HomeFragment$5 and HomeFragment$5$1 post code 3 as a plain failure signal, and
 * HomeFragment$4 posts code 5. HomeFragment$6$1 posts code 4 with a banner list. The handler is
 * created in HomeFragment's field initializer, so it uses the looper of the thread that builds the
 * fragment, and handleMessage runs there.
 */
package com.zalbefen.mobileguard.ui.home.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.entry.CarouselSelectEntity;
import com.zalbefen.mobileguard.entry.UserSignEntity;
import com.zalbefen.mobileguard.util.LogUtil;

import java.util.List;

class HomeFragment$1 extends Handler {
    final HomeFragment homeFragment;

    HomeFragment$1(final HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        // Any exception is only printed, so a wrong msg.obj type or a detached fragment
        // (getResources throws when not attached) leaves the views as they were.
        try {
            switch (msg.what) {
                // Code 1 means the user has already signed in, so both the sign-in and retry
                // buttons are hidden before the counts are filled in.
                case 1:
                    LogUtil.error("Dev", "mHandler111");
                    homeFragment.signInButton.setVisibility(View.GONE);
                    homeFragment.retryButton.setVisibility(View.GONE);
                    UserSignEntity signEntity = (UserSignEntity) msg.obj;

                    // continueDate is formatted into the continue_sign_num string resource, and
                    // sumNum is shown as plain text.
                    homeFragment.continueDaysText.setText(homeFragment.getResources().getString(R.string.continue_sign_num, signEntity.continueDate));
                    homeFragment.signedCountText.setText(signEntity.sumNum + "");
                    break;
                // Code 2 means not yet signed in: the counts are refreshed but the sign-in button
                // keeps its visibility.
                case 2:
                    LogUtil.error("Dev", "mHandler2222");
                    UserSignEntity sEntity = (UserSignEntity) msg.obj;
                    homeFragment.continueDaysText.setText(homeFragment.getResources().getString(R.string.continue_sign_num, sEntity.continueDate));
                    homeFragment.signedCountText.setText(sEntity.sumNum + "");
                    break;
                case 3:
                    Toast.makeText(homeFragment.getActivity(), "网络连接失败，稍后再试", Toast.LENGTH_SHORT).show();
                    break;
                case 4:
                    homeFragment.bannerView.setData((List<CarouselSelectEntity>) msg.obj);
                    break;
                case 5:
                    // Code 5 reports an empty or unparsable sign-state response; it only reveals
                    // the retry button, which onClick routes back into signIn.
                    homeFragment.retryButton.setVisibility(View.VISIBLE);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
};
