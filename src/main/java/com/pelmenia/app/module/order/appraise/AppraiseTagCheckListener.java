/*
 * Keeps one grid row's check box in step with its adapter's checkedTags map. Ticking turns the
 * text white and records the row's tag id and name. Unticking restores the text colour for the
 * current appraisal type and drops that tag.
 */
package com.pelmenia.app.module.order.appraise;

import android.widget.CompoundButton;

import com.pelmenia.app.R;

import java.util.Iterator;
import java.util.Map;

class AppraiseTagCheckListener implements CompoundButton.OnCheckedChangeListener{
    final AppraiseTagAdapter adapter;
    final AppraiseTagViewHolder holder;
    /**
     * Set when getView binds the row. getView replaces this listener whenever the box is rebound,
     * so it only ever acts for this position.
     */
    final int position;

    AppraiseTagCheckListener(AppraiseTagAdapter adapter, AppraiseTagViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            holder.checkBox.setTextColor(adapter.fragment.getResources().getColor(R.color.white));
            // Putting an id that is already present rewrites the same name, so repeated ticks keep
            // one entry.
            adapter.checkedTags.put(adapter.fragment.tags.get(position).getTagId(), adapter.fragment.tags.get(position).getTagName());
        } else {
            if (adapter.fragment.appraiseType == 0) {
                holder.checkBox.setTextColor(adapter.fragment.getResources().getColor(R.color.app_red));
            } else {
                holder.checkBox.setTextColor(adapter.fragment.getResources().getColor(R.color.gray_appraise_select));
            }
            int tagId = adapter.fragment.tags.get(position).getTagId();
            // Scans every entry and removes through the iterator, the only way to change the map
            // inside the loop. The Integer key is unboxed for the comparison, so a tag id of 7
            // matches the entry keyed 7.
            for (Iterator<Map.Entry<Integer, String>> it = adapter.checkedTags.entrySet().iterator(); it.hasNext(); ) {
                if (it.next().getKey() == tagId) {
                    it.remove();
                }
            }
        }
    }
}
