/*
 * Broadcast receiver that makes the album adapter redraw its items whenever it receives an intent
 * it is registered for.
 */
package com.pelmenia.app.module.healthdoc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class AlbumRefreshReceiver extends BroadcastReceiver {
	final AlbumActivity	activity;

	AlbumRefreshReceiver(AlbumActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.adapter.notifyDataSetChanged();
	}
}
