package com.zalbefen.mobileguard.support;

import android.content.res.Resources;

/**
 * Unit conversions for the custom views.
 */
public final class Utils {

    private Utils() {
    }

    public static float spToPx(Resources resources, float sp) {
        return sp * resources.getDisplayMetrics().scaledDensity;
    }
}
