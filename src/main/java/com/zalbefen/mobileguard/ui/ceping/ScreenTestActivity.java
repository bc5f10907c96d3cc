package com.zalbefen.mobileguard.ui.ceping;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * Menu for the three screen tests. Each button starts its own activity, and this screen stays on
 * the back stack underneath it.
 */
public class ScreenTestActivity extends Activity implements View.OnClickListener {
    private Button breakScreenButton;
    private Button mulTouchButton;
    private Button tuyaTestButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130903119);

        breakScreenButton = (Button) findViewById(2131493277);
        mulTouchButton = (Button) findViewById(2131493278);
        tuyaTestButton = (Button) findViewById(2131493279);

        breakScreenButton.setOnClickListener(this);
        mulTouchButton.setOnClickListener(this);
        tuyaTestButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // The case values must match the ids passed to findViewById in onCreate. Clicks from any
        // other view do nothing.
        switch (v.getId()) {
            case 2131493277:
                startActivity(new Intent(this, BreakScreenRemainActivity.class));

                break;
            case 2131493278:
                startActivity(new Intent(this, MulToucthScreenRemainActivity.class));
                break;
            case 2131493279:
                startActivity(new Intent(this, TuyaTestScreenRemainActivity.class));
                break;
        }
    }
}
