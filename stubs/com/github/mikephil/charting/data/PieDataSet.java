/*
 * Unlike the library's set, the colours cannot be read back here.
 */
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's PieDataSet: the slices' entries, label and colours.
 */
public class PieDataSet {

    private final List<Entry> entries;
    private final String label;
    private int[] colors;

    public PieDataSet(List<Entry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public List<Entry> getEntries() {
        return entries;
    }

    public void setColors(int[] colors) {
        this.colors = colors;
    }
}
