/*
 * Caches one grid row's check box so AppraiseTagListAdapter can rebind the row without looking it
 * up again.
 */
package com.pelmenia.app.module.order.appraise;

import android.widget.CheckBox;

class AppraiseTagListViewHolder {
    final AppraiseTagListAdapter adapter;
    CheckBox checkBox;

    AppraiseTagListViewHolder(AppraiseTagListAdapter adapter) {
        this.adapter = adapter;
    }
}
