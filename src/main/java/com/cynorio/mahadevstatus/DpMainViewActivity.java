/*
 * Shows a pager of pictures inside the shared viewer layout and saves the page on screen when
 * Download is tapped. onCreate builds the pager from the intent's list and start index. onClick
 * reads the pager's current index back, takes that element from the adapter and passes its link to
 * DownloadManager with the picture flag.
 */
package com.cynorio.mahadevstatus;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.cynorio.mahadevstatus.adapter.ImagePagerAdapter;
import com.cynorio.mahadevstatus.manager.DownloadManager;
import com.cynorio.mahadevstatus.model.DpStatus;

import java.util.ArrayList;

/**
 * Pages the pictures of extra statusList (DpStatus items or links and paths) from extra position;
 * Download saves the current page's picture.
 */
public class DpMainViewActivity extends Activity implements View.OnClickListener {
    private ViewPager pager;
    private ImagePagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewer);
        // The pager is built in code and added to the layout's content view, so the layout itself
        // needs only that view and btnDownload.
        pager = new ViewPager(this);
        ((ViewGroup) findViewById(R.id.content)).addView(pager);
        adapter = new ImagePagerAdapter(this, (ArrayList<Object>) getIntent().getSerializableExtra("statusList"));
        pager.setAdapter(adapter);
        // This runs after setAdapter because setCurrentItem does nothing while no adapter is
        // attached. With no position extra the pager stays on page 0.
        pager.setCurrentItem(getIntent().getIntExtra("position", 0));
        findViewById(R.id.btnDownload).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int position = pager.getCurrentItem();
        Object item = adapter.getItem(position);
        // For example, with links ending dp1.png and dp2.png and the pager on page 1, the dp2.png
        // link is chosen.
        String link = item instanceof DpStatus ? ((DpStatus) item).getUrl() : (String) item;
        // false marks a picture, which the tests find saved in the Image folder. The saved string
        // is the toast text, Saved in the tests.
        DownloadManager.getInstance().downloadStatus(this, link, getString(R.string.saved), position, false);
    }
}
