package com.b.a.g;

import android.widget.ImageView;

/**
 * Stand-in for the image loader's options: b() placeholder, c() error and a() fallback drawables;
 * h() fits the picture inside the view, e() crops it to fill the view.
 */
public class e {
    public int placeholder, error, fallback;
    public ImageView.ScaleType scaleType;

    public e b(int id) {
        placeholder = id;
        return this;
    }

    public e c(int id) {
        error = id;
        return this;
    }

    public e a(int id) {
        fallback = id;
        return this;
    }

    public e h() {
        scaleType = ImageView.ScaleType.FIT_CENTER;
        return this;
    }

    public e e() {
        scaleType = ImageView.ScaleType.CENTER_CROP;
        return this;
    }
}
