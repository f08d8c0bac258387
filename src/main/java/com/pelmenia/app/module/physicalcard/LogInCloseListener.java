/*
 * OnRightClickListener for PhysicalCardLogInActivity that finishes the activity when triggered and
 * has no other effect.
 */
package com.pelmenia.app.module.physicalcard;

import com.pelmenia.base.OnRightClickListener;

class LogInCloseListener
    implements OnRightClickListener
{

    final PhysicalCardLogInActivity activity;

    LogInCloseListener(PhysicalCardLogInActivity physicalcardloginactivity)
    {
        activity = physicalcardloginactivity;
    }

    @Override
    public void onClick()
    {
        activity.finish();
    }
}
