package com.pelmenia.app.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelmenia.app.R;
import com.pelmenia.app.util.BlurUtils;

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
			// The lookup can return null; the default background is then used.
			Bitmap bitmap = ImageLoader.getInstance().loadImageSync((String) msg.obj);
			if (bitmap != null) {
				// A blurred copy is built with fatherActivity as context; the original bitmap is
				// not drawn.
				Bitmap bit = BlurUtils.blur(mineFragment.fatherActivity, bitmap, 15);
				mineFragment.backgroundImage.setBackgroundDrawable(new BitmapDrawable(bit));
				mineFragment.backgroundImage.invalidate();
				
			}else{
				mineFragment.backgroundImage.setBackgroundResource(R.drawable.gerenbeijing) ;
				mineFragment.backgroundImage.invalidate();
				
			}
			
			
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
