/*
 * Handles the order-submission reply for the buy-info screen. A successful reply with a return
 * object sends a zero payment straight to the pay-success screen. A non-zero payment instead opens
 * the payment flow with the product, the amount as text and the returned object, and the buy-info
 * activity finishes in both cases. Any other reply shows the server's message, or a fixed failure
 * text when there is none. onFinish hides the progress bar.
 */
package com.pelmenia.app.module.physicalcard;

import com.pelmenia.app.model.BizCode;
import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.card.InvoiceCode;
import com.pelmenia.app.module.IntentNavigator;
import com.pelmenia.app.module.physicalgoods.PhysicalGoodsPaySuccessActivity;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.ViewUtils;

import java.math.BigDecimal;

class InvoiceCallback extends ApiCallback<InvoiceCode> {

    final PhysicalCardAreaBuyinfoActivity activity;

    InvoiceCallback(PhysicalCardAreaBuyinfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int bizCode, InvoiceCode object) {
        this.handleInvoice(bizCode, object);
    }

    public void handleInvoice(int bizCode, InvoiceCode object) {
        if (object != null && object.isSuccessful() && BizCode.SUCCESS.equals(object.getCode())
                && object.getReturnObject() != null) {
            // compareTo ignores scale, so 0.00 counts as zero just like 0, which equals would not.
            if (this.activity.paymentAmount.compareTo(BigDecimal.ZERO) == 0) {
                CommonUtils.startActivity(this.activity, PhysicalGoodsPaySuccessActivity.class, null);
                this.activity.finish();
            } else {
                IntentNavigator.startPhysicalGoodsPayment(
                        this.activity,
                        this.activity.product,
                        String.valueOf(this.activity.paymentAmount),
                        object.getReturnObject());
                this.activity.finish();
            }
        } else {
            CommonUtils.showToast(
                    this.activity.context,
                    object == null || object.getMessage() == null ? "提交订单失败" : object.getMessage());
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        ViewUtils.hide(this.activity.progressBar);
    }

}
