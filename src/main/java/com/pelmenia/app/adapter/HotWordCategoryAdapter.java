/*
 * One adapter serving two kinds of list, chosen by the DisplayType given at construction. One
 * constructor supplies HotService items, shown by type name in hotword_item rows. The other
 * supplies plain category strings, shown in categoryfind_item rows. getCount, getItem and getView
 * all branch on the same type field, and any type other than HotWord is treated as the category
 * list.
 */
package com.pelmenia.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelmenia.app.R;
import com.pelmenia.app.model.hotservice.HotService;

import java.util.List;

/**
 * 热查，分类
 */
public class HotWordCategoryAdapter extends BaseAdapter{
	private DisplayType type;
	private Context context;
	private LayoutInflater inflater;
	private List<HotService> hotWords;
	private String[] categories;
	public HotWordCategoryAdapter(DisplayType type,Context context,String[] categories){
		this.type=type;
		this.context=context;
		this.categories=categories;
		inflater=LayoutInflater.from(context);
	}
	public HotWordCategoryAdapter(DisplayType type,Context context,List<HotService> hotWords){
		this.type=type;
		this.context=context;
		this.hotWords=hotWords;
		inflater=LayoutInflater.from(context);
	}
	@Override
	public int getCount() {
		int count=0;
		// If the type does not match the constructor used, for example HotWord with the
		// string-array constructor, the needed field is null and the adapter has zero rows.
		if(type==DisplayType.HotWord){
			if(hotWords!=null){
				count=hotWords.size();
			}
		}else {
			if(categories!=null){
				count=categories.length;
			}
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		if(type==DisplayType.HotWord){
			return hotWords==null?0:hotWords.get(position);
		}else{
			return categories==null?0:categories[position];
		}
		
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(type==DisplayType.HotWord){
			ItemViewHolder holder=null;
			// Both branches use ItemViewHolder but fill only the view their layout has; the other
			// field stays null. The type field never changes after construction, so recycled rows
			// always come from the same branch.
			if(convertView==null){
				convertView=inflater.inflate(R.layout.hotword_item, null);
				holder=new ItemViewHolder();
				holder.hotWordView=(TextView) convertView.findViewById(R.id.hotword);
				convertView.setTag(holder);
			}else{
				holder=(ItemViewHolder) convertView.getTag();
			}
			holder.hotWordView.setText(hotWords.get(position).getTypeName());
		}else{
			ItemViewHolder holder=null;
			if(convertView==null){
				convertView=inflater.inflate(R.layout.categoryfind_item, null);
				holder=new ItemViewHolder();
				holder.categoryView=(TextView) convertView.findViewById(R.id.id_textview);
				convertView.setTag(holder);
			}else{
				holder=(ItemViewHolder) convertView.getTag();
			}
			holder.categoryView.setText(categories[position]);
		}
		return convertView;
	}

}
