// Stand-in for MPAndroidChart 2.x (not served): the x labels and the bar data sets of a chart.
package com.github.mikephil.charting.data;

import android.graphics.Typeface;

import com.github.mikephil.charting.d.a_2;

import java.util.ArrayList;
import java.util.List;

public class BarData implements a_2 {

    private final List<String> xVals;
    private final List<BarDataSet> dataSets;
    private float groupSpace = 0.8f;
    private float valueTextSize = 10f;
    private Typeface valueTypeface;

    public BarData(List<String> xVals, List<BarDataSet> dataSets) {
        this.xVals = xVals == null ? new ArrayList<String>() : xVals;
        this.dataSets = dataSets == null ? new ArrayList<BarDataSet>() : dataSets;
    }

    public List<String> getXVals() {
        return xVals;
    }

    public List<BarDataSet> getDataSets() {
        return dataSets;
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public float getGroupSpace() {
        return groupSpace;
    }

    /** Value label size in dp. */
    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public void setValueTypeface(Typeface typeface) {
        valueTypeface = typeface;
    }

    public Typeface getValueTypeface() {
        return valueTypeface;
    }

    public float getYMax() {
        // The maximum starts at 0, so sets that are all negative give 0 here, unlike the library,
        // which gives their true largest value.
        float max = 0f;
        for (BarDataSet set : dataSets) {
            max = Math.max(max, set.getYMax());
        }
        return max;
    }

    public float getYMin() {
        // The minimum starts at 0, so sets that are all positive give 0 here, unlike the library,
        // which gives their true smallest value.
        float min = 0f;
        for (BarDataSet set : dataSets) {
            min = Math.min(min, set.getYMin());
        }
        return min;
    }

    @Override
    public int f() {
        return getDataSetCount();
    }

    @Override
    public float a() {
        return getGroupSpace();
    }
}
