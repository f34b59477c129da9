package com.edu.education;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SchedulerTransformerFactory implements Factory {

    private final Provider<AppExecutor> providerProvider;

    private final Provider<ApiProvider> schedulersProvider;

    /**
     * Each get() builds a new SchedulerTransformer and reads both providers again.
     */
    @Override
    public Object get() {
        return create();
    }

    public SchedulerTransformerFactory(Provider<AppExecutor> providerProvider,
                                       Provider<ApiProvider> schedulersProvider) {
        // assert is checked only when assertions are enabled. Without them, a null provider is
        // stored as is.
        assert providerProvider != null;
        this.providerProvider = providerProvider;
        assert schedulersProvider != null;
        this.schedulersProvider = schedulersProvider;
    }

    /**
     * Providers are read here, not in the constructor.
     */
    public SchedulerTransformer create() {
        return new SchedulerTransformer(providerProvider.get(), schedulersProvider.get());
    }

    public static Factory<SchedulerTransformer> newInstance(Provider<AppExecutor> providerProvider,
                                                        Provider<ApiProvider> schedulersProvider) {
        return new SchedulerTransformerFactory(providerProvider, schedulersProvider);
    }
}
