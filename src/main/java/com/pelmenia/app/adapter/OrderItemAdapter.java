/*
 * Feeds a list of OrderDetailCollection entries to a list widget, one row each. getView inflates a
 * row only when no recycled view is offered, caches its two TextViews in an OrderViewHolder kept
 * as the row's tag, then fills them from the entry at that position. The list is stored by
 * reference and never copied, so a change to it shows only after the widget asks again, e.g. after
 * notifyDataSetChanged.
 */
package com.pelmenia.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelmenia.app.R;
import com.pelmenia.app.model.order.OrderDetailCollection;

import java.util.List;

/**
 * List adapter showing each order detail's product name and quantity.
 */
public class OrderItemAdapter extends BaseAdapter {
	private List<OrderDetailCollection> orders;
	private LayoutInflater inflater;
	private Context context;

	public OrderItemAdapter(List<OrderDetailCollection> orders, Context context) {
		this.orders = orders;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	/**
	 * Unlike the other adapters here, the list is not null-checked. It must be non-null before the
	 * adapter is attached.
	 */
	@Override
	public int getCount() {
		return orders.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the entry itself; a position outside 0 to size-1 throws
		// IndexOutOfBoundsException from the list.
		return orders.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OrderViewHolder holder;
		// Inflation and view lookup happen once per row. Recycled rows take the holder from the
		// tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.order_list_item, null);
			holder = new OrderViewHolder(this);
			holder.productNameText = (TextView) convertView.findViewById(R.id.health_check_type);
			holder.quantityText = (TextView) convertView.findViewById(R.id.order_sum_tv);
			convertView.setTag(holder);
		} else {
			holder = (OrderViewHolder) convertView.getTag();
		}

		// Both texts are set on every call, recycled row or new, so a reused row never keeps the
		// values of the entry it showed before.
		OrderDetailCollection order = orders.get(position);
		holder.productNameText.setText(order.getProductName());
		holder.quantityText.setText(order.getQutity());
		return convertView;
	}

}
