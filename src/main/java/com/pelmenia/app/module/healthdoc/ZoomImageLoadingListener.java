/*
 * Ties one page's progress bar to the image loader's lifecycle callbacks for that page's image.
 */
package com.pelmenia.app.module.healthdoc;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Shows one pager page's progress bar while its image loads and hides it once loading ends.
 */
class ZoomImageLoadingListener extends SimpleImageLoadingListener {
	final ZoomImagePagerAdapter	adapter;
	final ProgressBar			progressBar;

	ZoomImageLoadingListener(ZoomImagePagerAdapter adapter, ProgressBar progressBar) {
		this.adapter = adapter;
		this.progressBar = progressBar;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		// Made visible on every start, so a reload shows the bar again even after an earlier load
		// hid it.
		progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		progressBar.setVisibility(View.GONE);
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		// Failure and cancellation hide the bar too, so it doesn't stay spinning after a load ends
		// without an image.
		progressBar.setVisibility(View.GONE);
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
		progressBar.setVisibility(View.GONE);
	}
}
