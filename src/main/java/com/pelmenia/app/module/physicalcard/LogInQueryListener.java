/*
 * Icon-click handler for PhysicalCardLogInActivity that only shows a fixed short toast through the
 * application context and does nothing else.
 */
package com.pelmenia.app.module.physicalcard;

import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.base.OnIconClickListener;

class LogInQueryListener
    implements OnIconClickListener
{

    final PhysicalCardLogInActivity activity;

    LogInQueryListener(PhysicalCardLogInActivity physicalcardloginactivity)
    {
        activity = physicalcardloginactivity;
    }

    @Override
    public void onClick()
    {
        CommonUtils.showToast(activity.getApplicationContext(), "\u67E5\u627E");
    }
}
