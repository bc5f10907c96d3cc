/*
 * Hosts three test screens as tabs, each tab's content being a whole activity launched from its
 * Intent: hardware and software tests, screen tests, and the device info screen. The tags "1" to
 * "3" identify the tabs, and the first tab added is the one shown when this screen opens.
 */
package com.zalbefen.mobileguard.ui.ceping;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;
import com.zalbefen.mobileguard.R;

public class PhoneTestActivity extends TabActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_phonetest);
        TabHost tabHost = getTabHost();


        TabHost.TabSpec spec;
        Intent intent;

        intent = new Intent(this, HardSoftwareTestActivity.class);
        spec = tabHost.newTabSpec("1").setIndicator("Hardware and software test").setContent(intent);
        tabHost.addTab(spec);

        intent = new Intent(this, ScreenTestActivity.class);
        spec = tabHost.newTabSpec("2").setIndicator("Screen test").setContent(intent);
        tabHost.addTab(spec);

        intent = new Intent(this, PhoneInfoActivity.class);
        spec = tabHost.newTabSpec("3").setIndicator("Device info").setContent(intent);
        tabHost.addTab(spec);


    }
}
