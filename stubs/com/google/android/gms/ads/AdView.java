package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the ad SDK's banner view, which cannot be had here. The layouts hold it; with no
 * ad network it stays empty.
 */
public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** There is no ad network here, so no ad is loaded. */
	public void loadAd(AdRequest adRequest) {
	}
}
