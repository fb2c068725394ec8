package com.cynorio.mahadevstatus.api;

import b.s;

/**
 * Builds the shared client once and reuses it for every service call.
 */
public class ApiClient {

    private static String BASE_URL = System.getProperty("media.host", "http://www.media-host.example/app/");
    private static s retrofit = null;

    /**
     * Lazy creation is unsynchronized, so concurrent first calls may each build a client.
     */
    public static s getClient() {
        if (retrofit == null) {
            retrofit = new s.a_2()
                    .a(BASE_URL)
                    .a(b.a.a.a_2.a())
                    .a();
        }
        return retrofit;
    }
}
