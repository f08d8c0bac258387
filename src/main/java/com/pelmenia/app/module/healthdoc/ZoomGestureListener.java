/*
 * Handles the double-tap zoom toggle of ZoomImageView by changing its drawMatrix.
 */
package com.pelmenia.app.module.healthdoc;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Double tap on a ZoomImageView zooms to midScale about the tapped point, or back to the fitted
 * minScale once the image is at midScale or larger. Other gestures are left to the view.
 */
class ZoomGestureListener extends GestureDetector.SimpleOnGestureListener {
	final ZoomImageView	view;

	ZoomGestureListener(ZoomImageView view) {
		this.view = view;
	}

	@Override
	public boolean onDoubleTap(MotionEvent e) {
		if (view.getDrawable() == null) {
			return false;
		}
		float scale = view.getScale();
		// Scale 1.0 with midScale 2.0 gives target 2.0 and a factor of 2.0 about the tap. At scale
		// 2.5 it goes back to minScale, for example a factor of 0.4 toward 1.0.
		float target = scale < view.midScale ? view.midScale : view.minScale;
		view.drawMatrix.postScale(target / scale, target / scale, e.getX(), e.getY());
		view.keepInBounds();
		view.setImageMatrix(view.drawMatrix);
		return true;
	}
}
