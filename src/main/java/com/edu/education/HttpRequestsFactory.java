package com.edu.education;

public final class HttpRequestsFactory implements abk {

    private final afr<ApiService> apiServiceProvider;

    private final afr<HeaderManager> sessionProviderProvider;

    @Override
    public Object get() {
        return create();
    }

    public HttpRequestsFactory(afr<ApiService> apiServiceProvider,
                               afr<HeaderManager> sessionProviderProvider) {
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

    public static abk<HttpRequests> newInstance(afr<ApiService> apiServiceProvider,
                                                afr<HeaderManager> sessionProviderProvider) {
        return new HttpRequestsFactory(apiServiceProvider, sessionProviderProvider);
    }
}
