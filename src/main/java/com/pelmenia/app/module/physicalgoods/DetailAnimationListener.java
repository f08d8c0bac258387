/*
 * Hides its target view once an animation on it ends, so a panel animated out of sight is also
 * removed from view. The start and repeat callbacks do nothing.
 */
package com.pelmenia.app.module.physicalgoods;

import android.view.View;
import android.view.animation.Animation;

import com.pelmenia.app.util.ViewUtils;

class DetailAnimationListener implements Animation.AnimationListener {

    final PhysicalGoodsDetailActivity activity;
    final View view;

    DetailAnimationListener(PhysicalGoodsDetailActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }
    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        ViewUtils.hide(view);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
    
}
