package com.playslide.crosspromation;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the cross-promotion library's screen, which cannot be had here. It has nothing to
 * promote, so it closes at once and the screen that opened it shows again.
 */
public class Crosspromation extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		finish();
	}
}
