package com.startapp.android.publish.splash;

/**
 * Stand-in for the StartApp SDK's splash settings, which cannot be had here. The stand-in splash
 * shows nothing, so the settings are not kept.
 */
public class SplashConfig {

	public enum Theme {
		GLOOMY
	}

	public SplashConfig setTheme(Theme theme) {
		return this;
	}

	public SplashConfig setLogo(int logo) {
		return this;
	}

	public SplashConfig setAppName(String appName) {
		return this;
	}
}
