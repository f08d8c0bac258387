/*
 * Checks the seven-day step chart in the second tab of HealthRecordsFragment. The test stores
 * steps for six and five days ago, then checks the summary under the chart as bars are tapped;
 * each tap fills in the step count and two figures the asserts pair with it. save writes rows the
 * way its comment describes, and tap turns a bar index into a point on the chart.
 */
package com.pelmenia.app.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.pelmenia.app.JobTest;
import com.pelmenia.app.R;
import com.pelmenia.app.database.StepDao;
import com.pelmenia.app.model.step.Step;
import com.pelmenia.app.util.CommonUtils;

import org.junit.Test;

import java.util.Calendar;

/** The step-count chart of the last seven days. */
public class StepChartTest extends JobTest {

	@Test
	public void todaysStepsShowAndATappedBarShowsItsDay() {
		save(5, 6000);
		save(6, 1200);
		HealthRecordsFragment records = launch(HealthRecordsFragment.class, new Intent());
		idle(100);
		((TabLayout) records.findViewById(R.id.tl)).getTabAt(1).select();
		waitFor(() -> ((ViewPager) records.findViewById(R.id.viewpager_health)).getCurrentItem() == 1);
		View screen = records.getWindow().getDecorView();
		Step today = StepDao.findStep(CommonUtils.formatDate(Calendar.getInstance().getTime(), "yyyy-MM-dd"));
		// Today may have no stored row, in which case the summary reads "0".
		assertEquals(String.valueOf(today == null ? 0 : today.getNumber()), ((TextView) screen.findViewById(R.id.sum_step)).getText().toString());

		BarChart chart = records.findViewById(R.id.bar_chart);
		// Bar 0 is six days ago (1200 steps) and bar 1 is five days ago (6000). Bar 2 has no
		// stored steps, and after tapping it the summary still shows bar 0's figures.
		tap(chart, 1);
		assertSummary(screen, "6000", "208.22", "870.36");
		tap(chart, 0);
		assertSummary(screen, "1200", "187.42", "783.42");
		tap(chart, 2);
		assertSummary(screen, "1200", "187.42", "783.42");
	}

	/** Records the day's steps as the step service does: today's row is updated once it exists. */
	private static void save(int daysAgo, int steps) {
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DAY_OF_MONTH, -daysAgo);
		String date = CommonUtils.formatDate(day.getTime(), "yyyy-MM-dd");
		Step step = StepDao.findStep(date);
		// A second call for the same date finds the row and goes through updateStep instead of
		// saveStep.
		if (step == null) {
			step = new Step();
			step.setDate(date);
			step.setNumber(steps);
			StepDao.saveStep(step);
		} else {
			step.setNumber(steps);
			StepDao.updateStep(step);
		}
	}

	/** Taps the middle of the bar at that index (the chart spreads seven bars over its width). */
	private static void tap(BarChart chart, int index) {
		// An 8dp margin, converted to pixels for this screen's density.
		float margin = 8 * chart.getResources().getDisplayMetrics().density;
		// Seven equal slots fill the width between the margins, and the tap lands in the middle of
		// its slot. With width 720 at density 2, the margin is 16 and the usable width is 688, so
		// index 1 gives 16 + 1.5/7 × 688 ≈ 163.4.
		float x = margin + (index + 0.5f) / 7 * (chart.getWidth() - 2 * margin);
		// Only a single ACTION_UP is sent, with zero times, at half the chart's height.
		chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, chart.getHeight() / 2f, 0));
	}

	private static void assertSummary(View screen, String steps, String consume, String fat) {
		assertEquals(steps, ((TextView) screen.findViewById(R.id.sum_step)).getText().toString());
		assertEquals(consume, ((TextView) screen.findViewById(R.id.fat_expend)).getText().toString());
		assertEquals(fat, ((TextView) screen.findViewById(R.id.average_step)).getText().toString());
	}
}
