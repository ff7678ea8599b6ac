/*
 * Shows a full-screen toggle that drives the camera flash in torch mode. Checking the toggle opens
 * the camera and sets torch mode; unchecking it sets the flash off and releases the camera.
 * onPause does the same turn-off and unchecks the toggle, so the button matches the flash when the
 * screen shows again. The camera field holds the open camera between the two calls and is null
 * after each turn-off.
 */
package com.example.days;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.ToggleButton;

import com.playslide.lasergunsimulator.R;

/**
 * Flashlight screen. Its toggle turns the camera flash on in torch mode and off again; leaving
 * the screen turns it off too.
 */
public class FlashlightActivity extends Activity {

	ToggleButton flashToggle;
	Camera camera;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.flashlight);

		// Full screen and the hidden action bar apply only from API 11 on, since getActionBar does
		// not exist on earlier versions.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getActionBar().hide();
		}

		flashToggle = (ToggleButton) findViewById(R.id.flashtoggle);
		flashToggle.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// ToggleButton flips its checked state before it calls the click listener, so
				// isChecked already gives the new state.
				if (flashToggle.isChecked()) {
					turnOnFlash();
				} else {
					turnOffFlash();
				}
			}
		});
	}

	private void turnOnFlash() {
		// Camera.open takes the first back-facing camera and keeps it until turnOffFlash releases
		// it.
		camera = Camera.open();
		Camera.Parameters params = camera.getParameters();
		params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
		camera.setParameters(params);
	}

	private void turnOffFlash() {
		// The null check lets onPause call this when the flash was never turned on.
		if (camera != null) {
			Camera.Parameters params = camera.getParameters();
			params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
			camera.setParameters(params);
			camera.release();
			camera = null;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		turnOffFlash();
		// setChecked does not fire the click listener, so this only brings the button in line with
		// the camera released above.
		flashToggle.setChecked(false);
	}
}
