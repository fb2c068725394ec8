/*
 * Makes a pager the whole content view, gives it a StatusPagerAdapter over the intent's list, and
 * then turns to the requested page.
 */
package com.cynorio.mahadevstatus;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.cynorio.mahadevstatus.adapter.StatusPagerAdapter;

import java.util.ArrayList;

/**
 * Pages the text statuses of extra statusList, opened at extra position.
 */
public class StatusViewPage extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<?> statusList = (ArrayList<?>) getIntent().getSerializableExtra("statusList");
        ViewPager pager = new ViewPager(this);
        setContentView(pager);
        // The statusList extra is required, since its size is read here. The tests see the
        // indicator 2/3 after a tap on the second of three rows.
        pager.setAdapter(new StatusPagerAdapter(this, statusList.size(), statusList));
        // This comes after setAdapter because the pager ignores an index before an adapter is set.
        pager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }
}
