/*
 * Handler owned by ImageGridAdapter: a code 1 message redraws the activity's imageAdapter, and any
 * other code is ignored.
 */
package com.pelmenia.app.module.healthdoc;

import android.os.Handler;
import android.os.Message;

class ImageGridHandler extends Handler {
	final ImageGridAdapter	adapter;

	ImageGridHandler(ImageGridAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			adapter.activity.imageAdapter.notifyDataSetChanged();
			break;

		default:
			break;
		}
		super.handleMessage(msg);
	}
}
