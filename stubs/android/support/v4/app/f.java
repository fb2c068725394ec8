package android.support.v4.app;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the support library's fragment, on the platform fragment: a(inflater, container,
 * state) creates the view, a(view, state) runs once it exists; f() context, h() activity,
 * d() arguments, a(id) a string, a(intent, code) starts an activity for a result.
 */
public class f extends Fragment {
    public View a(LayoutInflater inflater, ViewGroup container, Bundle state) {
        return null;
    }

    public void a(View view, Bundle state) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        return a(inflater, container, state);
    }

    @Override
    public void onViewCreated(View view, Bundle state) {
        a(view, state);
    }

    public Context f() {
        return getContext();
    }

    public Activity h() {
        return getActivity();
    }

    public Bundle d() {
        return getArguments();
    }

    public String a(int id) {
        return getString(id);
    }

    public void a(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }
}
