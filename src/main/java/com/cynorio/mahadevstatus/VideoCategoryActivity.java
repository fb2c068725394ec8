/*
 * Builds a bare FrameLayout as the whole screen and shows tab 2 of the shared list fragment in it.
 */
package com.cynorio.mahadevstatus;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.FrameLayout;

/**
 * Hosts the video list, StatusListFragment's tab 2.
 */
public class VideoCategoryActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // The id must be R.id.container because showList replaces whatever fragment sits in the
        // view with that id.
        container.setId(R.id.container);
        setContentView(container);
        MainActivity.showList(this, 2);
    }
}
