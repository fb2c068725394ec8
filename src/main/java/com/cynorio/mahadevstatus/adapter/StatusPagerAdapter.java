/*
 * Pages through text statuses. Each page shows one PhotoStatus text in the app's shared typeface,
 * with a "position/count" indicator. The page count is the size passed to the constructor, not the
 * list's size, so that size must not exceed the list or instantiateItem fails on get. As in the
 * other pager, the inflated view is the page key and is added and removed from the container
 * directly.
 */
package com.cynorio.mahadevstatus.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cynorio.mahadevstatus.R;
import com.cynorio.mahadevstatus.config.AppUtils;
import com.cynorio.mahadevstatus.model.PhotoStatus;

import java.util.ArrayList;

public class StatusPagerAdapter extends PagerAdapter {
    private ArrayList<PhotoStatus> items;
    private int count;
    private LayoutInflater inflater = null;
    private AppUtils config = AppUtils.getInstance();

    public StatusPagerAdapter(Context context, int size, Object arrayList) {
        // This is an unchecked cast. A non-ArrayList argument throws ClassCastException here,
        // while elements of the wrong type only fail when a page reads them.
        items = (ArrayList<PhotoStatus>) arrayList;
        count = size;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    public PhotoStatus getItem(int position) {
        return items.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View vi = inflater.inflate(R.layout.status_item, container, false);
        StatusViewHolder holder = new StatusViewHolder(vi);
        vi.setTag(holder);

        // The typeface comes from the shared AppUtils instance and is set on every page as it is
        // created.
        holder.statusText.setTypeface(config.getTypeface());

        // The indicator is 1-based against the constructor size: position 0 with a count of 12
        // reads "1/12".
        String indicator = (position + 1) + "/" + count;
        holder.indicatorText.setText(indicator);
        holder.statusText.setText(items.get(position).getText());

        container.addView(vi);
        return vi;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        // This count is fixed at construction. Replacing or growing the list does not change the
        // number of pages.
        return count;
    }

    static class StatusViewHolder {
        AppCompatTextView statusText, indicatorText;
        AppCompatImageView statusImage;

        StatusViewHolder(View itemView) {
            statusText = itemView.findViewById(R.id.txtstatus);
            indicatorText = itemView.findViewById(R.id.txtindicator);
            statusImage = itemView.findViewById(R.id.ivStatusImage);
        }
    }
}
