/*
 * Keeps the row's CheckBox, found once at inflation, for TagTypeOneAdapter to reuse.
 */
package com.pelmenia.app.module.userInfo;

import android.widget.CheckBox;

class TagTypeOneViewHolder {
    final TagTypeOneAdapter adapter;
    CheckBox checkBox;

    TagTypeOneViewHolder(TagTypeOneAdapter adapter){
        this.adapter = adapter;
    }
}
