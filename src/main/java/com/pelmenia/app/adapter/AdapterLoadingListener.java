/*
 * Image-loading callback that BaseItemAdapter creates for itself as its loadingListener field. The
 * start, failure and cancel events pass straight to SimpleImageLoadingListener, and completion has
 * an empty body, so a finished load does nothing here.
 */
package com.pelmenia.app.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class AdapterLoadingListener extends SimpleImageLoadingListener {
	/**
	 * Owning adapter, fixed at construction. BaseItemAdapter passes itself from a field
	 * initialiser, so the adapter's constructor body has not run yet at that point.
	 */
	final BaseItemAdapter adapter;

	AdapterLoadingListener(BaseItemAdapter adapter){
		this.adapter=adapter;
	}
	@Override
    public void onLoadingStarted(String imageUri, View view) {
      super.onLoadingStarted(imageUri, view);
    }
    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
      //不做处理
    }
    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
      super.onLoadingFailed(imageUri, view, failReason);
    }
    @Override
    public void onLoadingCancelled(String imageUri, View view) {
      super.onLoadingCancelled(imageUri, view);
    }
  }
