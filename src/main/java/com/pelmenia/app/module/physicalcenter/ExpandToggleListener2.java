/*
 * Toggles the product list on the second detail screen between collapsed and fully shown, flipping
 * the activity's showingAll flag and passing it to the product adapter.
 */
package com.pelmenia.app.module.physicalcenter;

import android.view.View;

import com.pelmenia.app.util.ViewUtils;

/**
 * 查看更多。
 */
class ExpandToggleListener2 implements View.OnClickListener {

    private final PhysicalCenterDetailActivity2 activity;

    ExpandToggleListener2(PhysicalCenterDetailActivity2 physicalCenterDetailActivity2) {
        this.activity = physicalCenterDetailActivity2;
    }

    @Override public void onClick(View v) {
        // showingAll means expanded. Collapsing sets "查看更多", and expanding updates the view and sets
        // "收起".
        if (activity.showingAll) {
            activity.knowMoreText.setText("查看更多");
        } else {
            ViewUtils.show(activity.knowMoreText);
            activity.knowMoreText.setText("收起");
        }
        // The flag is flipped only after the label is set, so the branches above read the state
        // from before the click.
        activity.showingAll = !activity.showingAll;
        activity.productAdapter.setShowAll(activity.showingAll);
    }
}
