/*
 * Dagger factory that builds a fresh SchedulerTransformer on every get() or create() from the
 * current provider values; newInstance only wraps the two providers.
 */
package com.edu.education;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SchedulerTransformerFactory implements Factory {

    private final Provider<AppExecutor> executorProvider;

    private final Provider<ApiProvider> schedulersProvider;

    @Override
    public Object get() {
        return create();
    }

    public SchedulerTransformerFactory(Provider<AppExecutor> executorProvider,
                                       Provider<ApiProvider> schedulersProvider) {
        // Non-null checks that run only when Java assertions are enabled.
        assert executorProvider != null;
        this.executorProvider = executorProvider;
        assert schedulersProvider != null;
        this.schedulersProvider = schedulersProvider;
    }

    /**
     * No caching: two calls give two transformers, which share an executor and provider only if
     * the providers return the same objects.
     */
    public SchedulerTransformer create() {
        return new SchedulerTransformer(executorProvider.get(), schedulersProvider.get());
    }

    public static Factory<SchedulerTransformer> newInstance(Provider<AppExecutor> executorProvider,
                                                        Provider<ApiProvider> schedulersProvider) {
        return new SchedulerTransformerFactory(executorProvider, schedulersProvider);
    }
}
