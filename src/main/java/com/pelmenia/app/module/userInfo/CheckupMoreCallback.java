/*
 * Appends a further page of bookings to the activity's list. It rolls back activity.pageIndex when
 * that page is empty, fails or carries a code other than 1. LoadMoreTask raises pageIndex before
 * each request, so for example an index of 3 after a request becomes 2 again on an empty reply,
 * and further loading is switched off.
 */
package com.pelmenia.app.module.userInfo;

import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.user.UserHealthList;
import com.pelmenia.app.util.CommonUtils;

import cz.msebera.android.httpclient.Header;

/**
 * @Title: 体检中心加载更多回调
 * @Package com.pelmenia.app.module.userInfo
 */
class CheckupMoreCallback extends ApiCallback<UserHealthList>
{
    final UserHealthCheckupActivity activity;

    CheckupMoreCallback(UserHealthCheckupActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onSuccess(int statusCode, UserHealthList response) {
        UserHealthList list = response;
        handleMoreList(statusCode, list);

    }


    public void handleMoreList(int statusCode, UserHealthList list) {
        if(list != null && list.getCode() == 1) {
            if(list.getBookingDetailList().size() > 0) {
                activity.bookingList.addAll(list.getBookingDetailList());
                activity.adapter.notifyDataSetChanged();
            } else {
                // Undoes the increment made in LoadMoreTask, since this page added no rows.
                activity.pageIndex = activity.pageIndex - 1;
                activity.refreshLayout.setAllowLoad(false);
                CommonUtils.showToast(activity, "没有更多数据");
            }
        } else {
            activity.pageIndex = activity.pageIndex - 1;
            activity.refreshLayout.setAllowLoad(false);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        super.onFailure(statusCode, headers, responseBody, error);
        // Loading stays allowed after a failure, so a later load attempt requests the same page
        // number again.
        activity.pageIndex = activity.pageIndex - 1;
    }


}
