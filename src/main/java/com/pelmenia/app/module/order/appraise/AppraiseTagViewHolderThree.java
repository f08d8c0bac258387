/*
 * Caches one grid row's check box so AppraiseTagAdapterThree can rebind it without searching the
 * view again.
 */
package com.pelmenia.app.module.order.appraise;

import android.widget.CheckBox;

class AppraiseTagViewHolderThree {
    final AppraiseTagAdapterThree adapter;
    CheckBox checkBox;

    AppraiseTagViewHolderThree(AppraiseTagAdapterThree adapter) {
        this.adapter = adapter;
    }
}
