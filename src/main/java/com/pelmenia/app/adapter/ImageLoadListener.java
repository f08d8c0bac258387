/*
 * Completion callback for ImageAdapter that sizes the image view to the loaded bitmap's
 * height-to-width ratio.
 */
package com.pelmenia.app.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.LogUtils;

class ImageLoadListener extends SimpleImageLoadingListener{
	final ImageAdapter adapter;
	ImageLoadListener(ImageAdapter adapter){
		this.adapter=adapter;
	}
	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		//图片高和宽的比例
		super.onLoadingComplete(imageUri, view, loadedImage);
		// The ratio is passed to CommonUtils.fullWidthParams together with the adapter's activity.
		// For a bitmap 400 high and 800 wide, 400f/800 gives 0.5.
		view.setLayoutParams(CommonUtils.fullWidthParams(adapter.activity, (float)loadedImage.getHeight()/loadedImage.getWidth()));
		if(LogUtils.isDebug()){
			LogUtils.debug("QZ", loadedImage.getHeight()+"height"+":"+loadedImage.getWidth()+"width:");
		}
	}

}
