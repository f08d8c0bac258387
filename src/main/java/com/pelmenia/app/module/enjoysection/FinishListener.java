/*
 * Closes EnjoySectionListActivity when the callback fires; it keeps no state beyond the activity
 * reference.
 */
package com.pelmenia.app.module.enjoysection;

import com.pelmenia.base.OnRightClickListener;

class FinishListener implements OnRightClickListener
{
    final EnjoySectionListActivity activity;

    FinishListener(EnjoySectionListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick()
    {
        activity.finish();
    }
}
