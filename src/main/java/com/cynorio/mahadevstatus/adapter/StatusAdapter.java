/*
 * RecyclerView adapter with two modes, chosen by which constructor is used. Item mode takes model
 * objects: PhotoStatus entries become text cards, and DpStatus or StatusItem entries become image
 * cards. Link mode takes plain URL strings and shows them as image cards named after a title and a
 * running number. Whether the link list is non-empty decides which list supplies the count, the
 * clicks and the binding. The card layout comes from the viewType field set at construction, not
 * from the type passed to onCreateViewHolder. Clicks on either holder pass the item and its
 * position to the listener set through setOnItemClickListener.
 */
package com.cynorio.mahadevstatus.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.cynorio.mahadevstatus.R;
import com.cynorio.mahadevstatus.VideoCategoryActivity;
import com.cynorio.mahadevstatus.VideoListActivity;
import com.cynorio.mahadevstatus.config.AppUtils;
import com.cynorio.mahadevstatus.listener.OnItemClickListener;
import com.cynorio.mahadevstatus.model.DpStatus;
import com.cynorio.mahadevstatus.model.PhotoStatus;
import com.cynorio.mahadevstatus.model.StatusItem;

import java.util.ArrayList;

public class StatusAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * This starts as an empty list so it is never null; only the item-mode constructor replaces
     * it.
     */
    private ArrayList<Object> items = new ArrayList<>();
    /**
     * This stays empty in item mode. Every textItems.size() > 0 check therefore falls through to
     * items unless the link constructor was used.
     */
    private ArrayList<String> textItems = new ArrayList<>();
    private RequestOptions requestOptions;
    private String title = "";
    private OnItemClickListener listener;

    private final int VIEW_TYPE_VIDEO = 1;
    private final int VIEW_TYPE_TEXT = 0;
    /**
     * This is fixed in a constructor and read only by onCreateViewHolder, so one adapter never
     * mixes text and image cards.
     */
    private int viewType = VIEW_TYPE_TEXT;
    private boolean showPlayButton = true;

    class TextHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView statusText;
        CardView card;

        TextHolder(View itemView) {
            super(itemView);
            statusText = itemView.findViewById(R.id.tvStatus);
            card = itemView.findViewById(R.id.card_view);
            card.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is looked up at click time rather than captured at bind time, so it
            // still matches after items shift.
            int current = getAdapterPosition();

            if (listener != null) listener.onItemClick(getItemAt(current), current);
        }
    }

    // The link list, when filled, takes precedence over the item list
    private Object getItemAt(int position) {
        ArrayList list = textItems.size() > 0 ? textItems : items;
        return list.get(position);
    }

    class VideoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        AppCompatImageView thumbnail, playButton;
        AppCompatTextView nameText;
        CardView card;

        private VideoHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.imgThumbVideo);
            playButton = itemView.findViewById(R.id.imgPlay);
            nameText = itemView.findViewById(R.id.txtVideoName);
            nameText.setGravity(Gravity.CENTER_HORIZONTAL);
            card = itemView.findViewById(R.id.cardView);
            card.setOnClickListener(this);

            nameText.setTypeface(AppUtils.getInstance().getTypeface());

            // On the two video screens only the thumbnail height changes: screen width / 2.5, so a
            // 1080 px wide screen gives 432 px. The layout params object is changed in place, so
            // no setLayoutParams call follows.
            if (context instanceof VideoListActivity || context instanceof VideoCategoryActivity) {
                ViewGroup.LayoutParams params = thumbnail.getLayoutParams();

                double size = AppUtils.getInstance().getScreenWidth()/2.5;
                params.height = (int) size;
            } else {
                // Smaller fixed-size cards outside the video list screens
                ViewGroup.LayoutParams params = card.getLayoutParams();
                // Elsewhere the whole card is sized. Its height is screen height / 5, so 1920 px
                // gives 384 px, and its width is screen width / 1.9, so 1080 px gives 568 px after
                // truncation.
                params.height = AppUtils.getInstance().getScreenHeight()/5;

                params = card.getLayoutParams();
                double size = AppUtils.getInstance().getScreenWidth()/1.9;
                params.width = (int) size;
            }
            // In link mode the caller's flag decides the play button. In item mode only the first
            // item's type decides, so the list is treated as all one kind and must not be empty.
            if(textItems.size() > 0){
                playButton.setVisibility(showPlayButton ? View.VISIBLE : View.GONE);
            }else {
                if (items.get(0) instanceof StatusItem) {
                    playButton.setVisibility(View.VISIBLE);
                } else {
                    playButton.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onClick(View v) {
            int current = getAdapterPosition();
            if (listener != null) listener.onItemClick(getItemAt(current), current);
        }
    }

    public StatusAdapter(Context context, ArrayList<Object> items) {
        this.items = items;
        this.context = context;

        requestOptions = new RequestOptions()
                .placeholder(R.drawable.graphic)
                .error(R.drawable.graphic)
                .fallback(R.drawable.graphic);

        // The first element picks the mode for the whole list, which means an empty list throws
        // IndexOutOfBoundsException here.
        Object obj = items.get(0);
        if (obj instanceof PhotoStatus) {
            viewType = VIEW_TYPE_TEXT;
        } else {
            viewType = VIEW_TYPE_VIDEO;
        }
    }

    /**
     * Link mode leaves items as the empty default list. getItemViewType and binding never reach
     * items.get while links is non-empty.
     */
    public StatusAdapter(Context context, ArrayList<String> links, String title, boolean showPlayButton) {
        this.textItems = links;
        this.title = title;
        this.showPlayButton = showPlayButton;
        this.context = context;

        requestOptions = new RequestOptions()
                .placeholder(R.drawable.logo)
                .error(R.drawable.graphic)
                .fallback(R.drawable.logo);

        // Links are always shown as image cards, which makes PhotoStatus text cards impossible in
        // this mode.
        viewType = VIEW_TYPE_VIDEO;
    }

    @Override
    public int getItemCount() {
        ArrayList list = textItems.size() > 0 ? textItems : items;
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes whenever items move.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof VideoHolder) {
            VideoHolder videoHolder = (VideoHolder) holder;

            RequestManager requestManager;
            String url;

            if (textItems.size() > 0) {
                // Names are the title plus a 1-based index: with the title "Video", position 0
                // shows "Video 1".
                videoHolder.nameText.setText(title + " " + (position + 1));
                requestManager = Glide.with(context);
                url = textItems.get(position);
            } else {
                Object obj = items.get(position);
                if (obj instanceof DpStatus) {
                    DpStatus status = (DpStatus) obj;

                    requestManager = Glide.with(context);
                    url = status.getUrl();
                } else if (obj instanceof StatusItem) {
                    StatusItem item = (StatusItem) obj;
                    if (item.getName() != null) {
                        videoHolder.nameText.setText(item.getName());
                    }
                    requestManager = Glide.with(context);
                    // A non-empty thumbnail link is preferred. Otherwise the item's own URL is
                    // handed to Glide.
                    if (item.getThumbnail() != null && item.getThumbnail().length() > 0) {
                        url = item.getThumbnail();
                    } else {
                        url = item.getUrl();
                    }
                } else return;
            }

            // Each card is center-cropped to fill the thumbnail, unlike the fit-center pages of
            // the image pager.
            requestManager.load(url)
                    .apply(requestOptions.centerCrop())
                    .into(videoHolder.thumbnail);
        } else if (holder instanceof TextHolder) {
            TextHolder textHolder = (TextHolder) holder;
            // A TextHolder only exists in item mode, so items is the right list here.
            Object obj = items.get(position);
            if (obj instanceof PhotoStatus) {
                PhotoStatus item = (PhotoStatus) obj;
                textHolder.statusText.setText(item.getText());
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // This mirrors the choice made in the constructors: link mode is always image, and
        // otherwise the first item's type decides for every position.
        if (textItems.size() > 0) return VIEW_TYPE_VIDEO;
        Object obj = items.get(0);
        if (obj instanceof PhotoStatus) {
            return VIEW_TYPE_TEXT;
        } else {
            return VIEW_TYPE_VIDEO;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // This tests the field rather than the type parameter. Both are computed the same way, so
        // they agree.
        if (viewType == VIEW_TYPE_VIDEO) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_video, parent, false);
            return new VideoHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view, parent, false);
            return new TextHolder(itemView);
        }
    }
}
