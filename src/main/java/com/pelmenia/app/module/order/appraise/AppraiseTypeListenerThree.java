/*
 * Moves AppraiseTagFragmentThree between its good and bad tag lists when the radio selection
 * changes. It clears the ticked tags, refreshes the grid and reports the new type through the
 * fragment's callback.
 */
package com.pelmenia.app.module.order.appraise;

import android.widget.RadioGroup;

import com.pelmenia.app.R;
import com.pelmenia.app.module.order.EmptyActivity;

class AppraiseTypeListenerThree implements RadioGroup.OnCheckedChangeListener {
    final AppraiseTagFragmentThree fragment;

    AppraiseTypeListenerThree(AppraiseTagFragmentThree fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The other list's rows show unchecked, so the tags ticked there are dropped.
        fragment.adapter.checkedTags.clear();
        // If the checked id is neither good nor bad, tags and type stay as they were, yet the map
        // is cleared and the type still sent.
        int i = group.getCheckedRadioButtonId();
        if (i == R.id.good) {
            fragment.tags = ((EmptyActivity) fragment.getActivity()).getTagListFive();
            fragment.appraiseType = 0;
            // Redraws every row for the new type, all unticked because the map is now empty.
            fragment.adapter.notifyDataSetChanged();
        } else if (i == R.id.bad) {
            fragment.tags = ((EmptyActivity) fragment.getActivity()).getTagListSix();
            fragment.appraiseType = 1;
            fragment.adapter.notifyDataSetChanged();
        }
        // Fires on every change, so callback must be set beforehand. It receives 0 for good and 1
        // for bad.
        fragment.callback.onValueSelected(fragment.appraiseType);
    }
}
