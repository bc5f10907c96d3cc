/*
 * Key handler on the popup's content view. A MENU key press while the popup shows dismisses it and
 * consumes the event; every other key returns false, so normal handling continues.
 */
package com.zalbefen.mobileguard.ui.softmanagers;

import android.view.KeyEvent;
import android.view.View;

class KeyListener implements View.OnKeyListener{
    final PopListView outerPopList;
    final  PopListView popList;

    KeyListener(PopListView popList){
        outerPopList=popList;
        this.popList=outerPopList;
    }
    @Override
    public boolean onKey(View v, int input, KeyEvent event) {
        if(input==KeyEvent.KEYCODE_MENU &&
                popList.popupWindow.isShowing() &&
                event.getAction()==KeyEvent.ACTION_DOWN){
            popList.popupWindow.dismiss();
            return true;
        }
        return false;
    }
}
