package com.pelmenia.app.fragment;

import android.os.Handler;
import android.os.Message;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelmenia.app.R;

/**
 * Sets the header background from messages sent by updateUserInfo.
 */
class MineHandler extends Handler {
	final MineFragment mineFragment;
	MineHandler(MineFragment fragment){
		mineFragment = fragment;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);// 头像图片的模糊化处理
		switch (msg.what) {
		case 0:
			// The download and the blur run on the image loader's threads, not on this one; a
			// failed load leaves the default background.
			MineBackgroundListener listener = new MineBackgroundListener(mineFragment);
			ImageLoader.getInstance().loadImage((String) msg.obj,
					new DisplayImageOptions.Builder().postProcessor(listener).build(), listener);
			break;
		// what=1 always uses the default background.
		case 1:
			mineFragment.backgroundImage.setBackgroundResource(R.drawable.gerenbeijing) ;
			mineFragment.backgroundImage.invalidate();
			
			break;


		default:
			break;
			
		
		}
	}
}
