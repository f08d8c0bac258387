/*
 * Click handler for one ConfirmDialog button. It forwards the tap to a DialogInterface listener,
 * passing the dialog and the fixed which code it was built with.
 */
package com.pelmenia.base.pelmenia.base.dialog;

import android.content.DialogInterface;
import android.view.View;

class ConfirmButtonClickListener implements View.OnClickListener {
    final ConfirmDialog dialog;
    final DialogInterface.OnClickListener listener;
    final int which;

    ConfirmButtonClickListener(ConfirmDialog dialog, DialogInterface.OnClickListener listener, int which) {
        this.dialog = dialog;
        this.listener = listener;
        this.which = which;
    }

    @Override
    public void onClick(View v) {
        listener.onClick(dialog, which);
    }
}
