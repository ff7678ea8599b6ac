/*
 * Robolectric tests of the laser picker reached from the menu's start button. The first laser
 * opens the play screen and a locked one does nothing. Buying with enough coins takes the price
 * and hides the lock on later visits too, while too few coins change nothing. A cross-promotion
 * screen opens after a short delay.
 */
package com.example.days;

import static com.example.days.Screens.idle;
import static com.example.days.Screens.menu;
import static com.example.days.Screens.nextStarted;
import static com.example.days.Screens.open;
import static com.example.days.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.playslide.crosspromation.Crosspromation;
import com.playslide.lasergunsimulator.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Lock_LaserActivityTest {

	Lock_LaserActivity lasers;

	@Before
	public void openFromMenu() {
		lasers = open(menu(), R.id.start, Lock_LaserActivity.class);
	}

	@Test
	public void laserOneOpensLaserScreen() {
		lasers.findViewById(R.id.laser1).performClick();
		started(PlayActivity.class);
		// choicelazer is static, so it is read from the class; the first laser sets it to 0.
		assertEquals(0, Lock_LaserActivity.choicelazer);
	}

	@Test
	public void lockedLaserDoesNothing() {
		lasers.findViewById(R.id.laser2).performClick();
		assertNull(nextStarted());
	}

	@Test
	public void buyingTakesThePriceAndUnlocksForGood() {
		// saveclick sets the stored coin count; 120 minus the second laser's price leaves 70, so
		// that lock costs 50.
		lasers.saveclick(120);
		lasers.findViewById(R.id.lock2).performClick();
		assertEquals(70, lasers.getclick());
		for (int id : new int[] { R.id.lock2, R.id.dinond2, R.id.dimondtext22 }) {
			assertEquals(View.INVISIBLE, lasers.findViewById(id).getVisibility());
		}

		// A new picker screen still shows the lock hidden, so the unlock was saved and not only
		// kept in the old activity.
		Lock_LaserActivity again = open(menu(), R.id.start, Lock_LaserActivity.class);
		assertEquals(View.INVISIBLE, again.findViewById(R.id.lock2).getVisibility());
		again.findViewById(R.id.laser2).performClick();
		started(PlayActivity.class);
		assertEquals(1, Lock_LaserActivity.choicelazer);
	}

	@Test
	public void tooFewCoinsChangesNothing() {
		// 299 coins are too few for the fifth laser, so the count, the lock and the flag read
		// through getlock4 all stay as they were.
		lasers.saveclick(299);
		lasers.findViewById(R.id.lock5).performClick();
		assertEquals(299, lasers.getclick());
		assertEquals(View.VISIBLE, lasers.findViewById(R.id.lock5).getVisibility());
		assertFalse(lasers.getlock4());
	}

	@Test
	public void crossPromotionOpensAfterStart() {
		// Nothing is started at creation; idle(200) runs main-thread work due within 200 ms, after
		// which the cross-promotion start is recorded.
		assertNull(nextStarted());
		idle(200);
		started(Crosspromation.class);
	}
}
