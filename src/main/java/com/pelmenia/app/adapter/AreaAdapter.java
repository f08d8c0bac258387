/*
 * Adapter that shows a list of Area objects, one name per citychoose_item row. The list is held by
 * reference, so getCount and getView follow whatever the caller's list currently holds, and a null
 * list gives zero rows. Rows are reused through an AreaViewHolder stored as the view's tag.
 */
package com.pelmenia.app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmenia.app.R;
import com.pelmenia.app.model.org.Area;
import com.pelmenia.app.util.CommonUtils;

import java.util.List;

public class AreaAdapter extends BaseAdapter{
	private Activity activity;
	private List<Area> areas;
	private LayoutInflater inflater;
	public AreaAdapter(Activity activity,List<Area> areas){
		this.activity=activity;
		this.areas=areas;
		inflater=LayoutInflater.from(activity);
	}
	@Override
	public int getCount() {
		return areas==null?0:areas.size();
	}

	@Override
	public Object getItem(int position) {
		// If the list is null this returns the Integer 0, not null. Otherwise it returns the Area
		// at that position.
		return areas==null?0:areas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AreaViewHolder holder=null;
		// The text view and layout are found only when a row is first inflated. Recycled rows get
		// them back from the tag.
		if(convertView==null){
			holder=new AreaViewHolder();
			convertView=inflater.inflate(R.layout.citychoose_item, null);
			holder.nameView=(TextView) convertView.findViewById(R.id.text_city);
			holder.layout=(LinearLayout) convertView.findViewById(R.id.relative_chooose);
			convertView.setTag(holder);
		}else{
			holder=(AreaViewHolder) convertView.getTag();
		}
		holder.nameView.setText(areas.get(position).getAreaName());
		// Layout params are set on every bind, for recycled rows too, from the activity with a
		// factor of 0.238.
		holder.layout.setLayoutParams(CommonUtils.thirdWidthParams(activity, 0.238));
		return convertView;
	}

}
