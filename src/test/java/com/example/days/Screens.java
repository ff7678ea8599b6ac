package com.example.days;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Opens the app's screens the way a user reaches them, from the menu on. */
public final class Screens {

	public static MenuActivity menu() {
		// setup() takes the menu through create, start and resume, so its views are visible.
		return Robolectric.buildActivity(MenuActivity.class).setup().get();
	}

	/** Clicks the view and opens the screen that the click starts, which must be of the given type. */
	public static <T extends Activity> T open(Activity from, int viewId, Class<T> type) {
		from.findViewById(viewId).performClick();
		// Built from the started intent so its extras reach the new screen; the calling screen is
		// not paused.
		return Robolectric.buildActivity(type, started(type)).setup().get();
	}

	/** The next intent that starts a screen, which must be of the given type. */
	public static Intent started(Class<? extends Activity> type) {
		Intent intent = nextStarted();
		// If nothing was started, the intent is null and this throws.
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return intent;
	}

	public static Intent nextStarted() {
		// Each call takes one intent off the queue, so a second call gives the next one or null.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Lets the main thread run what falls due within the given time. */
	public static void idle(long millis) {
		// Moves the looper clock on; 0 runs only what is already due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}
}
