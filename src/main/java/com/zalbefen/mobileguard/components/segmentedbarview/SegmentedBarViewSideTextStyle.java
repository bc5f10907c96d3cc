/*
 * Two int codes, 0 and 1, naming the side text styles.
 */
package com.zalbefen.mobileguard.components.segmentedbarview;

public class SegmentedBarViewSideTextStyle {
    public static final int ONE_SIDED = 0;
    public static final int TWO_SIDED = 1;
}
