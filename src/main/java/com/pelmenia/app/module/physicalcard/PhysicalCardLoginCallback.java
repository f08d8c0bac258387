/*
 * Handles the electronic-card login reply for PhysicalCardLoginFragment in the same way as
 * LoginResultCallback, but uses the fragment's host activity as context. A successful result with
 * the success code clears the form and opens the booking screen. Code "1026" clears the form and,
 * if data came back, builds a RequestBooking with the fragment's buildBookingRequest and opens the
 * submit-success screen. Other codes and unsuccessful results show the server message or a fixed
 * default as a toast. onSuccess and onFailure both end by dismissing the LoadingDialog that
 * submitLogin showed.
 */
package com.pelmenia.app.module.physicalcard;

import android.text.TextUtils;

import com.pelmenia.app.model.BizCode;
import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.card.BizResultOfElecCardLogin;
import com.pelmenia.app.model.card.ElectronicCard;
import com.pelmenia.app.model.user.RequestBooking;
import com.pelmenia.app.module.IntentNavigator;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.LoadingDialog;
import com.pelmenia.app.util.LogUtils;

/**
 * 异步请求 登录的返回结果
 */
class PhysicalCardLoginCallback extends ApiCallback<BizResultOfElecCardLogin> {
    
    /**
     * Fragment
     */
    final PhysicalCardLoginFragment fragment;
    
    PhysicalCardLoginCallback(final PhysicalCardLoginFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onSuccess(final int statusCode, final BizResultOfElecCardLogin response) {
        handleLoginResult(statusCode, response);
    }
    
    public void handleLoginResult(final int statusCode, final BizResultOfElecCardLogin result) {

        if (LogUtils.isDebug()) {
            LogUtils.debug(PhysicalCardLoginFragment.TAG, result.toString());
        }

        // When the result is null, no toast is shown and no screen opens; the loading dialog is
        // still dismissed below.
        if (result != null) {

            if (result.isSuccessful()) {

                //成功登录
                if (BizCode.SUCCESS.equals(result.getCode())) {

                    fragment.cardNumberInput.setText("");
                    fragment.passwordInput.setText("");
                    CommonUtils.showToast(fragment.getActivity(), "登录成功");
                    IntentNavigator.startPhysicalCardBooking(fragment.getActivity(), result.getReturnObject());
                }
                //已预约
                else if ("1026".equals(result.getCode())) {

                    // The form is cleared in the already-booked case too, before the reply's data
                    // is checked.
                    fragment.cardNumberInput.setText("");
                    fragment.passwordInput.setText("");

                    if (result.getReturnObject() != null) {

                        CommonUtils.showToast(fragment.getActivity(), "此卡已预约");
                        RequestBooking booking = fragment.buildBookingRequest(result.getReturnObject());
                        ElectronicCard card = result.getReturnObject().getElectronicCard();
                        // The store name is empty when the reply has no booking person, so the
                        // success screen gets "" rather than null.
                        String storeName = result.getReturnObject().getBookingPerson() != null
                                ? result.getReturnObject().getBookingPerson().getBookingStoreName() : "";
                        IntentNavigator.startPhysicalCardSubmitSuccess(fragment.getActivity(), booking, card, storeName);
                    } else {

                        CommonUtils.showToast(fragment.getActivity(), "获取信息为空");
                    }

                } else {

                    // A null or empty server message falls back to "登录失败" here; an unsuccessful
                    // result falls back to "暂不支持该卡登录" instead.
                    if (TextUtils.isEmpty(result.getMessage())) {

                        CommonUtils.showToast(fragment.getActivity(),
                                      "登录失败");
                    } else {

                        CommonUtils.showToast(fragment.getActivity(),
                                      result.getMessage());
                    }

                }

            } else {

                if (TextUtils.isEmpty(result.getMessage())) {

                    CommonUtils.showToast(fragment.getActivity(),
                                  "暂不支持该卡登录");
                } else {

                    CommonUtils.showToast(fragment.getActivity(),
                                  result.getMessage());
                }

            }

        }

        LoadingDialog.dismiss();
    }
    
    @Override
    public void onFailure(final int statusCode, final cz.msebera.android.httpclient.Header[] headers, final byte[] responseBody,
                          final Throwable e) {
        // After base handling, a network-error toast is shown and the loading dialog is dismissed
        // here, because handleLoginResult never runs on this path.
        super.onFailure(statusCode, headers, responseBody, e);
        CommonUtils.showToast(fragment.getActivity(), "网络错误");
        LoadingDialog.dismiss();
    }
}
