// Stand-in for MPAndroidChart (not served): the point in value space that charting/j/d_2 returns
// for a touch position.
package com.github.mikephil.charting.j;

public class b_2 {

    /** The x value. */
    public final double a;

    /** The y value. */
    public final double b;

    public b_2(double x, double y) {
        this.a = x;
        this.b = y;
    }
}
