/*
 * Receives the promo code lookup response and copies its balance and promo code into the
 * fragment's text views. Each value is written only when present, so a missing one leaves the
 * previous text on screen.
 */
package com.pelmenia.app.fragment;

import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.user.BizResultOfPromoCode;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.LogUtils;

import java.math.BigDecimal;

class PromoCodeCallback extends ApiCallback<BizResultOfPromoCode> {
	final MineFragment mineFragment;
	PromoCodeCallback(MineFragment fragment){
		mineFragment = fragment;
	}

	@Override
	public void onSuccess(int statusCode, BizResultOfPromoCode o) {
		handlePromoCode(statusCode, o);
	}

	public void handlePromoCode(int statusCode, 
			BizResultOfPromoCode bizResultOfPromoCode) {

		// A null returnObject leaves both views unchanged; the result object itself is used
		// without a null check.
		if (bizResultOfPromoCode.getReturnObject() != null) {
			LogUtils.debug(bizResultOfPromoCode.toString());
			BigDecimal balance = bizResultOfPromoCode.getReturnObject()
					.getBalance();
			if (LogUtils.isDebug())
				LogUtils.debug("promo", "promo: " + balance);
			if (balance != null) {
				// The balance is shown with a yuan sign prefixed to formatNumber's output.
				mineFragment.moneyText.setText("￥"
								+ CommonUtils.formatNumber(balance));
			}
			if (bizResultOfPromoCode.getReturnObject().getPromoCode() != null) {
				mineFragment.promoCodeText
						.setText(bizResultOfPromoCode
								.getReturnObject().getPromoCode());
			}
		}
	}
}
