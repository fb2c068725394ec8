/*
 * Plays one element of the intent's list in the shared viewer layout and saves it on Download.
 * onCreate resolves the link once from the list and position and keeps both in fields, because
 * onClick passes that same link and position to DownloadManager with the video flag.
 */
package com.cynorio.mahadevstatus;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.cynorio.mahadevstatus.manager.DownloadManager;
import com.cynorio.mahadevstatus.model.StatusItem;

import java.util.List;

/**
 * Plays the item of extra statusList at extra position (a StatusItem or a link or path);
 * Download saves it.
 */
public class VideoPlayActivity extends Activity implements View.OnClickListener {
    private String link;
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewer);
        position = getIntent().getIntExtra("position", 0);
        // Only the chosen element is kept, so position must lie inside the list.
        Object item = ((List<?>) getIntent().getSerializableExtra("statusList")).get(position);
        // A StatusItem gives its url. Any other element is taken as the link or path string
        // itself.
        link = item instanceof StatusItem ? ((StatusItem) item).getUrl() : (String) item;
        VideoView videoView = new VideoView(this);
        ((ViewGroup) findViewById(R.id.content)).addView(videoView);
        // setVideoPath takes a URL or a file path. The tests see HOST plus videos/video2.mp4 from
        // the online list, and a file in the Video folder from the saved list.
        videoView.setVideoPath(link);
        videoView.start();
        findViewById(R.id.btnDownload).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // true selects the video folder, so the second test video is saved as Mahadev
        // Status/Video/video2.mp4.
        DownloadManager.getInstance().downloadStatus(this, link, getString(R.string.saved), position, true);
    }
}
