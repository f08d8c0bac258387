/*
 * Runs the app rather than asserting anything: starts it as a new or returning user and waits
 * until the shown texts stop changing. It then prints the reached activity and its texts and saves
 * the decor view as a PNG, which native graphics mode renders with real pixels.
 */
package com.pelmenia.app;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The start (see README): the app from its launcher, in Robolectric, against the API stand-in.
 * Prints the texts of the screen it reaches and writes its picture to target/start-screen.png.
 * `-Dreturning=true` starts it as a returning user. Not part of the test run.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends JobTest {

	@Test
	public void start() throws Exception {
		Activity shown = startApp(Boolean.getBoolean("returning"));
		View root = shown.getWindow().getDecorView();
		List<String> texts = texts(root);
		// Runs the looper 300 ms at a time; a change sets the count back to 0 and the loop's
		// increment makes it 1. The loop ends after ten steady rounds from the start, at least 3
		// s, or nine steady rounds after the last change.
		for (int still = 0; still < 10; still++) {
			idle(300);
			List<String> now = texts(root);
			still = now.equals(texts) ? still : 0;
			texts = now;
		}
		System.out.println("Shown: " + shown.getClass().getName());
		for (String text : texts) {
			System.out.println("  " + text);
		}
		// Sized from the laid-out decor view, 720 by 1280 px under JobTest's w360dp-h640dp-xhdpi
		// qualifiers; the target directory must exist for the file to open.
		Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(picture));
		File file = new File("target", "start-screen.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Picture: " + file.getAbsolutePath());
	}
}
