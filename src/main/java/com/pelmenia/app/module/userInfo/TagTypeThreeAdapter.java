/*
 * Binds the activity's typeThreeTags list to checkbox rows, showing each tag's name and saved
 * selected flag. Inflated rows are reused through TagTypeThreeViewHolder, and each bind attaches a
 * new TagTypeThreeCheckListener that writes changes back to the tag and to selectedTags.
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

class TagTypeThreeAdapter extends BaseAdapter{
    final UserFlagActivity activity;
    /**
     * Tag id to tag name for each checked box; checking the same id again only replaces its name.
     */
    Map<Integer,String> selectedTags = new HashMap<Integer,String>();

    TagTypeThreeAdapter(UserFlagActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return activity.typeThreeTags == null ? 0:activity.typeThreeTags.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.typeThreeTags == null ? 0:activity.typeThreeTags.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TagTypeThreeViewHolder holder;
        if (convertView == null) {
            holder = new TagTypeThreeViewHolder(this);
            convertView = LayoutInflater.from(activity).inflate(R.layout.body_part_flag_item, null);
            holder.checkBox = (CheckBox)convertView.findViewById(R.id.check_cb);

            convertView.setTag(holder);
        }else{
            holder = (TagTypeThreeViewHolder)convertView.getTag();
        }
        holder.checkBox.setText(activity.typeThreeTags.get(position).getTagName());

        // Attaching the listener before setChecked means a state change made while binding goes to
        // this position's listener, not the one from the view's previous row, and updates colour
        // and selectedTags as a user tap would.
        holder.checkBox.setOnCheckedChangeListener(new TagTypeThreeCheckListener(this,holder,position));
        boolean selected = activity.typeThreeTags.get(position).isSelected();
        holder.checkBox.setChecked(selected);
        return convertView;
    }

    public Map<Integer, String> getSelectedTags() {
        return selectedTags;
    }
}
