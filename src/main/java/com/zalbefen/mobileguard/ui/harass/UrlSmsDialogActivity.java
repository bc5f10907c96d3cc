/*
 * Activity whose onCreate only runs the base implementation, setting no content view or state.
 */
package com.zalbefen.mobileguard.ui.harass;

import android.app.Activity;
import android.os.Bundle;

public class UrlSmsDialogActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
