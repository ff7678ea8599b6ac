/*
 * Runs the app's main menu screen. onCreate makes the window fullscreen, reports the start to the
 * SupersonicAds advertiser, initialises StartApp, shows its splash while splshAdd is true and
 * fills the bottom AdMob banner. It then wires the image buttons: start opens Lock_LaserActivity,
 * game opens Gameplay, the blinking freeget opens a random entry of moreapps in a browser, and
 * torch requests an ad, opens FlashlightActivity and finishes the menu. The static menuActivity is
 * shared with callreview, which other screens also call to hand AppRater a delayed launch event.
 */
package com.example.days;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import com.example.game.Gameplay;
import com.google.android.gms.ads.AdView;
import com.playslide.lasergunsimulator.R;
import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.startapp.android.publish.splash.SplashConfig;
import com.supersonicads.sdk.SSAAdvertiser;
import com.supersonicads.sdk.SSAFactory;

import java.util.Random;

public class MenuActivity extends Activity{

	ImageView start,game,freeget;
	ImageView torch;
	AppRater appRater = new AppRater();
	/**
	 * Set at the start of onCreate and read later by callreview and the torch click, so it holds
	 * the most recently created menu.
	 */
	static MenuActivity menuActivity;
	public static StartAppAd startAppAd;
	/**
	 * While true, each onCreate shows the splash; nothing in this class sets it to false.
	 */
	public static boolean splshAdd=true;
	public static boolean adshow=true;
	public static MenuActivity setdetils;
	public static Animation animBlink=null;
	
	String moreapps[] = { 
    "https://play.google.com/store/apps/details?id=com.sampledev.wifihack2015&hl=en",
    "https://play.google.com/store/apps/details?id=com.sampledev.wifihackermaster",
    "https://play.google.com/store/apps/details?id=com.sampledev.fakegirlfriendcallprank&hl=en", 
    "https://play.google.com/store/apps/details?id=com.sampledev.girlvoicechanger",
    "https://play.google.com/store/apps/details?id=com.sampledev.chathackprank",
    "https://play.google.com/store/apps/details?id=com.sampledev.twincamera&hl=en",
	};
	ImageView app1,app2,app3,app4,app5,app6,app7,app8,app9;
	Button exit,cansel;
	
	@SuppressLint("NewApi") 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menuactivity);
		
		menuActivity=this;
		  
		// getActionBar needs API 11, hence the version check; below it the window keeps its normal
		// flags and title bar.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
	    	   getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
	    			   WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    	   getActionBar().hide();  
	       }
		
		// Counts this menu start as a launch for AppRater, the same call every button here repeats
		// on click.
		callreview();
		
		SSAAdvertiser mSSAAdvertiser = SSAFactory.getAdvertiserInstance();
		mSSAAdvertiser.reportAppStarted(this);
		
		StartAppSDK.init(MenuActivity.this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);
		// This object is built from the static menuActivity, so menuActivity=this must run first.
		startAppAd = new StartAppAd(MenuActivity.menuActivity);
		if(splshAdd){
		StartAppAd.showSplash(this, savedInstanceState,new SplashConfig().setTheme(SplashConfig.Theme.GLOOMY).setLogo(R.drawable.icon).setAppName("Laser Simulator"));
		}
		
		AdView adView=(AdView)findViewById(R.id.adViewbotom);
		// Takes the static menuActivity, which is already this activity at this point.
		AddmobBaanner.addmobbannerBTOM(menuActivity, adView);
	
		start=(ImageView)findViewById(R.id.start);
		
		start.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				callreview();
				Intent i=new Intent(MenuActivity.this,Lock_LaserActivity.class);
				startActivity(i);
			}
		});
		
		game=(ImageView)findViewById(R.id.gamebtn);
		game.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				callreview();
				Intent i=new Intent(MenuActivity.this,Gameplay.class);
				startActivity(i);
			}
		});
		
		freeget=(ImageView)findViewById(R.id.imageView1);
		 // Kept in a static field, so the last loaded animation stays reachable after this
		 // activity ends.
		 animBlink = AnimationUtils.loadAnimation(getApplicationContext(),
		            R.anim.heart_animation);
	
		freeget.startAnimation(animBlink);
		
			freeget.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// randam(0, 6) yields 0 to 5, one of the six entries of moreapps.
					int appIndex = randam(0, 6);
					
					 Intent browserIntent = new Intent(Intent.ACTION_VIEW,
				               Uri.parse(moreapps[appIndex]));
				      startActivity(browserIntent); 
				}
			});
			
			torch=(ImageView)findViewById(R.id.imageView3);
			torch.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// The ad loads asynchronously, so it can appear after FlashlightActivity has
					// started and this menu has finished.
					Startappadd(menuActivity);
					Intent i=new Intent(MenuActivity.this,FlashlightActivity.class);
					startActivity(i);
					finish();
				}
			});
	}
	
	public static void callreview() {
		// new Handler() binds to the calling thread's looper, so callers must be on a looper
		// thread such as the UI thread. AppRater gets whatever menuActivity holds when the 100 ms
		// runs out, not when the call was made.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				AppRater.app_launched(menuActivity);
			}
		}, 100);
	}
	
	/**
	 * Returns a random number from st (inclusive) up to end (exclusive).
	 * @param st lower bound
	 * @param end upper bound
	 */
	public static int randam(int st,int end)
	{
		Random random = new Random();
		int no = Math.abs( random.nextInt());
		// For st=0, end=6 and no=13, 13 % 6 = 1, so 1 is returned.
		return st + no % (end - st);
	}

	@Override
	public void onBackPressed() {
		  // Back opens AddActivity instead of leaving, and finish removes the menu from the back
		  // stack.
		  Intent intent = new Intent(MenuActivity.this, AddActivity.class);
		  startActivity(intent);
		  finish();
	}
	
	public static void Startappadd(Activity activity)
	{
		// A fresh local ad object on each call, apart from the static startAppAd field; final so
		// the listener can show it.
		final StartAppAd startAppAd = new StartAppAd(activity);
		startAppAd.loadAd(new AdEventListener() 
		{
			@Override
			public void onReceiveAd(Ad arg0) {
				// Shown only once it has loaded; on failure nothing is shown and nothing is
				// retried.
				startAppAd.showAd();
			}
			
			@Override
			public void onFailedToReceiveAd(Ad arg0) {
			}
		});
	}
}
