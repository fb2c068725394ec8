/*
 * Shows one tab's list of statuses, fetched through Retrofit and drawn by StatusAdapter. The
 * selectedTab argument picks the source and layout: 0 loads photo statuses into a single-column
 * list, 1 loads DP statuses and 2 loads video categories, both into a two-column grid. A click
 * saves the position in shared preferences, then shows an interstitial ad if one is loaded. When
 * the ad closes, or at once if none is loaded, openViewer starts the activity that fits the list's
 * item type and passes it the list and the saved position.
 */
package com.cynorio.mahadevstatus.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.cynorio.mahadevstatus.DpMainViewActivity;
import com.cynorio.mahadevstatus.R;
import com.cynorio.mahadevstatus.StatusViewPage;
import com.cynorio.mahadevstatus.VideoPlayActivity;
import com.cynorio.mahadevstatus.adapter.StatusAdapter;
import com.cynorio.mahadevstatus.api.ApiClient;
import com.cynorio.mahadevstatus.api.ApiService;
import com.cynorio.mahadevstatus.api.VideoCategoryResponse;
import com.cynorio.mahadevstatus.config.AppUtils;
import com.cynorio.mahadevstatus.model.DpStatus;
import com.cynorio.mahadevstatus.model.PhotoStatus;
import com.cynorio.mahadevstatus.model.StatusItem;
import com.cynorio.mahadevstatus.listener.OnItemClickListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class StatusListFragment extends BaseFragment implements OnItemClickListener {
    private AppUtils appUtils;
    /**
     * Holds whichever model type the current tab loaded, so it is typed as Object.
     */
    private ArrayList<Object> statusList = new ArrayList<>();
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    /**
     * Read from the fragment arguments in initViews.
     */
    private int selectedTab;
    private Activity activity;
    private InterstitialAd interstitialAd;

    /**
     * The test device id from resources is attached, so that device receives test ads.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(getString(R.string.test_device_id))
                .build();
        interstitialAd.loadAd(adRequest);

    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.recycler_view, viewGroup, false);
    }

    /**
     * The position is saved first because the viewer may open later, from onAdClosed, and then
     * reads the saved value rather than this argument.
     */
    @Override
    public void onItemClick(Object item, int position) {
        savePosition(position);

        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            openViewer();
        }

    }

    @Override
    public void setupListeners() {
    }

    @Override
    public void loadData() {
        Call call;
        Callback callback;
        // For example, selectedTab 1 shows the progress bar, uses a two-column grid and requests
        // DP statuses. Any tab other than 0, 1 or 2 gets a layout but returns below without making
        // a request.
        if (selectedTab == 0) {
            this.progressBar.setVisibility(View.VISIBLE);
            this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        } else {
            this.progressBar.setVisibility(View.VISIBLE);
            this.recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        }
        if (selectedTab != 0) {
            if (selectedTab != 1) {
                if (selectedTab == 2) {
                    call = ApiClient.getClient().create(ApiService.class).getVideoCategories();
                } else {
                    return;
                }
                callback = new Callback<VideoCategoryResponse>() {
                    // The progress bar hides on every response. The list and adapter change only
                    // when both the body and its array are present.
                    public void onResponse(Call<VideoCategoryResponse> request, Response<VideoCategoryResponse> response) {
                        progressBar.setVisibility(View.GONE);
                        // The category list replaces statusList, while the other two tabs empty it
                        // and then append to it.
                        if (response.body() != null && response.body().getArray() != null) {
                            statusList = (ArrayList) response.body().getArray();
                            showStatusList();
                        }
                    }

                    // A failure only hides the progress bar, and the list stays as it was.
                    public void onFailure(Call<VideoCategoryResponse> request, Throwable throwable) {
                        progressBar.setVisibility(View.GONE);
                    }
                };
            } else {
                call = ApiClient.getClient().create(ApiService.class).getDpStatuses();
                callback = new Callback<List<DpStatus>>() {
                    public void onResponse(Call<List<DpStatus>> request, Response<List<DpStatus>> response) {
                        progressBar.setVisibility(View.GONE);
                        // A null body leaves the previous list and adapter in place.
                        if (response.body() != null) {
                            statusList.clear();
                            statusList.addAll(response.body());
                            showStatusList();
                        }
                    }

                    public void onFailure(Call<List<DpStatus>> request, Throwable throwable) {
                        progressBar.setVisibility(View.GONE);
                    }
                };
            }
        } else {
            call = ApiClient.getClient().create(ApiService.class).getPhotoStatuses();
            callback = new Callback<List<PhotoStatus>>() {
                public void onResponse(Call<List<PhotoStatus>> request, Response<List<PhotoStatus>> response) {
                    progressBar.setVisibility(View.GONE);
                    if (response.body() != null) {
                        statusList.clear();
                        statusList.addAll(response.body());
                        showStatusList();
                    }
                }

                public void onFailure(Call<List<PhotoStatus>> request, Throwable throwable) {
                    progressBar.setVisibility(View.GONE);
                }
            };
        }
        // Runs the request asynchronously. Retrofit on Android delivers the callbacks on the main
        // thread, so they can touch views directly.
        call.enqueue(callback);
    }

    /**
     * Called only after a successful response. A new adapter is built on each load, with this
     * fragment as its click listener, and the ad listener is attached here, so an ad closed before
     * the first load opens nothing.
     */
    public void showStatusList() {
        StatusAdapter adapter = new StatusAdapter(activity, statusList);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);

        // after the interstitial is closed, load the next one and open the viewer
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadInterstitialAd();
                openViewer();
            }
        });
    }

    public int getSavedPosition() {
        // Reads from the preferences file named by the app_name string, and falls back to 0 when
        // no position was saved.
        return getActivity().getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE).getInt("position", 0);
    }

    /**
     * Chooses the viewer by the type of the first element, so the list must hold at least one
     * item. DpStatus opens DpMainViewActivity, StatusItem opens VideoPlayActivity, and anything
     * else, such as photo statuses, opens StatusViewPage.
     */
    public void openViewer() {
        Class<?> cls;
        if (statusList.get(0) instanceof DpStatus) {
            cls = DpMainViewActivity.class;
        } else if (statusList.get(0) instanceof StatusItem) {
            cls = VideoPlayActivity.class;
        } else {
            cls = StatusViewPage.class;
        }
        Intent intent = new Intent(activity, cls);
        if (statusList != null && statusList.size() > 0) {
            intent.putExtra("statusList", statusList);
        }
        intent.putExtra("position", getSavedPosition());
        // The viewer is started for a result with request code 1001.
        startActivityForResult(intent, 1001);

    }

    @Override
    public void initViews(View view) {
        this.activity = getActivity();
        this.appUtils = AppUtils.getInstance();
        // getArguments must be non-null here. Tab 0 is used when the key is missing.
        this.selectedTab = getArguments().getInt("selectedTab", 0);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        this.progressBar = (ProgressBar) view.findViewById(R.id.progressBar);

        // The ad is created and its first load begins here, before loadData, so an ad may be ready
        // by the first click.
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(getString(R.string.interestial_ad_unit_id));
        loadInterstitialAd();
    }

    public void savePosition(int position) {
        SharedPreferences.Editor edit = getActivity().getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE).edit();
        edit.putInt("position", position);
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // getSavedPosition sees the new value straight away.
        edit.apply();
    }
}
