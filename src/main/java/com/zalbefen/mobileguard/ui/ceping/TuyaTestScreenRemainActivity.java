/*
 * Shows the instructions for the touch drawing test and a button that opens the drawing screen;
 * since this screen stays open, leaving the drawing screen comes back here.
 */
package com.zalbefen.mobileguard.ui.ceping;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import com.zalbefen.mobileguard.R;

public class TuyaTestScreenRemainActivity extends Activity {
    private Button nextButton;
    private TextView hintText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.braekscreenremain_activity);

        nextButton = (Button) findViewById(R.id.tuya_next);
        hintText = (TextView) findViewById(R.id.tuya_hint);


        hintText.setText("用手指涂画屏幕,不能涂画到的区域即为触摸屏失效的区域。" + "点击返回键退出。");
        // Each tap starts a fresh MyTuYaActivity, and the hint above tells the user to leave it
        // with the back key.
        nextButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(TuyaTestScreenRemainActivity.this, MyTuYaActivity.class));

            }

        });
    }


}
