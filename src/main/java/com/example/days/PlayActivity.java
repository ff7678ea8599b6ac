/*
 * Drives the laser screen. Pressing alllazer shows the beam image, raises the press count stored
 * through Lock_LaserActivity (unless all four locks are set), plays the sound for the chosen
 * laser, vibrates, and starts two worker threads, one pulsing vibration and one cycling the camera
 * torch. Releasing hides the beam, stops the sound and ends both threads through the shared
 * isLaserHeld and i fields. Sound and vibration toggles write static flags on Lock_LaserActivity,
 * color buttons swap the beam image, and fulladds counts presses toward a StartApp interstitial.
 */
package com.example.days;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Typeface;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.playslide.lasergunsimulator.R;
import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.StartAppAd;

import java.util.Random;

public class PlayActivity extends Activity{
	
	TextView coin;
	Typeface custom_font;
	ImageView soundOFF,vibrationOFF,soundON,vibrationON;
	PlayActivity playActivity;
	int click;
	Vibrator vib;
	ImageView color1,color2,color3,color4,alllazer,allray;
	/**
	 * volatile because the vibration thread reads it while the UI thread writes it on press and
	 * release.
	 */
	public static volatile boolean isLaserHeld=true;
	MediaPlayer mp;
	/**
	 * Only read, as the parity test in pulseVibration; at 0 each pulse vibrates.
	 */
	int cmeraint=0;
	/**
	 * Indexed by Lock_LaserActivity.choicelazer; with five entries only choices 0 to 4 are valid.
	 */
	Integer pics[] = { R.drawable.r,R.drawable.r2,R.drawable.r3,R.drawable.r4, R.drawable.r5};
	StartAppAd startAppAd;
	/**
	 * Presses since the last interstitial; both ad listeners reset it to 0 when an ad arrives.
	 */
	int fulladds;
	ImageView  dimond;
	
	Camera.Parameters params;
	/**
	 * Loop counter shared with the blink thread. blink() sets it to 0 before the thread starts, and
	 * ACTION_UP or ACTION_CANCEL sets it to 100 to end the loop.
	 */
	volatile int i;
	/**
	 * Written by the blink thread through turnOnFlash and turnOffFlash and reset by the UI thread
	 * on each press.
	 */
	boolean isFlashOn = false; 
	Camera.Parameters p;
	Camera camera;
	
	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi") 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.playactivity);
		
		 custom_font = Typeface.createFromAsset(getAssets(), "fonts/FORTE.TTF");
		
		MenuActivity.callreview();
		
		playActivity=this;
		
		AdView adView=(AdView)findViewById(R.id.adViewbotom);
		AddmobBaanner.addmobbannerBTOM(playActivity, adView);
		
		// Requested once on entry; if it arrives first it is shown and also clears the press
		// count.
		startAppAd = new StartAppAd(getApplicationContext());
		
		startAppAd.loadAd(new AdEventListener() 
		{
			@Override
			public void onReceiveAd(Ad arg0) {
					startAppAd.showAd();
					fulladds=0;
			}
			
			@Override
			public void onFailedToReceiveAd(Ad arg0) {
			}
		});
		
	coin=(TextView)findViewById(R.id.coinsnew);
	allray=(ImageView)findViewById(R.id.allray);
	color1=(ImageView)findViewById(R.id.color1new);
	color2=(ImageView)findViewById(R.id.color2new);
	color3=(ImageView)findViewById(R.id.colores3new);
	color4=(ImageView)findViewById(R.id.color4new);
	
	coin.setTypeface(custom_font);
	
	vibrationON=(ImageView)findViewById(R.id.vibrationon2);
	vibrationOFF=(ImageView)findViewById(R.id.vibrationoff2);
	soundOFF=(ImageView)findViewById(R.id.soundoff2);
	soundON=(ImageView)findViewById(R.id.soundon2);
	
	vibrationOFF.setVisibility(View.INVISIBLE);
	soundOFF.setVisibility(View.INVISIBLE);
	dimond=(ImageView)findViewById(R.id.imageView1);
	
