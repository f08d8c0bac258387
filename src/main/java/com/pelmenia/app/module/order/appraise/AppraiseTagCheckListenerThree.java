/*
 * Ties one grid row's check box to its adapter's checkedTags map. A tick turns the text white and
 * stores the row's tag id with its name. An untick puts back the colour for the current appraisal
 * type and removes that tag id.
 */
package com.pelmenia.app.module.order.appraise;

import android.widget.CompoundButton;

import com.pelmenia.app.R;

import java.util.Iterator;
import java.util.Map;

class AppraiseTagCheckListenerThree implements CompoundButton.OnCheckedChangeListener{
    final AppraiseTagAdapterThree adapter;
    final AppraiseTagViewHolderThree holder;
    /**
     * Fixed when the row is bound. A rebind of the same box installs a new listener, so this one
     * only ever handles this position.
     */
    final int position;

    AppraiseTagCheckListenerThree(AppraiseTagAdapterThree adapter, AppraiseTagViewHolderThree holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            holder.checkBox.setTextColor(adapter.fragment.getResources().getColor(R.color.white));
            // An id already present just gets the same name again, so the map never holds a tag
            // twice.
            adapter.checkedTags.put(adapter.fragment.tags.get(position).getTagId(), adapter.fragment.tags.get(position).getTagName());
        } else {
            if (adapter.fragment.appraiseType == 0) {
                holder.checkBox.setTextColor(adapter.fragment.getResources().getColor(R.color.app_red));
            } else {
                holder.checkBox.setTextColor(adapter.fragment.getResources().getColor(R.color.gray_appraise_select));
            }
            // Iterates all entries and deletes via the iterator, which avoids a concurrent
            // modification error. The key is unboxed before ==, so tag id 3 removes the entry
            // keyed 3.
            int tagId = adapter.fragment.tags.get(position).getTagId();
            for (Iterator<Map.Entry<Integer, String>> it = adapter.checkedTags.entrySet().iterator(); it.hasNext(); ) {
                if (it.next().getKey() == tagId) {
                    it.remove();
                }
            }
        }
    }
}
