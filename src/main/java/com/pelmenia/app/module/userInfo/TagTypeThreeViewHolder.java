/*
 * Keeps the row's CheckBox, found once at inflation, for TagTypeThreeAdapter to reuse.
 */
package com.pelmenia.app.module.userInfo;

import android.widget.CheckBox;

class TagTypeThreeViewHolder {
    final TagTypeThreeAdapter adapter;
    CheckBox checkBox;

    TagTypeThreeViewHolder(TagTypeThreeAdapter adapter){
        this.adapter = adapter;
    }
}
