/*
 * Lazily created singleton that starts a download only if AppUtils reports a network. It then
 * hands the request to the DownloadRegistry singleton.
 */
package com.cynorio.mahadevstatus.manager;

import android.content.Context;

import com.cynorio.mahadevstatus.config.AppUtils;
import com.cynorio.mahadevstatus.download.DownloadRegistry;

public class DownloadManager {
    private AppUtils config;
    private static DownloadManager instance;

    private DownloadManager() {
        config = AppUtils.getInstance();
    }

    public static DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    // Starts only when the network check passes
    public void downloadStatus(Context context, String link, String toast, int position, boolean isVideo) {
        // The true argument goes to AppUtils' network check. When the check fails, nothing is
        // downloaded and no error is raised here.
        if (config.isNetworkAvailable(context, true)) {
            DownloadRegistry registry = DownloadRegistry.getInstance();
            // The registry is initialised again with the current context before every download,
            // not just once.
            registry.init(context);
            // The calling context's hashCode is passed along with the link, toast text, position
            // and video flag.
            registry.download(context.hashCode(), link, toast, position, isVideo);
        }
    }
}
