package android.support.v7.widget;

import android.content.Context;

/**
 * Stand-in for the support library's grid layout: spanCount holders a row.
 */
public class GridLayoutManager extends LinearLayoutManager {
    public GridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
