/*
 * Retrofit endpoints for three JSON files resolved against the ApiClient base URL. Two return
 * lists of DP and photo statuses directly. The video one returns a wrapper object that holds the
 * item list.
 */
package com.cynorio.mahadevstatus.api;

import retrofit2.Call;
import retrofit2.http.GET;

import com.cynorio.mahadevstatus.model.DpStatus;
import com.cynorio.mahadevstatus.model.PhotoStatus;

import java.util.List;

public interface ApiService {

    /**
     * Paths are written already percent-encoded, with %20 standing for a space.
     */
    @GET("Status%20Data/mahakal%20image.json")
    Call<List<DpStatus>> getDpStatuses();

    @GET("Status%20Data/mahakal%20hindi%20status.json")
    Call<List<PhotoStatus>> getPhotoStatuses();

    @GET("Video%20Category/Mahadev%20Video/Mahadev%20Status%20Video.json")
    Call<VideoCategoryResponse> getVideoCategories();
}
