// Stand-in for MPAndroidChart (not served): the unit helper that charting/j/g uses.
package com.github.mikephil.charting.j;

import android.content.res.Resources;

public final class f {

    private f() {
    }

    /** Converts density-independent pixels to pixels of this device. */
    public static float a(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
