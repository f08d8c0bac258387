/*
 * Implements all three animation callbacks as no-ops, so a subclass overrides only the events it
 * needs.
 */
package com.pelmenia.app.util;

import android.view.animation.Animation;

/**
 * An animation listener that does nothing on any event.
 */
class SimpleAnimationListener implements Animation.AnimationListener {

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
