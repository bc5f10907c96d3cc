/*
 * Title-bar back-button listener that closes the query screen by finishing its activity.
 */
package com.zalbefen.mobileguard.ui;

import android.view.View;

class CallQuiryActivity$2 implements View.OnClickListener {
    final CallQuiryActivity activity;

    CallQuiryActivity$2(CallQuiryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
