/*
 * Handles the first page of a booking list reply. A successful reply with entries replaces the
 * activity's bookingList and shows the content view, while an empty one swaps in the empty view.
 */
package com.pelmenia.app.module.userInfo;

import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.user.UserHealthList;
import com.pelmenia.app.util.ViewUtils;

/**
 * @Title: 体检中心首次回调
 * @Package com.pelmenia.app.module.userInfo
 */
class CheckupListCallback extends ApiCallback<UserHealthList>
{
    final UserHealthCheckupActivity activity;

    CheckupListCallback(UserHealthCheckupActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onSuccess(int statusCode, UserHealthList response) {
        UserHealthList list = response;
        handleList(statusCode, list);

    }


    public void handleList(int statusCode, UserHealthList list) {
        // A null reply or any code other than 1 changes nothing, so the previous rows and view
        // visibility stay.
        if(list != null && list.getCode() == 1) {
            if(list.getBookingDetailList().size() > 0) {
                ViewUtils.show(activity.contentView);
                ViewUtils.hide(activity.emptyView);
                // Clearing before adding makes each first-page reply replace the list instead of
                // appending to it.
                activity.bookingList.clear();
                activity.bookingList.addAll(list.getBookingDetailList());
                activity.adapter.notifyDataSetChanged();
            } else {
                ViewUtils.show(activity.emptyView);
                ViewUtils.hide(activity.contentView);

            }
        }
    }


}
