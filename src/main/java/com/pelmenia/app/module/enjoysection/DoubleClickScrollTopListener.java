/*
 * Scrolls the currently shown section fragment back to its top when the header is double-tapped.
 */
package com.pelmenia.app.module.enjoysection;

import com.pelmenia.base.OnBackClickListener;

class DoubleClickScrollTopListener implements OnBackClickListener {
    final EnjoySectionGroupActivity activity;

    DoubleClickScrollTopListener(EnjoySectionGroupActivity theActivity){
        activity = theActivity;
    }

    @Override
    public void onClick() {
        // Before setupTabs runs pagerAdapter is null; that exception and any cast failure are
        // caught and printed, so the double tap then does nothing.
        try{
            ((EnjoySectionFragment)activity.pagerAdapter.getItem(activity.viewPager.getCurrentItem())).scrollToTop();
        }catch(Exception e){
            e.printStackTrace();
        }
    }
}
