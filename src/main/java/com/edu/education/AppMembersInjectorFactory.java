/*
 * Sets App's activity dispatcher field from a provider when DaggerAppComponent.inject(App) runs.
 */
package com.edu.education;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

/**
 * Hands App the activity dispatcher built by DaggerAppComponent.
 */
public final class AppMembersInjectorFactory implements MembersInjector<App> {
    private final Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;

    public AppMembersInjectorFactory(Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider) {
        this.activityInjectorProvider = activityInjectorProvider;
    }

    public static MembersInjector<App> create(Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider) {
        return new AppMembersInjectorFactory(activityInjectorProvider);
    }

    @Override
    public void injectMembers(App instance) {
        // A null App fails here, before any field write is attempted.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is asked on every call, so whether repeated injections share one dispatcher
        // depends on the provider passed to create.
        instance.activityInjector = activityInjectorProvider.get();
    }
}
