// Stand-in for MPAndroidChart 2.x (not served): a data set drawn as bars.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {

    /** The part of each bar's slot left empty, 0 to 0.9. */
    private float barSpace = 0.15f;

    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }

    /** Sets the empty part of each bar's slot, in percent of the slot. */
    public void setBarSpacePercent(float percent) {
        // Clamped to 0–90 here; MPAndroidChart just stores percent / 100 with no clamp.
        barSpace = Math.max(0f, Math.min(percent, 90f)) / 100f;
    }

    public float getBarSpace() {
        return barSpace;
    }
}
