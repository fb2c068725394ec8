package android.support.v4.view;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the support library's pager adapter: makes the page for a position in the
 * container, and destroyItem(container, position, page) removes it.
 */
public abstract class PagerAdapter {
    public abstract int getCount();

    public abstract Object instantiateItem(ViewGroup container, int position);

    public abstract void destroyItem(ViewGroup container, int position, Object page);

    public abstract boolean isViewFromObject(View view, Object page);

    public Parcelable saveState() {
        return null;
    }
}
