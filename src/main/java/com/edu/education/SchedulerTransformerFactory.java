package com.edu.education;

public final class SchedulerTransformerFactory implements abk {

    private final afr<AppExecutor> providerProvider;

    private final afr<ApiProvider> schedulersProvider;

    /**
     * Each get() builds a new SchedulerTransformer and reads both providers again.
     */
    @Override
    public Object get() {
        return create();
    }

    public SchedulerTransformerFactory(afr<AppExecutor> providerProvider,
                                       afr<ApiProvider> schedulersProvider) {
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

    public static abk<SchedulerTransformer> newInstance(afr<AppExecutor> providerProvider,
                                                        afr<ApiProvider> schedulersProvider) {
        return new SchedulerTransformerFactory(providerProvider, schedulersProvider);
    }
}
