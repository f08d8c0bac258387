package com.pelmenia.app.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.process.BitmapProcessor;
import com.pelmenia.app.R;
import com.pelmenia.app.util.BlurUtils;

/**
 * Blurs the avatar on the image loader's own thread and sets it as the header background once
 * loaded; a failed load keeps the default background.
 */
class MineBackgroundListener extends SimpleImageLoadingListener implements BitmapProcessor {
	final MineFragment mineFragment;
	MineBackgroundListener(MineFragment fragment){
		mineFragment = fragment;
	}

	@Override
	public Bitmap process(Bitmap bitmap) {
		// A blurred copy is built with fatherActivity as context; the original bitmap is not drawn.
		return BlurUtils.blur(mineFragment.fatherActivity, bitmap, 15);
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap bit) {
		mineFragment.backgroundImage.setBackgroundDrawable(new BitmapDrawable(bit));
		mineFragment.backgroundImage.invalidate();
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		mineFragment.backgroundImage.setBackgroundResource(R.drawable.gerenbeijing) ;
		mineFragment.backgroundImage.invalidate();
	}
}
