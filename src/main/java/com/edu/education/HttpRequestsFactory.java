/*
 * Dagger factory that builds a new HttpRequests on every get() or create(), pulling fresh values
 * from both providers each time. Because the constructor stores them in static fields, each call
 * also swaps the services used by the static methods of HttpRequests.
 */
package com.edu.education;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class HttpRequestsFactory implements Factory {

    private final Provider<ApiService> apiServiceProvider;

    private final Provider<HeaderManager> headerManagerProvider;

    @Override
    public Object get() {
        return create();
    }

    public HttpRequestsFactory(Provider<ApiService> apiServiceProvider,
                               Provider<HeaderManager> headerManagerProvider) {
        // These non-null checks run only when Java assertions are enabled.
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
        assert headerManagerProvider != null;
        this.headerManagerProvider = headerManagerProvider;
    }

    public HttpRequests create() {
        return new HttpRequests(apiServiceProvider.get(), headerManagerProvider.get());
    }

    public static Factory<HttpRequests> newInstance(Provider<ApiService> apiServiceProvider,
                                                Provider<HeaderManager> headerManagerProvider) {
        return new HttpRequestsFactory(apiServiceProvider, headerManagerProvider);
    }
}
