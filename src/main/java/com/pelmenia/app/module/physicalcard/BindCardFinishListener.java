/*
 * Header right-button handler that closes the owning BindCardActivity by calling finish() on each
 * click.
 */
package com.pelmenia.app.module.physicalcard;

import com.pelmenia.base.OnRightClickListener;

class BindCardFinishListener implements OnRightClickListener {

    final BindCardActivity activity;

    BindCardFinishListener(BindCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        this.activity.finish();
    }

}