	// With all four locks set the counter and diamond are hidden, and presses below are not saved.
	if(Lock_LaserActivity.lock_LaserActivity.getlock4() && Lock_LaserActivity.lock_LaserActivity.getlock3()
			&& Lock_LaserActivity.lock_LaserActivity.getlock2()&& Lock_LaserActivity.lock_LaserActivity.getlock1())
	{
		coin.setVisibility(View.INVISIBLE);
		dimond.setVisibility(View.INVISIBLE);
	}
	
	
	allray.setVisibility(View.INVISIBLE);
	coin.setText(""+Lock_LaserActivity.lock_LaserActivity.getclick());
	
	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
  	   getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
  			   WindowManager.LayoutParams.FLAG_FULLSCREEN);
  	   getActionBar().hide();  
     }
			vib=(Vibrator)playActivity.getApplicationContext().getSystemService(VIBRATOR_SERVICE);
			alllazer=(ImageView)findViewById(R.id.allalzer);
			
			// A choicelazer outside 0 to 4 throws ArrayIndexOutOfBoundsException here.
			alllazer.setImageResource(pics[Lock_LaserActivity.choicelazer]);
			
			alllazer.setOnTouchListener(new OnTouchListener() {
				
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
				     allray.setVisibility(View.VISIBLE);
				     
				     // Read before saving, so the printed click is the count before this press.
				     click=Lock_LaserActivity.lock_LaserActivity.getclick();
				     
				     if(Lock_LaserActivity.lock_LaserActivity.getlock4() && Lock_LaserActivity.lock_LaserActivity.getlock3()
								&& Lock_LaserActivity.lock_LaserActivity.getlock2()&& Lock_LaserActivity.lock_LaserActivity.getlock1())
				     {
				    	 
				     }
				     else
				     {
				    	 // For a stored count of 7, 8 is saved and the coin text below then shows
				    	 // 8.
				    	 Lock_LaserActivity.lock_LaserActivity.saveclick(click + 1);
				     }
				     
				     
				     System.out.println("click"+click);
					// Reads the saved value back, so the text matches storage rather than the
					// local click.
					coin.setText(""+Lock_LaserActivity.lock_LaserActivity.getclick());
					// Each laser choice 0 to 4 has its own sound. mp keeps only the latest player,
					// which ACTION_UP stops and releases.
					if(Lock_LaserActivity.ISsound && Lock_LaserActivity.choicelazer==0)
					{
						mp=MediaPlayer.create(playActivity, R.raw.lzersound1);
						 mp.start();	 
					 
					}
					
					if(Lock_LaserActivity.ISsound && Lock_LaserActivity.choicelazer==1)
					{
						mp=MediaPlayer.create(playActivity, R.raw.lzersound2);
						 mp.start();	 
					 
					}
					
					if(Lock_LaserActivity.ISsound && Lock_LaserActivity.choicelazer==2)
					{
						mp=MediaPlayer.create(playActivity, R.raw.lzersound3);
						 mp.start();	 
					 
					}
					if(Lock_LaserActivity.ISsound && Lock_LaserActivity.choicelazer==3)
					{
						mp=MediaPlayer.create(playActivity, R.raw.lzersound4);
						 mp.start();	 
					 
					}
					if(Lock_LaserActivity.ISsound && Lock_LaserActivity.choicelazer==4)
					{
						mp=MediaPlayer.create(playActivity, R.raw.lzersound5);
						 mp.start();	 
					 
					}
					
					// A 500 ms buzz on press, independent of the pulse thread started next.
					if(Lock_LaserActivity.vibration)
					vib.vibrate(500);
					
					isLaserHeld=true;
					// With vibration off no thread starts.
					pulseVibration();
					
					isFlashOn=false;
					// The flash thread runs until release sets i to 100.
					blink(100,10);
					
					fulladds++;
					// Example: fulladds at 3 becomes 4 and an ad is requested; if it fails the
					// count stays at 4 or more, so every later press requests again.
					fulladdshow();
					}
					else if (event.getAction()==MotionEvent.ACTION_UP || event.getAction()==MotionEvent.ACTION_CANCEL)
					{
						 allray.setVisibility(View.INVISIBLE);
						// mp is null when sound was off at press time or after an earlier release.
						if(mp!=null)
						{
						 mp.stop();
						 mp.release();
						 mp=null;
						}
						if(Lock_LaserActivity.vibration)
						 vib.cancel();
						// Clearing the flag lets the running vibration thread exit its loop. The
						// call here starts another thread that ends at once.
						isLaserHeld=false;
						pulseVibration();
						
						// ends the flash loop in blink()
						i=100;
					}
					// Returning true consumes ACTION_DOWN, which is what makes the view deliver
					// the later ACTION_UP or ACTION_CANCEL.
					return true;
				}
			});
				
			vibrationON.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					MenuActivity.callreview();
					// The flags are static on Lock_LaserActivity, so the change is seen by any
					// screen in the same process. Each pair of images swaps so the visible one
					// matches the flag.
					Lock_LaserActivity.vibration=false;
					vibrationON.setVisibility(View.INVISIBLE);
					vibrationOFF.setVisibility(View.VISIBLE);
				}
			});
			
			vibrationOFF.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					MenuActivity.callreview();
					Lock_LaserActivity.vibration=true;
					vibrationON.setVisibility(View.VISIBLE);
					vibrationOFF.setVisibility(View.INVISIBLE);
				}
			});
			
			soundON.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					MenuActivity.callreview();
					Lock_LaserActivity.ISsound=false;
					soundON.setVisibility(View.INVISIBLE);
					soundOFF.setVisibility(View.VISIBLE);
				}
			});
			
			soundOFF.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					MenuActivity.callreview();
					Lock_LaserActivity.ISsound=true;
					soundON.setVisibility(View.VISIBLE);
					soundOFF.setVisibility(View.INVISIBLE);
				}
			});
			
			color1.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					MenuActivity.callreview();
					// The new beam image stays hidden until the next press makes allray visible.
					allray.setImageResource(R.drawable.lezer_light);
					allray.setVisibility(View.INVISIBLE);
				}
			});
			
			
			color2.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					MenuActivity.callreview();
					allray.setImageResource(R.drawable.lezer_light2);
					allray.setVisibility(View.INVISIBLE);
				}
			});
			
			color3.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					MenuActivity.callreview();
					allray.setImageResource(R.drawable.lezer_light3);
					allray.setVisibility(View.INVISIBLE);
				}
			});
			
			color4.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					MenuActivity.callreview();
					allray.setImageResource(R.drawable.lezer_light4);
					allray.setVisibility(View.INVISIBLE);
				}
			});
	}
	
	// pulses the vibration while the laser is held down
	private void pulseVibration() {
		if(Lock_LaserActivity.vibration)
		{
		
		new Thread(new Runnable() {
		public void run() {
			// isLaserHeld is rechecked only after each 200 ms sleep, so a release can leave up to
			// one more pulse.
			while (isLaserHeld) {
					try {
						Thread.sleep(200);
						// With cmeraint at 0, 0 % 2 == 0, so every pass vibrates for 100 ms.
						if (cmeraint % 2 == 0) {
							vib.vibrate(100);
						} else {
							vib.cancel();
						}
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		}).start();
	}
	}
	
	// toggles the flash every 50 ms until the touch is released (i is set to 100)
	private void blink(final int delay, final int times) {
		// The counter starts at 0 and is decremented, so it stays below 1 until ACTION_UP sets it
		// to 100. It is set here, before the thread starts, so a quick release is not undone.
		i=0;
		Thread t = new Thread() {
			public void run() {
				try {
					// i runs 0, -1, -2 and so on, staying below 1; once release writes 100 the
					// loop ends at the next check, about 50 ms later at most.
					while (i<1) {
						// turnOnFlash ends by calling turnOffFlash, which sets isFlashOn to false,
						// so each pass takes the turnOnFlash branch.
						if (isFlashOn) {
							turnOffFlash();
						} else {
							turnOnFlash();
						}
						sleep(50);
						i--; 
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		t.start();
	}  

	private void turnOnFlash() {
			// Camera.open opens the first back-facing camera; each pass opens it and turnOffFlash
			// releases it again.
			camera = Camera.open();

			params = camera.getParameters();
			params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
			camera.setParameters(params);
			isFlashOn = true;
			turnOffFlash();
	}

	private void turnOffFlash() {
		params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
		camera.setParameters(params);
		// After release, camera and params only work again once turnOnFlash has reopened the
		// camera.
		camera.release();
		camera = null;
		isFlashOn = false;
	}

	private void fulladdshow()
	{
		
		// Reached on every press; below 4 presses nothing happens.
		if(fulladds>=4)
		{
			// Replaces the field, so a listener still waiting from an earlier request shows its
			// own ad object when it fires.
			startAppAd = new StartAppAd(getApplicationContext());
			
			startAppAd.loadAd(new AdEventListener() 
			{
				@Override
				public void onReceiveAd(Ad arg0) {
						startAppAd.showAd();
						fulladds=0;
				}
				
				@Override
				public void onFailedToReceiveAd(Ad arg0) {
				}
			});
		}
		
	}
	
	/**
	 * Same arithmetic as MenuActivity.randam: for st=1, end=5 and no=10, 10 % 4 = 2, so 3 is
	 * returned.
	 */
	public int randam(int st,int end)
	{
		Random random = new Random();
		int no = Math.abs( random.nextInt());
		return st + no % (end - st);
	}
}
