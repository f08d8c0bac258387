/*
 * Switches AppraiseTagListFragment between its good and bad tag lists when the radio selection
 * changes. It resets the ticked tags, redraws the grid and reports the new type to the fragment's
 * callback.
 */
package com.pelmenia.app.module.order.appraise;

import android.widget.RadioGroup;

import com.pelmenia.app.R;
import com.pelmenia.app.module.order.EmptyActivity;

class AppraiseTagListTypeListener implements RadioGroup.OnCheckedChangeListener {
    final AppraiseTagListFragment fragment;

    AppraiseTagListTypeListener(AppraiseTagListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The other list's rows show unchecked, so the tags ticked there are dropped.
        fragment.adapter.checkedTags.clear();
        // An id that is neither good nor bad leaves the list and type as they were. The map is
        // still cleared and the unchanged type is still reported.
        int i = group.getCheckedRadioButtonId();
        if (i == R.id.good) {
            fragment.tags = ((EmptyActivity) fragment.getActivity()).getTagListThree();
            fragment.appraiseType = 0;
            // Rebinds every row, restyling it for the new type. Each row shows unchecked because
            // the map is now empty.
            fragment.adapter.notifyDataSetChanged();
        } else if (i == R.id.bad) {
            fragment.tags = ((EmptyActivity) fragment.getActivity()).getTagListFour();
            fragment.appraiseType = 1;
            fragment.adapter.notifyDataSetChanged();
        }
        // Runs on every change, so callback must already be set. It receives 0 for good and 1 for
        // bad.
        fragment.callback.onValueSelected(fragment.appraiseType);
    }
}
