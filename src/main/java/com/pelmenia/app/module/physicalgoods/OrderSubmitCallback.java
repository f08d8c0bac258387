/*
 * Handles the server reply to an order submission from the submit-info screen. A successful reply
 * carrying a return object routes the user onward and finishes the activity; any other reply, or a
 * network failure, leaves the screen open and shows a toast.
 */
package com.pelmenia.app.module.physicalgoods;

import android.text.TextUtils;

import cz.msebera.android.httpclient.Header;

import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.user.BizResultOfSubmitOrder;
import com.pelmenia.app.module.IntentNavigator;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.LogUtils;

import java.math.BigDecimal;

class OrderSubmitCallback extends ApiCallback<BizResultOfSubmitOrder> {
	final PhysicalGoodsSubmitInfoActivity activity;

	OrderSubmitCallback(PhysicalGoodsSubmitInfoActivity activity2) {
		this.activity = activity2;
	}

	@Override
	public void onSuccess(int statusCode, BizResultOfSubmitOrder response) {
		handleOrderResult(statusCode, response);
	}

	public void handleOrderResult(int i, BizResultOfSubmitOrder orderResult) {
		if (LogUtils.isDebug()) {
			LogUtils.debug(PhysicalGoodsSubmitInfoActivity.TAG2, orderResult.toString());
		}
		if (null != orderResult) {
			if (orderResult.isSuccessful()) {
				if (orderResult.getReturnObject() != null) {
					// The route depends on the activity's payableAmount: compareTo treats 0 and
					// 0.00 as equal, so either opens the pay-success screen, while any other
					// amount opens payment with that amount as a string and the returned object.
					if (BigDecimal.ZERO.compareTo(activity.payableAmount) == 0) {
						// 支付金额为0（无需支付），显示支付成功
						IntentNavigator.startMainActivity(activity);
						CommonUtils.startActivity(activity, PhysicalGoodsPaySuccessActivity.class, null);
					} else {
						// 订单提交成功后进行支付，跳转到支付相关页面
						IntentNavigator.startMainActivity(activity);
						IntentNavigator.startPhysicalGoodsPayment(activity, activity.product, String.valueOf(activity.payableAmount), orderResult.getReturnObject());
					}
					// Finishing happens only on this path; every failure path keeps the activity
					// open.
					activity.finish();
				} else {
					// A successful flag without a return object is treated like a failure: the
					// server message is shown, or a fixed fallback when it is empty.
					if (TextUtils.isEmpty(orderResult.getMessage())) {
						CommonUtils.showToast(activity.getApplicationContext(), "订单生成失败");
					} else {
						CommonUtils.showToast(activity.getApplicationContext(), orderResult.getMessage());
					}
				}
			} else {
				if (TextUtils.isEmpty(orderResult.getMessage())) {
					CommonUtils.showToast(activity.getApplicationContext(), "订单生成失败");
				} else {
					CommonUtils.showToast(activity.getApplicationContext(), orderResult.getMessage());
				}
			}
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		super.onFailure(statusCode, headers, responseBody, error);
		CommonUtils.showToast(activity.getApplicationContext(), "网络错误");
	}
}
