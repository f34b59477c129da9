/*
 * Builds the dependency graph when the process starts and hooks activity and fragment creation so
 * each screen is injected while its onCreate is still running. onCreate sets activityTracker,
 * builds and injects the component, registers one shared InjectionCallbacks, then initialises
 * DownloadController, in that order. Open activities live in a list that only addActivity and
 * removeActivity change.
 */
package com.edu.education;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.edu.education.http.download.DownloadController;

import java.util.ArrayList;
import java.util.List;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.android.support.AndroidSupportInjection;

/**
 * Builds DaggerAppComponent, injects every activity as it is created and every Injectable fragment as it
 * attaches, and keeps the stack of open activities (top = last).
 */
public class App extends Application implements HasActivityInjector {

    /**
     * The running App; JsBridge asks it for the current activity.
     */
    public static App activityTracker;

    /**
     * Package-private so AppMembersInjectorFactory can assign it; null until onCreate injects this
     * App.
     */
    DispatchingAndroidInjector<Activity> activityInjector;

    private final List<FragmentActivity> activityStack = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        activityTracker = this;
        // Must run before the callbacks are registered, because activityInjector() hands this
        // field to AndroidInjection.
        DaggerAppComponent.newBuilder().application(this).build().inject(this);
        registerActivityLifecycleCallbacks(new InjectionCallbacks());
        DownloadController.getInstance().init(this);
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return activityInjector;
    }

    public void addActivity(FragmentActivity activity) {
        // There is no duplicate check: adding one activity twice lists it twice, and one
        // removeActivity drops only the first occurrence.
        activityStack.add(activity);
    }

    public void removeActivity(FragmentActivity activity) {
        activityStack.remove(activity);
    }

    public FragmentActivity getCurrentActivity() {
        // An empty stack yields null rather than throwing.
        return activityStack.isEmpty() ? null : activityStack.get(activityStack.size() - 1);
    }

    /**
     * A copy, so callers may finish activities while iterating.
     */
    public List<FragmentActivity> getActivities() {
        return new ArrayList<>(activityStack);
    }

    public List<FragmentActivity> getActivityStack() {
        // Returns the live list, so changes made through it alter the tracked stack itself.
        return activityStack;
    }

    /**
     * The open activity of the given class nearest the top, or null.
     */
    public <T extends Activity> T findActivity(Class<T> activityClass) {
        // Walks from the top, so the most recently added match wins; isInstance also accepts
        // subclasses.
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            if (activityClass.isInstance(activityStack.get(i))) {
                return activityClass.cast(activityStack.get(i));
            }
        }
        return null;
    }

    /**
     * System service looked up by its class.
     */
    public <T> T getService(Class<T> serviceKey) {
        return getSystemService(serviceKey);
    }

    /**
     * onActivityCreated runs inside Activity.onCreate, so the fields are set when a screen's
     * super.onCreate returns; fragment callbacks are registered before any fragment attaches.
     */
    private static class InjectionCallbacks extends FragmentManager.FragmentLifecycleCallbacks
            implements ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Throws if the component has no factory for this exact class, so every activity the
            // app starts must appear in DaggerAppComponent's activity map.
            AndroidInjection.inject(activity);
            // Registering with recursive set to true also reports child fragments; activities that
            // are not FragmentActivity get no fragment injection.
            if (activity instanceof FragmentActivity) {
                ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(this, true);
            }
        }

        @Override
        public void onFragmentPreAttached(FragmentManager fm, Fragment f, Context context) {
            // Only Injectable fragments are injected, and the pre-attach timing sets their fields
            // before the fragment's own onAttach runs.
            if (f instanceof Injectable) {
                AndroidSupportInjection.inject(f);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
