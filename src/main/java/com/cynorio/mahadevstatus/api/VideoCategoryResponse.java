/*
 * Gson fills the JSON field "array" with StatusItem objects. The getter returns the list typed
 * only as Object, so callers have to cast it.
 */
package com.cynorio.mahadevstatus.api;

import com.cynorio.mahadevstatus.model.StatusItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideoCategoryResponse {
    @SerializedName("array")
    private List<StatusItem> array;

    public Object getArray() {
        return array;
    }
}
