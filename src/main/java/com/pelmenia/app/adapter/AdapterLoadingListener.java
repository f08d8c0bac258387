package com.pelmenia.app.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.d.a.b.a.b_2;
import com.d.a.b.f.c_2;

/**
 * Held by BaseItemAdapter as loadingListener. The overload of a taking a Bitmap does nothing;
 * every other callback defers to the superclass.
 */
class AdapterLoadingListener extends c_2 {
	final BaseItemAdapter adapter;

	AdapterLoadingListener(BaseItemAdapter adapter){
		this.adapter=adapter;
	}
	@Override
    public void a(String imageUri, View view) {
      super.a(imageUri, view);
    }
    @Override
    public void a(String imageUri, View view, Bitmap loadedImage) {
      //不做处理
    }
    @Override
    public void a(String imageUri, View view, b_2 failReason) {
      super.a(imageUri, view, failReason);
    }
    @Override
    public void b(String imageUri, View view) {
      super.b(imageUri, view);
    }
  }
