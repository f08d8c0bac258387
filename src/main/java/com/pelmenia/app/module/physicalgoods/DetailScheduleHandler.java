/*
 * Handles the schedule response for the detail screen. On a successful result with a schedule
 * list, each schedule not marked full becomes a calendar day and is added to the activity's
 * selectable days. The calendar is then redecorated once. Network failures get only the base
 * callback's handling.
 */
package com.pelmenia.app.module.physicalgoods;

import cz.msebera.android.httpclient.Header;

import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.org.BizResultOfSchedule;
import com.pelmenia.app.model.org.Schedule;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.LogUtils;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.util.List;

class DetailScheduleHandler extends ApiCallback<BizResultOfSchedule> {

    final PhysicalGoodsDetailActivity activity;

    DetailScheduleHandler(PhysicalGoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, BizResultOfSchedule tag) {
        BizResultOfSchedule result = tag;
        handleScheduleResult(statusCode, result);
    }

    public void handleScheduleResult(int statusCode, BizResultOfSchedule result) {
        if (LogUtils.isDebug())
            LogUtils.debug(PhysicalGoodsDetailActivity.TAG, "body = " + result.toString());
        if (result.isSuccessful()) {
            List<Schedule> schedules = result.getReturnObject();
            if (schedules != null) {
                if (LogUtils.isDebug())
                    LogUtils.debug("TAG", "!!5");
                // The activity's days are not cleared first, so days added by earlier responses
                // stay selectable.
                for (int i = 0; i < schedules.size(); i++) {
                    if (!schedules.get(i).isFull()) {
                        // The parsed date becomes a CalendarDay so that it can be matched against
                        // taps in DetailCalendarListener.
                        CalendarDay day = CalendarDay.from(CommonUtils.parseDateTime(schedules.get(i).getDate()));
                        activity.selectedDays.add(day);
                    }
                }
                // Runs after the loop, once per response, and only when the list is non-null; a
                // failed result or a null list leaves the calendar as it was.
                activity.decorateCalendar();
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] header, byte[] errorResponse, Throwable e) {
        super.onFailure(statusCode, header, errorResponse, e);
    }

}
