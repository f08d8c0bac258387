/*
 * Shows selectable product version tags, one tagselect_layout row each, with a public boolean
 * array marking which positions are selected. The array is written from outside the adapter, and
 * getView only reads it to show the indicator and pick the title colour. clearSelection resets
 * every flag but does not redraw the list itself.
 */
package com.pelmenia.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelmenia.app.R;
import com.pelmenia.app.model.card.ProducteVersion;

import java.util.List;

public class TagSelectAdapter extends BaseAdapter{
	private List<ProducteVersion> items;
	private Context context;
	public boolean[] selected;
	private LayoutInflater inflater;
	public TagSelectAdapter(Context context,List<ProducteVersion> items){
		// The array is sized from items here and never resized, so it matches the list only while
		// the list's length stays the same. items must not be null.
		selected=new boolean[items.size()];
		this.context=context;
		inflater=LayoutInflater.from(context);
		this.items=items;
		
	}
	@Override
	public int getCount() {
		return items==null?0:items.size();
	}

	@Override
	public Object getItem(int position) {
		return items==null?0:items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TagViewHolder holder=null;
		if(convertView==null){
			holder=new TagViewHolder();
			convertView=inflater.inflate(R.layout.tagselect_layout, null);
			holder.titleView=(TextView) convertView.findViewById(R.id.id_textview);
			holder.indicator=convertView.findViewById(R.id.view_show);
			convertView.setTag(holder);
			
		}else{
			holder=(TagViewHolder) convertView.getTag();
		}
		holder.titleView.setText(items.get(position).getTagValue());
		// Selected rows show the indicator with a #8bc93c title. Other rows set the indicator to
		// GONE and use opaque black. Both branches set both properties, so a recycled row keeps
		// nothing from its previous position.
		if(selected[position]){
			holder.indicator.setVisibility(View.VISIBLE);
			holder.titleView.setTextColor(Color.parseColor("#8bc93c"));
		}else{
			holder.indicator.setVisibility(View.GONE);
			holder.titleView.setTextColor(Color.parseColor("#ff000000"));
		}
		return convertView;
	}
	public void clearSelection(){
		for(int i=0;i<items.size();i++){
			selected[i]=false;
		}
	}

}
