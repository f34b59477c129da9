/*
 * Adapts AppModule.provideApiService to Dagger's Provider interface and passes the module the
 * Application from its provider on each get(). DaggerAppComponent wraps it in DoubleCheck, so the
 * module runs once per component.
 */
package com.edu.education;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds the ApiService from the module. The Application comes from its provider on every get(),
 * and this factory caches nothing.
 */
public final class AppModule_ProvideApiServiceFactory implements Factory {
    private final AppModule module;

    private final Provider<Application> applicationProvider;

    public AppModule_ProvideApiServiceFactory(AppModule module, Provider<Application> applicationProvider) {
        assert module != null;
        this.module = module;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Object get() {
        // This is the untyped Provider entry point and returns exactly what getApiService returns.
        return getApiService();
    }

    /**
     * A null from the module throws here instead of being injected.
     */
    public ApiService getApiService() {
        return Preconditions.checkNotNull(
                module.provideApiService(applicationProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ApiService> create(
            AppModule module,
            Provider<Application> applicationProvider
    ) {
        // The class implements the raw Factory, so handing it back as Factory<ApiService> is an
        // unchecked conversion; it holds because get() returns only getApiService's result.
        return new AppModule_ProvideApiServiceFactory(module, applicationProvider);
    }
}
