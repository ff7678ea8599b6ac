package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.startapp.android.publish.splash.SplashConfig;

/**
 * Stand-in for the StartApp SDK's interstitial and splash ads, which cannot be had here. There is
 * no ad network: every load reports onFailedToReceiveAd, and nothing is shown.
 */
public class StartAppAd {

	public StartAppAd(Context context) {
	}

	public void loadAd(AdEventListener listener) {
		// Fails at once, whereas the SDK loads asynchronously.
		listener.onFailedToReceiveAd(new Ad());
	}

	/** @return false, as no ad was loaded to show */
	public boolean showAd() {
		return false;
	}

	public static void showSplash(Activity activity, Bundle savedInstanceState,
			SplashConfig splashConfig) {
	}
}
