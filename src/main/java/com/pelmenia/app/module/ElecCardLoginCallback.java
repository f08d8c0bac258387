/*
 * Handles the response of the electronic-card login request from ScalingCardLoginActivity, turning
 * it into navigation or a toast. onSuccess passes the parsed result to handleLoginResult, which
 * branches first on whether the call succeeded and then on the business code; onFailure covers
 * transport errors. Both paths end by dismissing the shared LoadingDialog, so the caller is
 * expected to show it before sending the request.
 */
package com.pelmenia.app.module;

import android.text.TextUtils;

import com.pelmenia.app.model.BizCode;
import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.card.BizResultOfElecCardLogin;
import com.pelmenia.app.model.card.ElectronicCard;
import com.pelmenia.app.model.user.RequestBooking;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.LoadingDialog;
import com.pelmenia.app.util.LogUtils;

import cz.msebera.android.httpclient.Header;

class ElecCardLoginCallback extends ApiCallback<BizResultOfElecCardLogin> {
    
    /**
     * Kept so the callback can clear the activity's inputs, show toasts on it and start the next
     * screen from it.
     */
    final ScalingCardLoginActivity activity;
    
    ElecCardLoginCallback(ScalingCardLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, BizResultOfElecCardLogin response) {
        handleLoginResult(statusCode, response);
    }
    
    /**
     * Public, so it can also be called directly with a result. A null response shows nothing but
     * still dismisses the loading dialog.
     */
    public void handleLoginResult(int statusCode, BizResultOfElecCardLogin response) {
        if(LogUtils.isDebug()) {
            LogUtils.debug(ScalingCardLoginActivity.TAG, String.valueOf(response));
        }
        
        if (response != null) {
            if (response.isSuccessful()) {
                // On the success code the card fields are cleared before navigation, and the
                // returned login info goes to the booking screen.
                if (BizCode.SUCCESS.equals(response.getCode())) {
                    activity.cardNumberInput.setText("");
                    activity.passwordInput.setText("");
                    CommonUtils.showToast(activity, "登录成功");
                    IntentNavigator.startPhysicalCardBooking(activity, response.getReturnObject());
                } else if ("1026".equals(response.getCode())) {
                    /**
                     * 已经预约
                     */
                    activity.cardNumberInput.setText("");
                    activity.passwordInput.setText("");
                    
                    // The booked screen needs the returned object to build the booking request and
                    // card; without it only an empty-info toast is shown.
                    if (response.getReturnObject() != null) {
                        CommonUtils.showToast(activity, "此卡已预约");
                        RequestBooking r = activity.toBookingRequest(response.getReturnObject());
                        ElectronicCard ec = response.getReturnObject().getElectronicCard();
                        String productName = "";
                        if (response.getReturnObject().getBookingPerson() != null) {
                            productName = response.getReturnObject().getBookingPerson().getBookingStoreName();
                        }
                        IntentNavigator.startPhysicalCardSubmitSuccess(activity, r, ec, productName);
                    } else {
                        CommonUtils.showToast(activity, "获取信息为空");
                    }
                } else {
                    // Any other code on a successful call shows the server message, or a generic
                    // login-failed text when it is empty.
                    if (TextUtils.isEmpty(response.getMessage())) {
                        CommonUtils.showToast(activity, "登录失败");
                    } else {
                        CommonUtils.showToast(activity, response.getMessage());
                    }
                }
            } else {
                // An unsuccessful call shows the server message, or a text saying this card cannot
                // log in yet when the message is empty.
                if (TextUtils.isEmpty(response.getMessage())) {
                    CommonUtils.showToast(activity, "暂不支持该卡登录");
                } else {
                    CommonUtils.showToast(activity, response.getMessage());
                }
            }
        }
        
        // Runs after every branch, including a null response.
        LoadingDialog.dismiss();
    }
    
    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // The base class runs first; then a network-error toast is shown and the loading dialog is
        // closed, as on the success path.
        super.onFailure(statusCode, headers, responseBody, error);
        CommonUtils.showToast(activity, "网络错误");
        LoadingDialog.dismiss();
    }

}
