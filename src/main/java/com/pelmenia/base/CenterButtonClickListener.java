/*
 * Forwards a click to the given HeaderLayout's centerListener, read at click time, and ignores the
 * click when that field is null.
 */
package com.pelmenia.base;

import android.view.View;

class CenterButtonClickListener implements View.OnClickListener {
    final HeaderLayout header;

    CenterButtonClickListener(HeaderLayout header) {
        this.header = header;
    }

    @Override
    public void onClick(View v) {
        if (header.centerListener != null) {
            header.centerListener.onClick();
        }
    }
}
