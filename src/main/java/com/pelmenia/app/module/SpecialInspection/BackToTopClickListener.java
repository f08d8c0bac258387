package com.pelmenia.app.module.SpecialInspection;

import android.view.View;

class BackToTopClickListener implements View.OnClickListener {
    final SpecialInspectionGroupActivity activity;

    BackToTopClickListener(SpecialInspectionGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The scroll happens only on a tap within 1000 ms of the previous one, as
        // clickGuard.isFastClick() reports.
        if (activity.clickGuard.isFastClick()) {
            activity.listView.smoothScrollToPosition(0);
        }
    }
}
