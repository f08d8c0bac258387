/*
 * Handles the wallet-balance response for the submit-order screen. A successful result with data
 * sets walletBalance and userPromoCode, then recalculates the price. A successful result without
 * data clears the applied discount and code. A failed result shows a toast and zeroes the balance,
 * and the wallet text is refreshed after any received response.
 */
package com.pelmenia.app.module.physicalgoods;

import cz.msebera.android.httpclient.Header;

import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.user.BizResultOfPromoCode;
import com.pelmenia.app.model.user.PromoCodeBean;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.LogUtils;

import java.math.BigDecimal;

/**
 * 获取用户余额
 */
class SubmitOrderBalanceHandler extends ApiCallback<BizResultOfPromoCode> {

    final PhysicalGoodsSubmitOrderActivity activity;

    SubmitOrderBalanceHandler(PhysicalGoodsSubmitOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, BizResultOfPromoCode tag) {
        BizResultOfPromoCode result = tag;
        handleBalanceResult(statusCode, result);
    }

    public void handleBalanceResult(int statusCode, BizResultOfPromoCode result) {
        if (LogUtils.isDebug()) {
            LogUtils.debug(PhysicalGoodsSubmitOrderActivity.TAG3, result.toString());
        }
        if (result.isSuccessful()) {
            PromoCodeBean bean = result.getReturnObject();
            if (bean != null) {
                activity.walletBalance = bean.getBalance();
                activity.userPromoCode = bean.getPromoCode();
                // Called after both fields are assigned, so recalculatePrice works from the fresh
                // balance.
                activity.recalculatePrice();
            } else {
                // The price is not recalculated on this branch, so the shown total can still
                // include the cleared discount until the next recalculation.
                activity.promoCodeValue = BigDecimal.ZERO;
                activity.promoCode = null;
            }
        } else {
            CommonUtils.showToast(activity.getApplicationContext(), "获取用户余额失败");
            activity.walletBalance = BigDecimal.ZERO;
        }

        // If data was missing, the previous walletBalance is displayed again.
        activity.walletTotalText.setText("￥" + CommonUtils.formatNumber(activity.walletBalance));
    }

    @Override
    public void onFailure(int statusCode, Header[] header, byte[] errorResponse, Throwable e) {
        super.onFailure(statusCode, header, errorResponse, e);
        // A network failure only shows a toast; the balance, price fields and wallet text are left
        // as they were.
        CommonUtils.showToast(activity.getApplicationContext(), "网络错误");
    }

}
