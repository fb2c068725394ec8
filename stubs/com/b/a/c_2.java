package com.b.a;

import android.content.Context;

/**
 * Stand-in for the image loader's entry point: b(context) starts a request.
 */
public class c_2 {
    public static j b(Context context) {
        return new j();
    }
}
