/*
 * Handles the server's reply to a booking submitted from PhysicalCardSubmitInfoActivity. The
 * success path and the network-failure path both hide the activity's progress bar first. A
 * successful result shows a toast, opens the main screen and then the submit-success screen with
 * the activity's booking, card and center name. An unsuccessful result shows the server message as
 * a toast.
 */
package com.pelmenia.app.module.physicalcard;

import android.view.View;

import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.user.BizResultOfBooking;
import com.pelmenia.app.module.IntentNavigator;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.LogUtils;

/**
 * 预约提交结果回调
 */
class BookingResultCallback extends ApiCallback<BizResultOfBooking> {
    
    /**
     * SubmitInfoActivity
     */
    final PhysicalCardSubmitInfoActivity activity;
    
    /**
     * 构造
     */
    BookingResultCallback(final PhysicalCardSubmitInfoActivity submitInfoActivity) {
        this.activity = submitInfoActivity;
    }
    
    @Override
    public void onSuccess(final int statusCode, final BizResultOfBooking response) {
        handleBookingResult(statusCode,  response);
    }
    
    public void handleBookingResult(final int statusCode, final BizResultOfBooking result) {
        
        // The bar is hidden before the null check, so a null result still clears the spinner and
        // does nothing else.
        activity.progressBar.setVisibility(View.GONE);

        if (result != null) {
            
            if (LogUtils.isDebug()) {
                LogUtils.debug(PhysicalCardSubmitInfoActivity.TAG, result.toString());
            }

            if (result.isSuccessful()) {
                
                CommonUtils.showToast(activity.getApplicationContext(), "预约成功");
                IntentNavigator.startMainActivity(activity);
                // Reads physicalCenter.getName() on the activity, so physicalCenter must be set by
                // the time the booking succeeds.
                IntentNavigator.startPhysicalCardSubmitSuccess(activity, activity.booking, activity.electronicCard, activity.physicalCenter.getName());
            } else {

                CommonUtils.showToast(activity.getApplicationContext(), result.getMessage());
            }
        }
    }
    
    @Override
    public void onFailure(final int statusCode, final cz.msebera.android.httpclient.Header[] headers, final byte[] responseBody,
                          final Throwable e) {
        // Base handling runs first; the toast then reports the failure whatever the status code.
        super.onFailure(statusCode, headers, responseBody, e);
        activity.progressBar.setVisibility(View.GONE);
        CommonUtils.showToast(activity.getApplicationContext(), "网络错误");
    }
}
