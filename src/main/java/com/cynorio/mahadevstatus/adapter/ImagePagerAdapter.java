/*
 * Turns a mixed list into ViewPager pages, each one an inflated image view that Glide fills. A
 * DpStatus entry loads its URL and a String entry loads itself as the link, both with one shared
 * set of options. An entry of any other type leaves the image empty. instantiateItem attaches the
 * page to the container and destroyItem detaches it. The page's own view is the key the pager
 * hands back, so isViewFromObject compares by identity.
 */
package com.cynorio.mahadevstatus.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.cynorio.mahadevstatus.R;
import com.cynorio.mahadevstatus.model.DpStatus;

import java.util.ArrayList;

public class ImagePagerAdapter extends PagerAdapter {
    private ArrayList<Object> items;
    private Context context;
    private LayoutInflater inflater = null;
    /**
     * Every page shares this one options object. fitCenter scales the whole image to fit inside
     * the view, and the same drawable stands in while loading, on error and for a null link.
     */
    private RequestOptions requestOptions = new RequestOptions()
            .placeholder(R.drawable.graphic)
            .fitCenter()
            .error(R.drawable.graphic)
            .fallback(R.drawable.graphic);

    public ImagePagerAdapter(Context context, ArrayList<Object> items) {
        this.items = items;
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public Parcelable saveState() {
        // Returning null means the pager keeps no adapter state when it saves and restores itself.
        return null;
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ViewGroup vi = (ViewGroup) inflater.inflate(R.layout.item_dp_view, container, false);

        ImageHolder holder = new ImageHolder();
        holder.thumbnail = vi.findViewById(R.id.imgThumbVideo);
        vi.setTag(holder);

        Object item = items.get(position);

        RequestManager requestManager;

        // Items are either status models or plain image links
        if (item instanceof DpStatus) {
            DpStatus status = (DpStatus) item;

            requestManager = Glide.with(context);
            requestManager.load(status.getUrl())
                    .apply(requestOptions)
                    .into(holder.thumbnail);
        } else if (item instanceof String) {
            requestManager = Glide.with(context);
            requestManager.load((String) item)
                    .apply(requestOptions)
                    .into(holder.thumbnail);
        }

        // The page has to be in the container before it is returned. The returned view is the same
        // object that isViewFromObject matches and destroyItem removes.
        container.addView(vi);

        return vi;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity works here because instantiateItem returns the inflated view itself as the page
        // key.
        return view == object;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public class ImageHolder {
        AppCompatImageView thumbnail;
    }
}
