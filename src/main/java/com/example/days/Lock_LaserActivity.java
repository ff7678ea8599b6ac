/*
 * Lets the player pick one of five lasers. The first laser is always playable, and the other four
 * are unlocked by spending a coin balance stored in the "PROJECT_NAME" preferences under "CLICK",
 * at costs of 50, 100, 200 and 300. Each unlock is saved as a boolean under LOCK, LOCK2, LOCK3 or
 * LOCK4, with true meaning unlocked. onCreate reads these flags to hide the lock icon, diamond
 * icon and price text for every laser already unlocked. Tapping an unlocked laser sets the static
 * choicelazer from 0 to 4, sets vibration and sound to true, calls MenuActivity.callreview and
 * starts PlayActivity.
 */
package com.example.days;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.playslide.lasergunsimulator.R;

public class Lock_LaserActivity extends Activity {
	public static int lazersoundchange;

	public static boolean vibration = true;

	public static boolean ISsound = true;
	/**
	 * Index of the chosen laser, 0 for laser1 up to 4 for laser5; it is also set when a laser is
	 * unlocked, without a game being started.
	 */
	public static int choicelazer = 0;
	/**
	 * Set to the current instance in onCreate, and passed as the Activity argument to the banner
	 * helper.
	 */
	public static Lock_LaserActivity lock_LaserActivity;

	ImageView lazerlock1, lazerlock2, lazerlock3, lazerlock4;
	ImageView dimondicon2, dimondicon3, dimondicon4, dimondicon5;
	ImageView laser1, laser2, laser3, laser4, laser5;

	TextView ratelazer2, ratelazer3, ratelazer4, ratelazer5;
	Typeface custom_font;

