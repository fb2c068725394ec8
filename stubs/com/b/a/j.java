package com.b.a;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.b.a.g.e;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * Stand-in for the image loader's request: a(link) names a URL or a file path, a(options) sets the
 * drawables and scale, and a(imageView) shows the placeholder, loads the picture off the main thread
 * and sets it, the error drawable when it can't be loaded, or the fallback for an empty link.
 */
public class j {
    private String link;
    private e options = new e();

    public j a(String link) {
        this.link = link;
        return this;
    }

    public j a(e options) {
        this.options = options;
        return this;
    }

    public void a(final ImageView imageView) {
        if (options.scaleType != null) imageView.setScaleType(options.scaleType);
        if (link == null || link.isEmpty()) {
            imageView.setImageResource(options.fallback);
            return;
        }
        imageView.setImageResource(options.placeholder);
        final String source = link;
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Bitmap bitmap = null;
            try (InputStream in = source.contains("://") ? new URL(source).openStream() : new FileInputStream(source)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception ignored) {
            }
            final Bitmap loaded = bitmap;
            main.post(() -> {
                if (loaded != null) imageView.setImageBitmap(loaded);
                else imageView.setImageResource(options.error);
            });
        }).start();
    }
}
