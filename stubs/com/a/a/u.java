package com.a.a;

import android.util.Log;

/**
 * Stand-in for the request queue's log: b(format, args) logs a debug line.
 */
public class u {
    public static void b(String format, Object... args) {
        Log.d("RequestQueue", String.format(format, args));
    }
}
