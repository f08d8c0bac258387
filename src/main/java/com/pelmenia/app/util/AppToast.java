/*
 * Wraps one short Toast built on the application context. Toast callbacks keep the static state
 * field up to date for all instances together.
 */
package com.pelmenia.app.util;

import android.content.Context;
import android.widget.Toast;

/**
 * A short toast whose text can change while it shows. state is 2 while a toast is on screen.
 */
public class AppToast {

	public static final int SHOWING = 2;

	/**
	 * Shared by every AppToast. The most recent show or hide callback decides its value, so when
	 * toasts overlap, one hiding sets it to 0 while another still shows.
	 */
	public static int state;

	private final Toast toast;

	private AppToast(Toast toast) {
		this.toast = toast;
	}

	public static AppToast make(Context context, String message) {
		// The application context is used, so the toast holds no reference to a calling activity.
		Toast toast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
		toast.addCallback(new Toast.Callback() {
			@Override
			public void onToastShown() {
				state = SHOWING;
			}

			@Override
			public void onToastHidden() {
				state = 0;
			}
		});
		return new AppToast(toast);
	}

	public void show() {
		toast.show();
	}

	public void cancel() {
		toast.cancel();
	}

	public void setMessage(String message) {
		toast.setText(message);
	}
}
