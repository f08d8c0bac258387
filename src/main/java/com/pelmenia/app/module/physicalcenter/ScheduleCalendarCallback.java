/*
 * Turns a schedule reply into the calendar's selectable days. Each date that is not fully booked
 * is parsed into a CalendarDay and added to the adapter's selectedDays, after which the adapter
 * sets up the given calendar view.
 */
package com.pelmenia.app.module.physicalcenter;

import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.org.BizResultOfSchedule;
import com.pelmenia.app.model.org.Schedule;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.LogUtils;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.util.List;

import cz.msebera.android.httpclient.Header;

/**
 * 日历加载回调。
 */
class ScheduleCalendarCallback extends ApiCallback<BizResultOfSchedule> {

    private final PhysicalCenterAdapter owner;
    private final MaterialCalendarView calendarView;

    ScheduleCalendarCallback(PhysicalCenterAdapter physicalCenterAdapter,
                             MaterialCalendarView calendarView) {
        this.owner = physicalCenterAdapter;
        this.calendarView = calendarView;
    }

    @Override public void onSuccess(int statusCode, BizResultOfSchedule response) {
        applySchedule(statusCode, response);
    }

    public void applySchedule(int statusCode, BizResultOfSchedule body) {
        if (LogUtils.isDebug()) {
            LogUtils.debug("TAG", "body = " + body.toString());
        }
        // An unsuccessful body or a null list leaves selectedDays and the calendar as they were; a
        // successful empty list clears the days and still sets up the calendar.
        if (body.isSuccessful()) {
            List<Schedule> list = body.getReturnObject();
            if (list != null) {
                owner.selectedDays.clear();
                if (LogUtils.isDebug()) {
                    LogUtils.debug("TAG", "!!5");
                }
                for (int i = 0; i < list.size(); i++) {
                    // 只有不是全预约的日期才加入
                    Schedule schedule = list.get(i);
                    if (!schedule.isFull()) {
                        // Example: entries for two dates where only the second is full yield one
                        // selected day, the first date.
                        CalendarDay d = CalendarDay.from(CommonUtils.parseDateTime(schedule.getDate()));
                        owner.selectedDays.add(d);
                    }
                }
                owner.setupCalendar(calendarView);
            }
        }
    }

    @Override public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                                    Throwable error) {
        // Failure only runs the base handling; the calendar is not touched.
        super.onFailure(statusCode, headers, responseBody, error);
    }
}
