package com.zalbefen.mobileguard.components;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.zalbefen.mobileguard.R;

/**
 * The share pop-up at the bottom of the screen: one button per share target, all reporting to
 * the owner's listener, and a cancel button that closes it.
 */
public class SelectPicPopupWindow extends PopupWindow {

    public SelectPicPopupWindow(Activity context, View.OnClickListener itemsOnClick) {
        super(context);
        View menuView = LayoutInflater.from(context).inflate(R.layout.layout_shareto, null);
        menuView.findViewById(R.id.share_sina_btn).setOnClickListener(itemsOnClick);
        menuView.findViewById(R.id.share_wx_friend_btn).setOnClickListener(itemsOnClick);
        menuView.findViewById(R.id.share_wx_btn).setOnClickListener(itemsOnClick);
        menuView.findViewById(R.id.share_wx_img_btn).setOnClickListener(itemsOnClick);
        menuView.findViewById(R.id.share_cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(menuView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
    }
}
