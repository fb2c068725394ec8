package com.cynorio.mahadevstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cynorio.mahadevstatus.config.AppUtils;
import com.sun.net.httpserver.HttpContext;

import org.junit.Test;

import java.util.List;

import mediahost.MediaHost;

public class ListsTest extends AppTest {

    /**
     * getLocationInWindow fills the array with the x and y of the view's top-left corner.
     */
    private static int[] place(View view) {
        int[] place = new int[2];
        view.getLocationInWindow(place);
        return place;
    }

    @Test
    public void startListsTextStatusesOneARow() throws Exception {
        MainActivity main = open(MainActivity.class, null);
        // The start screen is expected to have loaded the app typeface.
        assertNotNull(AppUtils.getInstance().getTypeface());
        List<View> rows = rows(main);
        // Three statuses give three rows.
        assertEquals(3, rows.size());
        assertEquals("ॐ नमः शिवाय", ((TextView) rows.get(1).findViewById(R.id.tvStatus)).getText().toString());
        // Rows 0 and 1 share an x, so the text statuses are stacked in a single column.
        assertEquals(place(rows.get(0))[0], place(rows.get(1))[0]);
    }

    @Test
    public void dpTabShowsPicturesInTwoColumns() throws Exception {
        MainActivity main = open(MainActivity.class, null);
        main.findViewById(R.id.btnDp).performClick();
        List<View> rows = rows(main);
        assertEquals(3, rows.size());
        // Rows 0 and 1 share a y, and rows 0 and 2 share an x. With three pictures, that means two
        // columns, with the third picture starting a second line.
        assertEquals(place(rows.get(0))[1], place(rows.get(1))[1]);
        assertEquals(place(rows.get(0))[0], place(rows.get(2))[0]);
        // 8 is the placeholder's width, so any other width means the real thumbnail has arrived.
        assertNotEquals(8, pictureWidth(rows.get(1).findViewById(R.id.imgThumbVideo)));
    }

    @Test
    public void videoScreenShowsThumbnailsNamesAndPlayIcons() throws Exception {
        MainActivity main = open(MainActivity.class, null);
        main.findViewById(R.id.btnVideo).performClick();
        List<View> rows = rows(next(main, VideoCategoryActivity.class));
        assertEquals(3, rows.size());
        assertEquals("शिव तांडव", ((TextView) rows.get(1).findViewById(R.id.txtVideoName)).getText().toString());
        assertEquals(View.VISIBLE, rows.get(2).findViewById(R.id.imgPlay).getVisibility());
        assertNotEquals(8, pictureWidth(rows.get(0).findViewById(R.id.imgThumbVideo)));
        // The third video has no thumbnail: its own url is loaded instead of the fallback.
        assertNotEquals(8, pictureWidth(rows.get(2).findViewById(R.id.imgThumbVideo)));
    }

    @Test
    public void videoScreenAnsweredWithAnErrorStatusHidesTheSpinner() throws Exception {
        // HttpServer sends each request to the context with the longest matching path, so this
        // context catches Video Category requests ahead of the host's own handler. -1 means the
        // answer has no body.
        HttpContext error = MediaHost.server.createContext("/app/Video Category/", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        try {
            VideoCategoryActivity videos = open(VideoCategoryActivity.class, null);
            ProgressBar spinner = find(videos.getWindow().getDecorView(), ProgressBar.class);
            // If the spinner never hides, waitFor stops after about 5 s and the assertion below
            // fails.
            waitFor(() -> spinner.getVisibility() == View.GONE);
            assertEquals(View.GONE, spinner.getVisibility());
        } finally {
            // The context is removed in finally so that later tests get normal answers even when
            // the assertion fails.
            MediaHost.server.removeContext(error);
        }
    }
}
