/*
 * Swaps AppraiseTagFragment between its good and bad tag lists when the radio choice changes. It
 * empties the ticked tags, redraws the grid and passes the new type to the fragment's callback.
 */
package com.pelmenia.app.module.order.appraise;

import android.widget.RadioGroup;

import com.pelmenia.app.R;
import com.pelmenia.app.module.order.EmptyActivity;

class AppraiseTypeListener implements RadioGroup.OnCheckedChangeListener {
    final AppraiseTagFragment fragment;

    AppraiseTypeListener(AppraiseTagFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The other list's rows show unchecked, so the tags ticked there are dropped.
        fragment.adapter.checkedTags.clear();
        // An id other than good or bad leaves the list and type unchanged, though the map is still
        // cleared and the type reported.
        int i = group.getCheckedRadioButtonId();
        if (i == R.id.good) {
            fragment.tags = ((EmptyActivity) fragment.getActivity()).getTagListOne();
            fragment.appraiseType = 0;
            // Rebinds all rows in the new style; none show ticked, since the map was just emptied.
            fragment.adapter.notifyDataSetChanged();
        } else if (i == R.id.bad) {
            fragment.tags = ((EmptyActivity) fragment.getActivity()).getTagListTwo();
            fragment.appraiseType = 1;
            fragment.adapter.notifyDataSetChanged();
        }
        // Called on every change, so setCallback must have run. It passes 0 for good and 1 for
        // bad.
        fragment.callback.onValueSelected(fragment.appraiseType);
    }
}
