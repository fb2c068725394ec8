package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's listener: a() is called when the ad closes.
 */
public abstract class a_2 {
    public void a() {
    }
}
