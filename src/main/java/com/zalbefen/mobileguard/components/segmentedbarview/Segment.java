package com.zalbefen.mobileguard.components.segmentedbarview;

/**
 * One range [minValue, maxValue) of a SegmentedBarView with its colour and description text.
 * sideIndex 1 puts the description at the bar's left end, 2 at its right end, 0 under the middle
 * of the segment.
 */
public class Segment {
    final float minValue;
    final float maxValue;
    final String descriptionText;
    final int sideIndex;
    final int color;

    public Segment(int minValue, int maxValue, String descriptionText, int color) {
        this(minValue, maxValue, descriptionText, 0, color);
    }

    public Segment(int minValue, int maxValue, String descriptionText, int sideIndex, int color) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.descriptionText = descriptionText;
        this.sideIndex = sideIndex;
        this.color = color;
    }
}
