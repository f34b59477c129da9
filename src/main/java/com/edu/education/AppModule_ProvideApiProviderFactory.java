/*
 * Adapts AppModule.provideApiProvider to Dagger's Provider interface. Each get() takes an
 * ApiProviderImpl from the given provider and passes it through the module. Any caching comes from
 * the DoubleCheck that DaggerAppComponent wraps around this factory.
 */
package com.edu.education;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies ApiProvider by passing the ApiProviderImpl instance through AppModule on every get().
 */
public final class AppModule_ProvideApiProviderFactory implements Factory {

    private final AppModule module;

    private final Provider<ApiProviderImpl> apiProviderImplProvider;

    public AppModule_ProvideApiProviderFactory(AppModule module, Provider<ApiProviderImpl> apiProviderImplProvider) {

        // Asserts only run when assertions are enabled. Otherwise a null argument is stored and
        // fails later, in provide().
        assert module != null;

        this.module = module;

        assert apiProviderImplProvider != null;

        this.apiProviderImplProvider = apiProviderImplProvider;

    }

    /**
     * Untyped entry point that delegates to provide().
     */
    @Override
    public Object get() {

        return provide();

    }

    public ApiProvider provide() {

        // The impl provider is read on every call, and a null result from the module throws
        // NullPointerException with the message shown instead of reaching an injected field.
        return Preconditions.checkNotNull(module.provideApiProvider(apiProviderImplProvider.get()), "Cannot return null from a non-@Nullable @Provides method");

    }

    public static Factory<ApiProvider> create(AppModule module, Provider<ApiProviderImpl> apiProviderImplProvider) {

        return new AppModule_ProvideApiProviderFactory(module, apiProviderImplProvider);

    }

}
