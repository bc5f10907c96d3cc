package com.zalbefen.mobileguard.ui.ceping;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import com.zalbefen.mobileguard.R;

/**
 * Multi-touch test: MultiDrawView draws a circle under each finger and reports the number of
 * fingers through handler (what 1, obj the count), shown at the top.
 */
public class MyCircleToucthScreenActivity extends Activity {

    public static Handler handler = new Handler(Looper.getMainLooper());
    private TextView countText;
    private Handler countHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.circlepaint_activity2);
        countText = (TextView) findViewById(R.id.multitouch_count);
        countHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    countText.setText(getString(R.string.ceping_touch_points, msg.obj));
                }
            }
        };
        handler = countHandler;
    }

    @Override
    protected void onDestroy() {
        countHandler.removeCallbacksAndMessages(null);
        if (handler == countHandler) {
            handler = new Handler(Looper.getMainLooper());
        }
        super.onDestroy();
    }
}
