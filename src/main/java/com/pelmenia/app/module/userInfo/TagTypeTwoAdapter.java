/*
 * Binds the activity's typeTwoTags list to checkbox rows, each showing a tag's name and saved
 * selected flag. Inflated rows are reused through TagTypeTwoViewHolder, and each bind attaches a
 * new TagTypeTwoCheckListener that writes changes back to the tag and selectedTags.
 * UserFlagTagCallback refills the list and calls notifyDataSetChanged.
 */
package com.pelmenia.app.module.userInfo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.pelmenia.app.R;

import java.util.HashMap;
import java.util.Map;

class TagTypeTwoAdapter extends BaseAdapter {
    final UserFlagActivity activity;
    /**
     * Tag id to tag name for each checked box; checking the same id again only replaces the name.
     */
    Map<Integer,String> selectedTags = new HashMap<Integer,String>();

    TagTypeTwoAdapter(UserFlagActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return activity.typeTwoTags == null ? 0:activity.typeTwoTags.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.typeTwoTags == null ? 0:activity.typeTwoTags.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TagTypeTwoViewHolder holder;
        if (convertView == null) {
            holder = new TagTypeTwoViewHolder(this);
            convertView = LayoutInflater.from(activity).inflate(R.layout.body_part_flag_item, null);
            holder.checkBox = (CheckBox)convertView.findViewById(R.id.check_cb);

            convertView.setTag(holder);
        }else{
            holder = (TagTypeTwoViewHolder)convertView.getTag();
        }
        holder.checkBox.setText(activity.typeTwoTags.get(position).getTagName());

        // The listener is set before setChecked, so a change made while binding goes to this
        // position's listener, not the previous row's, and updates colour and selectedTags as a
        // tap would.
        holder.checkBox.setOnCheckedChangeListener(new TagTypeTwoCheckListener(this,holder,position));
        boolean selected = activity.typeTwoTags.get(position).isSelected();
        holder.checkBox.setChecked(selected);
        return convertView;
    }

    public Map<Integer, String> getSelectedTags() {
        return selectedTags;
    }
}
