package com.pelmenia.app.module;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.CheckedTextView;
import android.widget.ListView;

import com.pelmenia.app.JobTest;
import com.pelmenia.app.R;
import com.pingplusplus.android.PaymentActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Calendar;

/** Steps the booking and payment job tests share: a picker screen, a calendar day, the payment screen. */
public final class ScreenSteps {

	private ScreenSteps() {
	}

	/** Opens the contact picker the screen started for a result, taps its first row, and hands the pick back. */
	public static void pickFirstContact(Activity from) {
		ShadowActivity.IntentForResult request = next(from);
		Activity picker = JobTest.launch(com.pelmenia.app.module.contacts.ContactsPickerActivity.class, request.intent);
		ListView list = picker.findViewById(R.id.address_lv);
		JobTest.waitFor(() -> list.getChildCount() > 0);
		list.getChildAt(0).performClick();
		answer(from, request, picker);
	}

	/** Taps the row of the shown list, as a user would. */
	public static void tapRow(ListView list, int position) {
		JobTest.waitFor(() -> list.getChildCount() > position);
		list.performItemClick(list.getChildAt(position), position, list.getAdapter().getItemId(position));
	}

	/** Lays the grid holding this box out again at half its width, as when the window is resized. */
	public static void resizeGridOf(View box) {
		View grid = box;
		while (!(grid instanceof AbsListView)) {
			grid = (View) grid.getParent();
		}
		grid.measure(View.MeasureSpec.makeMeasureSpec(grid.getWidth() / 2, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		grid.layout(grid.getLeft(), grid.getTop(), grid.getLeft() + grid.getMeasuredWidth(), grid.getTop() + grid.getMeasuredHeight());
	}

	/** Taps the field, taps that row of the choice dialog it opens and presses 取消, then opens it again and presses 确认 without a tap. */
	public static void tapRowCancelThenConfirm(View field, int row) {
		field.performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		tapRow(dialog.getListView(), row);
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		field.performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The screen started for a result last, taken off both lists of started screens. */
	public static ShadowActivity.IntentForResult next(Activity from) {
		ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
		if (request == null) {
			throw new AssertionError(from.getClass().getSimpleName() + " started nothing for a result");
		}
		shadowOf(from).getNextStartedActivity();
		return request;
	}

	/** Hands the result the opened screen finished with back to the screen that opened it. */
	public static void answer(Activity from, ShadowActivity.IntentForResult request, Activity opened) {
		shadowOf(from).receiveResult(request.intent, shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
	}

	/** Runs the payment screen the activity started for a result and hands its answer back. */
	public static void pay(Activity from) {
		ShadowActivity.IntentForResult request = next(from);
		Activity payment = Robolectric.buildActivity(PaymentActivity.class, request.intent).setup().get();
		answer(from, request, payment);
	}

	/** Taps the shown calendar day that lies the given number of days after today. */
	public static void tapDay(View calendar, int daysAhead) {
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DATE, daysAhead);
		tapDay(calendar, day);
	}

	/** Taps that day in the shown calendar. */
	public static void tapDay(View calendar, Calendar day) {
		View found = dayView(calendar, day);
		if (found == null) {
			throw new AssertionError("day not shown");
		}
		found.performClick();
	}

	private static View dayView(View view, Calendar day) {
		if (view instanceof CheckedTextView && view.isShown()) {
			try {
				java.lang.reflect.Method getDate = view.getClass().getMethod("getDate");
				getDate.setAccessible(true);
				Object date = getDate.invoke(view);
				Calendar shown = (Calendar) date.getClass().getMethod("getCalendar").invoke(date);
				if (shown.get(Calendar.YEAR) == day.get(Calendar.YEAR) && shown.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR)) {
					return view;
				}
			} catch (ReflectiveOperationException e) {
				return null;
			}
		}
		if (view instanceof android.view.ViewGroup) {
			android.view.ViewGroup group = (android.view.ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				View found = dayView(group.getChildAt(i), day);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The text field of that id (list rows above it may hold other views of the same id). */
	public static android.widget.EditText input(View view, int id) {
		if (view instanceof android.widget.EditText && view.getId() == id) {
			return (android.widget.EditText) view;
		}
		if (view instanceof android.view.ViewGroup) {
			android.view.ViewGroup group = (android.view.ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				android.widget.EditText found = input(group.getChildAt(i), id);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
