/*
 * A Serializable holder for one text status, exposing only its text.
 */
package com.cynorio.mahadevstatus.model;

import java.io.Serializable;

public class PhotoStatus implements Serializable {
    private String text;

    public String getText() {
        return text;
    }
}
