/*
 * Ignores which button was pressed and the interface it came from, and dismisses the ConfirmDialog
 * captured at construction.
 */
package com.pelmenia.app.util;

import android.content.DialogInterface;

import com.pelmenia.base.pelmenia.base.dialog.ConfirmDialog;

/**
 * Closes the confirm dialog when its button is pressed.
 */
class ConfirmClickListener implements DialogInterface.OnClickListener {

	private final ConfirmDialog dialog;

	ConfirmClickListener(ConfirmDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int which) {
		dialog.dismiss();
	}
}
