/*
 * Calls the header's backListener only when doubleClickGuard.isFastClick() returns true, meaning
 * within one second of the previous click. Every click also updates the guard's timing.
 */
package com.pelmenia.base;

import android.view.View;

class LeftButtonClickListener implements View.OnClickListener {
    final HeaderLayout header;

    LeftButtonClickListener(HeaderLayout header) {
        this.header = header;
    }

    @Override
    public void onClick(View v) {
        if (header.doubleClickGuard.isFastClick()) {
            if (header.backListener != null) {
                header.backListener.onClick();
            }
        }
    }
}
