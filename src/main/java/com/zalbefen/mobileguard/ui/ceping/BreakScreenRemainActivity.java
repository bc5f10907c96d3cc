package com.zalbefen.mobileguard.ui.ceping;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.zalbefen.mobileguard.R;

/**
 * Dead-pixel test: each tap fills the screen with the next plain colour, so a pixel that stays
 * wrong shows; after the last colour the test ends.
 */
public class BreakScreenRemainActivity extends Activity {

    private static final int[] COLORS = { Color.RED, Color.GREEN, Color.BLUE, Color.WHITE, Color.BLACK };
    private int index = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.breakscreen_text_activity);
        final View screen = findViewById(R.id.breakscreen_area);
        screen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                index++;
                if (index >= COLORS.length) {
                    finish();
                    return;
                }
                findViewById(R.id.breakscreen_hint).setVisibility(View.GONE);
                screen.setBackgroundColor(COLORS[index]);
            }
        });
    }
}
