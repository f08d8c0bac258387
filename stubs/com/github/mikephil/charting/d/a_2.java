// Stand-in for MPAndroidChart (not served): the chart library's bar data type under the shrunk
// name that charting/j/d_2 uses. data.BarData implements it.
package com.github.mikephil.charting.d;

public interface a_2 {

    /** The number of data sets. */
    int f();

    /** The space between bar groups, in bar widths. */
    float a();
}
