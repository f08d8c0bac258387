/*
 * Keeps the row's CheckBox, found once at inflation, for TagTypeTwoAdapter to reuse.
 */
package com.pelmenia.app.module.userInfo;

import android.widget.CheckBox;

class TagTypeTwoViewHolder {
    final TagTypeTwoAdapter adapter;
    CheckBox checkBox;

    TagTypeTwoViewHolder(TagTypeTwoAdapter adapter){
        this.adapter = adapter;
    }
}
