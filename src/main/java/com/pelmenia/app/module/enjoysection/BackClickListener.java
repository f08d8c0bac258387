/*
 * Finishes EnjoySectionGroupActivity; initViewData registers it as the header's left-image click
 * handler.
 */
package com.pelmenia.app.module.enjoysection;

import com.pelmenia.base.OnRightClickListener;

class BackClickListener implements OnRightClickListener {
    final EnjoySectionGroupActivity activity;

    BackClickListener(EnjoySectionGroupActivity theActivity){
        activity = theActivity;
    }

    @Override
    public void onClick() {
        activity.finish();
    }
}
