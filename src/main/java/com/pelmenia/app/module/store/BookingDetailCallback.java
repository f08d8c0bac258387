/*
 * Receives the booking-detail API response for SuccessfullBookingActivity: on success it hands the
 * detail to showBooking and reveals the booking layout, and on failure it shows a network error
 * toast. It reads the activity's context, bookingLayout and string resources directly.
 */
package com.pelmenia.app.module.store;

import com.pelmenia.app.R;
import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.user.BizresultOfBookingDetail;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.ViewUtils;

import cz.msebera.android.httpclient.Header;

class BookingDetailCallback extends ApiCallback<BizresultOfBookingDetail>{
    final SuccessfullBookingActivity activity;

    BookingDetailCallback(SuccessfullBookingActivity activity){this.activity=activity;}

      @Override
    public void onSuccess(int statusCode, BizresultOfBookingDetail response){
        handleBookingDetail(statusCode,response);
    }


    public void handleBookingDetail(int statusCode, BizresultOfBookingDetail bizresultOfBookingDetail) {
        // Code 1 marks success; a null response or any other code leaves the booking layout as it
        // was and shows no toast.
        if (bizresultOfBookingDetail != null && bizresultOfBookingDetail.getCode() == 1) {
            activity.showBooking(bizresultOfBookingDetail.getBookingDetail());
            ViewUtils.show(activity.bookingLayout);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseString,
                          Throwable throwable) {
        // super runs first, so the base callback's failure handling happens before the toast.
        super.onFailure(statusCode, headers, responseString, throwable);
        CommonUtils.showToast(activity.context,
                activity.getString(R.string.internet_erro));
    }


}
