/*
 * Robolectric tests of the main menu. They check that its buttons are visible, that each opens its
 * screen and that back opens the promotion screen. They also check the review prompt counted
 * through MenuActivity.callreview: it shows after enough calls, Rate and No thanks end it, and
 * Later asks again. Creating the menu counts as one call, so the counts in promptAfterCalls come
 * on top of it.
 */
package com.example.days;

import static com.example.days.Screens.idle;
import static com.example.days.Screens.menu;
import static com.example.days.Screens.nextStarted;
import static com.example.days.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.example.game.Gameplay;
import com.playslide.lasergunsimulator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

	@Test
	public void startsAndShowsMenu() {
		MenuActivity menu = menu();
		for (int id : new int[] { R.id.start, R.id.gamebtn, R.id.imageView1, R.id.imageView3 }) {
			assertEquals(View.VISIBLE, menu.findViewById(id).getVisibility());
		}
		assertNotNull(menu.findViewById(R.id.imageView1).getAnimation());
		// The menu hides its action bar when created.
		assertFalse(menu.getActionBar().isShowing());
	}

	@Test
	public void startAndGameOpenTheirScreens() {
		MenuActivity menu = menu();
		menu.findViewById(R.id.start).performClick();
		started(Lock_LaserActivity.class);
		menu.findViewById(R.id.gamebtn).performClick();
		started(Gameplay.class);
	}

	@Test
	public void freeOpensOneOfTheStorePages() {
		MenuActivity menu = menu();
		menu.findViewById(R.id.imageView1).performClick();
		Intent intent = nextStarted();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		// Only the prefix is checked, since the page opened can be one of several.
		assertTrue(intent.getDataString().startsWith(
				"https://play.google.com/store/apps/details?id=com.sampledev."));
	}

	@Test
	public void torchOpensFlashlightAndClosesMenu() {
		MenuActivity menu = menu();
		menu.findViewById(R.id.imageView3).performClick();
		started(FlashlightActivity.class);
		assertTrue(menu.isFinishing());
	}

	@Test
	public void backOpensPromotionAndClosesMenu() {
		MenuActivity menu = menu();
		menu.onBackPressed();
		started(AddActivity.class);
		assertTrue(menu.isFinishing());
	}

	@Test
	public void rateOpensStorePageAndEndsPrompt() {
		menu();
		// The menu's own call plus 9 makes 10, which reaches the prompt threshold.
		AlertDialog prompt = promptAfterCalls(9);
		prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The dialog's button click is handled through a message on the main looper, so idle(0)
		// runs it before the intent is read.
		idle(0);
		assertEquals("market://details?id=com.playslide.lasergunsimulator",
				nextStarted().getDataString());

		// A new menu adds one call and 20 more would pass the threshold twice, yet the latest
		// dialog is still the old one, so no new prompt was shown.
		menu();
		assertSame(prompt, promptAfterCalls(20));
	}

	@Test
	public void laterAsksAgainAndNoThanksEndsPrompt() {
		menu();
		// 1 + 8 = 9 calls stay under the threshold, so no dialog has been shown yet.
		assertNull(promptAfterCalls(8));
		// The 10th call shows the prompt and sets the count back to 0.
		AlertDialog prompt = promptAfterCalls(1);
		prompt.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		idle(0);

		// Ten more calls after that reset reach the threshold again; a new dialog that is showing
		// proves Later kept the prompt alive.
		AlertDialog again = promptAfterCalls(10);
		assertTrue(again != prompt && again.isShowing());
		again.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle(0);
		// Unlike Rate, No thanks starts no activity.
		assertNull(nextStarted());

		menu();
		assertSame(again, promptAfterCalls(20));
	}

	/** Makes the given number of review calls, besides the menu's own, and returns the latest prompt. */
	private static AlertDialog promptAfterCalls(int calls) {
		for (int i = 0; i < calls; i++) {
			MenuActivity.callreview();
		}
		// Lets any work the calls queued on the main thread run before the latest dialog is read.
		idle(100);
		return ShadowAlertDialog.getLatestAlertDialog();
	}
}
