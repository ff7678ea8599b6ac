/*
 * Loads an AdRequest built with no options into the given AdView; the two methods differ only in
 * argument order, and neither uses its Activity.
 */
package com.example.days;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class AddmobBaanner {
	public static void addmobbannerTOP(AdView adViewTOP,
			Activity activity) {
		AdRequest adRequest = new AdRequest.Builder().build();
		adViewTOP.loadAd(adRequest);

	}

	public static void addmobbannerBTOM(Activity activity,
			AdView adViewBottom) {
		AdRequest adRequest = new AdRequest.Builder().build();
		adViewBottom.loadAd(adRequest);

	}

}
