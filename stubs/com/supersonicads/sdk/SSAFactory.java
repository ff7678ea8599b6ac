package com.supersonicads.sdk;

/**
 * Stand-in for the Supersonic Ads SDK's factory, which cannot be had here.
 */
public class SSAFactory {

	private static final SSAAdvertiser ADVERTISER = new SSAAdvertiser();

	public static SSAAdvertiser getAdvertiserInstance() {
		return ADVERTISER;
	}
}
