/*
 * OnRightClickListener for PhysicalCardIntoduceAcitivity that closes the activity by calling
 * finish() and touches no other state.
 */
package com.pelmenia.app.module.physicalcard;

import com.pelmenia.base.OnRightClickListener;

class IntroCloseListener
    implements OnRightClickListener
{

    final PhysicalCardIntoduceAcitivity activity;

    IntroCloseListener(PhysicalCardIntoduceAcitivity physicalcardintoduceacitivity)
    {
        activity = physicalcardintoduceacitivity;
    }

    @Override
    public void onClick()
    {
        activity.finish();
    }
}
