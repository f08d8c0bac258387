/*
 * Builds the grid of tag check boxes for AppraiseTagFragment, reading the tag list, the appraisal
 * type and the host activity from the fragment on every call. checkedTags maps tag id to tag name
 * for each ticked tag. AppraiseTagCheckListener adds and removes entries as boxes toggle, and
 * getView reads the map back so a recycled row shows the right state. The fragment reads the same
 * map through getCheckedTags, and AppraiseTypeListener clears it when it swaps the list.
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

class AppraiseTagAdapter extends BaseAdapter {
    final AppraiseTagFragment fragment;
    /**
     * Keyed by tag id, so ticking one tag twice still leaves a single entry.
     */
    Map<Integer, String> checkedTags = new HashMap<>();

    AppraiseTagAdapter(AppraiseTagFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // A null list gives an empty grid, so getView is not asked for a row until the fragment
        // holds tags.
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
        AppraiseTagViewHolder holder;
        // A row is inflated only when the grid has none to recycle. Its check box is kept in a
        // holder stored as the view tag, so later binds skip findViewById.
        if (convertView == null) {
            holder = new AppraiseTagViewHolder(this);
            convertView = LayoutInflater.from(fragment.fatherActivity).inflate(R.layout.user_appraise_item, null);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.check_cb);
            convertView.setTag(holder);
        } else {
            holder = (AppraiseTagViewHolder) convertView.getTag();
        }
        // Type 0 gets the good style and any other value gets the bad style. This is the unchecked
        // look; the listener turns the text white while the box is checked.
        if (fragment.appraiseType == 0) {
            holder.checkBox.setBackgroundDrawable(fragment.getResources().getDrawable(R.drawable.selector_user_appraise_good));
            holder.checkBox.setTextColor(fragment.getResources().getColor(R.color.app_red));
        } else {
            holder.checkBox.setBackgroundDrawable(fragment.getResources().getDrawable(R.drawable.selector_user_appraise_bad));
            holder.checkBox.setTextColor(fragment.getResources().getColor(R.color.gray_appraise_select));
        }
        holder.checkBox.setText(fragment.tags.get(position).getTagName());
        // Recycled rows start unchecked. The new listener is attached after this, so the reset
        // does not go through this position's listener; a tag still checked is then checked again
        // through it, which also gives it its checked colour.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(false);
        holder.checkBox.setOnCheckedChangeListener(new AppraiseTagCheckListener(this, holder, position));
        holder.checkBox.setChecked(checkedTags.containsKey(fragment.tags.get(position).getTagId()));
        return convertView;
    }

    /**
     * Returns the live map rather than a copy, so the caller sees later ticks and clears.
     */
    public Map<Integer, String> getCheckedTags() {
        return checkedTags;
    }
}
