// Stand-in for MPAndroidChart (not served): the chart library's data set type under the shrunk
// name that charting/j/c_2 uses. data.DataSet implements it.
package com.github.mikephil.charting.d;

public interface g<T extends h> {
}
