/*
 * Feeds a list of strings to an AdapterView, showing each string in the tv_goods_name view of an
 * inflated adapter_item_goods row. It keeps the caller's list itself rather than a copy. Whoever
 * adds to that list must call notifyDataSetChanged. Recycled rows are found again through the
 * PhysicalGoodsViewHolder stored as the view's tag.
 */
package com.pelmenia.app.module.physicalgoods;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelmenia.app.R;
import com.pelmenia.app.util.LogUtils;

import java.io.Serializable;
import java.util.List;

public class PhysicalGoodsAdapter extends BaseAdapter {

    private Context context;
    private List<String> items;
    private LayoutInflater inflater;

    public PhysicalGoodsAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
        if (LogUtils.isDebug()) {
            LogUtils.debug("TAG", "s:" + items);
        }

    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so getView is never asked for a position.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        // With a null list this returns Integer 0 instead of an item. Otherwise it returns the
        // string at the position.
        return items == null ? Integer.valueOf(0) : (Serializable) items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        PhysicalGoodsViewHolder viewHolder;
        // A new row is inflated only when no recycled view is offered. It is inflated without a
        // parent.
        if (null == v) {
            viewHolder = new PhysicalGoodsViewHolder(this);
            v = inflater.inflate(R.layout.adapter_item_goods, null);
            v.setTag(viewHolder);
        } else {
            viewHolder = (PhysicalGoodsViewHolder) v.getTag();
        }
        ((TextView) v.findViewById(R.id.tv_goods_name)).setText(items.get(position));
        return v;
    }


}
