/*
 * Lists strings in popu_item rows and shows a check image on every row whose text equals the
 * selected item. The selection is set by the three-argument constructor or by setSelectedItem, and
 * is read only in getView.
 */
package com.pelmenia.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmenia.app.R;

import java.util.List;

public class PopupAdapter extends BaseAdapter {
	private Context context;
	private List<String> items;
	private LayoutInflater inflater;
	private String selectedItem;

	public PopupAdapter(Context context,List<String> items) {
		this.context = context;
		this.items = items;
		inflater = LayoutInflater.from(context);
	}
	
	public PopupAdapter(Context context,List<String> items,String selectedItem) {
		this.context = context;
		this.items = items;
		this.selectedItem =selectedItem;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items == null ? 0 : items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * Does not refresh the list; rows already drawn keep their old check marks until the adapter
	 * is told the data changed.
	 */
	public void setSelectedItem(String selectedItem) {
		this.selectedItem = selectedItem;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PopupViewHolder holder = null;
		// A new row is inflated when no recycled view is given, or when the recycled view holds
		// nothing under the tag key offset by this position.
		if (convertView == null || convertView.getTag(2130837757+position) == null) {
			holder = new PopupViewHolder(this);
			convertView = inflater.inflate(R.layout.popu_item, null);
			holder.text = (TextView) convertView.findViewById(R.id.popu_text);
			holder.check = (ImageView) convertView.findViewById(R.id.popu_check);
			convertView.setTag(Integer.valueOf(2130837757+position));
		} else {
			holder = (PopupViewHolder) convertView.getTag(2130837757+position);
		}
		
		holder.text.setText(items.get(position));
		
		// A null or empty selection hides every check. Otherwise a row shows its check only when
		// its text equals the selection, so duplicate strings are all checked. INVISIBLE, unlike
		// GONE, keeps the check's space reserved.
		if(TextUtils.isEmpty(selectedItem)){
			holder.check.setVisibility(View.INVISIBLE);
		} else{
			if(selectedItem.equals(items.get(position))){
				holder.check.setVisibility(View.VISIBLE);
			} else{
				holder.check.setVisibility(View.INVISIBLE);
			}
		}
		
		return convertView;
	}

}
