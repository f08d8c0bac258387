/*
 * Closes CategoryResultActivity; that activity registers it as the header's left-image click
 * handler.
 */
package com.pelmenia.app.module.entry;

import com.pelmenia.base.OnRightClickListener;

class CategoryBackListener implements OnRightClickListener
{
    final CategoryResultActivity activity;

    CategoryBackListener(CategoryResultActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick()
    {
        activity.finish();
    }
}
