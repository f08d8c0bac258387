/*
 * Keeps one grid row's check box and its adapter's checkedTags map in step. A tick makes the text
 * white and records the row's tag id and name. An untick restores the colour for the current
 * appraisal type and removes the tag.
 */
package com.pelmenia.app.module.order.appraise;

import android.widget.CompoundButton;

import com.pelmenia.app.R;

import java.util.Iterator;
import java.util.Map;

class AppraiseTagListCheckListener implements CompoundButton.OnCheckedChangeListener{
    final AppraiseTagListAdapter adapter;
    final AppraiseTagListViewHolder holder;
    /**
     * Fixed at bind time. Rebinding the box installs a fresh listener, so this instance only
     * serves this position.
     */
    final int position;

    AppraiseTagListCheckListener(AppraiseTagListAdapter adapter, AppraiseTagListViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            holder.checkBox.setTextColor(adapter.fragment.getResources().getColor(R.color.white));
            // Putting an existing id again stores the same name, so a tag is never listed twice.
            adapter.checkedTags.put(adapter.fragment.tags.get(position).getTagId(), adapter.fragment.tags.get(position).getTagName());
        } else {
            if (adapter.fragment.appraiseType == 0) {
                holder.checkBox.setTextColor(adapter.fragment.getResources().getColor(R.color.app_red));
            } else {
                holder.checkBox.setTextColor(adapter.fragment.getResources().getColor(R.color.gray_appraise_select));
            }
            int tagId = adapter.fragment.tags.get(position).getTagId();
            // Visits every entry and removes through the iterator, which is what allows deleting
            // mid-loop. The Integer key is unboxed for ==, so tag id 12 matches the entry keyed
            // 12.
            for (Iterator<Map.Entry<Integer, String>> it = adapter.checkedTags.entrySet().iterator(); it.hasNext(); ) {
                if (it.next().getKey() == tagId) {
                    it.remove();
                }
            }
        }
    }
}
