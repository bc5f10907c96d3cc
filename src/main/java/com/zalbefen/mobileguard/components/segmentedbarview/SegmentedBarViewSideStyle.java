/*
 * Three int codes, 0 to 2, naming the bar's side styles.
 */
package com.zalbefen.mobileguard.components.segmentedbarview;

public class SegmentedBarViewSideStyle {
    public static final int NORMAL = 0;
    public static final int ROUNDED = 1;
    public static final int ANGLE = 2;
}
