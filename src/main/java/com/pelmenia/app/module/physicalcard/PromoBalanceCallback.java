/*
 * Handles the promo-balance reply for the buy-info screen. A successful reply with a return object
 * stores the balance as balanceAvailable and shows it after a yuan sign.
 */
package com.pelmenia.app.module.physicalcard;

import com.pelmenia.app.model.BizCode;
import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.user.BizResultOfPromoCode;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.LogUtils;

class PromoBalanceCallback extends ApiCallback<BizResultOfPromoCode> {

    final PhysicalCardAreaBuyinfoActivity activity;

    PromoBalanceCallback(PhysicalCardAreaBuyinfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int bizCode, BizResultOfPromoCode object) {
        this.handlePromoBalance(bizCode, object);
    }

    public void handlePromoBalance(int bizCode, BizResultOfPromoCode object) {
        // A failed or empty reply leaves the balance and its label unchanged and shows no message.
        if (object != null && object.isSuccessful() && BizCode.SUCCESS.equals(object.getCode())) {
            if (object.getReturnObject() != null) {
                this.activity.balanceAvailable = object.getReturnObject().getBalance();
                if (LogUtils.isDebug()) {
                    LogUtils.debug("TAG", "myamount:" + String.valueOf(this.activity.balanceAvailable));
                }
                // This only displays the balance; it counts toward the totals once the balance
                // checkbox is ticked.
                this.activity.balanceAmountView.setText("\uffe5" + CommonUtils.formatNumber(this.activity.balanceAvailable));
            }
        }
    }

}
