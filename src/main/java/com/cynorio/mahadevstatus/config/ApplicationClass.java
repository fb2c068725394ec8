package com.cynorio.mahadevstatus.config;

import android.app.Activity;
import android.app.Application;

import com.a.a.a.l;
import com.a.a.m;
import com.a.a.n;
import com.a.a.u;

/**
 * The only instance is the one Android creates, which onCreate stores and getInstance returns.
 */
public class ApplicationClass extends Application {

    private static ApplicationClass instance;
    private static n requestQueue;
    private Activity currentActivity = null;

    public static synchronized ApplicationClass getInstance() {
        return instance;
    }

    /**
     * The tag is set on the request before it is queued.
     */
    public <T> void addToRequestQueue(m<T> request, Object tag) {
        request.a(tag);
        u.b("Adding request to queue: %s", request.c());
        getRequestQueue().a(request);
    }

    public n getRequestQueue() {
        // The queue is created on first use and kept for the rest of the process.
        if (requestQueue == null) {
            requestQueue = l.a(getApplicationContext());
        }
        return requestQueue;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        AppUtils.getInstance().init(this);
    }
}
