package com.zalbefen.mobileguard.ui.ceping;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalbefen.mobileguard.R;

/**
 * Explains the multi-touch test, then starts it.
 */
public class MulToucthScreenRemainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pointdevicedscreen_activity2);
        findViewById(R.id.multitouch_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MulToucthScreenRemainActivity.this, MyCircleToucthScreenActivity.class));
                finish();
            }
        });
    }
}