	Integer[] pics = { R.drawable.r, R.drawable.r2, R.drawable.r3, };

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.locklaser);
		lock_LaserActivity = this;
		
		custom_font = Typeface.createFromAsset(getAssets(),
				"fonts/FORTE.TTF");
		
		// ***********************lock

		lazerlock1 = (ImageView) findViewById(R.id.lock2);
		lazerlock2 = (ImageView) findViewById(R.id.lock3);
		lazerlock3 = (ImageView) findViewById(R.id.lock4);
		lazerlock4 = (ImageView) findViewById(R.id.lock5);

		
		// ***************************diamond

		dimondicon2 = (ImageView) findViewById(R.id.dinond2);
		dimondicon3 = (ImageView) findViewById(R.id.dinond3);
		dimondicon4 = (ImageView) findViewById(R.id.dimond4);
		dimondicon5 = (ImageView) findViewById(R.id.dimond5);

		
		//**********************************text
		
		ratelazer2 = (TextView) findViewById(R.id.dimondtext22);
		ratelazer3 = (TextView) findViewById(R.id.dimondtext32);
		ratelazer4 = (TextView) findViewById(R.id.dimondtext42);
		ratelazer5 = (TextView) findViewById(R.id.dimondtext52);

		
		
		// *****************************
		
		ratelazer2.setTypeface(custom_font);
		ratelazer3.setTypeface(custom_font);
		ratelazer4.setTypeface(custom_font);
		ratelazer5.setTypeface(custom_font);


		

		// The overlay views are numbered one above their lock: lazerlock1, dimondicon2 and
		// ratelazer2 all cover laser2, which is unlocked by LOCK, and so on up to lazerlock4 for
		// laser5.
		if (getlock1()) {
			lazerlock1.setVisibility(View.INVISIBLE);
			dimondicon2.setVisibility(View.INVISIBLE);
			ratelazer2.setVisibility(View.INVISIBLE);

		}
		if (getlock2()) {
			lazerlock2.setVisibility(View.INVISIBLE);
			dimondicon3.setVisibility(View.INVISIBLE);
			ratelazer3.setVisibility(View.INVISIBLE);
		}

		if (getlock3()) {
			lazerlock3.setVisibility(View.INVISIBLE);
			dimondicon4.setVisibility(View.INVISIBLE);
			ratelazer4.setVisibility(View.INVISIBLE);
		}
		if (getlock4()) {
			lazerlock4.setVisibility(View.INVISIBLE);
			dimondicon5.setVisibility(View.INVISIBLE);
			ratelazer5.setVisibility(View.INVISIBLE);
		}

		// The full-screen flag and hiding the action bar apply only on API level 11 and above.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getActionBar().hide();
		}

		// Banner Ads
		AdView adView = (AdView) this.findViewById(R.id.adViewbotom);
		AddmobBaanner.addmobbannerBTOM(lock_LaserActivity, adView);

		laser1 = (ImageView) findViewById(R.id.laser1);
		laser2 = (ImageView) findViewById(R.id.laser2);
		laser3 = (ImageView) findViewById(R.id.laser3);
		laser4 = (ImageView) findViewById(R.id.laser4);
		laser5 = (ImageView) findViewById(R.id.laser5);

		// Laser1 has no lock check, so it always starts the game.
		laser1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				vibration = true;
				ISsound = true;
				choicelazer = 0;
				// callreview runs before PlayActivity is started, the same order used by every
				// laser button.
				MenuActivity.callreview();
				Intent i = new Intent(Lock_LaserActivity.this,
						PlayActivity.class);
				startActivity(i);
			}
		});
		laser2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// While LOCK is false, a tap on this laser does nothing.
				if (getlock1()) {
					vibration = true;
					ISsound = true;
					choicelazer = 1;
					MenuActivity.callreview();
					Intent i = new Intent(Lock_LaserActivity.this,
							PlayActivity.class);
					startActivity(i);
				}
			}
		});

		lazerlock1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// With a balance of 120, this passes and saves 70, then sets LOCK; with 40,
				// nothing changes and the overlay stays visible.
				if (getclick() >= 50) {
					choicelazer = 1;

					lazerlock1.setVisibility(View.INVISIBLE);
					dimondicon2.setVisibility(View.INVISIBLE);
					ratelazer2.setVisibility(View.INVISIBLE);
					// getclick is read again from preferences; commit writes synchronously, so the
					// next read already sees the reduced balance.
					saveclick(getclick() - 50);
					savelock1(true);

				}
			}
		});
		laser3.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				if (getlock2()) {
					vibration = true;
					ISsound = true;
					choicelazer = 2;
					MenuActivity.callreview();
					Intent i = new Intent(Lock_LaserActivity.this,
							PlayActivity.class);
					startActivity(i);
				}
			}
		});

		lazerlock2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Same as the first unlock but at a cost of 100; a balance of 250 leaves 150 and
				// sets LOCK2.
				if (getclick() >= 100) {
					choicelazer = 2;

					lazerlock2.setVisibility(View.INVISIBLE);
					dimondicon3.setVisibility(View.INVISIBLE);
					ratelazer3.setVisibility(View.INVISIBLE);
					saveclick(getclick() - 100);
					savelock2(true);

				}
			}
		});

		laser4.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				if (getlock3()) {
					vibration = true;
					ISsound = true;
					choicelazer = 3;
					MenuActivity.callreview();
					Intent i = new Intent(Lock_LaserActivity.this,
							PlayActivity.class);
					startActivity(i);
				}

			}
		});

		lazerlock3.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Costs 200 and sets LOCK3; the balance check comes before the subtraction, so
				// this screen never saves a negative balance.
				if (getclick() >= 200) {
					choicelazer = 3;

					lazerlock3.setVisibility(View.INVISIBLE);
					dimondicon4.setVisibility(View.INVISIBLE);
					ratelazer4.setVisibility(View.INVISIBLE);
					saveclick(getclick() - 200);
					savelock3(true);

				}
			}
		});

		laser5.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				if (getlock4()) {
					vibration = true;
					ISsound = true;
					choicelazer = 4;

					MenuActivity.callreview();
					Intent i = new Intent(Lock_LaserActivity.this,
							PlayActivity.class);
					startActivity(i);
				}
			}
		});

		lazerlock4.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Costs 300 and sets LOCK4; a balance of exactly 300 passes, because the check
				// uses >=, and leaves 0.
				if (getclick() >= 300) {
					choicelazer = 4;

					lazerlock4.setVisibility(View.INVISIBLE);
					dimondicon5.setVisibility(View.INVISIBLE);
					ratelazer5.setVisibility(View.INVISIBLE);
					saveclick(getclick() - 300);
					savelock4(true);

				}
			}

		});

		// 200 ms after creation, if MenuActivity.adshow is true, the cross-promotion activity is
		// opened on top of this screen.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				if (MenuActivity.adshow) {
					Intent i = new Intent(Lock_LaserActivity.this,
							com.playslide.crosspromation.Crosspromation.class);
					startActivity(i);
				}

			}
		}, 200);

	}

	// *****************************save click

	public int getclick() {
		// Returns 0 until a balance has been saved.
		SharedPreferences pref = getSharedPreferences("PROJECT_NAME",
				MODE_PRIVATE);
		return pref.getInt("CLICK", 0);
	}

	/**
	 * Overwrites the balance with the value given, without checking it; callers on this screen
	 * pass the current balance minus a cost they have already checked.
	 */
	public void saveclick(int coins) {
		SharedPreferences mSettings = getSharedPreferences("PROJECT_NAME",MODE_PRIVATE);
		Editor editor = mSettings.edit();
		System.out.println("game coin here save" + coins);

		editor.putInt("CLICK", coins);
		editor.commit();
	}

	// **************************************lock1

	public boolean getlock1() {
		// The key is "LOCK", but true means unlocked; the default false keeps laser2 locked on
		// first run.
		SharedPreferences pref = getSharedPreferences("PROJECT_NAME",
				MODE_PRIVATE);
		return pref.getBoolean("LOCK", false);
	}

	/**
	 * Saves the flag synchronously with commit; onCreate reads it again to hide laser2's overlay
	 * the next time this screen opens.
	 */
	public void savelock1(boolean unlocked) {
		SharedPreferences mSettings = getSharedPreferences("PROJECT_NAME",MODE_PRIVATE);
		Editor editor = mSettings.edit();
		editor.putBoolean("LOCK", unlocked);
		editor.commit();

	}

	// **************************************lock2

	public boolean getlock2() {
		// Default false keeps laser3 locked until an unlock has been saved.
		SharedPreferences pref = getSharedPreferences("PROJECT_NAME",
				MODE_PRIVATE);
		return pref.getBoolean("LOCK2", false);
	}

	/**
	 * Saves laser3's unlock flag under "LOCK2" in the shared preference file.
	 */
	public void savelock2(boolean unlocked) {
		SharedPreferences mSettings = getSharedPreferences("PROJECT_NAME",
				MODE_PRIVATE);
		Editor editor = mSettings.edit();
		editor.putBoolean("LOCK2", unlocked);
		editor.commit();

	}

	// **************************************lock3

	public boolean getlock3() {
		// Default false keeps laser4 locked until an unlock has been saved.
		SharedPreferences pref = getSharedPreferences("PROJECT_NAME",
				MODE_PRIVATE);
		return pref.getBoolean("LOCK3", false);
	}

	/**
	 * Saves laser4's unlock flag under "LOCK3" in the shared preference file.
	 */
	public void savelock3(boolean unlocked) {
		SharedPreferences mSettings = getSharedPreferences("PROJECT_NAME",
				MODE_PRIVATE);
		Editor editor = mSettings.edit();
		editor.putBoolean("LOCK3", unlocked);
		editor.commit();

	}

	// **************************************lock4

	public boolean getlock4() {
		// Default false keeps laser5 locked until an unlock has been saved.
		SharedPreferences pref = getSharedPreferences("PROJECT_NAME",
				MODE_PRIVATE);
		return pref.getBoolean("LOCK4", false);
	}

	/**
	 * Saves laser5's unlock flag under "LOCK4" in the shared preference file.
	 */
	public void savelock4(boolean unlocked) {
		SharedPreferences mSettings = getSharedPreferences("PROJECT_NAME",
				MODE_PRIVATE);
		Editor editor = mSettings.edit();
		editor.putBoolean("LOCK4", unlocked);
		editor.commit();

	}

}
