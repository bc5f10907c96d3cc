/*
 * Menu of three screen tests in which each button opens the matching intro screen; this activity
 * is not finished, so back from any of them returns here.
 */
package com.zalbefen.mobileguard.ui.ceping;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import com.zalbefen.mobileguard.R;

public class ScreenTestActivity extends Activity implements View.OnClickListener {
    private Button breakScreenButton;
    private Button mulTouchButton;
    private Button tuyaTestButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screentest);

        breakScreenButton = (Button) findViewById(R.id.screentest_break);
        mulTouchButton = (Button) findViewById(R.id.screentest_multitouch);
        tuyaTestButton = (Button) findViewById(R.id.screentest_draw);

        // The activity itself is the one listener for all three buttons, which is why onClick has
        // to branch on the view id.
        breakScreenButton.setOnClickListener(this);
        mulTouchButton.setOnClickListener(this);
        tuyaTestButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Each id starts a new activity on top of this one; a click from any other view matches no
        // case and does nothing.
        switch (v.getId()) {
            case R.id.screentest_break:
                startActivity(new Intent(this, BreakScreenRemainActivity.class));

                break;
            case R.id.screentest_multitouch:
                startActivity(new Intent(this, MulToucthScreenRemainActivity.class));
                break;
            case R.id.screentest_draw:
                startActivity(new Intent(this, TuyaTestScreenRemainActivity.class));
                break;
        }
    }
}
