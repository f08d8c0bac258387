/*
 * Forwards a click to the given HeaderLayout's rightListener, read at click time, and ignores it
 * when that field is null.
 */
package com.pelmenia.base;

import android.view.View;

class RightButtonClickListener implements View.OnClickListener {
    final HeaderLayout header;

    RightButtonClickListener(HeaderLayout header) {
        this.header = header;
    }

    @Override
    public void onClick(View v) {
        if (header.rightListener != null) {
            header.rightListener.onClick();
        }
    }
}
