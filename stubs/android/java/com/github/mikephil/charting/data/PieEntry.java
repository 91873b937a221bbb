// Stand-in for com.github.mikephil.charting.data.PieEntry (MPAndroidChart, not served by Maven
// Central). Plain stand-in: one slice value.
package com.github.mikephil.charting.data;

public class PieEntry {
    private final float value;

    public PieEntry(float value) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "PieEntry(" + value + ")";
    }
}
