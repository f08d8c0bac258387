// Stand-in for MPAndroidChart (not served): the chart library's entry type under the shrunk name
// that charting/j/d_2 uses. data.Entry implements it.
package com.github.mikephil.charting.d;

public interface h {

    /** The x index of the entry. */
    int e();

    /** The value of the entry. */
    float b();
}
