// Stand-in for MPAndroidChart 2.x (not served): a value axis beside the bars.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
