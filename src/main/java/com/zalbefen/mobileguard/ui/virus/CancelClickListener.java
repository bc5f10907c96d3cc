/*
 * Click handler for PyActivity's title-bar tip: it resets the activity's warnCount to 0 and closes
 * it.
 */
package com.zalbefen.mobileguard.ui.virus;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

    final PyActivity activity;

    CancelClickListener(PyActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.warnCount = 0;
        activity.finish();

    }
}
