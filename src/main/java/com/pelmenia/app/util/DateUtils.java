/*
 * Every date starts from the device clock through Calendar.getInstance, and every text uses
 * yyyy-MM-dd with the China locale. The bookable range runs from getMinDate, which is tomorrow, to
 * getMaxDate, DAY_COUNT days later, so both ends included it spans 31 days. getBeginDate and
 * getEndDate give those ends as text, and getWeekendDays walks the whole range.
 */
package com.pelmenia.app.util;

import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Dates of the booking calendars and the date texts the server takes (yyyy-MM-dd).
 */
public class DateUtils {

	/** Bookable days after the first one; the first is tomorrow. */
	private static final int DAY_COUNT = 30;

	private static final String DAY = "yyyy-MM-dd";

	public static Date addTime(Date date, int days) {
		// A negative count moves the date back; the time of day is kept.
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.add(Calendar.DATE, days);
		return calendar.getTime();
	}

	public static String format(long millis) {
		// Each call makes a new formatter, because SimpleDateFormat is not safe to share between
		// threads.
		return new SimpleDateFormat(DAY, Locale.CHINA).format(new Date(millis));
	}

	/**
	 * A date typed as y-M-d (with or without zero padding) in the yyyy-MM-dd form. Text that is no
	 * such date is returned as it is.
	 */
	public static String formatDate(String date) {
		// The single-letter pattern accepts both padded and unpadded parts, and formatting adds
		// the zero padding.
		Date parsed = parse(date, "yyyy-M-d");
		return parsed == null ? date : new SimpleDateFormat(DAY, Locale.CHINA).format(parsed);
	}

	/** The date the text gives in that pattern, or null. */
	public static Date parse(String text, String pattern) {
		if (text == null) {
			return null;
		}
		try {
			// The text is trimmed first. parse(String) reads from the start and ignores trailing
			// text, and it throws only when no date can be read from the start.
			return new SimpleDateFormat(pattern, Locale.CHINA).parse(text.trim());
		} catch (ParseException e) {
			return null;
		}
	}

	public static int getDayCount() {
		return DAY_COUNT;
	}

	/** The first bookable day: tomorrow. */
	public static Calendar getMinDate() {
		Calendar calendar = Calendar.getInstance();
		// Keeps the current time of day, so the bounds are moments, not midnights.
		calendar.add(Calendar.DATE, 1);
		return calendar;
	}

	/** The last bookable day. */
	public static Calendar getMaxDate() {
		// Built on getMinDate, so the last day always follows the first by exactly DAY_COUNT days.
		Calendar calendar = getMinDate();
		calendar.add(Calendar.DATE, DAY_COUNT);
		return calendar;
	}

	public static String getBeginDate() {
		return new SimpleDateFormat(DAY, Locale.CHINA).format(getMinDate().getTime());
	}

	public static String getEndDate() {
		return new SimpleDateFormat(DAY, Locale.CHINA).format(getMaxDate().getTime());
	}

	/** The Saturdays and Sundays among the bookable days. */
	public static List<CalendarDay> getWeekendDays() {
		List<CalendarDay> days = new ArrayList<CalendarDay>();
		Calendar calendar = getMinDate();
		// The <= gives DAY_COUNT + 1 iterations, covering getMinDate through getMaxDate inclusive.
		for (int i = 0; i <= DAY_COUNT; i++) {
			int weekDay = calendar.get(Calendar.DAY_OF_WEEK);
			if (weekDay == Calendar.SATURDAY || weekDay == Calendar.SUNDAY) {
				days.add(CalendarDay.from(calendar));
			}
			calendar.add(Calendar.DATE, 1);
		}
		return days;
	}
}
