package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Stand-in for the support library's view pager: shows one page at a time from its adapter; a
 * horizontal swipe turns to the next or the previous page.
 */
public class ViewPager extends FrameLayout {
    private PagerAdapter adapter;
    private Object page;
    private int current;
    private float downX;

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        setCurrentItem(0);
    }

    public void setCurrentItem(int item) {
        // An index outside the adapter's range is ignored here, unlike the support ViewPager,
        // which clamps it to the first or last page.
        if (adapter == null || item < 0 || item >= adapter.getCount()) return;
        if (page != null) adapter.destroyItem(this, current, page);
        current = item;
        page = adapter.instantiateItem(this, item);
    }

    public int getCurrentItem() {
        return current;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            float distance = event.getX() - downX;
            if (Math.abs(distance) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                setCurrentItem(distance < 0 ? current + 1 : current - 1);
            }
        }
        return true;
    }
}
