/*
 * Handles the order-submission response for the submit-order screen. When the server returns an
 * order object, the main activity is started, followed by either the pay-success screen when
 * payAmount is zero or the payment screen with the product, amount and returned object; the submit
 * screen then finishes. A missing object or a failed result shows the server message, or a default
 * order-failed toast, and keeps the screen open.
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

class SubmitOrderResultHandler extends ApiCallback<BizResultOfSubmitOrder> {

    final PhysicalGoodsSubmitOrderActivity activity;

    SubmitOrderResultHandler(PhysicalGoodsSubmitOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, BizResultOfSubmitOrder tag) {
        BizResultOfSubmitOrder result = tag;
        handleOrderResult(statusCode, result);
    }

    public void handleOrderResult(int statusCode, BizResultOfSubmitOrder result) {
        if (LogUtils.isDebug()) {
            LogUtils.debug(PhysicalGoodsSubmitOrderActivity.TAG3, result.toString());
        }
        if (null != result) {
            if (result.isSuccessful()) {
                if (result.getReturnObject() != null) {
                    // compareTo is used instead of equals so that a zero with any scale counts;
                    // for example, 0.00 compares equal to ZERO, while equals would return false.
                    if (BigDecimal.ZERO.compareTo(activity.payAmount) == 0) {
                        // 无需支付, 直接显示支付成功页
                        IntentNavigator.startMainActivity(activity);
                        // The pay-success screen is started after the main activity, so it is the
                        // last screen launched.
                        CommonUtils.startActivity(activity, PhysicalGoodsPaySuccessActivity.class, null);
                    } else {
                        // 跳转到支付窗口
                        IntentNavigator.startMainActivity(activity);
                        // The amount goes to the payment screen as text with its scale kept; for
                        // example, a payAmount of 25.50 is passed as "25.50".
                        IntentNavigator.startPhysicalGoodsPayment(activity,
                                activity.product, String.valueOf(activity.payAmount), result.getReturnObject());
                    }
                    // Finishes only when an order object came back; the failure branches leave the
                    // screen open so the user can try again.
                    activity.finish();
                } else {
                    if (TextUtils.isEmpty(result.getMessage())) {
                        CommonUtils.showToast(activity.getApplicationContext(), "订单生成失败");
                    } else {
                        CommonUtils.showToast(activity.getApplicationContext(), result.getMessage());
                    }
                }
            } else {
                if (TextUtils.isEmpty(result.getMessage())) {
                    CommonUtils.showToast(activity.getApplicationContext(), "订单生成失败");
                } else {
                    CommonUtils.showToast(activity.getApplicationContext(), result.getMessage());
                }
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] header, byte[] errorResponse, Throwable e) {
        super.onFailure(statusCode, header, errorResponse, e);
        // A network failure only shows a toast; it neither navigates nor finishes the screen.
        CommonUtils.showToast(activity.getApplicationContext(), "网络错误");
    }

}
