package com.pelmenia.app.module.SpecialInspection;

import android.view.View;

class BackToTopClickListener implements View.OnClickListener {
    final SpecialInspectionGroupActivity activity;

    BackToTopClickListener(SpecialInspectionGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The scroll happens only when clickGuard allows it, so repeated taps are ignored while it
        // refuses.
        if (activity.clickGuard.canClick()) {
            activity.listView.smoothScrollToPosition(0);
        }
    }
}
