/*
 * Enables the promo-code confirm button once at least 8 characters are entered; below that it
 * disables the button and drops any applied promo so the price is recalculated.
 */
package com.pelmenia.app.module.physicalgoods;

import android.text.Editable;
import android.text.TextWatcher;

import com.pelmenia.app.R;

import java.math.BigDecimal;

class PromoCodeTextWatcher implements TextWatcher {
	final PhysicalGoodsSubmitInfoActivity activity;

	PromoCodeTextWatcher(PhysicalGoodsSubmitInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
		// Example: 7 characters grey the button and reset promoAmount to zero; an 8th character
		// enables the button again but does not restore the amount.
		if (s.length() >= 8) {
			activity.promoConfirmButton.setBackgroundResource(R.drawable.app_button_green_selector);
			activity.promoConfirmButton.setClickable(true);
		} else {
			activity.promoConfirmButton.setBackgroundResource(R.drawable.app_button_gray_bg_default);
			activity.promoConfirmButton.setClickable(false);
			activity.promoAmount = BigDecimal.ZERO;
			activity.promoCode = null;
			activity.calculatePrice();
		}

	}

	@Override
	public void afterTextChanged(Editable s) {

	}
}
