/*
 * Click handler bound to one tab index. It first applies the selection through
 * TabWidget.selectTab, then passes the same index to the widget's tabSelectedListener if one is
 * set, so the listener sees the new checked state already in place.
 */
package com.pelmenia.base;

import android.content.Context;
import android.view.View;

class TabItemClickListener implements View.OnClickListener {
    final TabWidget tabWidget;
    final Context context;
    final int index;

    TabItemClickListener(TabWidget tabWidget, Context context, int index) {
        this.tabWidget = tabWidget;
        this.context = context;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        tabWidget.selectTab(context, index);
        if (tabWidget.tabSelectedListener != null) {
            tabWidget.tabSelectedListener.onTabSelected(index);
        }
    }
}
