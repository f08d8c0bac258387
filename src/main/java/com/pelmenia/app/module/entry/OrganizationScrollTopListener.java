/*
 * Smoothly scrolls the organization list back to its first row; OrganizationEntryActivity wires it
 * to the header's double-click.
 */
package com.pelmenia.app.module.entry;

import com.pelmenia.base.OnBackClickListener;

class OrganizationScrollTopListener implements OnBackClickListener
{
    final OrganizationEntryActivity activity;

    OrganizationScrollTopListener(OrganizationEntryActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick()
    {
        activity.listView.smoothScrollToPosition(0);
    }
}
