/*
 * Builds the grid of tag check boxes for AppraiseTagFragmentThree. On each bind it reads the
 * fragment's current tags, appraiseType and host activity. checkedTags maps tag id to tag name for
 * every ticked box. AppraiseTagCheckListenerThree keeps that map in step as boxes change, and
 * getView uses it to restore ticks on recycled rows. AppraiseTypeListenerThree empties the map
 * whenever it swaps the tag list, and the fragment reads it through getCheckedTags.
 */
package com.pelmenia.app.module.order.appraise;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.pelmenia.app.R;

import java.util.HashMap;
import java.util.Map;

class AppraiseTagAdapterThree extends BaseAdapter {
    final AppraiseTagFragmentThree fragment;
    /**
     * Tag id to tag name; a repeated tick of the same id overwrites rather than duplicates.
     */
    Map<Integer, String> checkedTags = new HashMap<>();

    AppraiseTagAdapterThree(AppraiseTagFragmentThree fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // With no list yet the grid has zero rows, which keeps getView from indexing a null list.
        return fragment.tags == null ? 0 : fragment.tags.size();
    }

    @Override
    public Object getItem(int position) {
        return fragment.tags == null ? Integer.valueOf(0) : fragment.tags.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AppraiseTagViewHolderThree holder;
        // A fresh row is inflated only when no recycled view is offered, and its check box is
        // cached in a holder set as the view tag for later binds.
        if (convertView == null) {
            holder = new AppraiseTagViewHolderThree(this);
            convertView = LayoutInflater.from(fragment.fatherActivity).inflate(R.layout.user_appraise_item, null);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.check_cb);
            convertView.setTag(holder);
        } else {
            holder = (AppraiseTagViewHolderThree) convertView.getTag();
        }
        // Sets the unchecked style for the current type: 0 is the good look, any other value the
        // bad look. The listener changes the text colour on tick.
        if (fragment.appraiseType == 0) {
            holder.checkBox.setBackgroundDrawable(fragment.getResources().getDrawable(R.drawable.selector_user_appraise_good));
            holder.checkBox.setTextColor(fragment.getResources().getColor(R.color.app_red));
        } else {
            holder.checkBox.setBackgroundDrawable(fragment.getResources().getDrawable(R.drawable.selector_user_appraise_bad));
            holder.checkBox.setTextColor(fragment.getResources().getColor(R.color.gray_appraise_select));
        }
        holder.checkBox.setText(fragment.tags.get(position).getTagName());
        // Each bound row starts unchecked. The previous listener is detached first and the one for
        // this position is attached only afterwards, so the reset is seen by neither; a tag still
        // checked is then checked again through it, which also gives it its checked colour.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(false);
        holder.checkBox.setOnCheckedChangeListener(new AppraiseTagCheckListenerThree(this, holder, position));
        holder.checkBox.setChecked(checkedTags.containsKey(fragment.tags.get(position).getTagId()));
        return convertView;
    }

    /**
     * Hands out the live map itself, so ticks made later are visible to the caller.
     */
    public Map<Integer, String> getCheckedTags() {
        return checkedTags;
    }
}
