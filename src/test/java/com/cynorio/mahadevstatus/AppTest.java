package com.cynorio.mahadevstatus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import mediahost.MediaHost;

/**
 * Starts the media-host stand-in and gives the tests their waits and lookups.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Address of the media host started below; links given to the app in tests begin with it.
     */
    static final String HOST = "http://127.0.0.1:8089/app/";

    /**
     * Runs once per test class, before its first test.
     */
    @BeforeClass
    public static void startHost() throws Exception {
        MediaHost.start();
    }

    /**
     * Polls up to 200 times at 25 ms, about 5 s, and idles the main looper each time so posted
     * responses get delivered. It returns quietly on timeout, so callers assert afterwards.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup runs create, start and resume and makes the activity visible; a null intent gives
        // a default one.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Opens the activity that the given one started last. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        // getNextStartedActivity takes the intent off the queue, so each call yields the following
        // start or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return open(cls, intent);
    }

    /** The item views of the list in the activity, in order, once it has loaded. */
    static List<View> rows(Activity activity) throws InterruptedException {
        List<View> rows = new ArrayList<>();
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView list = find(activity.getWindow().getDecorView(), RecyclerView.class);
            return list != null && list.getChildCount() > 0;
        });
        // Relies on the RecyclerView holding one vertical layout of row layouts. Items are read
        // row by row, left to right, which gives adapter order. If nothing loaded in time, find
        // gives null here and the test fails.
        ViewGroup lines = (ViewGroup) find(activity.getWindow().getDecorView(), RecyclerView.class).getChildAt(0);
        for (int i = 0; i < lines.getChildCount(); i++) {
            ViewGroup line = (ViewGroup) lines.getChildAt(i);
            for (int j = 0; j < line.getChildCount(); j++) rows.add(line.getChildAt(j));
        }
        return rows;
    }

    /**
     * Searches depth-first in child order, with the view itself included; the first match wins.
     */
    static <T extends View> T find(View view, Class<T> cls) {
        if (cls.isInstance(view)) return cls.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), cls);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Width of the picture the image view shows once loaded: the placeholder is 8 wide. */
    static int pictureWidth(ImageView view) throws InterruptedException {
        // 8 is the placeholder's width, so this waits for the real picture. On timeout it may
        // return 8 or fail on the cast.
        waitFor(() -> view.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() != 8);
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth();
    }

    /** Width over height of the picture once loaded: a picture fitted to its view keeps its file's shape. */
    static double pictureShape(ImageView view) throws InterruptedException {
        // A 60 by 30 picture gives 2.0.
        return pictureWidth(view) / (double) ((BitmapDrawable) view.getDrawable()).getBitmap().getHeight();
    }
}
