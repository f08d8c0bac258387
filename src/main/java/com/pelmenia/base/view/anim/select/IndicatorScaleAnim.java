/*
 * Scales a view to 1.5 over 200 ms from its current scale; BaseBanner resets the scale to 1 before
 * each call.
 */
package com.pelmenia.base.view.anim.select;

import android.view.View;

/**
 * Selection effect for a banner indicator: the selected dot grows to 1.5 times its size.
 */
public class IndicatorScaleAnim {
    public void playOn(View view) {
        view.animate().scaleX(1.5f).scaleY(1.5f).setDuration(200).start();
    }
}
