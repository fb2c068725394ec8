package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ad service's interstitial ad (an ad service is not rebuilt): a load makes it
 * ready; showing displays nothing and closes it at once, so the listener's closed path runs.
 */
public class g {
    private boolean loaded;
    private a_2 listener;

    public g(Context context) {
    }

    public void a(String adUnitId) {
    }

    public void a(c_2 request) {
        loaded = true;
    }

    public boolean a() {
        return loaded;
    }

    public void b() {
        loaded = false;
        if (listener != null) listener.a();
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }
}
