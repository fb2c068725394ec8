package com.cynorio.mahadevstatus.api;

import b.b.o;

import com.cynorio.mahadevstatus.model.DpStatus;
import com.cynorio.mahadevstatus.model.PhotoStatus;

import java.util.List;

public interface ApiService {

    /**
     * Paths are URL-encoded because the folder and file names contain spaces.
     */
    @o(a = "Status%20Data/mahakal%20image.json")
    b.b_2<List<DpStatus>> getDpStatuses();

    @o(a = "Status%20Data/mahakal%20hindi%20status.json")
    b.b_2<List<PhotoStatus>> getPhotoStatuses();

    @o(a = "Video%20Category/Mahadev%20Video/Mahadev%20Status%20Video.json")
    b.b_2<VideoCategoryResponse> getVideoCategories();
}
