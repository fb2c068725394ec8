/*
 * Fragment base that, once its view exists, runs initViews, loadData and setupListeners in that
 * order, so loadData can use the views found in initViews.
 */
package com.cynorio.mahadevstatus.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

public abstract class BaseFragment extends Fragment {
    public abstract void initViews(View view);

    public abstract void loadData();

    public abstract void setupListeners();

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        initViews(view);
        loadData();
        setupListeners();
    }
}
