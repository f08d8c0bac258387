/*
 * Renders booking orders into special_order_list__item rows showing product, store name and
 * address, order number, amount, arrival time and a status label. The order list is held by
 * reference, and a null list gives zero rows. Every bind rewrites the product, store, order
 * number, price visibility, arrival time label and value, and status. None of these carry over
 * when a row is recycled.
 */
package com.pelmenia.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmenia.app.R;
import com.pelmenia.app.model.order.SpecialOrder;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.ViewUtils;

import java.util.List;

public class SpecialOrderAdapter extends BaseAdapter{
	private Context context;
	private List<SpecialOrder> orders;
	private LayoutInflater inflater;
	public SpecialOrderAdapter(Context context,List<SpecialOrder> orders){
		this.context=context;
        this.orders=orders;
        inflater=LayoutInflater.from(context);
	}
	@Override
	public int getCount() {
		return orders==null?0:orders.size();
	}

	@Override
	public Object getItem(int position) {
		return orders==null?0:orders.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SpecialOrderViewHolder holder=null;
		// Eleven views are looked up once per inflated row and cached in a SpecialOrderViewHolder
		// tag.
		if(convertView==null){
			holder=new SpecialOrderViewHolder();
			convertView=inflater.inflate(R.layout.special_order_list__item, null);
			holder.productNameView=(TextView) convertView.findViewById(R.id.product_name_tv);
			holder.orderStatusView=(TextView) convertView.findViewById(R.id.order_status_tv);
			holder.arriveTimeView=(TextView) convertView.findViewById(R.id.arrive_time_tv);
			holder.arriveTimeLabelView=(TextView) convertView.findViewById(R.id.arrive_time);
			holder.storeNameView=(TextView) convertView.findViewById(R.id.store_name_tv);
			holder.storeAddressView=(TextView) convertView.findViewById(R.id.store_address_tv);
			holder.orderNumberView=(TextView) convertView.findViewById(R.id.order_number_tv);
			holder.symbolView=(TextView) convertView.findViewById(R.id.symbol_tv);
			holder.priceView=(TextView) convertView.findViewById(R.id.price_tv);
			holder.securityCodeLayout=(LinearLayout) convertView.findViewById(R.id.security_code_lin);
			holder.securityCodeView=(TextView) convertView.findViewById(R.id.security_code_tv);
			convertView.setTag(holder);
		}else{
			holder=(SpecialOrderViewHolder) convertView.getTag();
		}
		SpecialOrder order=orders.get(position);
		holder.productNameView.setText(order.getProductName());
        holder.storeNameView.setText(order.getCompanyName());
        holder.storeAddressView.setText(order.getShopAddress());
        holder.orderNumberView.setText(order.getOrderSn());
        //金额
     
        String price=CommonUtils.formatNumber(order.getAmount());
        
        // The amount goes through CommonUtils.formatNumber and is then compared as text. Only a
        // result of exactly "0" hides both the price and the symbol view; any other string, such
        // as "0.5", is shown with both made visible.
        if(!price.equals("0")){
        	ViewUtils.show(holder.priceView);
        	ViewUtils.show(holder.symbolView);
        	holder.priceView.setText(price);
        }else{
        	ViewUtils.hide(holder.priceView);
        	ViewUtils.hide(holder.symbolView);
        }
       
        // TextUtils.isEmpty treats null and "" alike. In either case the booking date is shown
        // under the booking label. Once a confirmed date exists, it is shown under the confirmed
        // label instead.
        if(TextUtils.isEmpty(order.getConfirmedDate())){
        	holder.arriveTimeLabelView.setText("预约到店时间：");
        	holder.arriveTimeView.setText(order.getBookingDate());
        }else{
        	holder.arriveTimeLabelView.setText("确认到店时间：");
        	holder.arriveTimeView.setText(order.getConfirmedDate());
        }
        //0 待付款 1 预约成功 9 待评价 11 已完成 12 退款中 13 退款完成 100 已取消
        int status=order.getBookingStatus();
        if(status==0){
        	holder.orderStatusView.setText("待付款");
        }else if(status==1){
          holder.orderStatusView.setText("预约成功");
        }else if(status==9){
        	holder.orderStatusView.setText("待评价");
        }else if(status==11){
        	holder.orderStatusView.setText("已完成");
        }else if(status==12){
        	holder.orderStatusView.setText("退款中");
        }else if(status==13){
        	holder.orderStatusView.setText("退款完成");
        	
        }else if(status==100){
        	holder.orderStatusView.setText("已取消");
        }else{
        	holder.orderStatusView.setText("未知");
        }
		return convertView;
	}

}
