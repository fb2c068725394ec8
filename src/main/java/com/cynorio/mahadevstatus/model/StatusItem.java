/*
 * A Serializable video entry, so it can travel inside a list extra. VideoPlayActivity uses only
 * its url, for both playback and saving.
 */
package com.cynorio.mahadevstatus.model;

import java.io.Serializable;

public class StatusItem implements Serializable {
    private String name;
    private String thumbnail;
    private String url;

    public String getName() {
        return name;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getUrl() {
        return url;
    }
}
