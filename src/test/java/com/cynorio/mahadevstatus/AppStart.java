package com.cynorio.mahadevstatus;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

/**
 * The start (not a test): launches MainActivity in Robolectric against the media-host stand-in
 * and prints the texts on the screen once the list has loaded. Run it with the README's command.
 */
public class AppStart extends AppTest {

    /**
     * Skips any view that is not VISIBLE, together with all its children, and prints each
     * TextView's text indented.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) System.out.println("  " + ((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }

    @Test
    public void start() throws Exception {
        MainActivity main = open(MainActivity.class, null);
        // Waits for the list to fill, so its rows are printed rather than an empty screen.
        rows(main);
        System.out.println("MainActivity shows:");
        print(main.getWindow().getDecorView());
    }
}
