/*
 * Keeps at most one loading dialog in a static field. show first dismisses any current one and
 * then stores the new one, and dismiss always clears the field. createDialog never touches that
 * field.
 */
package com.pelmenia.app.util;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;

/**
 * The one loading dialog shown while a request runs, and plain dialogs around a given view.
 */
public class LoadingDialog {

	private static Dialog dialog;

	/** Shows the loading dialog with the message, in place of one still showing. */
	public static void show(Activity activity, String message) {
		dismiss();
		ProgressDialog progress = new ProgressDialog(activity);
		progress.setMessage(message);
		// The user cannot close it with back or by touching outside it; only dismiss closes it.
		progress.setCancelable(false);
		progress.show();
		dialog = progress;
	}

	/** Closes the loading dialog; does nothing when none is showing. */
	public static void dismiss() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		// Cleared even when the dialog was no longer showing, so the field never keeps a finished
		// dialog.
		dialog = null;
	}

	/** A new dialog showing the view; the caller shows it. */
	public static Dialog createDialog(Activity activity, View contentView) {
		Dialog created = new Dialog(activity);
		created.setContentView(contentView);
		return created;
	}
}
