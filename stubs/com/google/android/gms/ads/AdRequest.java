package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's ad request, which cannot be had here. It carries nothing.
 */
public class AdRequest {

	private AdRequest() {
	}

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
