// Stand-in for MPAndroidChart 2.x (not served): one value at an x index.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.d.h;

public class Entry implements h {

    private final float val;
    private final int xIndex;

    public Entry(float val, int xIndex) {
        this.val = val;
        this.xIndex = xIndex;
    }

    public float getVal() {
        return val;
    }

    public int getXIndex() {
        return xIndex;
    }

    @Override
    public int e() {
        return getXIndex();
    }

    @Override
    public float b() {
        return getVal();
    }
}
