/*
 * Caches a grid row's check box so AppraiseTagAdapter can rebind the row without another lookup.
 */
package com.pelmenia.app.module.order.appraise;

import android.widget.CheckBox;

class AppraiseTagViewHolder {
    final AppraiseTagAdapter adapter;
    CheckBox checkBox;

    AppraiseTagViewHolder(AppraiseTagAdapter adapter) {
        this.adapter = adapter;
    }
}
