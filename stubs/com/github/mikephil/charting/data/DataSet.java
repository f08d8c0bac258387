// Stand-in for MPAndroidChart 2.x (not served): a labelled list of entries drawn in one colour.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.d.g;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> implements g<T> {

    private final List<T> entries;
    private final String label;
    private int color = Color.rgb(140, 234, 255);
    private boolean highlightEnabled = true;

    public DataSet(List<T> entries, String label) {
        this.entries = entries == null ? new ArrayList<T>() : entries;
        this.label = label;
    }

    public List<T> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public boolean isHighlightEnabled() {
        return highlightEnabled;
    }

    public void setHighlightEnabled(boolean enabled) {
        this.highlightEnabled = enabled;
    }

    /** The entry at the given x index, or null. */
    public T getEntryForXIndex(int xIndex) {
        for (T entry : entries) {
            if (entry.getXIndex() == xIndex) {
                return entry;
            }
        }
        return null;
    }

    public float getYMax() {
        // Never below 0 here; MPAndroidChart takes the entries' real maximum, and 0 only when
        // there are none.
        float max = 0f;
        for (T entry : entries) {
            max = Math.max(max, entry.getVal());
        }
        return max;
    }

    public float getYMin() {
        // Never above 0 here, unlike the library's real minimum.
        float min = 0f;
        for (T entry : entries) {
            min = Math.min(min, entry.getVal());
        }
        return min;
    }
}
