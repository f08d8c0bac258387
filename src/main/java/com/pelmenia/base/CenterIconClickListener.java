/*
 * Forwards an icon click to the HeaderLayout's centerListener, read at click time, and does
 * nothing when that field is null.
 */
package com.pelmenia.base;

import android.view.View;

class CenterIconClickListener implements View.OnClickListener {
    final HeaderLayout header;

    CenterIconClickListener(HeaderLayout header) {
        this.header = header;
    }

    @Override
    public void onClick(View v) {
        if (header.centerListener != null) {
            header.centerListener.onClick();
        }
    }
}
