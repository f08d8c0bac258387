package com.pelmenia.app.module.userInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.pelmenia.app.JobTest;
import com.pelmenia.app.R;
import com.pelmenia.app.ui.MainActivity;

import org.junit.Test;

/** Job 46: interest tags. */
public class InterestTagsTest extends JobTest {

	@Test
	public void checkedTagsAreSavedAndShownCheckedNextTime() {
		signIn();
		UserFlagActivity flags = open(false);
		box(flags, "眼科").setChecked(!box(flags, "眼科").isChecked());
		boolean eyes = box(flags, "眼科").isChecked();
		box(flags, "孩子").setChecked(true);
		flags.findViewById(R.id.flag_save_tv).performClick();
		waitFor(flags::isFinishing);
		assertEquals(1, MainActivity.currentTab);

		UserFlagActivity again = open(false);
		assertEquals(eyes, box(again, "眼科").isChecked());
		assertTrue(box(again, "孩子").isChecked());
	}

	@Test
	public void firstRunGuestSeesTheTagsAndSavingLeadsToMain() {
		UserFlagActivity flags = open(true);
		flags.findViewById(R.id.flag_save_tv).performClick();
		waitFor(flags::isFinishing);
		assertEquals(MainActivity.class.getName(), shadowOf(flags).getNextStartedActivity().getComponent().getClassName());
	}

	private static UserFlagActivity open(boolean firstRun) {
		UserFlagActivity flags = launch(UserFlagActivity.class, new Intent().putExtra("isFirstLogin", firstRun));
		waitFor(() -> box(flags, "眼科") != null && box(flags, "孩子") != null);
		return flags;
	}

	private static CheckBox box(View view, String tag) {
		if (view instanceof CheckBox && tag.equals(((CheckBox) view).getText().toString())) {
			return (CheckBox) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				CheckBox found = box(((ViewGroup) view).getChildAt(i), tag);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static CheckBox box(UserFlagActivity flags, String tag) {
		return box(flags.getWindow().getDecorView(), tag);
	}
}
