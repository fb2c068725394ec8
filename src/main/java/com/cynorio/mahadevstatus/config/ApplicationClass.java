/*
 * Application subclass that, in onCreate, publishes itself through a static instance and
 * initialises AppUtils with the application context. It also shares one Volley request queue,
 * created on first use. getInstance returns null until onCreate has run.
 */
package com.cynorio.mahadevstatus.config;

import android.app.Activity;
import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.Volley;

public class ApplicationClass extends Application {

    private static ApplicationClass instance;
    private static RequestQueue requestQueue;
    private Activity currentActivity = null;

    public static synchronized ApplicationClass getInstance() {
        return instance;
    }

    /**
     * The tag lets callers cancel the request later through the queue's cancelAll.
     */
    public <T> void addToRequestQueue(Request<T> request, Object tag) {
        request.setTag(tag);
        VolleyLog.d("Adding request to queue: %s", request.getUrl());
        getRequestQueue().add(request);
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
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
