/*
 * Opens PhysicalGoodsPaymentActivity for an order. On click, it builds a Product from the first
 * order detail's name and unit price. It passes that Product, the header's order id and the pay
 * amount as intent extras, and starts the activity through the owning OrderAdapter's activity.
 */
package com.pelmenia.app.adapter;

import android.content.Intent;
import android.view.View;

import com.pelmenia.app.model.order.OrderDetailCollection;
import com.pelmenia.app.model.order.Orders;
import com.pelmenia.app.model.product.Product;
import com.pelmenia.app.module.physicalgoods.PhysicalGoodsPaymentActivity;

import java.math.BigDecimal;

class PayClickListener implements View.OnClickListener {
	final OrderAdapter owner;
	final Orders orders;
	PayClickListener(OrderAdapter owner,Orders orders) {
		this.owner = owner;
		this.orders = orders;
	}
	@Override
	public void onClick(View v) {
		// Only the first detail entry is read, so the order needs at least one.
		String productName = orders.getOrderDetailCollection().get(0).getProductName();
		String unitPrice =  orders.getOrderDetailCollection().get(0).getUnitPrice();
		String orderId = orders.getOrderHeader().getId();
		String payAmount = orders.getOrderHeader().getPayAmount();
		
		Product product = new Product();
		product.setName(productName);
		// new BigDecimal throws NumberFormatException if the unit price is not a plain number
		// string.
		product.setSalesPrice(new BigDecimal(unitPrice));
		Intent intent = new Intent(owner.activity,PhysicalGoodsPaymentActivity.class);
		intent.putExtra("Product", product);
		intent.putExtra("AmountOfPayment", payAmount);
		intent.putExtra("OrderId", orderId);
		owner.activity.startActivity(intent);
	}
}
