package com.edu.education;

/**
 * Builds the AppExecutor from the module around a ThreadPoolAppExecutor. That executor is fetched
 * from its provider on each call, and nothing is cached.
 */
public final class AppExecutorFactory implements Factory {
    private final AppModule module;

    private final Provider<ThreadPoolAppExecutor> threadPoolExecutorProvider;

    public AppExecutorFactory(AppModule module, Provider<ThreadPoolAppExecutor> threadPoolExecutorProvider) {
        assert module != null;
        this.module = module;
        assert threadPoolExecutorProvider != null;
        this.threadPoolExecutorProvider = threadPoolExecutorProvider;
    }

    @Override
    public Object get() {
        return getAppExecutor();
    }

    /**
     * A null from the module throws here instead of being injected.
     */
    public AppExecutor getAppExecutor() {
        return Preconditions.checkNotNull(
                module.provideAppExecutor(threadPoolExecutorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AppExecutor> create(
            AppModule module,
            Provider<ThreadPoolAppExecutor> threadPoolExecutorProvider
    ) {
        return new AppExecutorFactory(module, threadPoolExecutorProvider);
    }
}
