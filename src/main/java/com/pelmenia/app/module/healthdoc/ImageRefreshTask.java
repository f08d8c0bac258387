/*
 * Background task that steps loadedCount up to the selection size, sending a code 1 message after
 * each step and once more at the end. Example: 3 images with loadedCount at 0 send four messages
 * and leave loadedCount at 3.
 */
package com.pelmenia.app.module.healthdoc;

import android.os.Message;

import com.pelmenia.app.module.healthdoc.image.HealthDocImageHolder;

class ImageRefreshTask implements Runnable {
	final ImageGridAdapter	adapter;

	ImageRefreshTask(ImageGridAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void run() {
		while (true) {
			if (HealthDocImageHolder.loadedCount < HealthDocImageHolder.selectedImages.size()) {
				HealthDocImageHolder.loadedCount++;
				Message message = new Message();
				message.what = 1;
				adapter.handler.sendMessage(message);
			} else {
				break;
			}
		}
		Message message = new Message();
		message.what = 1;
		adapter.handler.sendMessage(message);
	}
}
