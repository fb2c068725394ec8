/*
 * Follows a tap from each list to its viewer: text rows open StatusViewPage, DP rows open
 * DpMainViewActivity and video rows open VideoPlayActivity, each at the tapped row. Each test
 * opens MainActivity, waits for the rows, clicks a row's card, and builds the started activity
 * from its intent with next.
 */
package com.cynorio.mahadevstatus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Test;

public class ViewersTest extends AppTest {

    @Test
    public void tapOnTextRowOpensStatusViewerAtIt() throws Exception {
        MainActivity main = open(MainActivity.class, null);
        // Text rows use the card id card_view, while picture and video rows use cardView.
        rows(main).get(1).findViewById(R.id.card_view).performClick();
        StatusViewPage viewer = next(main, StatusViewPage.class);
        // The row at index 1 of three shows as 2/3, so the indicator counts from 1.
        assertEquals("2/3", ((TextView) viewer.findViewById(R.id.txtindicator)).getText().toString());
        assertEquals("ॐ नमः शिवाय", ((TextView) viewer.findViewById(R.id.txtstatus)).getText().toString());
    }

    @Test
    public void tapOnDpRowOpensPictureViewerThatSwipesToTheNext() throws Exception {
        MainActivity main = open(MainActivity.class, null);
        main.findViewById(R.id.btnDp).performClick();
        rows(main).get(1).findViewById(R.id.cardView).performClick();
        DpMainViewActivity viewer = next(main, DpMainViewActivity.class);
        // The tapped second picture should keep a width over height of 50/30, about 1.67, within
        // 0.05.
        assertEquals(50 / 30.0, pictureShape(viewer.findViewById(R.id.imgThumbVideo)), 0.05);

        ViewPager pager = find(viewer.getWindow().getDecorView(), ViewPager.class);
        long now = SystemClock.uptimeMillis();
        // A finger that moves from x 200 to x 40 gives a distance of -160 pixels, more than the
        // touch slop. A negative distance turns the pager forward, from page 1 to page 2.
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 200, 100, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 40, 100, 0));
        assertEquals(2, pager.getCurrentItem());
        // The page now shown should have the third picture's shape, 60/30 or 2.0.
        assertEquals(60 / 30.0, pictureShape((ImageView) viewer.findViewById(R.id.imgThumbVideo)), 0.05);
    }

    @Test
    public void tapOnVideoRowPlaysThatVideo() throws Exception {
        MainActivity main = open(MainActivity.class, null);
        main.findViewById(R.id.btnVideo).performClick();
        VideoCategoryActivity videos = next(main, VideoCategoryActivity.class);
        rows(videos).get(1).findViewById(R.id.cardView).performClick();
        VideoPlayActivity player = next(videos, VideoPlayActivity.class);
        VideoView video = find(player.getWindow().getDecorView(), VideoView.class);
        // Row 1 plays video2.mp4 straight from the host URL.
        assertEquals(HOST + "videos/video2.mp4", shadowOf(video).getVideoPath());
    }
}
