package com.a.a;

import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.URL;

/**
 * Stand-in for the request queue: a(request) fetches the request's URL off the main thread and
 * delivers the parsed response, or the error, on the main thread.
 */
public class n {
    public <T> void a(final m<T> request) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try (InputStream in = new URL(request.c()).openStream()) {
                final T response = request.parse(in.readAllBytes());
                main.post(() -> request.deliver(response));
            } catch (Exception e) {
                main.post(() -> request.fail(e));
            }
        }).start();
    }
}
