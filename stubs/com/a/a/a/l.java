package com.a.a.a;

import android.content.Context;

import com.a.a.n;

/**
 * Stand-in for the request queue's factory: a(context) makes a new queue.
 */
public class l {
    public static n a(Context context) {
        return new n();
    }
}
