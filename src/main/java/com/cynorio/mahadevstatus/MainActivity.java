/*
 * Sets up the launcher, whose five buttons either swap the list shown in the container or start
 * another screen. showList is a static helper shared with VideoCategoryActivity: it passes the tab
 * number to a new StatusListFragment as an argument. Video starts VideoCategoryActivity, and both
 * saved buttons start VideoListActivity, told apart by the isVideo extra.
 */
package com.cynorio.mahadevstatus;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.cynorio.mahadevstatus.fragment.StatusListFragment;

/**
 * The launcher: Status and DP show their list in the container, the other buttons open screens.
 */
public class MainActivity extends FragmentActivity implements View.OnClickListener {

    /**
     * Puts a StatusListFragment for the given tab in the activity's R.id.container.
     */
    static void showList(FragmentActivity activity, int selectedTab) {
        Bundle arguments = new Bundle();
        arguments.putInt("selectedTab", selectedTab);
        StatusListFragment fragment = new StatusListFragment();
        fragment.setArguments(arguments);
        // replace, not add, so switching tabs leaves a single list fragment in the container. The
        // calling activity must have a view with id container; VideoCategoryActivity creates one
        // in code for this.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        for (int id : new int[]{R.id.btnStatus, R.id.btnDp, R.id.btnVideo, R.id.btnSavedImages, R.id.btnSavedVideos}) {
            findViewById(id).setOnClickListener(this);
        }
        // Tab 0 is shown at start, so the text statuses are the first list the user sees.
        showList(this, 0);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnStatus:
                showList(this, 0);
                break;
            case R.id.btnDp:
                showList(this, 1);
                break;
            case R.id.btnVideo:
                startActivity(new Intent(this, VideoCategoryActivity.class));
                break;
            // Of the five buttons given this listener, only the two saved-file buttons reach here.
            // isVideo is true just for btnSavedVideos.
            default:
                startActivity(new Intent(this, VideoListActivity.class)
                        .putExtra("isVideo", view.getId() == R.id.btnSavedVideos));
        }
    }
}
