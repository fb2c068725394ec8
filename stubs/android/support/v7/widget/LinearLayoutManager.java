package android.support.v7.widget;

import android.content.Context;

/**
 * Stand-in for the support library's list layout: one holder a row.
 */
public class LinearLayoutManager {
    final int spanCount;

    public LinearLayoutManager(Context context) {
        this(context, 1);
    }

    LinearLayoutManager(Context context, int spanCount) {
        this.spanCount = spanCount;
    }
}
