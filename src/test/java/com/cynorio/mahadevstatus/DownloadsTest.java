/*
 * Tests the download and saved-file paths against the media host that AppTest starts: the viewers'
 * Download buttons, DownloadManager called directly, and the saved lists. Files are looked for
 * under Mahadev Status/Image or Mahadev Status/Video on Robolectric's external storage and
 * compared with the files in stubs/media-host/app. Toasts are read from ShadowToast. waitFor polls
 * for a condition, while settle gives work that must not happen a fixed time to show up.
 */
package com.cynorio.mahadevstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.cynorio.mahadevstatus.config.AppUtils;
import com.cynorio.mahadevstatus.manager.DownloadManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DownloadsTest extends AppTest {

    /**
     * Mirrors where the app saves. For example, saved("Image", "dp2.png") is Mahadev
     * Status/Image/dp2.png under external storage.
     */
    private static File saved(String folder, String name) {
        return new File(Environment.getExternalStorageDirectory(), "Mahadev Status/" + folder + "/" + name);
    }

    /**
     * The path is relative to the working directory, so the tests must run from the folder that
     * contains stubs.
     */
    private static byte[] served(String path) throws Exception {
        return Files.readAllBytes(new File("stubs/media-host/app/" + path).toPath());
    }

    /**
     * Every viewer opens at position 1, so the second link is the current page, such as dp2.png
     * rather than dp1.png.
     */
    private static Intent viewerIntent(Class<?> viewer, String... links) {
        return new Intent(RuntimeEnvironment.getApplication(), viewer)
                .putExtra("statusList", new ArrayList<>(Arrays.asList(links))).putExtra("position", 1);
    }

    /**
     * Position 0 and false make this a picture download with the toast text Saved, started outside
     * any activity.
     */
    private static void download(String link) {
        DownloadManager.getInstance().downloadStatus(RuntimeEnvironment.getApplication(), link, "Saved", 0, false);
    }

    /** Gives a request that should not run the time to run and deliver. */
    private static void settle() throws InterruptedException {
        // A fixed wait is used because there is no condition to poll for something that must not
        // happen. Idling the main looper afterwards runs any delivery that was posted to it.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pictureViewerDownloadSavesTheCurrentPicture() throws Exception {
        open(DpMainViewActivity.class, viewerIntent(DpMainViewActivity.class, HOST + "images/dp1.png", HOST + "images/dp2.png"))
                .findViewById(R.id.btnDownload).performClick();
        File file = saved("Image", "dp2.png");
        // waitFor stops after about 5 s (200 rounds of 25 ms) without failing, so it is the
        // assertions below that fail if the file never appears.
        waitFor(file::exists);
        // Arrays.toString makes a failure print both byte lists.
        assertEquals(Arrays.toString(served("images/dp2.png")), Arrays.toString(Files.readAllBytes(file.toPath())));
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void videoPlayerDownloadSavesTheVideo() throws Exception {
        open(VideoPlayActivity.class, viewerIntent(VideoPlayActivity.class, HOST + "videos/video1.mp4", HOST + "videos/video2.mp4"))
                .findViewById(R.id.btnDownload).performClick();
        File file = saved("Video", "video2.mp4");
        waitFor(file::exists);
        // Only the video's length is compared, not each byte.
        assertEquals(served("videos/video2.mp4").length, file.length());
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineDownloadShowsInternetErrorAndSavesNothing() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        open(VideoPlayActivity.class, viewerIntent(VideoPlayActivity.class, HOST + "videos/video1.mp4", HOST + "videos/video2.mp4"))
                .findViewById(R.id.btnDownload).performClick();
        // The assertion follows the click with no wait, so this test expects the offline case to
        // toast before any request is made.
        assertEquals(app.getString(R.string.internet_error), ShadowToast.getTextOfLatestToast());
        // settle lets any request that was still queued finish, so the absent file shows that
        // nothing was saved.
        settle();
        assertFalse(saved("Video", "video2.mp4").exists());
    }

    @Test
    public void savedListsNameTheFilesAndOpenTheirViewer() throws Exception {
        // The files are named a, b and c, so the titles checked below must come from the label and
        // the row index, not from the file names.
        AppUtils.getInstance().saveFile(served("videos/video1.mp4"), "a.mp4", true);
        AppUtils.getInstance().saveFile(served("videos/video2.mp4"), "b.mp4", true);
        AppUtils.getInstance().saveFile(served("images/dp3.png"), "c.png", false);
        MainActivity main = open(MainActivity.class, null);

        main.findViewById(R.id.btnSavedVideos).performClick();
        VideoListActivity videos = next(main, VideoListActivity.class);
        List<View> rows = rows(videos);
        // Row 1 is titled Video 2, so titles count from 1.
        assertEquals("Video 2", ((TextView) rows.get(1).findViewById(R.id.txtVideoName)).getText().toString());
        assertEquals(View.VISIBLE, rows.get(1).findViewById(R.id.imgPlay).getVisibility());
        rows.get(1).findViewById(R.id.cardView).performClick();
        // The folder order is not fixed, so this checks only that the player got an existing file
        // inside the Video folder, not which file.
        String path = shadowOf(find(next(videos, VideoPlayActivity.class).getWindow().getDecorView(), VideoView.class)).getVideoPath();
        assertTrue(path.startsWith(saved("Video", "").getPath()) && new File(path).isFile());

        main.findViewById(R.id.btnSavedImages).performClick();
        VideoListActivity images = next(main, VideoListActivity.class);
        View row = rows(images).get(0);
        assertEquals("Image 1", ((TextView) row.findViewById(R.id.txtVideoName)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.imgPlay).getVisibility());
        row.findViewById(R.id.cardView).performClick();
        DpMainViewActivity viewer = next(images, DpMainViewActivity.class);
        // 60 / 30.0 is a width-over-height ratio of 2.0, allowed to differ by 0.05 after scaling.
        assertEquals(60 / 30.0, pictureShape(viewer.findViewById(R.id.imgThumbVideo)), 0.05);
    }

    @Test
    public void savedFileIsNotFetchedAgain() throws Exception {
        // A one-byte dp1.png is saved first. A refetch would overwrite it with the served picture,
        // so a length of 1 after settle shows that the download was skipped.
        AppUtils.getInstance().saveFile(new byte[]{1}, "dp1.png", false);
        download(HOST + "images/dp1.png");
        // The toast is expected at once, with no wait, because an existing file is reported
        // without a request.
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        settle();
        assertEquals(1, saved("Image", "dp1.png").length());
    }

    @Test
    public void sameDownloadIsNotStartedTwiceWhileRunning() throws Exception {
        // Both calls use the same link and position 0, so the second starts while the first is
        // running.
        download(HOST + "images/dp3.png");
        download(HOST + "images/dp3.png");
        waitFor(() -> ShadowToast.shownToastCount() > 0);
        settle();
        // After the first toast and settle, the count is still 1, so the second call delivered
        // nothing.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void failedRequestShowsInternetError() throws Exception {
        // The host is expected to answer missing.png with an error, which gives the same
        // internet_error text as the offline case.
        download(HOST + "images/missing.png");
        waitFor(() -> ShadowToast.shownToastCount() > 0);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.internet_error), ShadowToast.getTextOfLatestToast());
        assertFalse(saved("Image", "missing.png").exists());
    }
}
