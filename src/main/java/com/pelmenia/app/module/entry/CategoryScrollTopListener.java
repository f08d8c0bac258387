/*
 * Animates the company list back to its first row when the header is double-clicked, whether or
 * not any rows are loaded.
 */
package com.pelmenia.app.module.entry;

import com.pelmenia.base.OnBackClickListener;

class CategoryScrollTopListener implements OnBackClickListener
{
    final CategoryResultActivity activity;

    CategoryScrollTopListener(CategoryResultActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick()
    {
        activity.listView.smoothScrollToPosition(0);
    }
}
