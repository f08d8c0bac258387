/*
 * Jumps the section list straight to its first row, without animation, and does nothing while
 * commodities is empty.
 */
package com.pelmenia.app.module.enjoysection;

import com.pelmenia.base.OnBackClickListener;

class EnjoySectionScrollTopListener implements OnBackClickListener
{
    final EnjoySectionListActivity activity;

    EnjoySectionScrollTopListener(EnjoySectionListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick()
    {
        if (activity.commodities.size() > 0)
        {
            activity.listView.setSelection(0);
        }
    }
}
