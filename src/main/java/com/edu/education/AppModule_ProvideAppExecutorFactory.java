/*
 * Adapts AppModule.provideAppExecutor to Dagger's Provider interface and feeds it the
 * ThreadPoolAppExecutor from its provider. DaggerAppComponent wraps both that provider and this
 * factory in DoubleCheck, so one executor is built per component.
 */
package com.edu.education;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds the AppExecutor from the module around a ThreadPoolAppExecutor. That executor is fetched
 * from its provider on each call, and nothing is cached.
 */
public final class AppModule_ProvideAppExecutorFactory implements Factory {
    private final AppModule module;

    private final Provider<ThreadPoolAppExecutor> threadPoolExecutorProvider;

    public AppModule_ProvideAppExecutorFactory(AppModule module, Provider<ThreadPoolAppExecutor> threadPoolExecutorProvider) {
        assert module != null;
        this.module = module;
        assert threadPoolExecutorProvider != null;
        this.threadPoolExecutorProvider = threadPoolExecutorProvider;
    }

    @Override
    public Object get() {
        // DoubleCheck and other Provider callers come in here and receive the same result as
        // getAppExecutor.
        return getAppExecutor();
    }

    /**
     * A null from the module throws here instead of being injected.
     */
    public AppExecutor getAppExecutor() {
        // The thread pool is fetched before the module runs, so a failure while building it
        // surfaces from this call.
        return Preconditions.checkNotNull(
                module.provideAppExecutor(threadPoolExecutorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AppExecutor> create(
            AppModule module,
            Provider<ThreadPoolAppExecutor> threadPoolExecutorProvider
    ) {
        return new AppModule_ProvideAppExecutorFactory(module, threadPoolExecutorProvider);
    }
}
