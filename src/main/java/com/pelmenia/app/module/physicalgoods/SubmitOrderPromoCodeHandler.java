/*
 * Handles the response to checking a promo code on the submit-order screen. The code sent is
 * captured at construction, so the applied code is the one checked, even if the input changed
 * while waiting. Only a successful result whose code equals BizCode.SUCCESS and that carries data
 * sets promoCodeValue and promoCode. Every other received outcome shows the server message, or a
 * default invalid-code hint, and zeroes the discount and code. The loading dialog is dismissed on
 * both the response path and the network-failure path.
 */
package com.pelmenia.app.module.physicalgoods;

import android.text.TextUtils;

import cz.msebera.android.httpclient.Header;

import com.pelmenia.app.model.BizCode;
import com.pelmenia.app.R;
import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.user.BizResultOfPromoCode;
import com.pelmenia.app.model.user.PromoCodeBean;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.LoadingDialog;
import com.pelmenia.app.util.LogUtils;

import java.math.BigDecimal;

class SubmitOrderPromoCodeHandler extends ApiCallback<BizResultOfPromoCode> {

    final PhysicalGoodsSubmitOrderActivity activity;
    /**
     * This is the code sent in the request; it is copied to the activity only on acceptance.
     */
    final String promoCode;

    SubmitOrderPromoCodeHandler(PhysicalGoodsSubmitOrderActivity activity, String promoCode) {
        this.activity = activity;
        this.promoCode = promoCode;
    }

    @Override
    public void onSuccess(int statusCode, BizResultOfPromoCode tag) {
        BizResultOfPromoCode result = tag;
        handlePromoCodeResult(statusCode, result);
    }

    public void handlePromoCodeResult(int statusCode, BizResultOfPromoCode result) {
        // Dismissed first, so the dialog closes even if a later step throws.
        LoadingDialog.dismiss();
        if (LogUtils.isDebug()) {
            LogUtils.debug(PhysicalGoodsSubmitOrderActivity.TAG3, result.toString());
        }
        if (result.isSuccessful()) {
            // A result can pass isSuccessful and still carry a code other than SUCCESS; that case
            // falls to the else branch and clears the discount.
            if (BizCode.SUCCESS.equals(result.getCode())) {
                PromoCodeBean bean = result.getReturnObject();
                if (bean != null) {
                    // The discount amount comes from the server's data; for example, a returned
                    // promoAmt of 5.00 becomes promoCodeValue.
                    activity.promoCodeValue = bean.getPromoAmt();
                    activity.promoCode = promoCode;
                } else {
                    // The server's message is preferred; the string resource is shown only when
                    // the message is null or empty.
                    if (!TextUtils.isEmpty(result.getMessage())) {
                        CommonUtils.showToast(activity.getApplicationContext(), result.getMessage());
                    } else {
                        CommonUtils.showToast(activity.getApplicationContext(), activity.getString(R.string.hint_promo_code_invalid));
                    }
                    activity.promoCodeValue = BigDecimal.ZERO;
                    activity.promoCode = null;
                }
            } else {
                if (!TextUtils.isEmpty(result.getMessage())) {
                    CommonUtils.showToast(activity.getApplicationContext(), result.getMessage());
                } else {
                    CommonUtils.showToast(activity.getApplicationContext(), activity.getString(R.string.hint_promo_code_invalid));
                }
                activity.promoCodeValue = BigDecimal.ZERO;
                activity.promoCode = null;
            }
            // Recalculates after every successful-result branch, so the shown total follows an
            // applied or removed discount.
            activity.recalculatePrice();
        } else {
            if (!TextUtils.isEmpty(result.getMessage())) {
                CommonUtils.showToast(activity.getApplicationContext(), result.getMessage());
            } else {
                CommonUtils.showToast(activity.getApplicationContext(), activity.getString(R.string.hint_promo_code_invalid));
            }
            // On a failed result the discount is zeroed and the code is cleared, and the price
            // is recalculated.
            activity.promoCodeValue = BigDecimal.ZERO;
            activity.promoCode = null;
            activity.recalculatePrice();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] header, byte[] errorResponse, Throwable e) {
        super.onFailure(statusCode, header, errorResponse, e);
        CommonUtils.showToast(activity.getApplicationContext(), "网络错误");
        // A network failure closes the dialog but keeps any discount and code applied earlier.
        LoadingDialog.dismiss();
    }

}
