/*
 * Shares one stub API server across the job tests and drives the app as a user would. startServer
 * starts the server once per JVM and hands its base URL to the app through a system property
 * before any activity runs. Tests launch activities with Robolectric, fill and click views, and
 * use waitFor or settle so the main looper delivers the replies the HTTP client's threads receive.
 */
package com.pelmenia.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.pelmenia.app.api.HttpClient;
import com.pelmenia.app.ui.LoginActivity;
import com.pelmenia.app.ui.MainActivity;
import com.pelmenia.app.ui.RegisterActivity;
import com.pelmenia.app.ui.WelcomeActivity;
import com.pelmenia.app.util.PreferenceUtil;
import com.pelmenia.stubserver.ApiStubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

/**
 * Base of the job tests: the API stand-in server on a free local port, the app pointed at it, and
 * the steps a phone would take (start the activity an intent names, run the main looper while the
 * requests answer).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class JobTest {

	/**
	 * Static and started once per JVM, so every test class talks to the same server instance.
	 */
	protected static ApiStubServer server;

	/** The user the server's seed holds (no password set; logs in by code). */
	public static final String PHONE = "13800000001";

	@BeforeClass
	public static void startServer() {
		if (server == null) {
			// Port 0 lets the server take any free port; the base URL carries the port it chose.
			server = ApiStubServer.start(0);
			System.setProperty("pelmenia.api.base", server.getBaseUrl());
		}
	}

	/** Each test starts as a new process would: Main's static tab back on home. */
	@Before
	public void newProcess() {
		// currentTab is static and survives between tests in one JVM, so it is reset to 0.
		MainActivity.currentTab = 0;
	}

	/** Lets the requests a test started answer within it, not in the next test. */
	@After
	public void drainRequests() {
		settle();
	}

	/** Waits until every request sent so far is answered and its reply handed to the screens. */
	public static void settle() {
		// Done when the completed count catches up with the submitted count, meaning no request is
		// queued or running; idling the looper afterwards delivers the replies the workers posted.
		ThreadPoolExecutor pool = (ThreadPoolExecutor) HttpClient.getClient().getThreadPool();
		waitFor(() -> pool.getCompletedTaskCount() == pool.getTaskCount());
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper (and its delayed messages) until the condition holds. */
	public static void waitFor(BooleanSupplier condition) {
		// Fails after 15 s of wall time. Each round advances the looper's clock by 50 ms, running
		// the messages that fall due, then sleeps 10 ms so pool threads can make progress.
		long end = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting");
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Lets time pass on the main looper. */
	public static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	public static <T extends Activity> T launch(Class<T> type, Intent intent) {
		// setup() drives the activity through create, start, resume and visible, so the returned
		// activity is on screen.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Starts the activity that the given one started last, as the system would. */
	@SuppressWarnings("unchecked")
	public static Activity follow(Activity from) {
		// Consumes the recorded intent, so the same start is not followed twice.
		Intent next = shadowOf(from).getNextStartedActivity();
		if (next == null) {
			throw new AssertionError(from.getClass().getSimpleName() + " started nothing");
		}
		try {
			// Requires an explicit intent, since getComponent must name the class; the intent is
			// passed on, so its extras reach the new activity.
			Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
			return launch(type, next);
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * Starts the app from its launcher as a fresh install or as a returning user (the guide already
	 * seen, as the app's own preference records it) and follows it to the screen it moves on to.
	 */
	public static Activity startApp(boolean returning) {
		if (returning) {
			// Records the guide as seen before the launch, so the welcome screen takes the
			// returning path.
			PreferenceUtil.putBoolean("isFirstInto", false, RuntimeEnvironment.getApplication());
		}
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Activity welcome = launch(WelcomeActivity.class, launcher);
		// One second of looper time runs the welcome screen's pending messages, so whatever it
		// starts is recorded for follow.
		idle(1000);
		return follow(welcome);
	}

	/** Logs the seeded user in through the login screen, with the code the server sent. */
	public static void signIn() {
		LoginActivity login = launch(LoginActivity.class, new Intent());
		((EditText) login.findViewById(R.id.phone_edit)).setText(PHONE);
		// An older code may already be stored, so the wait below requires a changed code, not just
		// any code.
		String before = server.getVerificationCode(PHONE);
		login.findViewById(R.id.check_number_tv).performClick();
		waitFor(() -> server.getVerificationCode(PHONE) != null && !server.getVerificationCode(PHONE).equals(before));
		((EditText) login.findViewById(R.id.check_number_edit)).setText(server.getVerificationCode(PHONE));
		login.findViewById(R.id.login_btn).performClick();
		waitFor(() -> GuanaiApp.getInstance().isLoggedIn());
	}

	/**
	 * A random start below 90000000 keeps eight digits after the prefix, e.g. 1234 pads to
	 * 13900001234.
	 */
	private static int nextPhone = new Random().nextInt(90000000);

	/** A phone number nobody holds yet. */
	public static String newPhone() {
		return "139" + String.format("%08d", nextPhone++);
	}

	/** Registers the phone with the password through the register screen, which logs it in. */
	public static void signUp(String phone, String password) {
		RegisterActivity register = launch(RegisterActivity.class, new Intent());
		((EditText) register.findViewById(R.id.phone_edit)).setText(phone);
		register.findViewById(R.id.check_number_tv).performClick();
		// A fresh number has no earlier code, so any code at all is the one just sent.
		waitFor(() -> server.getVerificationCode(phone) != null);
		((EditText) register.findViewById(R.id.check_number_edit)).setText(server.getVerificationCode(phone));
		((EditText) register.findViewById(R.id.et_password)).setText(password);
		register.findViewById(R.id.register_tv).performClick();
		waitFor(() -> GuanaiApp.getInstance().isLoggedIn());
	}

	/** The first view of that type under the view, or null. */
	public static <T extends View> T find(View view, Class<T> type) {
		// Depth-first and pre-order: a view is checked before its children, and the first match
		// wins.
		if (type.isInstance(view)) {
			return type.cast(view);
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				T found = find(group.getChildAt(i), type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The texts of the shown text views under the view, in order. */
	public static List<String> texts(View view) {
		List<String> texts = new ArrayList<String>();
		collect(view, texts);
		return texts;
	}

	private static void collect(View view, List<String> texts) {
		// A hidden or gone view is skipped together with its whole subtree.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Empty texts are left out, and TextView subclasses such as Button and EditText are
		// collected too.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), texts);
			}
		}
	}
}
