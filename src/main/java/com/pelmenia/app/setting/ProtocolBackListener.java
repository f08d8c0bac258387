/*
 * Back-arrow handler for UserProtocolActivity that finishes it.
 */
package com.pelmenia.app.setting;

import com.pelmenia.base.OnLeftImageViewClickListener;

class ProtocolBackListener implements OnLeftImageViewClickListener {

    final UserProtocolActivity activity;

    ProtocolBackListener(UserProtocolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        activity.finish();
    }
}
