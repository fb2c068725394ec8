/*
 * A Serializable holder for a picture status's url. The picture viewer reads that url when saving
 * a DpStatus page.
 */
package com.cynorio.mahadevstatus.model;

import java.io.Serializable;

public class DpStatus implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }
}
