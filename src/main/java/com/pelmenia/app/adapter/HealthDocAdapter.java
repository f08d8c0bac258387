/*
 * Shows health documents as rows of organisation name, product name and examination date from the
 * health_doc_item layout. The list is held by reference, and a null list gives zero rows, with
 * getItem returning the Integer 0.
 */
package com.pelmenia.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelmenia.app.R;
import com.pelmenia.app.model.healthdoc.HealthDoc;

import java.util.List;

public class HealthDocAdapter extends BaseAdapter{
	private List<HealthDoc> docs;
	private Context context;
	private LayoutInflater inflater;
	public HealthDocAdapter(Context context,List<HealthDoc> docs){
		this.context=context;
		this.docs=docs;
		inflater=LayoutInflater.from(context);
	}
	
	@Override
	public int getCount() {
		return docs==null?0:docs.size();
	}

	@Override
	public Object getItem(int position) {
		return docs==null?0:docs.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HealthDocViewHolder holder=null;
		// The first bind inflates the row and caches its three text views in the tag. Later binds
		// of a recycled row reuse them.
		if(convertView==null){
			holder=new HealthDocViewHolder();
			convertView=inflater.inflate(R.layout.health_doc_item, null);
			holder.hospitalView=(TextView) convertView.findViewById(R.id.health_hosptail_name);
			holder.projectView=(TextView) convertView.findViewById(R.id.health_check_project);
			holder.dateView=(TextView) convertView.findViewById(R.id.health_check_date);
			convertView.setTag(holder);
		}else{
			holder=(HealthDocViewHolder) convertView.getTag();
		}
		HealthDoc doc=docs.get(position);
		holder.hospitalView.setText(doc.getOrganizationName());
		holder.projectView.setText(doc.getProductName());
		// Only the text before the first space is shown, which drops any time part after a space.
		// A value with no space is shown whole.
		String[] date=doc.getExaminationDate().split(" ");
		holder.dateView.setText(date[0]);
		return convertView;
	}

}
