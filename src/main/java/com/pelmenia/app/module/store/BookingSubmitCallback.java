/*
 * Handles the server reply to a booking submitted from BookingNowActivity. A reply with code 1 and
 * a non-null amount counts as success. A zero amount goes straight to the special-order
 * pay-success screen, and any other amount opens SuccessfullBookingActivity with the booking id
 * and closes the booking form. Any other non-null reply shows a toast.
 */
package com.pelmenia.app.module.store;

import android.content.Intent;
import android.text.TextUtils;

import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.store.BookingIdSubmit;
import com.pelmenia.app.module.IntentNavigator;
import com.pelmenia.app.util.CommonUtils;

import java.math.BigDecimal;

class BookingSubmitCallback extends ApiCallback<BookingIdSubmit> {

    final BookingNowActivity activity;

    BookingSubmitCallback(BookingNowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int requestCode, BookingIdSubmit returnValue) {
        handleBookingSubmit(requestCode, returnValue);

    }

    public void handleBookingSubmit(int requestCode,
                                    BookingIdSubmit bookingIdSubmit) {
        // A null reply returns silently, with no navigation and no toast.
        if (bookingIdSubmit == null) {
            return;
        }
        if (bookingIdSubmit != null && bookingIdSubmit.getCode() == 1
                && bookingIdSubmit.getAmount() != null) {// 预约成功，跳转到成功页
            // compareTo is used instead of equals because BigDecimal.equals also compares scale.
            // For example, an amount of 0.00 equals ZERO under compareTo but not under equals, and
            // it must still take the free-booking path.
            if (BigDecimal.ZERO.compareTo(bookingIdSubmit.getAmount()) == 0) {
                /*
                 * 金额为零，直接跳转预约支付成功
                 */
                IntentNavigator.startSpecialOrderPaySuccess(activity, 0,
                        bookingIdSubmit.getBookingId());
            } else {
                String bookingId = bookingIdSubmit.getBookingId();
                Intent intent = new Intent(activity,
                        SuccessfullBookingActivity.class);
                // The booking id is passed under the key bookingId for the success screen to read.
                intent.putExtra("bookingId", bookingId);
                activity.startActivity(intent);
                // Finishing the booking form means Back from the success screen does not return to
                // an already-submitted form.
                activity.finish();
            }

        } else {// 预约失败
            // Shows the server's error text when it is present, and otherwise the default message
            // 预约失败，请稍后再试 (booking failed, try again later).
            CommonUtils
                    .showToast(activity,
                            !TextUtils.isEmpty(bookingIdSubmit.getError()) ? bookingIdSubmit.getError() : "预约失败，请稍后再试");
        }
    }
}
