/*
 * Watches the promo-code field and enables the confirm button only while the text is exactly 8
 * characters long, storing that text as promoCode. Any other length clears the code and the
 * discount and greys out the button.
 */
package com.pelmenia.app.module.physicalcard;

import android.text.Editable;
import android.text.TextWatcher;

import com.pelmenia.app.R;

import java.math.BigDecimal;

class PromoCodeTextWatcher implements TextWatcher {

    final PhysicalCardAreaBuyinfoActivity activity;

    PromoCodeTextWatcher(PhysicalCardAreaBuyinfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // NOP
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // For example, 7 or 9 characters disable confirm, reset promoAvailable and the discount
        // label to zero, and recalculate, so an edited code never leaves an old discount in place.
        if (s.length() == 8) {
            this.activity.promoCode = s.toString();
            this.activity.promoCodeConfirmView.setBackgroundResource(R.drawable.app_button_green_selector);
            this.activity.promoCodeConfirmView.setClickable(true);
        } else {
            this.activity.promoCode = null;
            this.activity.promoCodeConfirmView.setBackgroundResource(R.drawable.app_button_gray_bg_default);
            this.activity.promoCodeConfirmView.setClickable(false);
            this.activity.promoAvailable = BigDecimal.ZERO;
            this.activity.discountView.setText("-\uffe50");
            this.activity.calculateAmounts();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // NOP
    }

}
