/*
 * Checks a promo code against the server and applies its discount to the buy-info totals. The
 * amount is applied only when the reply succeeds, carries a return object, and the code sent
 * equals the promo code from getUser2(); promoAvailable then takes the returned promo amount.
 * Every other outcome clears promoCode, sets promoAvailable to zero, recalculates and shows an
 * invalid-code toast. onFinish hides the progress bar.
 */
package com.pelmenia.app.module.physicalcard;

import com.pelmenia.app.model.BizCode;
import com.pelmenia.app.GuanaiApp;
import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.user.BizResultOfPromoCode;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.ViewUtils;

import java.math.BigDecimal;

class PromoCodeCallback extends ApiCallback<BizResultOfPromoCode> {

    final PhysicalCardAreaBuyinfoActivity activity;

    /**
     * The code as it was when the request was made. The activity's own promoCode may change while
     * the request is pending.
     */
    final String promoCode;

    PromoCodeCallback(PhysicalCardAreaBuyinfoActivity activity, String promoCode) {
        this.activity = activity;
        this.promoCode = promoCode;
    }

    @Override
    public void onSuccess(int bizCode, BizResultOfPromoCode object) {
        this.handlePromoCode(bizCode, object);
    }

    public void handlePromoCode(int bizCode, BizResultOfPromoCode object) {
        if (object != null && object.getReturnObject() != null && BizCode.SUCCESS.equals(object.getCode())) {
            if (object.isSuccessful()) {
                // For example, sending ABCD1234 while getUser2() reports ABCD1234 applies the
                // amount, but any other stored code rejects it.
                if (!CommonUtils.isSameText(this.promoCode, GuanaiApp.getInstance().getUser2().getPromoCode())) {
                    CommonUtils.showToast(this.activity.context, "优惠码无效");

                    this.activity.promoCode = null;
                    this.activity.promoAvailable = BigDecimal.ZERO;
                    this.activity.calculateAmounts();
                } else {
                    this.activity.promoAvailable = object.getReturnObject().getPromoAmt();
                    this.activity.calculateAmounts();
                }
            } else {
                this.activity.promoCode = null;
                this.activity.promoAvailable = BigDecimal.ZERO;
                this.activity.calculateAmounts();

                CommonUtils.showToast(this.activity.context, "优惠码无效");
            }
        } else {
            this.activity.promoCode = null;
            this.activity.promoAvailable = BigDecimal.ZERO;
            this.activity.calculateAmounts();

            CommonUtils.showToast(this.activity.context, "优惠码无效");
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Hides the shared progress bar after the base class has finished its own handling.
        ViewUtils.hide(this.activity.progressBar);
    }

}
