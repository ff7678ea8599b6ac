/*
 * A single Robolectric test opens the flashlight screen from the menu's torch button and clicks
 * its toggle twice. It checks torch mode after the first click, and after the second that the
 * activity dropped and released its camera with the flash off.
 */
package com.example.days;

import static com.example.days.Screens.menu;
import static com.example.days.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;

import com.playslide.lasergunsimulator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlashlightActivityTest {

	@Test
	public void toggleTurnsTorchOnThenOff() {
		FlashlightActivity torch = open(menu(), R.id.imageView3, FlashlightActivity.class);
		torch.findViewById(R.id.flashtoggle).performClick();
		// Kept in a local because the second click sets the field to null, while the released
		// camera is still read below.
		Camera camera = torch.camera;
		assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());

		torch.findViewById(R.id.flashtoggle).performClick();
		assertNull(torch.camera);
		assertTrue(shadowOf(camera).isReleased());
		assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera.getParameters().getFlashMode());
	}
}
