package com.edu.education;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class HttpRequestsFactory implements Factory {

    private final Provider<ApiService> apiServiceProvider;

    private final Provider<HeaderManager> sessionProviderProvider;

    @Override
    public Object get() {
        return create();
    }

    public HttpRequestsFactory(Provider<ApiService> apiServiceProvider,
                               Provider<HeaderManager> sessionProviderProvider) {
        // Checked only when assertions are enabled.
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
        assert sessionProviderProvider != null;
        this.sessionProviderProvider = sessionProviderProvider;
    }

    /**
     * Both providers are read at creation time.
     */
    public HttpRequests create() {
        return new HttpRequests(apiServiceProvider.get(), sessionProviderProvider.get());
    }

    public static Factory<HttpRequests> newInstance(Provider<ApiService> apiServiceProvider,
                                                Provider<HeaderManager> sessionProviderProvider) {
        return new HttpRequestsFactory(apiServiceProvider, sessionProviderProvider);
    }
}
