/*
 * Robolectric tests of the laser play screen opened from the picker. Holding the laser shows the
 * beam, plays that laser's sound, vibrates, counts a coin and drives the flash from a background
 * loop; releasing or a cancelled touch stops all of these. Other tests check that no coin is
 * counted once every laser is unlocked, that the colour buttons swap the beam image and that the
 * sound and vibration toggles are obeyed. Because the screen runs worker threads, the tests sleep
 * in real time as well as advancing the main looper.
 */
package com.example.days;

import static com.example.days.Screens.idle;
import static com.example.days.Screens.menu;
import static com.example.days.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.playslide.lasergunsimulator.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class PlayActivityTest {

	Lock_LaserActivity lasers;
	PlayActivity play;
	View laser, beam;

	@Before
	public void openFromMenu() {
		// Every media source is reported as 300 ms long with no preparation delay, so MediaPlayer
		// can load the raw laser sounds.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
		// Clears the camera info registered with the shadow, so each test starts from the same
		// cameras.
		ShadowCamera.clearCameraInfo();
		lasers = open(menu(), R.id.start, Lock_LaserActivity.class);
	}

	private void openLaser(int laserId) {
		play = open(lasers, laserId, PlayActivity.class);
		laser = play.findViewById(R.id.allalzer);
		beam = play.findViewById(R.id.allray);
	}

	private void touch(int action) {
		// Only the action matters here; the times, coordinates and meta state are all 0.
		laser.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
	}

	private void release() throws InterruptedException {
		release(MotionEvent.ACTION_UP);
	}

	/** Lets go of the laser (or the system cancels the touch) and waits out the last vibration pulse of its threads. */
	private void release(int action) throws InterruptedException {
		touch(action);
		// The worker threads run on wall-clock time, which idling the looper does not advance, so
		// a real sleep comes first; idle then runs main-thread work due within 100 ms.
		Thread.sleep(250);
		idle(100);
	}

	private static ShadowVibrator vibrator() {
		return shadowOf((Vibrator) RuntimeEnvironment.getApplication()
				.getSystemService(Context.VIBRATOR_SERVICE));
	}

	@Test
	public void holdingTheLaserFiresItAndReleasingStopsIt() throws Exception {
		openLaser(R.id.laser1);
		assertEquals(View.INVISIBLE, beam.getVisibility());

		touch(MotionEvent.ACTION_DOWN);
		assertEquals(View.VISIBLE, beam.getVisibility());
		assertEquals(R.raw.lzersound1, shadowOf(play.mp).getSourceResId());
		MediaPlayer player = play.mp;
		assertTrue(player.isPlaying());
		assertTrue(vibrator().isVibrating());
		// One touch adds one coin, both in the stored count read through the picker and in the
		// coinsnew text.
		assertEquals(1, lasers.getclick());
		assertEquals("1", ((TextView) play.findViewById(R.id.coinsnew)).getText().toString());
		// Gives the background flash loop 120 ms to set a flash mode before it is read through a
		// fresh Camera.open.
		Thread.sleep(120);
		assertNotNull(Camera.open().getParameters().getFlashMode());

		release();
		assertEquals(View.INVISIBLE, beam.getVisibility());
		// END is the state after release(), so the player is kept in a local to be checked once
		// the hold is over.
		assertEquals(State.END, shadowOf(player).getState());
		assertFalse(vibrator().isVibrating());
	}

	@Test
	public void cancelledOrQuickTouchStopsEverything() throws Exception {
		openLaser(R.id.laser1);
		touch(MotionEvent.ACTION_DOWN);
		MediaPlayer player = play.mp;
		Thread.sleep(120);
		release(MotionEvent.ACTION_CANCEL);
		assertEquals(View.INVISIBLE, beam.getVisibility());
		assertEquals(State.END, shadowOf(player).getState());
		assertFalse(vibrator().isVibrating());
		assertTrue(play.i > 0);

		// Quick taps, silent and still, end the flash loop too.
		play.findViewById(R.id.soundon2).performClick();
		play.findViewById(R.id.vibrationon2).performClick();
		// With sound and vibration turned off just above, five down-up pairs 60 ms apart exercise
		// only the touch handling and the flash loop.
		for (int n = 0; n < 5; n++) {
			touch(MotionEvent.ACTION_DOWN);
			touch(MotionEvent.ACTION_UP);
			Thread.sleep(60);
			assertTrue(play.i > 0);
		}
	}

	@Test
	public void withEveryLaserUnlockedNoCoinIsCounted() throws Exception {
		// With locks 1 to 4 saved as bought, every laser is unlocked, so the coin count and its
		// icon are hidden and touches add no coin.
		lasers.savelock1(true);
		lasers.savelock2(true);
		lasers.savelock3(true);
		lasers.savelock4(true);
		openLaser(R.id.laser5);
		assertEquals(View.INVISIBLE, play.findViewById(R.id.coinsnew).getVisibility());
		assertEquals(View.INVISIBLE, play.findViewById(R.id.imageView1).getVisibility());

		touch(MotionEvent.ACTION_DOWN);
		assertEquals(R.raw.lzersound5, shadowOf(play.mp).getSourceResId());
		release();
		// The count stays 0 even though the laser fired.
		assertEquals(0, lasers.getclick());
	}

	@Test
	public void eachColourChoiceChangesTheBeam() {
		openLaser(R.id.laser1);
		// Pairs of a colour button id and the beam drawable it must set, checked one after
		// another.
		int[][] choices = { { R.id.color1new, R.drawable.lezer_light },
				{ R.id.color2new, R.drawable.lezer_light2 },
				{ R.id.colores3new, R.drawable.lezer_light3 },
				{ R.id.color4new, R.drawable.lezer_light4 } };
		for (int[] choice : choices) {
			play.findViewById(choice[0]).performClick();
			assertEquals(choice[1], shadowOf(((ImageView) beam).getDrawable()).getCreatedFromResId());
		}
	}

	@Test
	public void soundAndVibrationTogglesAreObeyed() throws Exception {
		openLaser(R.id.laser1);
		// Clicking an "on" button turns that feature off and swaps in its "off" button.
		play.findViewById(R.id.soundon2).performClick();
		play.findViewById(R.id.vibrationon2).performClick();
		assertEquals(View.VISIBLE, play.findViewById(R.id.soundoff2).getVisibility());
		assertEquals(View.INVISIBLE, play.findViewById(R.id.soundon2).getVisibility());
		assertEquals(View.VISIBLE, play.findViewById(R.id.vibrationoff2).getVisibility());

		touch(MotionEvent.ACTION_DOWN);
		release();
		// Muted, the hold leaves no player in mp, unlike the unmuted hold below, which leaves one
		// playing.
		assertNull(play.mp);
		assertFalse(vibrator().isVibrating());

		play.findViewById(R.id.soundoff2).performClick();
		play.findViewById(R.id.vibrationoff2).performClick();
		assertEquals(View.VISIBLE, play.findViewById(R.id.soundon2).getVisibility());
		assertEquals(View.VISIBLE, play.findViewById(R.id.vibrationon2).getVisibility());
		touch(MotionEvent.ACTION_DOWN);
		assertTrue(play.mp.isPlaying());
		assertTrue(vibrator().isVibrating());
		// Releasing at the end stops the sound and vibration started above and waits out the
		// threads before the test ends.
		release();
	}
}
