/*
 * Header left-image click handler for CategoryIndexActivity: a click just finishes that activity.
 */
package com.pelmenia.app.module.search;

import com.pelmenia.base.OnRightClickListener;

class BackClickListener implements OnRightClickListener {
    final CategoryIndexActivity activity;

    BackClickListener(CategoryIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        activity.finish();
    }
}
