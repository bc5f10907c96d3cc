/*
 * Popup dismiss callback that takes no action; both fields refer to the PopListView passed to the
 * constructor.
 */
package com.zalbefen.mobileguard.ui.softmanagers;

import android.widget.PopupWindow;

class DismissListener implements PopupWindow.OnDismissListener{
    final PopListView outerPopList;
    final PopListView popList;

    DismissListener(PopListView popList){
        this.outerPopList=popList;
        this.popList=this.outerPopList;
    }

    @Override
    public void onDismiss() {
    }
}
