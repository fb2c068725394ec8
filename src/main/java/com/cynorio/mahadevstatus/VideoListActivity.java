/*
 * Collects the paths of the files in the saved video or picture folder and shows them in a
 * two-column grid through StatusAdapter. On a tap it starts a viewer with the same list and the
 * tapped index. isVideo and paths are kept in fields so that onItemClick can pick the viewer and
 * pass exactly the list the grid was built from.
 */
package com.cynorio.mahadevstatus;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.cynorio.mahadevstatus.adapter.StatusAdapter;
import com.cynorio.mahadevstatus.config.AppUtils;
import com.cynorio.mahadevstatus.listener.OnItemClickListener;

import java.io.File;
import java.util.ArrayList;

/**
 * Lists the saved videos (extra isVideo) or pictures; a tap opens the matching viewer on them.
 */
public class VideoListActivity extends Activity implements OnItemClickListener {
    private boolean isVideo;
    /**
     * Filled once in onCreate. Its order is the order of both the grid rows and the viewer's
     * pages, so a tapped index always names the same file in both.
     */
    private ArrayList<String> paths = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isVideo = getIntent().getBooleanExtra("isVideo", false);
        AppUtils appUtils = AppUtils.getInstance();
        File directory = isVideo ? appUtils.getVideoDirectory() : appUtils.getImageDirectory();
        // File.listFiles promises no order, so the rows follow whatever order the file system
        // returns.
        for (File file : directory.listFiles()) {
            paths.add(file.getAbsolutePath());
        }
        // The label and isVideo go to the adapter. In the tests the second saved video is titled
        // Video 2, and only video rows show the play icon.
        StatusAdapter adapter = new StatusAdapter(this, paths, getString(isVideo ? R.string.video : R.string.image), isVideo);
        adapter.setOnItemClickListener(this);
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);
        setContentView(recyclerView);
    }

    @Override
    public void onItemClick(Object item, int position) {
        Intent intent = new Intent(this, isVideo ? VideoPlayActivity.class : DpMainViewActivity.class);
        // paths is an ArrayList, so it can travel as a Serializable extra. Both viewers read it
        // under statusList and index it with position.
        intent.putExtra("statusList", paths);
        intent.putExtra("position", position);
        startActivity(intent);
    }
}
