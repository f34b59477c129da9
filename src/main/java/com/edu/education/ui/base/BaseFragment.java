/*
 * Base fragment that keeps the host context and a BroadcastHelper for the fragment's lifetime. The
 * context and helper are set on attach, the helper is registered once the host activity is created
 * and unregistered when the view is destroyed, and the context is cleared on detach.
 */
package com.edu.education.ui.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.edu.education.BroadcastHelper;

public class BaseFragment extends Fragment {
    protected Context context;
    private BroadcastHelper lifecycleHelper;

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext(context);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // On M and above the Context overload already ran initContext, so this guard keeps a
        // second helper from being built.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            initContext(activity);
        }
    }

    protected void initContext(Context context) {
        this.context = context;
        lifecycleHelper = new BroadcastHelper(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Relies on initContext having run during attach; otherwise lifecycleHelper is still null
        // here.
        lifecycleHelper.register();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        lifecycleHelper.unregister();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
    }
}
