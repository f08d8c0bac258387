/*
 * Checks that interest tags ticked on UserFlagActivity are saved and shown ticked when the screen
 * opens again. One test does this as a signed-in user, and the other as a first-run guest who
 * reaches the screen again from the main screen. The box helpers search the whole view tree for a
 * CheckBox by its label, and open waits until two known tags exist before the test touches
 * anything.
 */
package com.pelmenia.app.module.userInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.pelmenia.app.JobTest;
import com.pelmenia.app.R;
import com.pelmenia.app.module.ScreenSteps;
import com.pelmenia.app.ui.MainActivity;

import org.junit.Test;

/** Interest tags. */
public class InterestTagsTest extends JobTest {

	@Test
	public void checkedTagsAreSavedAndShownCheckedNextTime() {
		signIn();
		UserFlagActivity flags = open(false);
		// Flips the eye tag from whatever state the server gave it, and eyes records the expected
		// state. This way the test holds whether the tag started ticked or not.
		box(flags, "眼科").setChecked(!box(flags, "眼科").isChecked());
		boolean eyes = box(flags, "眼科").isChecked();
		box(flags, "孩子").setChecked(true);
		// the window is resized: the grids bind their rows again and keep what is ticked
		ScreenSteps.resizeGridOf(box(flags, "孩子"));
		ScreenSteps.resizeGridOf(box(flags, "眼科"));
		assertEquals(eyes, box(flags, "眼科").isChecked());
		assertTrue(box(flags, "孩子").isChecked());
		flags.findViewById(R.id.flag_save_tv).performClick();
		waitFor(flags::isFinishing);
		// Saving switches the main screen's current tab to 1.
		assertEquals(1, MainActivity.currentTab);

		UserFlagActivity again = open(false);
		assertEquals(eyes, box(again, "眼科").isChecked());
		assertTrue(box(again, "孩子").isChecked());
	}

	@Test
	public void firstRunGuestsTagsAreKeptAndShownFromMine() {
		// No sign-in happens here, so these are a guest's tags on first run.
		UserFlagActivity flags = open(true);
		for (String tag : new String[] { "眼科", "父母", "性价比" }) {
			box(flags, tag).setChecked(true);
		}
		flags.findViewById(R.id.flag_save_tv).performClick();
		waitFor(flags::isFinishing);
		Activity main = follow(flags);
		assertTrue(main instanceof MainActivity);

		((ViewGroup) main.findViewById(R.id.tab_widget)).getChildAt(2).performClick();
		idle(100);
		main.findViewById(R.id.user_flag_rv).performClick();
		UserFlagActivity again = (UserFlagActivity) follow(main);
		waitFor(() -> box(again, "眼科") != null);
		for (String tag : new String[] { "眼科", "父母", "性价比" }) {
			assertTrue(tag, box(again, tag).isChecked());
		}
		// A tag the guest never ticked stays unticked, so only the saved tags are restored.
		assertFalse(box(again, "孩子").isChecked());
	}

	private static UserFlagActivity open(boolean firstRun) {
		UserFlagActivity flags = launch(UserFlagActivity.class, new Intent().putExtra("isFirstLogin", firstRun));
		waitFor(() -> box(flags, "眼科") != null && box(flags, "孩子") != null);
		return flags;
	}

	/**
	 * Depth-first search of the tree that returns the first CheckBox whose text equals the tag
	 * exactly, or null if none matches.
	 */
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
