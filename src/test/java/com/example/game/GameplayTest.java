/*
 * Robolectric tests of the colour-word game opened from the menu's game button. Each round shows a
 * word in a colour, and among the three answer slots exactly one holds a non-empty answer, the
 * matching one; tap chooses a slot by that emptiness. A matching tap raises the score, while a
 * wrong tap or the countdown reaching zero shows a popup with the score and the best score. The
 * popup's buttons replay, return to the menu or open a store page. After each test the countdown
 * is stopped through istime.
 */
package com.example.game;

import static com.example.days.Screens.idle;
import static com.example.days.Screens.menu;
import static com.example.days.Screens.nextStarted;
import static com.example.days.Screens.open;
import static com.example.days.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.days.MenuActivity;
import com.playslide.lasergunsimulator.R;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameplayTest {

	Gameplay game;

	@Before
	public void openFromMenu() {
		game = open(menu(), R.id.gamebtn, Gameplay.class);
	}

	@After
	public void stopCountdown() {
		// Clearing istime ends the running countdown so it does not keep ticking after the test.
		game.istime = false;
	}

	private static final int[] SLOTS = { R.id.ans1, R.id.ans2, R.id.ans3 };

	private String[] answers() {
		return new String[] { game.questionans1, game.questionans2, game.questionans3 };
	}

	private void tap(boolean matching) {
		String[] answers = answers();
		for (int i = 0; i < 3; i++) {
			// With matching true it clicks the first slot whose answer is non-empty, and with
			// false the first empty one; for answers "", "GREEN", "" tap(true) clicks ans2 and
			// tap(false) clicks ans1.
			if (answers[i].isEmpty() != matching) {
				game.findViewById(SLOTS[i]).performClick();
				return;
			}
		}
	}

	private String text(int id) {
		return ((TextView) game.findViewById(id)).getText().toString();
	}

	private PopupWindow popup() {
		// The latest popup Robolectric recorded, which is null until one has been shown.
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	private String popupText(int id) {
		return ((TextView) popup().getContentView().findViewById(id)).getText().toString();
	}

	@Test
	public void eachRoundShowsTheWordWithItsLaserAndAMatchingTapScores() {
		// The word may be drawn in any of these five ARGB colours; the test checks only that the
		// colour is one of them.
		List<Integer> colours = Arrays.asList(0xFF66FF00, 0xFFFFFF00, 0xFFFFFFFF, 0xFFFF0000,
				0xFF0000FF);
		for (int round = 1; round <= 30; round++) {
			String word = text(R.id.question);
			int colour = ((TextView) game.findViewById(R.id.question)).getCurrentTextColor();
			assertTrue(colours.contains(colour));
			// BLACK goes with r5, GREEN with r2 and any other word with r4, and the matching slot
			// must show that drawable.
			int laser = word.equals("BLACK") ? R.drawable.r5
					: word.equals("GREEN") ? R.drawable.r2 : R.drawable.r4;
			String[] answers = answers();
			int matches = 0;
			for (int i = 0; i < 3; i++) {
				if (!answers[i].isEmpty()) {
					matches++;
					assertEquals(word, answers[i]);
					ImageView slot = (ImageView) game.findViewById(SLOTS[i]);
					assertEquals(laser, shadowOf(slot.getDrawable()).getCreatedFromResId());
				}
			}
			assertEquals(1, matches);
			tap(true);
			// Each matching tap adds one, so after round n the score reads n, up to 30.
			assertEquals("" + round, text(R.id.scoreset));
		}
	}

	@Test
	public void wrongTapShowsScoreAndBestKeptOnlyWhenHigher() {
		tap(true);
		tap(true);
		tap(false);
		assertTrue(popup().isShowing());
		assertEquals("2", popupText(R.id.yourscore));
		// The first game sets the best score, so it equals this score.
		assertEquals("2", popupText(R.id.highescore));
		game.istime = false;

		// A new game from the menu starts from 0 and keeps the best score.
		game = open(menu(), R.id.gamebtn, Gameplay.class);
		assertEquals("0", text(R.id.scoreset));
		tap(true);
		tap(false);
		assertEquals("1", popupText(R.id.yourscore));
		// A score of 1 is below 2, so the best stays 2.
		assertEquals("2", popupText(R.id.highescore));
	}

	@Test
	public void countdownReachingZeroShowsPopup() throws Exception {
		assertEquals("3", text(R.id.timeset));
		// The countdown from 3 runs on wall-clock time, so this polls in 100 ms steps for up to 5
		// s, running the main looper each time until the popup appears.
		for (int waited = 0; waited < 5000 && popup() == null; waited += 100) {
			Thread.sleep(100);
			idle(0);
		}
		assertTrue(popup().isShowing());
		assertEquals("0", popupText(R.id.yourscore));
	}

	@Test
	public void replayStartsAgainFromZeroWithNewCountdown() throws Exception {
		tap(true);
		tap(false);
		PopupWindow shown = popup();
		shown.getContentView().findViewById(R.id.replay).performClick();
		assertFalse(shown.isShowing());
		assertEquals("0", text(R.id.scoreset));
		assertEquals("3", text(R.id.timeset));
		// istime being true again means a new countdown is running.
		assertTrue(game.istime);

		// Only the new countdown ticks.
		Thread.sleep(1500);
		idle(0);
		assertEquals("2", text(R.id.timeset));
	}

	@Test
	public void homeReturnsToMenuWithoutSplash() {
		// The flag is set beforehand so the test can show that home clears it.
		MenuActivity.splshAdd = true;
		tap(false);
		popup().getContentView().findViewById(R.id.home).performClick();
		started(MenuActivity.class);
		assertFalse(MenuActivity.splshAdd);
	}

	@Test
	public void freeGiftOpensAStorePage() {
		tap(false);
		popup().getContentView().findViewById(R.id.freegift).performClick();
		Intent intent = nextStarted();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		// Only the prefix is checked, since the page opened can vary.
		assertTrue(intent.getDataString().startsWith(
				"https://play.google.com/store/apps/details?id=com.example.moreapps."));
	}
}
