/*
 * download skips links whose file is already saved and refuses a second start for the same id and
 * position. Otherwise it queues a raw GET whose bytes AppUtils writes to disk. running is the
 * shared state: a key goes in before the request is queued and comes out on both the error and the
 * success path, so a failed or finished download can be started again. init must run before
 * download, because every toast uses the stored context.
 */
package com.cynorio.mahadevstatus.download;

import android.content.Context;
import android.net.Uri;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.cynorio.mahadevstatus.R;
import com.cynorio.mahadevstatus.config.AppUtils;
import com.cynorio.mahadevstatus.config.ApplicationClass;

import java.util.HashSet;
import java.util.Set;

/**
 * Process-wide singleton that fetches a link through the request queue and saves it under the
 * link's file name, keeping each running download under its id and position.
 */
public class DownloadRegistry {
    private static DownloadRegistry instance;
    /**
     * The application context is stored, so the singleton does not keep an activity alive.
     */
    private Context context;
    /**
     * Holds keys of the form id/position. Set.add reports whether a key was already present.
     */
    private final Set<String> running = new HashSet<>();

    public static DownloadRegistry getInstance() {
        if (instance == null) {
            instance = new DownloadRegistry();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void download(int id, String link, final String toast, int position, final boolean isVideo) {
        final AppUtils appUtils = AppUtils.getInstance();
        // The file takes the link's last path segment: a link ending in images/dp2.png is saved as
        // dp2.png. Two links with the same file name therefore map to one file.
        final String name = Uri.parse(link).getLastPathSegment();
        // An already saved file counts as done. The toast shows at once, and nothing is fetched or
        // marked as running.
        if (appUtils.fileExists(name, isVideo)) {
            appUtils.showToast(context, toast);
            return;
        }
        // For example, id 3 and position 1 give the key 3/1. The link is not part of the key, so
        // another link with the same id and position is also refused while the first runs.
        final String key = id + "/" + position;
        // add returns false for a key that is already present, so a repeat start returns with no
        // toast.
        if (!running.add(key)) {
            return;
        }
        // By default Volley calls the error listener and deliverResponse on the main thread. Any
        // Volley error, whether an HTTP error status or no connection, gives the same
        // internet_error toast.
        ApplicationClass.getInstance().addToRequestQueue(new Request<byte[]>(Request.Method.GET, link, error -> {
            running.remove(key);
            appUtils.showToast(context, context.getString(R.string.internet_error));
        }) {
            @Override
            protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
                // The body is kept as raw bytes. The null cache entry means Volley stores nothing
                // in its cache for this response.
                return Response.success(response.data, null);
            }

            @Override
            protected void deliverResponse(byte[] data) {
                // The key is freed before saving, so a save that fails can be retried. When
                // saveFile returns false, no toast is shown.
                running.remove(key);
                if (appUtils.saveFile(data, name, isVideo)) {
                    appUtils.showToast(context, toast);
                }
            }
        }, id);
    }
}
