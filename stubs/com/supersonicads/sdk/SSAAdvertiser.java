package com.supersonicads.sdk;

import android.content.Context;

/**
 * Stand-in for the Supersonic Ads SDK's advertiser, which cannot be had here. There is no ad
 * network to report the start to.
 */
public class SSAAdvertiser {

	public void reportAppStarted(Context context) {
	}
}
