/*
 * Builds the grid of tag check boxes for AppraiseTagListFragment, taking tags, appraiseType and
 * the host activity from the fragment on each call. checkedTags records tag id to tag name for
 * every ticked box. AppraiseTagListCheckListener updates the map as boxes change, and getView
 * consults it so recycled rows show the right tick. AppraiseTagListTypeListener clears the map
 * when it swaps lists, and the fragment reads it through getCheckedTags.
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

class AppraiseTagListAdapter extends BaseAdapter {
    final AppraiseTagListFragment fragment;
    /**
     * Tag id to tag name; ticking the same id again leaves a single entry.
     */
    Map<Integer, String> checkedTags = new HashMap<>();

    AppraiseTagListAdapter(AppraiseTagListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // Zero rows while the list is null, so getView never indexes a missing list.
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
        AppraiseTagListViewHolder holder;
        // A row is inflated only when the grid offers no recycled view. The check box is stored in
        // a holder set as the view tag, so rebinds avoid findViewById.
        if (convertView == null) {
            holder = new AppraiseTagListViewHolder(this);
            convertView = LayoutInflater.from(fragment.fatherActivity).inflate(R.layout.user_appraise_item, null);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.check_cb);
            convertView.setTag(holder);
        } else {
            holder = (AppraiseTagListViewHolder) convertView.getTag();
        }
        // Applies the unchecked style: type 0 gets the good look, anything else the bad look. The
        // check listener turns the text white while a box is ticked.
        if (fragment.appraiseType == 0) {
            holder.checkBox.setBackgroundDrawable(fragment.getResources().getDrawable(R.drawable.selector_user_appraise_good));
            holder.checkBox.setTextColor(fragment.getResources().getColor(R.color.app_red));
        } else {
            holder.checkBox.setBackgroundDrawable(fragment.getResources().getDrawable(R.drawable.selector_user_appraise_bad));
            holder.checkBox.setTextColor(fragment.getResources().getColor(R.color.gray_appraise_select));
        }
        holder.checkBox.setText(fragment.tags.get(position).getTagName());
        // Clears each bound row. The previous listener is detached first and the position's listener
        // is set after this, so the clear does not pass through either; a tag still checked is then
        // checked again through it, which also gives it its checked colour.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(false);
        holder.checkBox.setOnCheckedChangeListener(new AppraiseTagListCheckListener(this, holder, position));
        holder.checkBox.setChecked(checkedTags.containsKey(fragment.tags.get(position).getTagId()));
        return convertView;
    }

    /**
     * Returns the live map, not a copy, so the caller sees later changes.
     */
    public Map<Integer, String> getCheckedTags() {
        return checkedTags;
    }
}
