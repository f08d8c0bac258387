/*
 * Finishes AddressPickActivity when the header's left icon is tapped; this listener sets no
 * result.
 */
package com.pelmenia.app.module.address;

import com.pelmenia.base.OnRightClickListener;

class BackClickListener implements OnRightClickListener {

    final AddressPickActivity activity;

    BackClickListener(AddressPickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        activity.finish();
    }
}
