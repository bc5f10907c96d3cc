package com.zalbefen.mobileguard.ui.ceping;

import android.app.Activity;
import android.os.Bundle;

import com.zalbefen.mobileguard.R;

/**
 * Touch-screen test: the finger draws on a HandwritingView; an area that takes no line is a dead
 * area of the touch screen. Back ends the test.
 */
public class MyTuYaActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tuya_activity);
    }
}
