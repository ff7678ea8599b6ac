package com.startapp.android.publish;

/**
 * Stand-in for the StartApp SDK's ad, which cannot be had here. It carries nothing.
 */
public class Ad {
}
