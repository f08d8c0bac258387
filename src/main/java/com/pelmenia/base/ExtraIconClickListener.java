package com.pelmenia.base;

import android.view.View;

class ExtraIconClickListener implements View.OnClickListener {
    final HeaderLayout header;

    ExtraIconClickListener(HeaderLayout header) {
        this.header = header;
    }

    @Override
    public void onClick(View v) {
        // Without a registered listener the click is ignored.
        if (header.extraListener != null) {
            header.extraListener.onClick();
        }

    }
}
