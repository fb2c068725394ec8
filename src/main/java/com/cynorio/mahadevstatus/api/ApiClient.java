/*
 * Builds one Retrofit instance on first use and shares it. It uses Gson for JSON and a base URL
 * taken from the "media.host" system property, with a fallback.
 */
package com.cynorio.mahadevstatus.api;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    /**
     * This is read once when the class loads, so setting the property afterwards has no effect.
     */
    private static String BASE_URL = System.getProperty("media.host", "http://www.media-host.example/app/");
    private static Retrofit retrofit = null;

    public static Retrofit getClient() {
        // The first call builds the client and later calls reuse it unchanged.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
