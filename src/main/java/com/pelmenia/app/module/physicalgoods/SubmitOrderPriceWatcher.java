/*
 * Watches the promo-code input on the submit-order screen and makes the confirm button green and
 * clickable only once the text is at least eight characters long. Shorter text greys the button,
 * makes it unclickable, drops any applied discount and code, and recalculates the price.
 */
package com.pelmenia.app.module.physicalgoods;

import android.text.Editable;
import android.text.TextWatcher;

import com.pelmenia.app.R;

import java.math.BigDecimal;

class SubmitOrderPriceWatcher implements TextWatcher {

    final PhysicalGoodsSubmitOrderActivity activity;

    SubmitOrderPriceWatcher(PhysicalGoodsSubmitOrderActivity activity) {
        this.activity = activity;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        int length = s.length();
        // For example, deleting one character from an applied 8-character code leaves 7, so the
        // discount is dropped at once.
        if (length >= 8) { // 至少8位才可确认
            activity.promoCodeConfirm.setBackgroundResource(R.drawable.app_button_green_selector);
            activity.promoCodeConfirm.setClickable(true);
        } else {
            activity.promoCodeConfirm.setBackgroundResource(R.drawable.app_button_gray_bg_default);
            activity.promoCodeConfirm.setClickable(false);
            // Clearing happens on every short-text change, so typing characters one at a time
            // recalculates the price up to seven times.
            activity.promoCodeValue = BigDecimal.ZERO;
            activity.promoCode = null;
            activity.recalculatePrice();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
