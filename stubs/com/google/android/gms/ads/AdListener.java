package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's listener: onAdClosed() is called when the ad closes.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }
}
