/*
 * Animation listener that hides the given view only when the animation ends, so the view stays
 * visible while the animation runs. Start and repeat events are ignored.
 */
package com.pelmenia.app.module.store;

import android.view.View;
import android.view.animation.Animation;

import com.pelmenia.app.util.ViewUtils;

class HideViewAnimationListener implements Animation.AnimationListener {

    final ProductDetailActivity activity;
    final View view;

    HideViewAnimationListener(ProductDetailActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    public void onAnimationEnd(Animation animation) {
        ViewUtils.hide(view);
    }

    public void onAnimationRepeat(Animation animation) {

    }

    public void onAnimationStart(Animation animation) {

    }
}
