/*
 * Lists orders in two row layouts chosen by payment status: a wait-pay layout with a pay button,
 * and a paid layout. getItemViewType picks the type. getView inflates that layout only when no
 * recycled view is offered, keeps its views in a holder tag, then fills in the creation date,
 * formatted total and order id. Each order's detail lines go to a nested MyListView through a new
 * OrderItemAdapter.
 */
package com.pelmenia.app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmenia.app.R;
import com.pelmenia.app.model.order.Orders;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.base.view.MyListView;

import java.util.List;

public class OrderAdapter extends BaseAdapter {
	@Override
	public int getViewTypeCount() {
		// Two types, matching the 0 and 1 from getItemViewType, so a recycled view always carries
		// the holder class its branch in getView casts to.
		return 2;
	}

	private List<Orders> orders;
	private LayoutInflater inflater;
	Activity activity;

	public OrderAdapter(Activity activity, List<Orders> orders) {
		this.activity = activity;
		this.orders = orders;
		inflater = LayoutInflater.from(activity);
	}

	@Override
	public int getCount() {
		return orders == null ? 0 : orders.size();
	}

	@Override
	public Object getItem(int position) {
		// With a null list this returns the boxed Integer 0 rather than an order.
		return orders == null ? 0 : orders.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		// Every order must have a non-null header, since it is read here and again in getView; for
		// example, status 2 gives type 0 and status 1 gives type 1.
		int typeId;
		// Payment status 0 and 2 use the wait-pay layout, all others the paid layout
		switch (orders.get(position).getOrderHeader().getPaymentStatus()) {
		case 0:
		case 2:
			typeId = 0;
			break;
		default:
			typeId = 1;

		}


		return typeId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The branch taken must agree with the type, because the tag's holder is cast without a
		// check.
		int Type = getItemViewType(position);
		ExpandableViewHolder Holder = null;
		ExpandableGroupViewHolder gholder = null;
		if (Type == 1) {
			if (convertView == null) {
				Holder = new ExpandableViewHolder();
				convertView = inflater
						.inflate(R.layout.already_pay_order_list__item, null);
				Holder.nameView = (TextView) convertView
						.findViewById(R.id.booking_order_time);
				Holder.listView = (MyListView) convertView
						.findViewById(R.id.listview_type);
				Holder.priceView = (TextView) convertView
						.findViewById(R.id.all_pay_money);
				Holder.moreView = (TextView) convertView
						.findViewById(R.id.order_number);
				convertView.setTag(Holder);
			} else {
				Holder = (ExpandableViewHolder) convertView.getTag();
			}


			Orders o = orders.get(position);
			// nameView gets the creation date, priceView the total formatted by
			// CommonUtils.formatNumber, and moreView the order id.
			Holder.nameView.setText(o.getOrderHeader().getCreateDate());


			Holder.priceView.setText(CommonUtils.formatNumber(o.getOrderHeader().getTotalAmount()));
			Holder.moreView.setText(o.getOrderHeader().getId());
			// A fresh OrderItemAdapter is made on each bind, so a recycled row never shows the
			// previous order's detail lines.
			OrderItemAdapter adapter = new OrderItemAdapter(
					o.getOrderDetailCollection(), activity);
			Holder.listView.setAdapter(adapter);

		} else if (Type == 0) {
			if (convertView == null) {
				gholder = new ExpandableGroupViewHolder();
				convertView = inflater.inflate(
						R.layout.wait_pay_order_list__item, null);
				gholder.titleView = (TextView) convertView
						.findViewById(R.id.booking_order_time);
				gholder.subtitleView = (TextView) convertView
						.findViewById(R.id.pay_money_tv);
				gholder.listView = (MyListView) convertView
						.findViewById(R.id.listview_type);
				gholder.container = (RelativeLayout) convertView
						.findViewById(R.id.at_once_pay_tv);
				gholder.countView = (TextView) convertView
						.findViewById(R.id.order_number);
				convertView.setTag(gholder);
			} else {
				gholder = (ExpandableGroupViewHolder) convertView.getTag();
			}

			Orders o = orders.get(position);

			gholder.titleView.setText(o.getOrderHeader().getCreateDate());
			gholder.subtitleView.setText(CommonUtils.formatNumber(o.getOrderHeader()
					.getTotalAmount()));
			gholder.countView.setText(o.getOrderHeader().getId());
			// As in the paid branch, a new OrderItemAdapter on each bind keeps the nested list in
			// step with this order.
			OrderItemAdapter adapter = new OrderItemAdapter(
					o.getOrderDetailCollection(), activity);
			gholder.listView.setAdapter(adapter);
			// The pay container's listener is rebuilt with this row's order on each bind, so a
			// recycled row acts on the order it now shows.
			gholder.container.setOnClickListener(new PayClickListener(this, o)); // 设置点击事件
		}
		// getItemViewType only yields 0 or 1, so one branch always fills the row.
		return convertView;
	}


}
