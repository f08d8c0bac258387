/*
 * Handles one row's checkbox in the typeThreeTags list. It saves the new state on the tag at its
 * position, sets the text to white when checked and text_color_black2 when unchecked, and adds or
 * removes the tag's id and name in the adapter's selectedTags. A new listener is made on each
 * bind, so position matches the row the box last showed.
 */
package com.pelmenia.app.module.userInfo;

import android.widget.CompoundButton;

import com.pelmenia.app.R;

import java.util.Iterator;
import java.util.Map;

class TagTypeThreeCheckListener implements CompoundButton.OnCheckedChangeListener{

    final TagTypeThreeAdapter adapter;
    final TagTypeThreeViewHolder holder;
    final int position;
    TagTypeThreeCheckListener(TagTypeThreeAdapter adapter, TagTypeThreeViewHolder holder, int pos){
        this.adapter = adapter;
        this.holder = holder;
        this.position = pos;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The tag keeps the box's state, so a row bound again shows it as the user left it.
        adapter.activity.typeThreeTags.get(position).setSelected(isChecked);
        if(isChecked){
            //选中
            holder.checkBox.setTextColor(adapter.activity.getResources().getColor(R.color.white));
            // Keyed by tag id, so a repeated check replaces the name instead of adding a second
            // entry.
            adapter.selectedTags.put(adapter.activity.typeThreeTags.get(position).getTagId(),adapter.activity.typeThreeTags.get(position).getTagName());
        }else{
            //取消选中
            holder.checkBox.setTextColor(adapter.activity.getResources().getColor(R.color.text_color_black2));
            int tagId = adapter.activity.typeThreeTags.get(position).getTagId();
            // A HashMap has at most one entry per key, so this scan removes at most the entry for
            // tagId; == compares the unboxed Integer key with the int.
            Iterator<Map.Entry<Integer, String>> it = adapter.selectedTags.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<Integer, String> entry = it.next();
                if (entry.getKey() ==tagId) {
                    it.remove();
                }
            }
        }
    }
}
