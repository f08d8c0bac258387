/*
 * Finishes OrganizationEntryActivity; initViewData registers it as the header's left-image click
 * handler.
 */
package com.pelmenia.app.module.entry;

import com.pelmenia.base.OnRightClickListener;

class OrganizationBackListener implements OnRightClickListener
{
    final OrganizationEntryActivity activity;

    OrganizationBackListener(OrganizationEntryActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick()
    {
        activity.finish();
    }
}
